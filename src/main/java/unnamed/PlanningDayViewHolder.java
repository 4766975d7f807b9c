/*
 * Keeps a day card's binding together with the last bound day and that day's task adapter, so
 * rebinding can reuse them.
 */
package unnamed;

/**
 * A day card of the planning days list: the card binding, the day last bound to it and the
 * nested adapter of the day's tasks, kept to be reused while the day stays the same.
 */
public final class PlanningDayViewHolder extends ViewHolderBase {
    public final PlanningDayAdapter adapter;
    public final QuizListBinding binding;
    /**
     * previous and nested are the only mutable fields here, and both start as null.
     */
    public PlanningDayItem previous;
    public ViewModelHolder nested;

    public PlanningDayViewHolder(PlanningDayAdapter adapter, QuizListBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
