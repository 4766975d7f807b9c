/*
 * Answers either of two questions the login code screen asks, depending on kind.
 */
package unnamed;

import ir.privitra.app.LoginCheckFragment;

/**
 * Actions of the login code screen, chosen by kind: 1 gives the topic its calls are registered
 * under; 0 tells whether the screen is still subscribed (between onStart and onPause), so a late
 * answer is dropped.
 */
public final class CheckTopicFactory implements Action {
    public final LoginCheckFragment fragment;
    public final int kind;

    public CheckTopicFactory(LoginCheckFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                // The fragment's hash code is part of the topic, so two instances of the screen
                // normally get different topics.
                return "LoginCheckFragment-" + fragment.hashCode();
            default:
                // Any kind other than 1 ends up here, including kinds not described above.
                return fragment.subscribed;
        }
    }
}
