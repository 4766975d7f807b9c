/*
 * Passes the binding's root to ViewHolderBase as the item view and keeps the owner that built the
 * holder.
 */
package unnamed;

import android.animation.ValueAnimator;

import ir.privitra.app.model.res.PlanningDayTask;

/**
 * A task row of a planning day: the row binding, the task bound to it (so a late answer can
 * tell whether the row still shows that task) and the row's running animation.
 */
public final class PlanningTaskViewHolder extends ViewHolderBase {
    public final ViewModelHolder owner;
    public final PlanningDayItemBinding binding;
    /**
     * Both of these fields start null and are set from outside the holder.
     */
    public PlanningDayTask boundTask;
    public ValueAnimator animator;

    public PlanningTaskViewHolder(ViewModelHolder owner, PlanningDayItemBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
