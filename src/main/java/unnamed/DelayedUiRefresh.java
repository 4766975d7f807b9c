/*
 * A Runnable that can wait 1.5 seconds and then posts ActivityAction 3 onto the main activity's UI
 * thread.
 */
package unnamed;

import ir.privitra.app.MainActivity;

public final class DelayedUiRefresh implements Runnable {
    public final boolean delayed;

    public DelayedUiRefresh(boolean z) {
        this.delayed = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            boolean z = this.delayed;
            if (z) {
                // The sleep blocks the calling thread. If it is interrupted, the UI post is
                // skipped and only the stack trace is printed.
                Thread.sleep(1500L);
            }
            MainActivity companion = MainActivity.instance;
            AppContainer.getMainActivity().runOnUiThread(new ActivityAction(3));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
