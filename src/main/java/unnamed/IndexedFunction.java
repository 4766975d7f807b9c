/*
 * One class serves both interfaces. The no-argument invoke builds kind 16's key and the
 * one-argument invoke forwards kind 6's task. Neither checks kind, so each instance must be called
 * only through the method that matches its kind, or the casts fail.
 */
package unnamed;

import ir.privitra.app.PaymentsFragment;

/**
 * Small functions, by kind:
 * 6 (PlanningDayViewHolder, PlanningDayAdapter): a task row of a day asks to be edited, so the
 *   adapter's edit listener gets the holder's day and the task;
 * 16 (PaymentsFragment): the key the screen's calls are registered under.
 */
public final class IndexedFunction implements QuestionCountListener, kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedFunction(int kind, Object first) {
        this(kind, first, null);
    }

    public IndexedFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Example: a hashCode of 12345 gives "PaymentsFragment-12345".
        return "PaymentsFragment-" + ((PaymentsFragment) this.first).hashCode();
    }

    @Override
    public Object invoke(Object task) {
        PlanningDayViewHolder holder = (PlanningDayViewHolder) this.first;
        PlanningDayAdapter adapter = (PlanningDayAdapter) this.second;
        PlanningDayItem day = holder.previous;
        // With no day in holder.previous, no listener call is made.
        if (day != null) {
            adapter.solveListener.invoke(day, task);
        }
        return kotlin.Unit.INSTANCE;
    }
}
