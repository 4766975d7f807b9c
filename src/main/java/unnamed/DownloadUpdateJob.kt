/*
 * Coroutine state machine behind the update dialog's download flow, with two behaviours chosen by
 * mode. Mode 0 runs UpdateFileWork with mode 0 on the IO dispatcher. If that returns an ApkUri, it
 * shows the downloaded state; if not, it resets the download button's text and icon. Mode 1 runs
 * UpdateFileWork with mode 2: a found ApkUri is shown and passed to handleDownloadedFile.
 * Otherwise it may request storage permission, then runs UpdateFileWork with mode 1 and, on true,
 * starts a DownloadRequest into the cache directory. label records which suspension point a resume
 * returns to.
 */
package unnamed

import android.os.Build
import com.google.android.material.button.MaterialButton
import ir.privitra.app.Base
import java.io.File

/**
 * create passes mode on to the new instance, so a copy made by invoke runs the same branch as the
 * job it was made from.
 */
class DownloadUpdateJob(val fragment: UpdateDialogFragment, completion: Continuation<Any?>?, val mode: Int) : SuspendLambda(2, completion), SuspendFunction {
    /**
     * 0 means not started, 1 means waiting on the first UpdateFileWork, 2 means waiting on the
     * second one (mode 1 only); any other value on resume raises an illegal-state error.
     */
    var label: Int = 0

    /**
     * Each call builds a fresh copy through create, so every run starts at label 0 with its own
     * state.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val scope = value as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return when (mode) {
            0 -> (create(completion, scope) as DownloadUpdateJob).invokeSuspend(Unit)
            else -> (create(completion, scope) as DownloadUpdateJob).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (mode) {
            0 -> DownloadUpdateJob(fragment, completion, 0)
            else -> DownloadUpdateJob(fragment, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecker.check(outcome)
                } else {
                    ResultChecker.check(outcome)
                    DispatcherHolder.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val work = UpdateFileWork(fragment, null, 0)
                    this.label = 1
                    // withContextSuspend returns COROUTINE_SUSPENDED while the work is still
                    // running; the job returns that marker and is later resumed with label 1,
                    // which jumps straight to the result handling below.
                    outcome = Coroutines.withContextSuspend(io, work, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                val update = outcome as ApkUri?
                val binding = fragment.binding
                // binding is null once the fragment's view is gone, so the UI is only touched
                // while it exists.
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
                val state = this.label
                run finished@{
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                ResultChecker.check(outcome)
                                return@finished
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecker.check(outcome)
                    } else {
                        ResultChecker.check(outcome)
                        DispatcherHolder.DEFAULT
                        val io = IoDispatcher.INSTANCE
                        val work = UpdateFileWork(fragment, null, 2)
                        this.label = 1
                        outcome = Coroutines.withContextSuspend(io, work, this)
                        if (outcome == suspended) {
                            return suspended
                        }
                    }
                    val update = outcome as ApkUri?
                    if (update != null) {
                        fragment.showDownloadedState()
                        fragment.handleDownloadedFile(update)
                        return Unit
                    }
                    // write permission is requested on API 28 and below
                    if (Build.VERSION.SDK_INT <= 28
                        && Permissions.check(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    ) {
                        // The job ends here without waiting for the permission result;
                        // pendingPermissionRequest records that a request was made.
                        fragment.pendingPermissionRequest = true
                        fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                        return Unit
                    }
                    DispatcherHolder.DEFAULT
                    val io = IoDispatcher.INSTANCE
                    val work = UpdateFileWork(fragment, null, 1)
                    // With label 2, a resume skips the first work and the permission step and goes
                    // straight to the Boolean check below.
                    this.label = 2
                    outcome = Coroutines.withContextSuspend(io, work, this)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // A false result only shows a message. A true result goes on to download, unless
                // downloadRequest already holds a request, in which case nothing else happens.
                if (!(outcome as Boolean)) {
                    fragment.showMessage("\u0627\u0645\u06a9\u0627\u0646 \u062d\u0630\u0641 \u0641\u0627\u06cc\u0644 \u0642\u062f\u06cc\u0645\u06cc \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.")
                } else if (fragment.downloadRequest == null) {
                    Base.instance
                    if (Network.isOffline()) {
                        fragment.showMessage("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a.")
                    } else {
                        val directory = File(fragment.requireContext().cacheDir, "application_update_download")
                        // mkdirs is only tried when the directory is missing; if it fails, a
                        // message is shown and no request is built.
                        if (!directory.exists() && !directory.mkdirs()) {
                            fragment.showMessage("\u0627\u0645\u06a9\u0627\u0646 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0645\u062d\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.")
                        } else {
                            val apkFile = File(directory, "App.apk")
                            // Any earlier App.apk is removed so the download writes a fresh file;
                            // the result of delete is not checked.
                            if (apkFile.exists()) {
                                apkFile.delete()
                            }
                            val request = DownloadRequest()
                            request.method = HttpMethod.GET
                            request.url = "https://downloads.example/app/App.apk"
                            val absolutePath = apkFile.absolutePath
                            request.filePath = absolutePath
                            // The completion listener is given apkFile, and progress is reported
                            // through DownloadListener.
                            request.completionListener = FragmentAction(11, fragment, apkFile)
                            request.progressListener = DownloadListener(fragment)
                            // The request is stored before start, so the downloadRequest check
                            // above sees it on any later run.
                            fragment.downloadRequest = request
                            request.start()
                        }
                    }
                }
                return Unit
            }
        }
    }
}
