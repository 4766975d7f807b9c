/*
 * invoke casts the receiver to WeeklyPlanningFragment and the argument to PlanningDayItem, then
 * calls the method that kind selects. It returns Unit, the result a Kotlin function with no value
 * gives.
 */
package unnamed;

import ir.privitra.app.WeeklyPlanningFragment;

/**
 * Stands in for one-argument bound method references of the weekly planning: kind 11 is
 * onAddTaskClicked(day), kind 12 showGoalDialog(day). The first six arguments go to the base
 * reference.
 */
public final class UnaryMethodReference extends FunctionReferenceBase implements QuestionCountListener {
    public final int kind;

    public UnaryMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object day) {
        WeeklyPlanningFragment fragment = (WeeklyPlanningFragment) this.receiver;
        if (this.kind == 11) {
            fragment.onAddTaskClicked((PlanningDayItem) day);
        } else {
            fragment.showGoalDialog((PlanningDayItem) day);
        }
        return kotlin.Unit.INSTANCE;
    }
}
