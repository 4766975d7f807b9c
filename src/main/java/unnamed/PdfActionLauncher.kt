/*
 * Builds the exam PDF on the IO dispatcher, then opens a chooser for it on the caller's context.
 * Mode 0 views the result with ACTION_VIEW; other modes share it with ACTION_SEND. In both, the
 * file is exposed through a FileProvider URI with the authority set to the package name plus
 * `.fileprovider`, and read permission is granted. If no file is produced, a long toast is shown
 * instead.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import ir.privitra.app.FinalExamFragment
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Generates a PDF for the given exam and dispatches the appropriate share or view intent.
 */
class PdfActionLauncher(
    @JvmField val mode: Int,
    completion: Continuation<Any?>?,
    @JvmField val context: Context,
    @JvmField val fragment: FinalExamFragment,
    @JvmField val file: File,
    @JvmField val title: String,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // CacheFileSaver builds the file with the same mode inside withContext(Dispatchers.IO).
        // Its result goes to handleResult.
        val suspendLambda = CacheFileSaver(mode, null, context, fragment, file, title)
        // Only the save runs on IO; `withContext` returns to the caller's dispatcher, where the
        // toasts and activity starts run.
        val h = withContext(Dispatchers.IO, suspendLambda as suspend CoroutineScope.() -> Any?)
        return handleResult(h)
    }

    private fun handleResult(r: Any?): Any? {
        // Mode 0 expects a File or null. Other modes expect a SuccessResult2, where a failure is
        // handled the same way as null.
        if (mode == 0) {
            val uri = r as File?
            if (uri == null) {
                Toast.makeText(
                    context,
                    "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // FileProvider throws IllegalArgumentException if the file lies outside the paths
                // its provider is configured for.
                val viewUri = FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", uri
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(viewUri, "application/pdf")
                    // For the title "Exam" this gives "Exam.pdf", while "Exam.PDF" stays unchanged
                    // because the check ignores case.
                    putExtra(Intent.EXTRA_TITLE, title.applySuffix(".pdf"))
                    putExtra(Intent.EXTRA_SUBJECT, title.applySuffix(".pdf"))
                    // The ClipData carries the URI, so the read grant reaches the app picked
                    // through the chooser.
                    clipData = ClipData.newRawUri(title, viewUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // When no app can view PDFs, the user gets a toast instead of an exception.
                try {
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            "\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 ${title.applySuffix(".pdf")} \u0628\u0627"
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        context,
                        "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0641\u0627\u06cc\u0644 PDF \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            val value = (r as SuccessResult2).value
            // An ErrorWrapper value is treated like a missing file.
            val share = (if (value is ErrorWrapper) null else value) as File?
            if (share == null) {
                Toast.makeText(
                    context,
                    "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0628\u0631\u0627\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val shareUri = FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", share
                )
                val finalFileName = title.applySuffix(".pdf")
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, shareUri)
                    putExtra(Intent.EXTRA_SUBJECT, finalFileName)
                    putExtra(Intent.EXTRA_TITLE, finalFileName)
                    clipData = ClipData.newRawUri(title, shareUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The share chooser call has no catch, so an exception from `startActivity` leaves
                // `invoke`.
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc $finalFileName"
                    )
                )
            }
        }
        // Returns Unit whether an intent was started or a toast was shown.
        return Unit
    }

    /** The name with the suffix at its end, added only when it is not there yet. */
    private fun String.applySuffix(suffix: String): String = if (endsWith(suffix, ignoreCase = true)) this else this + suffix
}
