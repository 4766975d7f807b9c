/*
 * Drives swipe-to-reply through ItemTouchHelper callbacks: onChildDraw clamps the row's offset,
 * draws the badge and, while the finger is down, arms replyArmed once the offset reaches maxSwipe;
 * clearView, called after the row has settled, resets its translation and, if armed, looks up the
 * message at the row's position and opens the reply. Swipe threshold and escape velocity are set
 * so no swipe ever completes, and drag moves are refused.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.res.SupportMessage;

/**
 * Swipe-to-reply on the support messages. A row follows the finger up to maxSwipe pixels and
 * shows a round reply badge behind it; released at full stretch it springs back and the message
 * becomes the reply target. A swipe never removes a row.
 */
public final class ScrollStrategy extends ItemTouchHelper.Callback {
    public final SupportFragment fragment;
    /**
     * Largest row offset in pixels, and also the full-stretch mark that arms a reply.
     */
    public final float maxSwipe;
    public final float iconSize;
    public final Paint badgePaint;
    public final float badgeRadius;
    public final Drawable icon;
    /**
     * Screen density, used to turn the 8 dp badge inset into pixels.
     */
    public final float density;
    /**
     * Written by onChildDraw, read and cleared by clearView; one callback serves the whole list,
     * so all rows share it.
     */
    public boolean replyArmed;

    public ScrollStrategy(SupportFragment fragment, float maxSwipe, float iconSize, Paint badgePaint, float badgeRadius, Drawable icon, float density) {
        this.fragment = fragment;
        this.maxSwipe = maxSwipe;
        this.iconSize = iconSize;
        this.badgePaint = badgePaint;
        this.badgeRadius = badgeRadius;
        this.icon = icon;
        this.density = density;
    }

    /** Puts a row back where it rests. */
    public static void recycleView(View view) {
        // Clears both offsets a swipe may have left on the view.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions, and swiping in both the start and end direction.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Rows are never reordered.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // Above 1, so a swipe is never completed and the row always returns.
        return 2.0f;
    }

    @Override
    public final float getSwipeEscapeVelocity(float defaultValue) {
        // No fling is fast enough to count as a swipe, so release speed never completes one.
        return Float.MAX_VALUE;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The row is put back first, so it is in place before the reply shows.
        recycleView(viewHolder.itemView);
        if (this.replyArmed) {
            // Cleared before use, so one full stretch opens the reply only once.
            this.replyArmed = false;
            int position = viewHolder.getBindingAdapterPosition();
            // The position may be missing or past the end of the list if the data changed during
            // the swipe.
            if (position != RecyclerView.NO_POSITION && position < this.fragment.getMessages().size()) {
                SupportMessage message = (SupportMessage) this.fragment.getMessages().get(position);
                if (message != null) {
                    this.fragment.showReply(message);
                }
            }
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float clamped = Math.max(-this.maxSwipe, Math.min(this.maxSwipe, dX));
        View row = viewHolder.itemView;
        if (isCurrentlyActive) {
            // Only while the finger is down; during the spring back the flag keeps the value it
            // had on release, so letting go short of maxSwipe leaves it false.
            this.replyArmed = Math.abs(clamped) >= this.maxSwipe;
        }
        // Example: maxSwipe 120 and dX -60 give progress 0.5, alpha 127, half the badge radius and
        // half the icon size; dX 200 is clamped to 120 and gives 1.
        float progress = Math.abs(clamped) / this.maxSwipe;
        if (progress > 0.0f) {
            // The badge sits in the space the row has left: 8 dp inside the row's left edge when
            // the row moves right, inside its right edge when it moves left.
            float cx = clamped > 0 ? row.getLeft() + this.badgeRadius + 8.0f * this.density : row.getRight() - this.badgeRadius - 8.0f * this.density;
            float cy = (row.getTop() + row.getBottom()) / 2.0f;
            int alpha = this.badgePaint.getAlpha();
            this.badgePaint.setAlpha((int) (255 * progress));
            canvas.drawCircle(cx, cy, this.badgeRadius * progress, this.badgePaint);
            // The paint is shared, so its alpha is put back after each draw.
            this.badgePaint.setAlpha(alpha);
            if (this.icon != null) {
                int half = (int) (this.iconSize * progress / 2.0f);
                this.icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                this.icon.draw(canvas);
            }
        }
        // The clamped offset is passed on, so the row itself never moves past maxSwipe.
        super.onChildDraw(canvas, recyclerView, viewHolder, clamped, dY, actionState, isCurrentlyActive);
    }

    /**
     * How far to scroll the list in one frame while a dragged row of viewSize pixels is
     * outOfBounds pixels past its edge, msSinceStart after that scroll began.
     */
    public int interpolateScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart) {
        // The default interpolation does not use the total size.
        return interpolateOutOfBoundsScroll(recyclerView, viewSize, outOfBounds, 0, msSinceStart);
    }

    /**
     * The movement flags with START and END turned into LEFT and RIGHT for the layout direction
     * (0 left to right, 1 right to left).
     */
    public static int makeFlag(int flags, int layoutDirection) {
        // Each bit in this mask is a relative direction; flags with none of them come back
        // unchanged.
        int relative = 0x303030;
        int masked = flags & relative;
        if (masked == 0) {
            return flags;
        }
        // The relative bits are cleared before their converted forms are added.
        flags &= ~masked;
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            // Left to right shifts each relative bit down two places, e.g. 0x10 becomes 0x04 and
            // 0x20 becomes 0x08.
            return flags | (masked >> 2);
        }
        // Right to left shifts down one place: a bit that lands outside the mask is kept (0x10
        // becomes 0x08), one still inside is shifted two more on the next line (0x20 becomes 0x10,
        // then 0x04).
        flags |= (masked >> 1) & ~relative;
        flags |= ((masked >> 1) & relative) >> 2;
        return flags;
    }
}
