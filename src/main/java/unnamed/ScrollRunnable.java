package unnamed;

import android.os.Handler;

import ir.privitra.app.SupportFragment;

/**
 * Scrolls the support message list to its last message once the list has laid out the new one.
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
        if (fragment.binding == null) {
            return;
        }
        int last = fragment.getMessages().size() - 1;
        if (last < 0) {
            return;
        }
        if (this.smooth) {
            fragment.getBinding().messageList.smoothScrollToPosition(last);
        } else {
            fragment.getBinding().messageList.scrollToPosition(last);
        }
    }
}
