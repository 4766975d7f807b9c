@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.os.Build
import android.view.View
import ir.privitra.app.KeyboardDismissFrameLayout
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File

// Coroutine body shared by three callers; caseId selects which body runs.
class ApkDownloadCoroutine(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, completion), BiFunctionOperator {

    // Suspension point the state machine has reached.
    @JvmField
    var label = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val hc = scope as CoroutineScope
        val ab = completion as Continuation<Any?>
        return when (caseId) {
            0 -> (create(hc, ab) as ApkDownloadCoroutine).invokeSuspend(Result.success(Unit))
            1 -> (create(hc, ab) as ApkDownloadCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(hc, ab) as ApkDownloadCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> ApkDownloadCoroutine(target as DiscountCodeDialog, completion as Continuation<Any?>, 0)
            1 -> ApkDownloadCoroutine(target as DownloadRepository, completion as Continuation<Any?>, 1)
            else -> ApkDownloadCoroutine(target as PlanningPurchaseFragment, completion as Continuation<Any?>, 2)
        } as Continuation<Unit>
    }

    /**
     * State machine for all three bodies: label 0 starts, 1 resumes after the IO lookup, 2 resumes
     * after the IO deletion. Each resume calls this method again with the step's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val sr1 = target as DiscountCodeDialog
                val isDeleted: Any?
                if (label == 2) {
                    isDeleted = result.getOrThrow()
                } else {
                    val found: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val pr1 = ApkCacheTask(sr1, null, 1)
                            // The label is set before the call, so a later resume enters branch 1
                            // rather than rerunning the lookup.
                            label = 1
                            found = PlanningAlarmUtils.withContextSuspend(Dispatchers.IO, pr1, this)
                            // Returning COROUTINE_SUSPENDED hands control back. The lookup's value
                            // arrives later through result.
                            if (found === suspended) return suspended
                        }

                        1 -> found = result.getOrThrow()

                        else -> {
                            // Any other label means resume ran on an instance that never started.
                            // This throws, and null is not reached in normal flow.
                            SwitchedDispatcher.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val existing = found as DirectApkFile?
                    if (existing != null) {
                        // A null binding ends in throwUninitialized here, while the case-2 branch
                        // skips quietly when binding or root is null.
                        val wb = sr1.binding ?: PlanningAlarmUtils.throwUninitialized("binding")
                        // A file that already exists is handed to the UI thread via post, and no
                        // download starts.
                        wb.root.post(TaskRunnable2(9, sr1, existing))
                        return Unit
                    }

                    // Only API 28 and below need WRITE_EXTERNAL_STORAGE. A non-zero check means it
                    // is not granted, so the flow stops until the permission request is answered.
                    if (Build.VERSION.SDK_INT <= 28 &&
                        PermissionHelper.checkPermission(sr1.S(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    ) {
                        sr1.waitingForPermission = true
                        sr1.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                        return Unit
                    }

                    val pr1 = ApkCacheTask(sr1, null, 0)
                    label = 2
                    isDeleted = PlanningAlarmUtils.withContextSuspend(Dispatchers.IO, pr1, this)
                    if (isDeleted === suspended) return suspended
                }

                // False from the deletion step stops here with a toast, before any network work.
                if (!(isDeleted as Boolean)) {
                    sr1.showToast("امکان حذف فایل قدیمی نسخه مستقیم وجود ندارد.")
                } else if (sr1.pendingRequest == null) {
                    if (NetworkStatus.isOffline()) {
                        sr1.showToast("اتصال اینترنت برقرار نیست.")
                    } else {
                        val file = File(sr1.S().cacheDir, "official_version_download")
                        // mkdirs runs only when the folder is missing. Its false return is treated
                        // as unusable storage.
                        if (!file.exists() && !file.mkdirs()) {
                            sr1.showToast("امکان آماده\u200cسازی محل دانلود وجود ندارد.")
                        } else {
                            val file1 = File(file, "Release.apk")
                            if (file1.exists()) {
                                // Any partial APK left from an earlier attempt is removed so the
                                // new download starts from an empty file. The delete result is not
                                // checked.
                                file1.delete()
                            }

                            val tr = FileDownloader2()
                            tr.method = RequestMethod.GET
                            tr.downloadPath = "https://downloads.example/app/Release.apk"
                            tr.filePath = file1.absolutePath
                            tr.state = DispatchHolder(20, sr1, file1)
                            tr.callback = DirectApkCallback(sr1)
                            // pendingRequest is stored before download2 starts, so the guard above
                            // already sees it if this runs again.
                            sr1.pendingRequest = tr
                            tr.download2()
                        }
                    }
                }

                return Unit
            }
            1 -> {
                val entry: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val values = (target as DownloadRepository).dataSource.observe()
                        label = 1
                        // Suspends until the first value of the flow. The result is null if the
                        // flow completes empty.
                        entry = NavDirectionsHelper.firstOrNull(values, this)
                        if (entry === suspended) return suspended
                    }

                    1 -> entry = result.getOrThrow()

                    else -> {
                        SwitchedDispatcher.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val th = entry as StoredEntry?
                return if (th != null) th.value() else DefaultValues.EMPTY
            }
            else -> {
                val yv = target as PlanningPurchaseFragment
                val isDeleted: Any?
                if (label == 2) {
                    isDeleted = result.getOrThrow()
                } else {
                    val found: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            val xv = PlanningApkCacheTask(yv, null, 1)
                            label = 1
                            found = PlanningAlarmUtils.withContextSuspend(Dispatchers.IO, xv, this)
                            if (found === suspended) return suspended
                        }

                        1 -> found = result.getOrThrow()

                        else -> {
                            SwitchedDispatcher.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                    val uv = found as PlanningApkFile?
                    if (uv != null) {
                        // With no binding or no root view, the found file is dropped without being
                        // shown.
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
                        PermissionHelper.checkPermission(yv.S(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    ) {
                        // The flag is set before the launcher fires, as in case 0, where
                        // waitingForPermission plays the same part.
                        yv.isAnimating = true
                        yv.downloadLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                        return Unit
                    }

                    val xv = PlanningApkCacheTask(yv, null, 0)
                    label = 2
                    isDeleted = PlanningAlarmUtils.withContextSuspend(Dispatchers.IO, xv, this)
                    if (isDeleted === suspended) return suspended
                }

                if (!(isDeleted as Boolean)) {
                    yv.showToast("امکان حذف فایل قدیمی نسخه مستقیم وجود ندارد.")
                } else if (yv.pendingTask == null) {
                    if (NetworkStatus.isOffline()) {
                        yv.showToast("اتصال اینترنت برقرار نیست.")
                    } else {
                        val file = File(yv.S().cacheDir, "official_version_download")
                        if (!file.exists() && !file.mkdirs()) {
                            yv.showToast("امکان آماده\u200cسازی محل دانلود وجود ندارد.")
                        } else {
                            val file1 = File(file, "Release.apk")
                            if (file1.exists()) {
                                file1.delete()
                            }

                            val tr = FileDownloader2()
                            tr.method = RequestMethod.GET
                            tr.downloadPath = "https://downloads.example/app/Release.apk"
                            tr.filePath = file1.absolutePath
                            tr.state = CompletionHandler(4, yv, file1, false)
                            tr.callback = ExportCallback(yv)
                            // Same ordering rule as case 0: pendingTask is assigned before
                            // download2 starts.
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
