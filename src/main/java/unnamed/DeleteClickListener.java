/*
 * A click listener that ignores binding and mode. Each click shows a snackbar with the fragment's
 * requiredLength as the number of seconds, anchored to the action button inside the root view.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.SupportFragment;

/**
 * The cool-down card that stands in place of the send button after a message is sent: a click
 * tells how many seconds are left, in the words the failed message's resend uses.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final SupportFragment fragment;
    public final MessageBinding binding;
    public final int mode;

    public DeleteClickListener(SupportFragment fragment, MessageBinding binding, int mode) {
        this.fragment = fragment;
        this.binding = binding;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // requiredLength is read at click time, so the count shown follows the fragment's current
        // value.
        SnackbarHelper.show(this.fragment.requiredLength + " ثانیه صبر نمایید، سپس مجدداً تلاش کنید.",
                this.fragment.getBinding().actionButton, this.fragment.getBinding().root);
    }
}
