/*
 * Scrolls the list only for gestures that move past the system touch slop mostly sideways, and
 * leaves vertical drags to the child views and any parent. onInterceptTouchEvent records the start
 * point and active pointer on each down, then locks the gesture direction on the first move beyond
 * the slop. dispatchTouchEvent runs before it and records two things for the two getters: the
 * snapped item position at the down, and the farthest horizontal distance from the start point.
 * smoothScrollBy scales the animation time with the scroll distance.
 */
package ir.privitra.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import unnamed.FlingSnapHelper;
import unnamed.GestureDirection;

public final class DirectionLockedRecyclerView extends RecyclerView {
   /**
    * Scaled for the display density, in pixels. A move must exceed it on one axis before any
    * direction is decided.
    */
   public final int touchSlop;
   public final DecelerateInterpolator scrollInterpolator;
   /**
    * -1 means no pointer is tracked yet. findPointerIndex then returns a negative index, so the
    * travel and direction checks are skipped.
    */
   public int activePointerId;
   public float touchStartX;
   public float touchStartY;
   /**
    * Holds the farthest horizontal distance from touchStartX during the gesture, not the net
    * offset: moving right 30 px and back to 5 px leaves 30.
    */
   public float horizontalTravelPx;
   public GestureDirection gestureDirection;
   /**
    * Adapter position of the snapped view at the last down. It stays -1 when there is no layout
    * manager, no FlingSnapHelper or no snap view.
    */
   public int gestureStartPosition;

   public DirectionLockedRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      this.scrollInterpolator = new DecelerateInterpolator(1.5F);
      this.activePointerId = -1;
      this.gestureDirection = GestureDirection.UNDECIDED;
      this.gestureStartPosition = -1;
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent ev) {
      int action = ev.getActionMasked();
      // Action 0 is ACTION_DOWN, 1 ACTION_UP and 2 ACTION_MOVE. This runs before
      // onInterceptTouchEvent sees the down, so touchStartX still holds the previous start here,
      // which is why travel is only reset on the down.
      if (action == 0) {
         // Remember the snapped item at gesture start and reset the horizontal travel.
         RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
         int resolvedPosition = -1;
         if (layoutManager != null) {
            RecyclerView.OnFlingListener flingListener = this.getOnFlingListener();
            Integer position = null;
            FlingSnapHelper flingSnapHelper = flingListener instanceof FlingSnapHelper ? (FlingSnapHelper)flingListener : null;
            if (flingSnapHelper != null) {
               View snapView = flingSnapHelper.findSnapView(layoutManager);
               if (snapView != null) {
                  position = layoutManager.getPosition(snapView);
               }
            }

            if (position != null) {
               resolvedPosition = position;
            }
         }

         this.gestureStartPosition = resolvedPosition;
         this.horizontalTravelPx = 0.0F;
      } else if (action == 1 || action == 2) {
         // Pointer indexes can change between events, so the id recorded at the down is resolved
         // again on each event.
         int idx = ev.findPointerIndex(this.activePointerId);
         if (idx >= 0) {
            this.horizontalTravelPx = Math.max(this.horizontalTravelPx, Math.abs(ev.getX(idx) - this.touchStartX));
         }
      }

      return super.dispatchTouchEvent(ev);
   }

   public final int getGestureStartPosition() {
      return this.gestureStartPosition;
   }

   public final float getHorizontalGestureTravelPx() {
      return this.horizontalTravelPx;
   }

   @Override
   public final void smoothScrollBy(int dx, int dy) {
      // Duration grows with the scroll distance in dp, clamped to 90..210 ms.
      float distance = (float)Math.max(Math.abs(dx), Math.abs(dy));
      float density = this.getResources().getDisplayMetrics().density;
      // For example, dx 300 px at density 2 is 150 dp, and 150 × 0.35 + 95 = 147.5, which rounds
      // to 148 ms. A zero move gives 95 ms, and anything beyond about 328 dp is capped at 210 ms.
      int duration = RangesKt.coerceIn(MathKt.roundToInt(distance / density * 0.35F + 95.0F), 90, 210);
      this.smoothScrollBy(dx, dy, this.scrollInterpolator, duration);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      int idx;
      switch(ev.getActionMasked()) {
      case 0:
         // Scroll state 2 is SCROLL_STATE_SETTLING. A touch during a fling stops it, so the finger
         // catches the list.
         if (this.getScrollState() == 2) {
            this.stopScroll();
         }

         this.activePointerId = ev.getPointerId(0);
         this.touchStartX = ev.getX();
         this.touchStartY = ev.getY();
         this.gestureDirection = GestureDirection.UNDECIDED;
         // Super still sees the down so RecyclerView's own drag tracking starts from it, but the
         // down itself is not intercepted.
         super.onInterceptTouchEvent(ev);
         return false;
      case 1:
         // Once a gesture is locked vertical, it is not intercepted for the rest of its events,
         // including its up or cancel.
         if (this.gestureDirection == GestureDirection.VERTICAL) {
            return false;
         }
         break;
      case 2:
         if (this.gestureDirection == GestureDirection.VERTICAL) {
            return false;
         }

         // Lock the direction once the pointer leaves the touch slop; vertical gestures are not intercepted.
         if (this.gestureDirection == GestureDirection.UNDECIDED) {
            idx = ev.findPointerIndex(this.activePointerId);
            if (idx < 0) {
               return false;
            }

            float dx = Math.abs(ev.getX(idx) - this.touchStartX);
            float dy = Math.abs(ev.getY(idx) - this.touchStartY);
            if (dx <= (float)this.touchSlop && dy <= (float)this.touchSlop) {
               return false;
            }

            GestureDirection direction = GestureDirection.VERTICAL;
            // A gesture counts as horizontal only when sideways travel beats vertical travel by
            // more than 25%. With dx 20 and dy 15, 20 > 18.75, so it is horizontal. With dx 18 and
            // dy 15 it is vertical, and so is an exact tie.
            if (dx > dy * 1.25F) {
               direction = GestureDirection.HORIZONTAL;
            }

            this.gestureDirection = direction;
            if (this.gestureDirection == GestureDirection.VERTICAL) {
               return false;
            }
         }

         return super.onInterceptTouchEvent(ev);
      case 3:
         if (this.gestureDirection == GestureDirection.VERTICAL) {
            return false;
         }
         break;
      case 4:
      case 5:
      default:
         break;
      case 6:
         // The active pointer went up: keep tracking with the other one.
         if (ev.getPointerId(ev.getActionIndex()) == this.activePointerId) {
            // The start point is re-based to the remaining finger's current position, so later
            // travel is measured from there.
            idx = ev.getActionIndex() == 0 ? 1 : 0;
            this.activePointerId = ev.getPointerId(idx);
            this.touchStartX = ev.getX(idx);
            this.touchStartY = ev.getY(idx);
         }
      }

      return super.onInterceptTouchEvent(ev);
   }
}
