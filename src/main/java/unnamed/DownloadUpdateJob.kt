package unnamed

import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import ir.privitra.app.Base
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One coroutine body with two modes. Mode 0 refreshes the download button from an existing file;
 * any other mode runs the full download flow.
 */
class DownloadUpdateJob(val fragment: UpdateDialogFragment, completion: Continuation<Any?>?, val mode: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                // The lookup of an update downloaded before runs on the IO dispatcher.
                val outcome = withContext(Dispatchers.IO, ApkCacheTask(fragment, null, 1))
                // A null binding means there is no view, so nothing is updated. A non-null ApkUri
                // shows the downloaded state; null resets the button text and icon.
                val update = outcome as ApkLocation?
                val binding = fragment.binding
                if (binding != null) {
                    if (update != null) {
                        fragment.showDownloadedState()
                    } else {
                        val button = binding.downloadButton as MaterialButton
                        button.setText("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc")
                        button.setIconResource(2131231171)
                    }
                }
                return Unit
            }
            else -> {
                // First the existing-file lookup, then the removal of the old copy, which yields
                // a Boolean; both run on the IO dispatcher.
                val update = withContext(Dispatchers.IO, ApkCacheTask(fragment, null, 1)) as ApkLocation?
                if (update != null) {
                    fragment.showDownloadedState()
                    // An existing file is handled directly, and no new download starts.
                    fragment.openInstaller(update)
                    return Unit
                }
                // write permission is requested on API 28 and below
                if (Build.VERSION.SDK_INT <= 28
                    && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                ) {
                    // This run ends without downloading; the permission result starts it again.
                    fragment.installLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                    return Unit
                }
                val outcome = withContext(Dispatchers.IO, ApkCacheTask(fragment, null, 0))
                // A false result from the removal shows a message and stops the flow.
                if (!(outcome as Boolean)) {
                    fragment.showError("\u0627\u0645\u06a9\u0627\u0646 \u062d\u0630\u0641 \u0641\u0627\u06cc\u0644 \u0642\u062f\u06cc\u0645\u06cc \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.")
                } else if (fragment.pendingTask == null) {
                    Base.instance
                    if (AppSettings.isOffline()) {
                        fragment.showError("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a.")
                    } else {
                        val directory = File(fragment.requireContext().cacheDir, "application_update_download")
                        // mkdirs runs only when the directory is missing; if it fails, no request
                        // is built.
                        if (!directory.exists() && !directory.mkdirs()) {
                            fragment.showError("\u0627\u0645\u06a9\u0627\u0646 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0645\u062d\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.")
                        } else {
                            val apkFile = File(directory, "App.apk")
                            // An earlier App.apk is removed so the download writes to a fresh file
                            // at the same path.
                            if (apkFile.exists()) {
                                apkFile.delete()
                            }
                            val request = FileDownloader2()
                            request.method = HttpMethod.GET
                            request.downloadPath = "https://downloads.example/app/App.apk"
                            val absolutePath = apkFile.absolutePath
                            request.filePath = absolutePath
                            // The holder shows the progress and takes over the finished file.
                            request.state = DispatchHolder(11, fragment, apkFile)
                            // The request is stored before it starts, so a later run stops at the
                            // null check above.
                            fragment.pendingTask = request
                            request.download2()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
