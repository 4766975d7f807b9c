/*
 * Runs fragment work as a coroutine body chosen by the integer kind. Chart updates turn each list
 * of numbers into one column series and push it through a chart model producer. File saves run
 * LoadFileCoroutine on the IO dispatcher, then report its SaveResult on the calling context with a
 * toast or a dialog. invoke casts target, first and second to the types the chosen body expects,
 * so each caller must pair a kind with matching arguments.
 */
package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel
import ir.privitra.app.DarslogFragment
import ir.privitra.app.DashboardFragment
import ir.privitra.app.FinalExamBooksFragment
import ir.privitra.app.FinalExamFragment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine the fragments launch for their chart and file work; kind picks the body: 2 fills
 * the Darslog charts and 3 the Dashboard charts from the two value lists, 6 saves a final-exam
 * book's PDF (first is the file name, second the file) into Downloads.
 */
class SuspendingFragmentAction(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Any kind other than 2, 3, 6 or 7 runs nothing and still returns Unit; a wrong argument type
     * for a known kind fails with ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            2 -> updateDarslogCharts(target as DarslogFragment, first as List<*>, second as List<*>)
            3 -> updateDashboardCharts(target as DashboardFragment, first as List<*>, second as List<*>)
            6 -> saveBookToDownloads(target as FinalExamBooksFragment, first as String, second as File)
            // Kind 7 is the final-exam counterpart of kind 6 and takes the same name and file
            // pair.
            7 -> saveExamToDownloads(target as FinalExamFragment, first as String, second as File)
        }
        return Unit
    }
}

suspend fun updateDarslogCharts(fragment: DarslogFragment, week: List<*>, trend: List<*>) {
    // The two charts are filled one after the other, each in its own producer transaction, so the
    // trend update starts only after the week update returns.
    showColumns(fragment.weekChartProducer, week)
    showColumns(fragment.trendChartProducer, trend)
}

suspend fun updateDashboardCharts(fragment: DashboardFragment, primary: List<*>, secondary: List<*>) {
    showColumns(fragment.primaryChartModel, primary)
    showColumns(fragment.secondaryChartModel, secondary)
}

/** Replaces the producer's model by one column series: value i of values at x = i. */
private suspend fun showColumns(producer: CartesianChartModelProducer, values: List<*>) {
    // Example: values [3, 5.5] give the entries (0, 3) and (1, 5.5); an element that is not a
    // Number throws ClassCastException.
    val series = values.mapIndexed { x, y -> ColumnCartesianLayerModel.Entry(x, y as Number) }
    // Wrapping the series in a one-element list makes it the only series of the column layer.
    producer.runTransaction { add(ColumnCartesianLayerModel.Partial(listOf(series))) }
}

/**
 * The save runs on Dispatchers.IO through LoadFileCoroutine with mode 0, and the toast or dialog
 * appears after withContext returns to the caller's context; the unwrapped value must be a
 * SaveResult, null, or an ErrorWrapper.
 */
suspend fun saveBookToDownloads(fragment: FinalExamBooksFragment, name: String, file: File) {
    // An ErrorWrapper outcome is mapped to null, so it shows the retry toast.
    val status = (withContext(Dispatchers.IO, LoadFileCoroutine(fragment, file, name, null, 0) as suspend CoroutineScope.() -> Any?) as SuccessResult2).value
        .let { if (it is ErrorWrapper) null else it } as SaveResult?
    when (status) {
        // A duration of 1 is Toast.LENGTH_LONG.
        null -> Toast.makeText(fragment.requireContext(), "ذخیره فایل انجام نشد. دوباره تلاش کنید.", 1).show()
        SaveResult.SAVED -> Toast.makeText(fragment.requireContext(), "فایل در Download/بیست نمره ذخیره شد.", 1).show()
        SaveResult.ALREADY_EXISTS -> showAlreadySavedDialog(fragment, name)
    }
}

suspend fun saveExamToDownloads(fragment: FinalExamFragment, name: String, file: File) {
    // Follows the same flow as saving a book, but passes the exam fragment and mode 1 to
    // LoadFileCoroutine.
    val status = (withContext(Dispatchers.IO, LoadFileCoroutine(fragment, file, name, null, 1) as suspend CoroutineScope.() -> Any?) as SuccessResult2).value
        .let { if (it is ErrorWrapper) null else it } as SaveResult?
    when (status) {
        null -> Toast.makeText(fragment.requireContext(), "ذخیره فایل انجام نشد. دوباره تلاش کنید.", 1).show()
        SaveResult.SAVED -> Toast.makeText(fragment.requireContext(), "فایل در Download/بیست نمره ذخیره شد.", 1).show()
        SaveResult.ALREADY_EXISTS -> showAlreadySavedDialog(fragment, name)
    }
}

private fun showAlreadySavedDialog(fragment: Fragment, name: String) {
    // The theme and icon come from fixed resource IDs, and the dialog's single positive button is
    // given no listener.
    val builder = AlertDialogBuilder(fragment.requireContext(), 2132082692)
    builder.params.iconId = 2131231013
    builder
        .setTitle("فایل قبلاً ذخیره شده")
        .setMessage("فایل «$name» قبلاً در پوشه Download/بیست نمره ذخیره شده است.")
        .setPositiveButton("متوجه شدم", null)
        .show()
}
