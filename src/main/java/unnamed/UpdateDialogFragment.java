/*
 * Shows an app-update prompt as a bottom-sheet dialog that cannot be cancelled, filled from the
 * "title", "message" and "force_update" arguments, and manages the APK that the update flow saves.
 * onCreateView builds the binding, and onViewCreated fills it and wires three click listeners plus
 * a coroutine. Later callbacks such as showDownloadedState and showError update that binding. A
 * downloaded APK is moved into a fixed subfolder of the public Downloads directory by
 * copyApkToDownloads, which uses MediaStore on API 29+ and a plain file elsewhere.
 * getDownloadedApkUri finds that file again, and openInstaller hands it to the user. Because
 * onDestroyView nulls the binding, every UI-updating method checks it first.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.privitra.app.Base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class UpdateDialogFragment extends BaseDialogFragment {

    public FragmentBinding binding;
    /**
     * Background task held while the view exists; onDestroyView calls destroy on it and drops the
     * reference.
     */
    public FileDownloader2 pendingTask;
    public boolean isDownloading;
    /**
     * Registered as a field initializer, so it is created while the fragment is constructed,
     * before it reaches the started state, as the Activity Result API requires. The permission
     * result goes to InstallResultCallback.
     */
    public final ActivityResultLauncher installLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new InstallResultCallback(this));

    @Override
    public final int getTheme() {
        return 2132082707;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Every lookup below must succeed, or no binding is built. missingId is set to each id
        // just before that id is looked up, so on failure the log names the first view that was
        // absent.
        View inflate = inflater.inflate(2131558434, container, false);
        // id reported when a required child view is missing
        int missingId = 2131362032;
        MaterialButton closeButton = (MaterialButton) ViewFinder.findChildViewById(inflate, 2131362032);
        if (closeButton != null) {
            missingId = 2131362041;
            MaterialButton downloadButton = (MaterialButton) ViewFinder.findChildViewById(inflate, 2131362041);
            if (downloadButton != null) {
                missingId = 2131362055;
                MaterialButton updateNowButton = (MaterialButton) ViewFinder.findChildViewById(inflate, 2131362055);
                if (updateNowButton != null) {
                    missingId = 2131362227;
                    LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewFinder.findChildViewById(inflate, 2131362227);
                    if (progressBar != null) {
                        missingId = 2131362544;
                        TextView messageView = (TextView) ViewFinder.findChildViewById(inflate, 2131362544);
                        if (messageView != null) {
                            missingId = 2131362547;
                            // The scroll view and the TextView on the next check are only tested
                            // for presence and are not stored in the binding.
                            if (((NestedScrollView) ViewFinder.findChildViewById(inflate, 2131362547)) != null) {
                                missingId = 2131362886;
                                if (((TextView) ViewFinder.findChildViewById(inflate, 2131362886)) != null) {
                                    missingId = 2131362975;
                                    TextView titleView = (TextView) ViewFinder.findChildViewById(inflate, 2131362975);
                                    if (titleView != null) {
                                        LinearLayout root = (LinearLayout) inflate;
                                        this.binding = new FragmentBinding(root, closeButton, downloadButton, updateNowButton,
                                                progressBar, messageView, titleView, 3);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning null here leaves binding null, so onViewCreated would fail on its first
        // binding access.
        Logger2.error("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) binding.titleText).setText(requireArguments().getString("title", ""));
        // The message goes through RichTextRenderer rather than a plain setText, and it has no
        // default, unlike the title.
        RichTextRenderer.setRichText((TextView) binding.bodyText, requireArguments().getString("message"));
        ((MaterialButton) binding.primaryButton).setText(isForceUpdate() ? "خروج" : "بعداً بروزرسانی می‌کنم");
        ((MaterialButton) binding.primaryButton).setOnClickListener(new UpdateDialogClickListener(this, 0));

        ((MaterialButton) binding.tertiaryButton).setVisibility(View.VISIBLE);
        ((MaterialButton) binding.tertiaryButton).setOnClickListener(new UpdateDialogClickListener(this, 1));
        ((MaterialButton) binding.secondaryButton).setOnClickListener(new UpdateDialogClickListener(this, 2));
        // Runs after all three listeners are attached. It uses the coroutine scope obtained for
        // this fragment, so its lifetime follows whatever ScopeProvider ties it to.
        PlanningAlarmUtils.launch(ScopeProvider.getScope(this), null, new UpdateDialogCoroutine(this, null, 0), 3);
    }

    public final void showDownloadedState() {
        // The binding is null once onDestroyView has run, so a late download callback must not
        // touch the views.
        if (binding == null) {
            return;
        }
        MaterialButton downloadButton = (MaterialButton) binding.secondaryButton;
        downloadButton.setEnabled(true);
        downloadButton.setText("نصب بروزرسانی دانلودشده");
        downloadButton.setIconResource(2131231018);
    }

    public final void showError(String message) {
        // requireContext below throws when the fragment is detached, so the whole method is
        // skipped in that case. When the fragment is attached but its view is gone, only the toast
        // is shown.
        if (!isAdded()) {
            return;
        }
        if (binding != null) {
            MaterialButton downloadButton = (MaterialButton) binding.secondaryButton;
            downloadButton.setEnabled(true);
            downloadButton.setText("تلاش مجدد برای دانلود");
            downloadButton.setIconResource(2131231171);
            LinearProgressIndicator progressBar = (LinearProgressIndicator) binding.progressIndicator;
            // Resets the progress to 0 without animation before hiding the bar, so a retry starts
            // from an empty bar.
            progressBar.setProgressCompat(0, false);
            progressBar.setVisibility(View.GONE);
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    public final boolean isForceUpdate() {
        return requireArguments().getBoolean("force_update");
    }

    /**
     * Moves the downloaded APK into the shared Downloads subfolder and returns a content Uri for
     * it. The source file is deleted on success, and in the MediaStore branch also on failure.
     * Returns null after reporting when the source, folder or destination is unavailable.
     * IOExceptions from copying propagate to the caller.
     */
    public final ApkLocation copyApkToDownloads(File downloadedApk) throws IOException {
        if (!downloadedApk.exists()) {
            ErrorReporter.report("Downloaded APK does not exist");
            return null;
        }
        Context context = requireContext();
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            String fileName = "Privitra.apk";
            // The relative path has no leading slash and ends with a slash, which matches how
            // MediaStore stores RELATIVE_PATH. The LIKE argument below adds "%" so that any path
            // starting with it matches.
            String relativePath = StringUtils2.concat(Environment.DIRECTORY_DOWNLOADS, "/PrivitraApp/");

            String selection = "_display_name = ? AND relative_path LIKE ?";
            String[] selectionArgs = new String[]{fileName, relativePath + "%"};

            try (Cursor cursor = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Downloads._ID}, selection, selectionArgs, null)) {
                if (cursor != null) {
                    // Deletes every earlier entry with the same name in that folder. Afterwards
                    // the insert below is the only match when getDownloadedApkUri looks it up by
                    // name.
                    while (cursor.moveToNext()) {
                        Uri existingUri = ContentUris.withAppendedId(
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID))
                        );
                        resolver.delete(existingUri, null, null);
                    }
                }
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            // mime_type اینجا مقداردهی می‌شود

            values.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.android.package-archive");
            values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
            // IS_PENDING=1 keeps the new entry hidden from other apps while bytes are written. It
            // is reset to 0 after the copy completes.
            values.put(MediaStore.Downloads.IS_PENDING, 1);

            Uri destination = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (destination == null) {
                ErrorReporter.report("Could not create APK destination");
                return null;
            }

            try {
                try (OutputStream outputStream = resolver.openOutputStream(destination, "w")) {
                    if (outputStream == null) {
                        throw new IOException("Could not open APK destination");
                    }
                    try (FileInputStream inputStream = new FileInputStream(downloadedApk)) {
                        Preconditions.copy(inputStream, outputStream);
                    }
                }

                values.clear();
                values.put(MediaStore.Downloads.IS_PENDING, 0);
                resolver.update(destination, values, null, null);
            } catch (Throwable t) {
                // Remove the unfinished entry before rethrowing
                try {
                    resolver.delete(destination, null, null);
                    throw t;
                } finally {
                    downloadedApk.delete();
                }
            }
            downloadedApk.delete();

            return new ApkLocation(destination);
        }
        // Branch for API levels below 29: the file is written directly to the public Downloads
        // directory, which needs direct storage access on those versions.
        File updatesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PrivitraApp");
        if (!updatesDir.exists() && !updatesDir.mkdirs()) {
            ErrorReporter.report("Could not create update directory");
            return null;
        }

        File legacyApk = new File(updatesDir, "Privitra.apk");

        // An existing file is deleted first. If that delete fails, the method gives up rather than
        // writing over it.
        if (legacyApk.exists() && !legacyApk.delete()) {
            ErrorReporter.report("Could not replace existing APK");
            return null;
        }

        try (FileOutputStream outputStream = new FileOutputStream(legacyApk);
             FileInputStream inputStream = new FileInputStream(downloadedApk)) {
            Preconditions.copy(inputStream, outputStream);
        }
        downloadedApk.delete();

        return new ApkLocation(
                Objects.requireNonNull(
                        FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", legacyApk)));
    }

    /**
     * Returns the location of a previously saved APK, or null. The same folder and file name as
     * copyApkToDownloads are used, so the two must change together.
     */
    public final ApkLocation getDownloadedApkUri() {
        Base app = Base.instance;
        SharedPreferences sharedPreferences = AppSettings.getPrefs();
        String key = "downloaded_apk_owner_client:PrivitraApp/Privitra.apk";

        // An absent key reads as -1, so nothing is returned until some other code has stored
        // exactly 9 under this key.
        if (sharedPreferences.getInt(key, -1) != 9) {
            return null;
        }

        Context context = getContext();
        if (context == null) {
            return null;
        }

        if (android.os.Build.VERSION.SDK_INT >= 29) {
            String fileName = "Privitra.apk";
            // بدون "/" ابتدایی
            String relativePath = StringUtils2.concat(Environment.DIRECTORY_DOWNLOADS, "/PrivitraApp/");

            String selection = "_display_name = ? AND relative_path LIKE ?";
            // الگوی مسیر باید شروع نشود با "/" و حتماً wildcard در انتها
            String[] selectionArgs = new String[]{fileName, relativePath + "%"};
            // Newest first: if several rows still match, moveToFirst picks the most recently added
            // one.
            String sortOrder = MediaStore.Downloads.DATE_ADDED + " DESC";

            try (Cursor cursor = context.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Downloads._ID}, selection, selectionArgs, sortOrder)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long fileId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID));
                    return new ApkLocation(Objects.requireNonNull(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, fileId)));
                }
            }
        } else {
            File downloadsRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File privitraAppDir = new File(downloadsRoot, "PrivitraApp");
            File legacyApk = new File(privitraAppDir, "Privitra.apk");

            if (legacyApk.exists()) {
                return new ApkLocation(Objects.requireNonNull(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", legacyApk)));
            }
        }
        return null;
    }

    public final void openInstaller(ApkLocation apkUri) {
        Uri uri = apkUri.uri;
        AppActivity activity = (AppActivity) requireActivity();
        // requireView throws IllegalStateException when the fragment has no view, so this method
        // only proceeds while the dialog is on screen.
        requireView();

        // On API 26 and above, no install intent is sent. An instruction dialog that cannot be
        // cancelled is shown instead, and its buttons handle either leaving or opening the
        // Downloads screen.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
            AlertParams params = builder.params;
            params.iconId = 2131231173;
            params.cancelable = false;
            AlertDialogBuilder titledBuilder = builder.setTitle("بروزرسانی آماده نصب است");
            titledBuilder.params.message = "فایل «Privitra.apk» در پوشه:\n Download/PrivitraApp \nذخیره شده است.\n\nجهت نصب (بروزرسانی) برنامه، صفحه دانلودهای دستگاه را از طریق دکمه زیر یا از طریق برنامه مدیریت فایل (File Manager) باز نمایید؛\nسپس وارد پوشه «PrivitraApp» شوید و روی فایل «Privitra.apk» بزنید تا نصب (بروزرسانی) آغاز شود.\n\nنکته1: با کلیک روی فایل دانلود شده، ممکن است نیاز باشد \"نصب کننده بسته\" یا \"Package installer\" را انتخاب نمایید.\n\nنکته2: ممکن است جهت نصب نیاز به فعال کردن \"مجاز از این منبع\" یا \"Allow from this source\" باشد. در اینصورت این مورد را در تنظیمات فعال نمایید.";
            titledBuilder.setNegativeButton(isForceUpdate() ? "خروج" : "فعلاً نه", new ExitOrOpenDownloadsListener(this, activity));
            // The reversed argument order (activity, this) versus (this, activity) selects a
            // different ExitOrOpenDownloadsListener constructor for the positive button.
            titledBuilder.setPositiveButton("باز کردن دانلودها", new ExitOrOpenDownloadsListener(activity, this));
            titledBuilder.show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The Uri is also set as ClipData so that FLAG_GRANT_READ_URI_PERMISSION reaches the
        // installer for this content Uri.
        intent.setClipData(ClipData.newRawUri("Privitra.apk", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(intent);
            // A forced update closes the activity only after the installer started successfully.
            // If either exception is caught, the app stays open and shows a toast.
            if (isForceUpdate()) {
                activity.finish();
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "نصب‌کننده‌ای برای فایل APK پیدا نشد.", Toast.LENGTH_LONG).show();
        } catch (SecurityException e) {
            Toast.makeText(activity, "برای نصب بروزرسانی، اجازه نصب برنامه از این منبع را فعال نمایید.", Toast.LENGTH_LONG).show();
        }
    }

    @Override public final void onDestroyView() {
        if (pendingTask != null) {
            // Destroying the task here stops it from running against a view that no longer exists.
            // Nulling both fields afterwards is what the binding checks elsewhere rely on.
            pendingTask.destroy();
        }
        pendingTask = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot dismiss the prompt, so it closes only through the
        // buttons' listeners.
        setCancelable(false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // The height and behavior changes apply only when the dialog is a ThemedDialog. Any other
        // dialog type is left at its default size.
        Dialog bottomSheetDialog = dialog instanceof ThemedDialog ? (ThemedDialog) dialog : null;
        if (bottomSheetDialog != null) {
            View view = bottomSheetDialog.findViewById(2131362202);
            if (view == null) return;
            // The sheet is fixed at 90% of the screen height. For example, 2400 px gives
            // (int)(2400 × 0.9) = 2160 px.
            int screenSize = (int) (getResources().getDisplayMetrics().heightPixels * 0.9f);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = screenSize;
            view.setLayoutParams(layoutParams);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            // Expanded, with the collapsed state skipped and dragging disabled, so the sheet
            // cannot be swiped down to a peek state or dismissed. This matches the
            // setCancelable(false) call in onCreate.
            behavior.setDraggable(false);
        }
    }

}
