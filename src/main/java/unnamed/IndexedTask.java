/*
 * Only kind 7 acts, and it blocks its thread for 1500 ms, so it must run off the main thread.
 */
package unnamed;

import android.view.View;

/**
 * Background work, by kind. 7 (the splash screen's views): a fallback for the cover over the splash
 * video; if the video has not drawn its first frame (which takes the cover away) within 1.5 s, the
 * cover is removed anyway, on the main thread.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind != 7) {
            return;
        }
        FragmentBinding binding = (FragmentBinding) this.target;
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            // An interrupt restores the interrupt flag and returns without hiding the overlay.
            Thread.currentThread().interrupt();
            return;
        }
        final View overlay = (View) binding.overlay;
        // post moves the change onto the overlay's UI thread, where views must be changed. Hiding
        // an already hidden overlay has no further effect.
        overlay.post(() -> overlay.setVisibility(View.GONE));
    }
}
