/*
 * Runs one of several coroutine bodies chosen by a fixed index. The bodies save a downloaded APK
 * and update a dialog or fragment, commit chart data, or call a stored suspend block with a value.
 * Others emit into a flow or channel, edit or read a preferences store, or drain a message queue.
 * Each instance holds an index, a captured argument and a receiver, all set at construction.
 * invoke picks the receiver, casts both values to the types the chosen body needs, and returns
 * Unit or the body's own result.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import ir.privitra.app.Base
import ir.privitra.app.KeyboardDismissFrameLayout
import java.io.File
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/** Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs. */
@Suppress("UNCHECKED_CAST")
class SuspendTaskLambda : suspend (Any?) -> Any? {
    /**
     * Set at construction and never changed, so one instance always runs the same body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Per-body input fixed at construction. Bodies 7, 9, 15 and 18 take invoke's argument as
     * their receiver instead of the captured one.
     */
    @JvmField
    val capturedArg: Any?

    @JvmField
    var receiver: Any?

    constructor(receiver: Any?, capturedArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        // Bodies 0 to 17, other than 7, 9 and 15, take this stored value as their receiver.
        this.receiver = receiver
        this.capturedArg = capturedArg
    }

    constructor(capturedArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedArg = capturedArg
        // With a null receiver, an index in 0..17 can run without a failed cast only if it is 7, 9
        // or 15, which read invoke's argument, or 3 or 16, which ignore the receiver.
        this.receiver = null
    }

