/*
 * Measures a task row's chip group after layout and, when the chips wrap, sets up folding. run
 * checks that the row still belongs to key, compares the height of one line with the full height,
 * and attaches one toggle to both the row and the button. show sets the height directly or
 * animates it, and the holder keeps the running animator so that a new one can cancel it. The
 * folded or unfolded state lives in the owner's expandedKeys, so a reused row gets it back.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

/**
 * Runs once a task row's season chips are laid out, if the row still shows the same task (the
 * row's tag is still key). Chips that need more than one line are folded to the first line, with
 * a fade and an expand button; a tap on the row or the button unfolds or folds them, and the
 * list remembers unfolded rows by key.
 */
public final class DeferredTagRunnable implements Runnable {
    public final PlanningDayItemBinding binding;
    public final long key;
    public final PlanningTaskViewHolder holder;
    public final ViewModelHolder owner;

    public DeferredTagRunnable(PlanningDayItemBinding binding, long key, PlanningTaskViewHolder holder, ViewModelHolder owner) {
        this.binding = binding;
        this.key = key;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void run() {
        PlanningDayItemBinding binding = this.binding;
        // Rows are reused, so a tag that no longer matches means the row now shows another task
        // and these measurements do not apply.
        if (!Long.valueOf(this.key).equals(binding.seasonsRow.getTag())) {
            return;
        }
        ChipGroup chips = binding.seasonChips;
        if (chips.getChildCount() == 0) {
            return;
        }
        // One line is the first chip's height plus the group's top and bottom padding. For
        // example, a 32 px chip with 8 px padding on each side gives 48 px, so a 96 px group has
        // wrapped.
        int lineHeight = chips.getChildAt(0).getHeight() + chips.getPaddingTop() + chips.getPaddingBottom();
        int fullHeight = chips.getHeight();
        // A height of 0 means the group is not laid out yet, and a group no taller than one line
        // has nothing to fold. In both cases the expand button is left as it was.
        if (lineHeight <= 0 || fullHeight <= lineHeight) {
            return;
        }
        binding.expandButton.setVisibility(View.VISIBLE);
        // The first showing is not animated, so the row opens in the state remembered for it.
        show(this.owner.expandedKeys.contains(this.key), lineHeight, fullHeight, false);
        View.OnClickListener toggle = view -> {
            // The set is read at click time, so the toggle stays correct after any number of
            // clicks.
            boolean expand = !this.owner.expandedKeys.contains(this.key);
            if (expand) {
                this.owner.expandedKeys.add(this.key);
            } else {
                this.owner.expandedKeys.remove(this.key);
            }
            show(expand, lineHeight, fullHeight, true);
        };
        binding.seasonsRow.setOnClickListener(toggle);
        binding.expandButton.setOnClickListener(toggle);
    }

    /** Folds (one line, fade shown) or unfolds the chips, sliding over 200 ms when animate. */
    public void show(boolean expanded, int lineHeight, int fullHeight, boolean animate) {
        View container = this.binding.seasonsContainer;
        this.binding.seasonsFade.setVisibility(expanded ? View.GONE : View.VISIBLE);
        this.binding.expandButton.setRotation(expanded ? 180.0f : 0.0f);
        int target = expanded ? fullHeight : lineHeight;
        ValueAnimator running = this.holder.animator;
        // Cancelling first stops an older animation from writing heights after the new target is
        // set.
        if (running != null) {
            running.cancel();
        }
        if (!animate) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = target;
            container.setLayoutParams(params);
            return;
        }
        // Starts from the container's current height, so a toggle in the middle of an animation
        // turns back from wherever it is.
        ValueAnimator animator = ValueAnimator.ofInt(container.getHeight(), target);
        animator.setDuration(200L);
        animator.addUpdateListener(update -> {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = (Integer) update.getAnimatedValue();
            container.setLayoutParams(params);
        });
        this.holder.animator = animator;
        animator.start();
    }
}
