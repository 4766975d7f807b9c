/*
 * Gives the login screen either its call-tracking key or its active flag, depending on kind; any
 * kind other than 0 gets the flag.
 */
package unnamed;

import ir.privitra.app.LoginFragment;

/**
 * Action of the login screen, chosen by kind: 0 gives the key its calls are tracked under; 1 (the
 * login request) and 2 (the privacy text request) tell whether the screen is still active, so a
 * late answer is dropped.
 */
public final class SupportDialogCallback implements Action {
    public final LoginFragment fragment;
    public final int kind;

    public SupportDialogCallback(LoginFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The fragment's hashCode keeps the keys of two live instances apart; for example,
                // a hashCode of 42 gives "LoginFragment-42".
                return "LoginFragment-" + this.fragment.hashCode();
            default:
                return this.fragment.isActive;
        }
    }
}
