/*
 * Modes 0 and 1 share one state machine. At label 0 they switch to the IO dispatcher with a mode 2
 * instance that calls getDownloadedApkUri, and at label 1 they carry on with its result. From
 * there mode 0 only sets the download button. Mode 1 installs the update, asks for permission, or
 * starts a FileDownloader2 that reports progress to a DispatchHolder and its end to a
 * DownloadListener. The fragment's pendingTask and isDownloading are the state that keeps a second
 * tap from starting another download.
 */
package unnamed;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine bodies of the update sheet; mode selects the body.
 * <ul>
 * <li>0: when the sheet opens, looks for an update downloaded before and shows the download
 * button either as "install the downloaded update" or as "download update".</li>
 * <li>1: the download button: installs an update downloaded before; otherwise asks for the
 * storage permission where it is needed (API 28 and below) and starts the download.</li>
 * <li>2: the lookup of a downloaded update, run on the IO dispatcher by the other two.</li>
 * </ul>
 * label holds the resume point: 0 the start, 1 after the lookup.
 */
public final class UpdateDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UpdateDialogFragment fragment;
    public final int mode;
    public int label;

    public UpdateDialogCoroutine(UpdateDialogFragment fragment, Continuation continuation, int mode) {
        super(2, continuation);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a new instance bound to the given continuation and starts it with Unit,
        // so every launch begins at label 0.
        return ((UpdateDialogCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateDialogCoroutine(fragment, completion, mode);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UpdateDialogFragment fragment = this.fragment;
        // Mode 2 never suspends, so it ignores label and returns the lookup straight away; it is
        // the body that withContext runs below.
        if (mode == 2) {
            ResultKt.throwOnFailure(result);
            return fragment.getDownloadedApkUri();
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object found;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label moves to 1 before the call so that, if withContext suspends, the resumed
            // invokeSuspend takes the second branch with the lookup's value as result.
            label = 1;
            found = BuildersKt.withContext(Dispatchers.getIO(), new UpdateDialogCoroutine(fragment, null, 2), this);
            // Returning the suspended marker frees the thread; the coroutine machinery calls
            // invokeSuspend again once the lookup is done.
            if (found == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(result);
            // e.g. after a resume, result is what mode 2 returned: an ApkLocation, or null when
            // nothing was downloaded before.
            found = result;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ApkLocation downloaded = (ApkLocation) found;

        if (mode == 0) {
            // No binding means the view is gone and there is nothing to update.
            FragmentBinding binding = fragment.binding;
            if (binding != null) {
                if (downloaded != null) {
                    fragment.showDownloadedState();
                } else {
                    MaterialButton button = (MaterialButton) binding.downloadButton;
                    button.setText("دانلود بروزرسانی");
                    button.setIconResource(2131231171);
                }
            }
            return Unit.INSTANCE;
        }

        // An update saved before is installed without downloading again.
        if (downloaded != null) {
            fragment.showDownloadedState();
            fragment.openInstaller(downloaded);
            return Unit.INSTANCE;
        }
        // Below API 29 the APK goes to the public Download folder, which needs the permission;
        // InstallResultCallback starts this body again once it is granted.
        if (Build.VERSION.SDK_INT <= 28
                && ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // checkSelfPermission gives 0, PERMISSION_GRANTED, when the permission is allowed.
            // e.g. on API 28 without it, the request is launched and this run ends; on API 29 and
            // above the check is skipped entirely.
            fragment.installLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return Unit.INSTANCE;
        }
        // A download already running is left alone.
        if (fragment.pendingTask != null) {
            return Unit.INSTANCE;
        }
        // Checked before any file work, so an offline tap leaves the download folder untouched.
        if (AppSettings.isNetworkOffline()) {
            fragment.showError("اتصال اینترنت برقرار نیست.");
            return Unit.INSTANCE;
        }
        // The folder lives under the app's own cache directory, which needs no storage permission
        // to write.
        File directory = new File(fragment.requireContext().getCacheDir(), "application_update_download");
        // An existing folder passes without mkdirs; only a missing folder that cannot be made
        // aborts with an error.
        if (!directory.exists() && !directory.mkdirs()) {
            fragment.showError("امکان آماده\u200cسازی محل دانلود وجود ندارد.");
            return Unit.INSTANCE;
        }
        File apkFile = new File(directory, "App.apk");
        // A partial file of an earlier attempt is removed so the download starts afresh.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        FileDownloader2 downloader = new FileDownloader2();
        downloader.method = HttpMethod.GET;
        downloader.downloadPath = "https://downloads.example/app/App.apk";
        downloader.filePath = apkFile.getAbsolutePath();
        // The holder shows the progress on the sheet and, once the file is complete, saves it to
        // Download/PrivitraApp and opens the installer.
        downloader.state = new DispatchHolder(11, fragment, apkFile);
        downloader.callback = new DownloadListener(fragment);
        // pendingTask is set before download2 starts, so a tap during the download finds it set
        // and returns early.
        fragment.pendingTask = downloader;
        fragment.isDownloading = true;
        downloader.download2();
        return Unit.INSTANCE;
    }
}
