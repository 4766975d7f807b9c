/*
 * When invoked, shakes the view held in binding.third 12 pixels to the right over 80 ms, then back
 * to 0 over another 80 ms, and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * A quick release on a category row in removal mode: the row's title gives a short shake, a hint
 * that removal needs a press and hold.
 */
public final class BindingAction implements Action {
    public final int mode;
    public final Encoder2 binding;

    public BindingAction(int mode, Encoder2 binding) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        View title = (View) this.binding.third;
        // Cancelling and zeroing first means a repeated release restarts the shake from rest
        // instead of adding a second offset.
        title.animate().cancel();
        title.setTranslationX(0.0f);
        title.animate().translationX(12.0f).setDuration(80L)
                .withEndAction(() -> title.animate().translationX(0.0f).setDuration(80L).start())
                .start();
        return Unit.INSTANCE;
    }
}
