/*
 * Routes the framework's Bundle-taking callbacks to hooks that take no Bundle, dropping
 * savedInstanceState on the way.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. Subclasses build their content in the two-argument
 * onCreateView and may supply their own dialog through the no-argument onCreateDialog.
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved state is not passed on. The default hook returns null, so the sheet has no
        // content view unless a subclass builds one.
        return onCreateView(inflater, container);
    }

    public Dialog onCreateDialog() {
        // Always passes null as the saved state to the sheet's own dialog creation.
        return super.onCreateDialog(null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    /**
     * Closes the sheet if it is still attached; after the state was saved it is closed without
     * waiting for the state, so a late close never throws.
     */
    public void dismissSafely() {
        // Does nothing when the fragment is not added.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
