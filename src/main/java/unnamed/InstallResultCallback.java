/*
 * Takes the boolean result of the permission request. It either relaunches the update download
 * coroutine in the fragment's scope, or shows a long toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the storage-permission request of the update sheet (only asked on API 28 and below,
 * where the APK is written to the public Download folder). A grant starts the download again; a
 * denial tells the user why nothing happens.
 */
public final class InstallResultCallback implements ActivityResultCallback {

    public final UpdateDialogFragment fragment;

    public InstallResultCallback(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The permission contract delivers a Boolean, and unboxing it gives the grant.
        boolean granted = (Boolean) result;
        UpdateDialogFragment fragment = this.fragment;
        if (granted) {
            PlanningAlarmUtils.launch(ScopeProvider.getScope(fragment), null, new UpdateDialogCoroutine(fragment, null, 1), 3);
            return;
        }
        // requireContext throws when the fragment is no longer attached, so a result that arrives
        // after the sheet has closed shows nothing.
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), "بدون اجازه دسترسی، ذخیره بروزرسانی در پوشه دانلود ممکن نیست.", Toast.LENGTH_LONG).show();
        }
    }
}
