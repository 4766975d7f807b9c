/*
 * Applies an image request's outcome to one ImageView. Each path resets alpha, so a fade from an
 * earlier request never leaves the view partly transparent.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The image view an image request shows its result in: the loaded image (faded in when the
 * request has a transition) or the error drawable.
 */
public final class tq1 {
    public final ImageView view;

    public tq1(ImageView view) {
        this.view = view;
    }

    public void onSuccess(Drawable result, tc0 transition) {
        view.setImageDrawable(result);
        if (transition != null && transition.durationMillis > 0) {
            // Starts at alpha 0 and animates to 1 over the duration: 300 gives a 300 ms fade.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(transition.durationMillis).start();
        } else {
            view.setAlpha(1f);
        }
    }

    public void onError(Drawable error) {
        // Cancels first to stop a running fade from a success, which would otherwise keep changing
        // alpha after it is set to 1.
        view.animate().cancel();
        view.setAlpha(1f);
        view.setImageDrawable(error);
    }
}
