package unnamed

import android.widget.Toast
import ir.privitra.app.DarslogFragment
import ir.privitra.app.DashboardFragment
import ir.privitra.app.FinalExamBooksFragment
import ir.privitra.app.FinalExamFragment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

suspend fun refreshViewModel(viewModel: xv, list: List<*>, holder: oh2) {
    viewModel.a(list, holder, null)
}

suspend fun collectFlow(scope: hc0, dataStore: r71, collector: jy) {
    // A k of -3 is passed on as -2; every other k goes through unchanged.
    val channel = ft1.a(
        if (collector.k == -3) -2 else collector.k,
        4,
        collector.l
    )
    val flow = t03(jb2.o(scope, collector.j), channel)
    flow.e0(kc0.ATOMIC, flow, hy(collector, null, 0))
    su1.l(dataStore, flow, true)
}

suspend fun updateDarslogCharts(fragment: DarslogFragment, week: List<*>, trend: List<*>) {
    fragment.firstListUpdater.b(je0(0, week))
    fragment.secondListUpdater.b(je0(1, trend))
}

suspend fun updateDashboardCharts(fragment: DashboardFragment, primary: List<*>, secondary: List<*>) {
    fragment.firstListUpdater.b(je0(3, primary))
    fragment.secondListUpdater.b(je0(4, secondary))
}

suspend fun loadStoreData(holder: fh0, dataStore: r71): Any? {
    val result = su1.X(holder.l.b(), og0(holder, null, 2)) as sr3
    // An mf0 result is handed to dataStore first, and the update chain below still runs.
    if (result is mf0) {
        dataStore.l(result.b)
    } else {
        if (result is y64) {
            vs0.o("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            return null
        }
        if (result is n63) {
            throw result.b
        }
        // A q41 result ends the load without forwarding any updates.
        if (result is q41) {
            return Unit
        }
    }
    // Chain of further updates that is forwarded to the collector
    val updates = x20(
        hh1(26, x71(1, x71(2, x71(0, og0(holder, null, 0), holder.q.a), pg0(2, null)), qg0(result, null, 0))),
        rg0(holder, null)
    )
    // A collector that already failed rethrows its stored error
    if (dataStore is wz3) {
        throw dataStore.j
    }
    updates.r0(dataStore)
    return Unit
}

suspend fun runChannelLoop(scope: hc0, holder: fh0, action: bf1): Any? {
    val result = qf0.a()
    val message = md2(action, result, holder.q.a(), scope.b())
    val channel = holder.u
    val value = (channel.c as jq).h(message)
    if (value is ny) {
        // A channel closed without a cause still fails the caller, with a generic e30.
        throw value.a ?: e30("Channel was closed normally")
    }
    if (value !is oy) {
        // Start the consumer only for the first pending message
        if (((channel.d as hh1).k as AtomicInteger).getAndIncrement() == 0) {
            su1.D(channel.a as hc0, null, gd(channel, null, 16), 3)
        }
        return result.c0()
    } else {
        vs0.o("Check failed.")
        return null
    }
}

suspend fun saveBookToDownloads(fragment: FinalExamBooksFragment, name: String, file: File) {
    // An oc3 outcome is mapped to null, so it shows the retry toast.
    val status = (su1.X(hk0.l, y41(fragment, file, name, null, 0)) as pc3).j
        .let { if (it is oc3) null else it } as BookSaveResult?
    when (status) {
        null -> Toast.makeText(fragment.S(), "ذخیره فایل انجام نشد. دوباره تلاش کنید.", 1).show()
        BookSaveResult.SAVED -> Toast.makeText(fragment.S(), "فایل در Download/بیست نمره ذخیره شد.", 1).show()
        BookSaveResult.ALREADY_EXISTS -> showAlreadySavedDialog(fragment, name)
        else -> vs0.a()
    }
}

suspend fun saveExamToDownloads(fragment: FinalExamFragment, name: String, file: File) {
    val status = (su1.X(hk0.l, y41(fragment, file, name, null, 1)) as pc3).j
        .let { if (it is oc3) null else it } as ExamSaveResult?
    when (status) {
        null -> Toast.makeText(fragment.S(), "ذخیره فایل انجام نشد. دوباره تلاش کنید.", 1).show()
        ExamSaveResult.SAVED -> Toast.makeText(fragment.S(), "فایل در Download/بیست نمره ذخیره شد.", 1).show()
        ExamSaveResult.ALREADY_EXISTS -> showAlreadySavedDialog(fragment, name)
        else -> vs0.a()
    }
}

private fun showAlreadySavedDialog(fragment: qb1, name: String) {
    val builder = h7(fragment.S(), 2132082692)
    builder.a.c = 2131231013
    builder
        .setTitle("فایل قبلاً ذخیره شده")
        .d("فایل «$name» قبلاً در پوشه Download/بیست نمره ذخیره شده است.")
        .g("متوجه شدم", null)
        .h()
}

suspend fun downloadRequest(repository: zv1, request: yz2, id: Long?): Any? {
    return repository.c.a(wz2(fd(request, id, null, 3), null, 1))
}

suspend fun awaitResult(source: a93, task: ty2) {
    source.j = task.a()
}

suspend fun emitStates(flow: v24, holder: k44) {
    if (flow.a()) return
    val group = holder.g as yn2
    // group.e is held until flow.d returns, so another call cannot compute its changes in between.
    group.e.lock()
    try {
        // Collects which tables switched between observed and unobserved
        val changes: Array<xn2>? = group.a.let { lock ->
            lock.lock()
            try {
                group.run {
                    if (!d) null
                    else {
                        // Clearing d means later calls return null until d is set again, even if
                        // counters change meanwhile.
                        d = false
                        val array = arrayOfNulls<xn2>(b.size)
                        var changed = false
                        for (i in b.indices) {
                            // A slot counts as observed while its counter is positive; c keeps the
                            // state last reported, so only flips produce ADD or REMOVE.
                            val next = b[i] > 0L
                            if (next != c[i]) {
                                c[i] = next
                                array[i] = if (next) xn2.ADD else xn2.REMOVE
                                changed = true
                            } else {
                                array[i] = xn2.NO_OP
                            }
                        }
                        // When nothing flipped, null is returned so no empty change set is
                        // emitted.
                        if (changed) array.requireNoNulls() else null
                    }
                }
            } finally {
                lock.unlock()
            }
        }
        if (changes != null && changes.isNotEmpty()) {
            flow.d(u24.IMMEDIATE, j44(changes, holder, flow, null))
        }
    } finally {
        group.e.unlock()
    }
}
