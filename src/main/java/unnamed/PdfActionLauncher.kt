package unnamed

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import ir.privitra.app.FinalExamFragment
import java.io.File

/**
 * Generates a PDF for the given exam and dispatches the appropriate share or view intent.
 */
class PdfActionLauncher(
    @JvmField val mode: Int,
    completion: ab0?,
    @JvmField val context: Context,
    @JvmField val fragment: FinalExamFragment,
    @JvmField val file: File,
    @JvmField val title: String,
) : SuspendLambdaBase(2, completion), SuspendFunction {

    @JvmField
    var step: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = create(p2 as ab0?, p1 as hc0?) as PdfActionLauncher
        return c.invokeSuspend(UnitValue)
    }

    override fun create(p1: ab0?, p2: Any?): ab0 =
        PdfActionLauncher(mode, p1, context, fragment, file, title)

    override fun invokeSuspend(p1: Any?): Any? {
        val coroutineSuspended = ic0.COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                Preconditions.throwOnFailure(p1)
                // CacheFileSaver builds the file with the same mode inside withContext(hk0.l). Its
                // result reaches handleResult either directly or after a resume.
                val suspendLambda = CacheFileSaver(mode, null, context, fragment, file, title)
                step = 1
                val h = PlanningAlarmUtils.withContextSuspend(hk0.l, suspendLambda, this)
                if (h === coroutineSuspended) return coroutineSuspended
                return handleResult(h)
            }
            1 -> {
                Preconditions.throwOnFailure(p1)
                return handleResult(p1)
            }
            else -> ErrorReporter2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

    private fun handleResult(r: Any?): Any? {
        // Mode 0 expects a File or null. Other modes expect a ResultUtil, where a failure is
        // handled the same way as null.
        if (mode == 0) {
            val uri = r as File?
            if (uri == null) {
                // With no file, only a toast is shown and no intent is sent.
                Toast.makeText(
                    context,
                    "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The authority is the package name plus ".fileprovider", for example
                // "com.example.app.fileprovider". FileProvider rejects files outside the paths
                // that provider declares.
                val viewUri = FileProvider.getUriForFile(
                    context, "${context.packageName}.fileprovider", uri
                )
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(viewUri, "application/pdf")
                    putExtra(Intent.EXTRA_TITLE, title.applySuffix(".pdf"))
                    putExtra(Intent.EXTRA_SUBJECT, title.applySuffix(".pdf"))
                    // The ClipData together with the read-grant flag lets the chosen app open the
                    // content URI.
                    clipData = ClipData.newRawUri(title, viewUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // If no app can view the PDF, a toast is shown instead of an exception.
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
            val value = (r as ResultUtil<*>).value
            val share = (if (value is ResultFailure) null else value) as File?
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
                // The same suffixed name is used for the subject, the title and the chooser text.
                val finalFileName = title.applySuffix(".pdf")
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(Intent.EXTRA_STREAM, shareUri)
                    putExtra(Intent.EXTRA_SUBJECT, finalFileName)
                    putExtra(Intent.EXTRA_TITLE, finalFileName)
                    clipData = ClipData.newRawUri(title, shareUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc $finalFileName"
                    )
                )
            }
        }
        // Returns UnitValue whether an intent was started or a toast was shown.
        return UnitValue
    }
}
