/*
 * A self-reposting step: the first run, in the mode given when the message was sent, may scroll
 * the list, then every run lowers the fragment's requiredLength by one and either posts a mode 9
 * copy a second later or ends the cool-down. All copies share the same fragment, binding and
 * handler, so the count lives only in the fragment's field.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import ir.privitra.app.SupportFragment;

/**
 * After a support message is sent (mode 8): scrolls the message list to its last message once the
 * list has laid out the new one, then runs the cool-down before the next message, one step a
 * second (mode 9). The fragment's requiredLength is 11 while no cool-down runs (the failed
 * message's resend reads it so) and counts the seconds left down in the counter; at the end the
 * send button comes back in place of the counter's card.
 */
public final class ScrollRunnable implements Runnable {
    public final SupportFragment fragment;
    public final MessageBinding binding;
    public final Handler handler;
    public final int mode;
    public final boolean smooth;

    public ScrollRunnable(SupportFragment fragment, MessageBinding binding, Handler handler, int mode, boolean smooth) {
        this.fragment = fragment;
        this.binding = binding;
        this.handler = handler;
        this.mode = mode;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        SupportFragment fragment = this.fragment;
        // Once the fragment's view is gone no step runs and none is posted, so the chain ends
        // here.
        if (fragment.binding == null) {
            return;
        }
        int last = fragment.getMessages().size() - 1;
        // Mode 9 steps only count down; an empty list has no last position to scroll to.
        if (this.mode != 9 && last >= 0) {
            if (this.smooth) {
                fragment.getBinding().messageList.smoothScrollToPosition(last);
            } else {
                fragment.getBinding().messageList.scrollToPosition(last);
            }
        }
        // Example: from 11 the runs show 10, 9 and so on to 1 a second apart, and the run that
        // reaches 0 resets the field to 11 and swaps the counter's card for the input, ten seconds
        // after the first run.
        int left = fragment.requiredLength - 1;
        if (left > 0) {
            fragment.requiredLength = left;
            this.binding.counterText.setText("" + left);
            // Later steps are mode 9, so they never scroll.
            this.handler.postDelayed(new ScrollRunnable(fragment, this.binding, this.handler, 9, false), 1000L);
            return;
        }
        fragment.requiredLength = 11;
        this.binding.deleteButton.setVisibility(View.GONE);
        this.binding.input.setVisibility(View.VISIBLE);
    }
}
