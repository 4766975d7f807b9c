/*
 * One class serves all three buttons, and onClick switches on kind. Anything that is not 0 or 1
 * falls to the download path, which starts UpdateDialogCoroutine in mode 1 within the fragment's
 * scope.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Buttons of the update sheet; kind says which one: 0 the close button (exit on a forced update,
 * otherwise "later"), 1 the direct-link button that opens the APK's address in a browser, 2 the
 * download button (downloads the update, or installs the one already downloaded).
 */
public final class UpdateDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final UpdateDialogFragment fragment;

    public UpdateDialogClickListener(UpdateDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UpdateDialogFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fragment.isForceUpdate()) {
                    // On a forced update the whole activity is finished rather than the sheet
                    // dismissed, so the user is not returned to the screen beneath.
                    fragment.requireActivity().finish();
                    return;
                }
                fragment.dismiss();
                return;
            case 1:
                try {
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiClient.buildUrl("https://downloads.example/app/App.apk"))));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(fragment.requireContext(), "مرورگری برای باز کردن لینک پیدا نشد.", Toast.LENGTH_LONG).show();
                }
                return;
            default:
                // The coroutine gets a null continuation because create supplies the real one when
                // launch starts it.
                PlanningAlarmUtils.launch(ScopeProvider.getScope(fragment), null, new UpdateDialogCoroutine(fragment, null, 1), 3);
                return;
        }
    }
}
