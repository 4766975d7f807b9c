package unnamed;

import android.os.Bundle;

import ir.privitra.app.DashboardFragment;

/**
 * Actions of the home screen, chosen by kind: 0 tells whether the screen is still resumed, so a
 * late report answer is dropped; 1 opens the weekly planning (the link in today's card); 2 gives
 * the key the screen's calls are registered under; 3 opens the login screen (the login prompt's
 * button); 4 opens the planning screen, where planning access is offered (the no-access panel's
 * button).
 */
public final class DashboardCallback implements Action {
    public final DashboardFragment fragment;
    public final int kind;

    public DashboardCallback(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        DashboardFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return fragment.resumed;
            case 2:
                return "DashboardFragment-" + fragment.hashCode();
            case 1:
                if (fragment.isAdded()) {
                    ViewUtils.findNavController(fragment).navigate(2131361886, null, null);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (fragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mustShowSnackbar", 0);
                    ViewUtils.findNavController(fragment).navigate(2131361877, bundle, null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (fragment.isAdded()) {
                    ViewUtils.findNavController(fragment).navigate(2131362182, null, null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
