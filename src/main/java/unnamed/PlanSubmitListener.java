/*
 * Restores a task row's done button after its request ends, but only while the row still shows the
 * same task; the result argument is never read.
 */
package unnamed;

import ir.privitra.app.model.res.PlanningDayTask;

/**
 * Gets the outcome of a task's done/restore button (TRUE when the server took it). The button,
 * disabled with a pending label while the request ran, gets its label back and works again,
 * unless its row has been bound to another task meanwhile.
 */
public final class PlanSubmitListener implements QuestionCountListener {
    public final PlanningTaskViewHolder holder;
    public final PlanningDayTask task;
    public final PlanningDayItemBinding binding;
    public final String buttonText;

    public PlanSubmitListener(PlanningTaskViewHolder holder, PlanningDayTask task, PlanningDayItemBinding binding, String buttonText) {
        this.holder = holder;
        this.task = task;
        this.binding = binding;
        this.buttonText = buttonText;
    }

    @Override
    public final Object invoke(Object result) {
        // Identity check: a recycled holder that was bound to another task keeps that task's
        // button untouched. The button is enabled only when the task has a student task id.
        if (this.holder.boundTask == this.task) {
            this.binding.doneButton.setText(this.buttonText);
            this.binding.doneButton.setEnabled(this.task.getStudentTaskId() != null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