    /**
     * Runs the body of [caseIndex]. Any index not listed runs body 18, so index 20 also runs
     * body 18.
     */
    override suspend fun invoke(scope: Any?): Any? {
        // Example: index 9 casts invoke's argument to a ProducerScope, while index 10 uses the
        // stored receiver and ignores the argument.
        val receiver: Any? = when (caseIndex) {
            7, 9, 15 -> scope
            in 0..17 -> this.receiver
            else -> scope
        }
        val unit: Any? = Unit
        when (caseIndex) {
            0 -> {
                val dialog = receiver as UpdateDialogFragment
                val outputFile = capturedArg as File
                // The copy runs on the IO dispatcher, and runCatching turns an exception into a
                // failed Result, so a failed copy reaches the error branch instead of ending the
                // coroutine.
                val downloaded = withContext(Dispatchers.IO) { runCatching { dialog.copyApkToDownloads(outputFile) } }
                // The pending task is cancelled and cleared whether the copy succeeded or failed,
                // before either branch updates the dialog.
                dialog.pendingTask?.cancelCurrent()
                dialog.pendingTask = null
                val savedFile = downloaded.getOrNull()
                // A null result and a thrown exception take the same error path.
                if (savedFile == null) {
                    dialog.showError("\u0630\u062e\u06cc\u0631\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.")
                } else {
                    val app = Base.instance
                    val editor = AppSettings.getPrefs().edit()
                    // apply writes the preference asynchronously, so the UI steps below do not
                    // wait for the disk.
                    editor.putInt("downloaded_apk_owner_client:PrivitraApp/Privitra.apk", 9)
                    editor.apply()
                    val binding = dialog.binding
                    // A null binding skips only the progress update; the downloaded state, the
                    // toast and the installer still run.
                    if (binding != null) {
                        (binding.progressIndicator as LinearProgressIndicator).setProgressCompat(100, true)
                    }
                    dialog.showDownloadedState()
                    Toast.makeText(dialog.requireContext(), "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062f\u0631 Download/BistnomreApp \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.", Toast.LENGTH_LONG).show()
                    // The installer opens only on the success branch, with the non-null saved
                    // file.
                    dialog.openInstaller(savedFile)
                }
                return unit
            }
            1 -> {
                val fragment = receiver as DiscountCodeDialog
                val outputFile = capturedArg as File
                val downloaded = withContext(Dispatchers.IO) { runCatching { fragment.saveApkToDownloads(outputFile) } }
                fragment.pendingRequest?.cancelCurrent()
                fragment.pendingRequest = null
                val savedApk = downloaded.getOrNull()
                if (savedApk == null) {
                    fragment.showError("\u0630\u062e\u06cc\u0631\u0647 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.")
                } else {
                    val app = Base.instance
                    val editor = AppSettings.getPrefs().edit()
                    editor.putInt("downloaded_apk_owner_client:PrivitraApp/Privitra.apk", 9)
                    editor.apply()
                    Toast.makeText(fragment.requireContext(), "\u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 Download/BistnomreApp \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.", Toast.LENGTH_LONG).show()
                    val binding = fragment.binding
                    // Unlike body 0, a null binding here is an error: throwUninitialized is
                    // called, and a NullPointerException follows if it returns.
                    if (binding == null) {
                        PlanningAlarmUtils.throwUninitialized<Any>("binding")
                        throw NullPointerException()
                    }
                    // The follow-up work with the saved APK goes onto the root layout's message
                    // queue instead of running inline in this body.
                    binding.rootLayout.post(TaskRunnable2(9, fragment, savedApk))
                }
                return unit
            }
            2 -> {
                val producer = receiver as CartesianChartModelProducer
                // The captured callback fills this transaction synchronously before the commit
                // below.
                val transaction = producer.createTransaction()
                (capturedArg as (CartesianChartModelProducer.Transaction) -> Unit).invoke(transaction)
                // The commit runs in this coroutine, and this body completes when it does.
                transaction.commit()
                return unit
            }
            3 -> {
                // The chart view registers itself with its model producer while it is attached
                // (CartesianChartView does this on its own), so this body has nothing to do.
                return unit
            }
            4 -> {
                val animator = receiver as FloatAnimator
                val target = capturedArg as AnimationTarget
                val fraction: Float = 1.0f
                animator.animate(target, fraction)
                return unit
            }
            5 -> {
                val block = receiver as suspend (Any?) -> Any?
                // The block's return value is this body's result.
                return block.invoke(capturedArg)
            }
            6 -> {
                // The holder's value is unwrapped before the block is called, and body 8 does the
                // same, while bodies 5 and 12 pass the captured argument as it is.
                val block = receiver as suspend (Any?) -> Any?
                val value = (capturedArg as ValueHolder).value
                return block.invoke(value)
            }
            7 -> {
                val target = receiver as FlowCollector<Any?>
                // An empty list emits nothing and returns Unit at once.
                val items = capturedArg as List<*>
                // Each item goes to the collector in list order.
                for (item in items) {
                    target.emit(item)
                }
                return unit
            }
            8 -> {
                val block = receiver as suspend (Any?) -> Any?
                val value = (capturedArg as ValueHolder).value
                return block.invoke(value)
            }
            9 -> {
                val collector = receiver as ProducerScope<Any?>
                val source = capturedArg as Flow<Any?>
                // Each collected value is sent into the producer's channel, and send suspends
                // while the channel cannot take it, so collection of the source keeps pace with
                // the consumer.
                source.collect { collector.send(it) }
                return unit
            }
            10 -> {
                val storage = receiver as PreferencesStore
                // Marks the current thread as inside an edit; reset once the edit finishes or fails.
                val editGuard = storage.editGuard
                // A true guard means this call is nested inside another edit, and it fails at once
                // instead of waiting on itself.
                if (PlanningAlarmUtils.areEqual(editGuard.get(), true)) {
                    throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                }
                // The guard is set before updateData so that a transform that calls edit again
                // hits the check above.
                editGuard.set(true)
                try {
                    val store = storage.dataStore
                    val transform = capturedArg as (Any?) -> Any?
                    val updated = store.updateData { snapshot -> transform(snapshot) }
                    // The cast sits inside the try so that a wrong result type still clears the
                    // guard.
                    return updated as PreferenceSnapshot?
                } finally {
                    editGuard.set(false)
                }
            }
            11 -> {
                // Only the first snapshot of the data flow is read, and an empty flow gives null,
                // which leads to the -1 default.
                val snapshot = (receiver as PreferencesStore).dataStore.data().firstOrNull() as PreferenceSnapshot?
                if (snapshot != null) {
                    var stored: Any? = snapshot.preferenceMap.get(capturedArg as PreferenceKey)
                    if (stored is ByteArray) {
                        // A byte array is copied so the caller cannot change the array held by the
                        // snapshot.
                        stored = Arrays.copyOf(stored, stored.size)
                    }
                    if (stored != null) {
                        return stored
                    }
                }
                // Example: a missing key or no snapshot gives -1L, while a stored ByteArray [1, 2]
                // comes back as a new array with the same bytes.
                return -1L
            }
            12 -> {
                val block = receiver as suspend (Any?) -> Any?
                return block.invoke(capturedArg)
            }
            13 -> {
                val fragment = receiver as PlanningPurchaseFragment
                val outputFile = capturedArg as File
                val downloaded = withContext(Dispatchers.IO) { runCatching { fragment.saveApkToDownloads(outputFile) } }
                fragment.pendingTask?.cancelCurrent()
                fragment.pendingTask = null
                val savedApk = downloaded.getOrNull()
                if (savedApk == null) {
                    fragment.showError("\u0630\u062e\u06cc\u0631\u0647 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.")
                } else {
                    val app = Base.instance
                    val editor = AppSettings.getPrefs().edit()
                    editor.putInt("downloaded_apk_owner_client:PrivitraApp/Privitra.apk", 9)
                    editor.apply()
                    // Unlike bodies 0 and 1, the toast is shown only while the fragment is added,
                    // since requireContext throws for a fragment that is not attached.
                    if (fragment.isAdded()) {
                        Toast.makeText(fragment.requireContext(), "\u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 Download/BistnomreApp \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.", Toast.LENGTH_LONG).show()
                    }
                    // A null binding or root skips the posted follow-up without an error, which is
                    // also unlike body 1.
                    val binding = fragment.binding
                    if (binding != null) {
                        val root: View? = binding.root as KeyboardDismissFrameLayout?
                        root?.post(RunnableTask(9, fragment, savedApk))
                    }
                }
                return unit
            }
            14 -> {
                val handler = receiver as RequestHandler
                val request = capturedArg as HandlerRequest
                return handler.handle(request) as HandlerResponse?
            }
            15 -> {
                // The element is looked up in the scope passed to invoke, not in this coroutine's
                // own context, so the caller's scope must carry it.
                if ((receiver as CoroutineScope).coroutineContext[TransactionContextElement] != null) {
                    val block = capturedArg as suspend () -> Any?
                    return block.invoke()
                }
                throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
            }
            16 -> {
                val actor = capturedArg as MessageActor
                // The loop needs at least one pending message; a zero or negative count fails
                // check with IllegalStateException before any receive.
                check(actor.remaining.get() > 0)
                // Takes messages from the queue one by one and hands each to the consumer until none remain.
                do {
                    // Throws CancellationException when the actor's scope has been cancelled,
                    // before the next message is taken.
                    actor.scope.coroutineContext.ensureActive()
                    // Suspends until an element arrives; a closed queue throws its close cause,
                    // which ends the actor.
                    val element = actor.queue.receive()
                    actor.consumer.invoke(element)
                } while (actor.remaining.decrementAndGet() != 0)
                return unit
            }
            17 -> {
                val handle = capturedArg as ReleaseHandle
                // The handle is released in finally, so it is freed whether fetch returns or
                // throws, and also when the receiver cast fails.
                try {
                    val provider = receiver as SetProvider
                    return provider.fetch() as Set<*>?
                } finally {
                    handle.release()
                }
            }
            else -> {
                // The value to emit is the argument given to invoke.
                val value = receiver
                val emitter = capturedArg as FlowCollector<Any?>
                // Each call emits exactly one value.
                emitter.emit(value)
                return unit
            }
        }
    }
}
