/*
 * Feeds each animated value into the holder's card background. The animator must produce Integer
 * colour values, or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * kind 6 paints the message card of the holder with the animated colour.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CheckMessageViewHolder holder;

    public AnimationUpdateListener(int kind, CheckMessageViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.holder.card.setCardBackgroundColor(((Integer) animation.getAnimatedValue()).intValue());
    }
}
