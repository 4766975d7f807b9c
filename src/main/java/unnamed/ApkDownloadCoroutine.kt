/*
 * Runs one of three coroutine bodies picked by caseId, each casting target to the type that body
 * expects, so a target of another type throws. Bodies 0 and 2 run the same flow for two screens.
 * They look up a saved APK on the IO dispatcher, ask for the legacy storage permission, and delete
 * old files on IO. They then start a fresh download into the cache directory and keep the
 * downloader in the screen's pending field. Body 1 returns the value of the first entry a
 * repository's data source emits, or a default.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import ir.privitra.app.KeyboardDismissFrameLayout
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import java.io.File

// Coroutine body shared by three callers; caseId selects which body runs.
class ApkDownloadCoroutine(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Bodies 0 and 2 look for an APK saved earlier, then remove the old copy, both on the IO
     * dispatcher, before a new download starts.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> {
                val sr1 = target as DiscountCodeDialog
                // ApkCacheTask mode 1 is the lookup. A non-null ApkLocation is handed to a posted
                // runnable on the root view, and no download starts.
                val found = withContext(Dispatchers.IO, ApkCacheTask(sr1, null, 1))
                val existing = found as ApkLocation?
                if (existing != null) {
                    // A null binding goes to PlanningAlarmUtils.throwUninitialized here, where
                    // body 2 just returns.
                    val wb = sr1.binding ?: PlanningAlarmUtils.throwUninitialized("binding")
                    wb.rootLayout.post(TaskRunnable2(9, sr1, existing))
                    return Unit
                }

                // The permission is only checked on API 28 and below. A result other than 0, which
                // is PERMISSION_GRANTED, launches the request and ends this run without deleting
                // or downloading.
                if (Build.VERSION.SDK_INT <= 28 &&
                    ContextCompat.checkSelfPermission(sr1.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                ) {
                    sr1.visible = true
                    sr1.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                    return Unit
                }

                // Mode 0 is the delete step. Its Boolean gates everything after it, and false only
                // shows a toast.
                val isDeleted = withContext(Dispatchers.IO, ApkCacheTask(sr1, null, 0))

                if (!(isDeleted as Boolean)) {
                    sr1.showToast("امکان حذف فایل قدیمی نسخه مستقیم وجود ندارد.")
                } else if (sr1.pendingRequest == null) {
                    if (AppSettings.isOffline()) {
                        sr1.showToast("اتصال اینترنت برقرار نیست.")
                    } else {
                        val file = File(sr1.requireContext().cacheDir, "official_version_download")
                        // mkdirs is tried only when the folder is absent. If it fails, a toast is
                        // shown and no downloader is created.
                        if (!file.exists() && !file.mkdirs()) {
                            sr1.showToast("امکان آماده\u200cسازی محل دانلود وجود ندارد.")
                        } else {
                            val file1 = File(file, "Release.apk")
                            // Any earlier Release.apk is removed so the download writes a new
                            // file. The delete's own result is not checked.
                            if (file1.exists()) {
                                file1.delete()
                            }

                            val tr = FileDownloader2()
                            tr.method = HttpMethod.GET
                            tr.downloadPath = "https://downloads.example/app/Release.apk"
                            tr.filePath = file1.absolutePath
                            tr.state = DispatchHolder(20, sr1, file1)
                            tr.callback = DirectApkCallback(sr1)
                            // The downloader is stored before download2 is called, so the
                            // pendingRequest check above skips later runs while it is held.
                            sr1.pendingRequest = tr
                            tr.download2()
                        }
                    }
                }

                return Unit
            }
            1 -> {
                // Only the first emission is taken. firstOrNull returns null for an empty flow,
                // and then DefaultValues.EMPTY_VALUE is returned.
                val values = (target as DownloadRepository).dataSource.observe()
                val entry = values.firstOrNull()

                val th = entry as StoredEntry?
                return if (th != null) th.value() else DefaultValues.EMPTY_VALUE
            }
            else -> {
                // This mirrors body 0 for PlanningPurchaseFragment, using isAnimating,
                // downloadLauncher, pendingTask, CompletionHandler and ExportCallback instead.
                val yv = target as PlanningPurchaseFragment
                val found = withContext(Dispatchers.IO, ApkCacheTask(yv, null, 1))

                val uv = found as ApkLocation?
                if (uv != null) {
                    // A null binding or root returns Unit here, so a found APK is then neither
                    // handled nor downloaded again.
                    val x0 = yv.binding
                    if (x0 != null) {
                        val a1: View? = x0.root as KeyboardDismissFrameLayout?
                        if (a1 != null) {
                            a1.post(RunnableTask(9, yv, uv))
                            return Unit
                        }
                    }
                    return Unit
                }

                if (Build.VERSION.SDK_INT <= 28 &&
                    ContextCompat.checkSelfPermission(yv.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                ) {
                    yv.isAnimating = true
                    yv.downloadLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                    return Unit
                }

                val isDeleted = withContext(Dispatchers.IO, ApkCacheTask(yv, null, 0))

                if (!(isDeleted as Boolean)) {
                    yv.showToast("امکان حذف فایل قدیمی نسخه مستقیم وجود ندارد.")
                } else if (yv.pendingTask == null) {
                    if (AppSettings.isOffline()) {
                        yv.showToast("اتصال اینترنت برقرار نیست.")
                    } else {
                        val file = File(yv.requireContext().cacheDir, "official_version_download")
                        if (!file.exists() && !file.mkdirs()) {
                            yv.showToast("امکان آماده\u200cسازی محل دانلود وجود ندارد.")
                        } else {
                            val file1 = File(file, "Release.apk")
                            if (file1.exists()) {
                                file1.delete()
                            }

                            val tr = FileDownloader2()
                            tr.method = HttpMethod.GET
                            tr.downloadPath = "https://downloads.example/app/Release.apk"
                            tr.filePath = file1.absolutePath
                            tr.state = CompletionHandler(4, yv, file1, false)
                            tr.callback = ExportCallback(yv)
                            yv.pendingTask = tr
                            tr.download2()
                        }
                    }
                }

                return Unit
            }
        }
    }
}
