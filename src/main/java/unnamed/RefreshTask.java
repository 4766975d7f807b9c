/*
 * Compares the fragment's stored date with today's each time it runs.
 */
package unnamed;

import ir.privitra.app.DashboardFragment;

/**
 * Posted each time the home screen resumes (kind 6): when the day has rolled over since today's
 * tasks were loaded, the report and the tasks of the new day are loaded.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final DashboardFragment fragment;

    public RefreshTask(int kind, DashboardFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = this.fragment;
        // Skipped when the view is gone, access is missing, or nothing has been loaded yet, since
        // there is no date to compare then.
        if (fragment.binding == null || !fragment.hasAccess || fragment.todayDate == null) {
            return;
        }
        // Any difference, for example after midnight, reloads both the report and the day list.
        if (!fragment.todayDate.equals(DashboardFragment.formatToday())) {
            fragment.loadTodayReport();
            fragment.loadPlanningDays();
        }
    }
}
