/*
 * run reads MainActivity.instance when it runs, not when the task is made, so a task that runs
 * after the activity is gone does nothing.
 */
package unnamed;

import ir.privitra.app.MainActivity;

/**
 * A small piece of work for the UI thread, chosen by kind: 1 updates the bottom navigation items
 * after the student's grade changed (the archive item depends on it).
 */
public final class UiTask implements Runnable {

    public final int kind;

    public UiTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = MainActivity.instance;
        if (activity == null) {
            return;
        }
        // Other kinds do nothing.
        if (kind == 1) {
            activity.updateBottomNavMenuItems();
        }
    }
}
