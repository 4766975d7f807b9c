/*
 * Mirrors BaseDialogFragment for a plain DialogFragment, without the dialog hook.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's centred (non-sheet) dialogs. Subclasses build their content in the
 * two-argument onCreateView, as the bottom sheets do with BaseDialogFragment.
 */
public class BaseDialogFragment2 extends DialogFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is dropped, and the default hook returns null, which gives no content
        // view.
        return onCreateView(inflater, container);
    }

    /** Closes the dialog if it is still attached, without waiting for saved state. */
    public void dismissSafely() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** What is told when the dialog is dismissed: this fragment, which then finishes closing. */
    public android.content.DialogInterface.OnDismissListener getDismissListener() {
        // DialogFragment implements OnDismissListener, so returning this hands dismissal to the
        // fragment's own onDismiss.
        return this;
    }
}
