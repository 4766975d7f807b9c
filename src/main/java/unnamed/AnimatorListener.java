/*
 * When the arrow's fade-out ends, it sets the dropdown end icon's checked state from whether the
 * menu is open, then starts the menu's fade-in animator so the icon reappears.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the exposed dropdown's arrow fade-out (kind 4): the icon takes the menu's open state and
 * fades back in.
 */
public final class AnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ExposedDropdownMenu menu;

    public AnimatorListener(int kind, ExposedDropdownMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The state is set before the fade-in starts, so the icon comes back already showing the
        // new state.
        this.menu.d.setChecked(this.menu.dropdownOpen);
        this.menu.arrowShowAnimator.start();
    }
}
