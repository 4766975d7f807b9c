/*
 * Interprets MotionEvents for a horizontally scrolling view. DOWN stops any running fling and
 * starts velocity tracking. MOVE either dispatches scroll or pointer events or, while flinging is
 * set, sums drag distance and offers deltas to the ScrollHandler. UP and CANCEL start an
 * OverScroller fling from the tracked velocity, and hover actions dispatch hover events. The
 * VelocityTracker lives in velocityState: it is obtained lazily and recycled when each gesture
 * ends. gestureHandler is invoked after most events, and the boolean result tells the caller
 * whether the event was taken.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.OverScroller;

public final class FlingGestureDetector {
	public boolean flinging;
	public final Ref.ObjectRef velocityState;
	public float lastDownX;
	public float lastX;
	public int lastPointerCount;
	public final OverScroller scroller;
	public boolean scrollEnabled;
	public final GestureDispatcher listener;
	public final Controller gestureHandler;
	public final RectF bounds;
	// (touch slop)
	public final float touchSlop;
	public float downX;
	// (velocity units for the fling, px/s)
	public final int minFlingVelocity;
	public float totalScrollDistance;

	public FlingGestureDetector(
			final OverScroller scroller,
			final float density,
			final boolean scrollEnabled,
			final GestureDispatcher listener,
			final Controller gestureHandler) {
		RectF bounds = new RectF();

		this.scroller = scroller;
		this.scrollEnabled = scrollEnabled;
		this.flinging = false;
		this.listener = listener;
		this.gestureHandler = gestureHandler;
		this.bounds = bounds;
		// For example, density 2.5 gives 1000 here and a touch slop of 20 px; lastDownX starts at
		// minus the slop.
		this.minFlingVelocity = (int) (density * 400.0f);
		this.touchSlop = 8.0f * density;
		this.lastDownX = -8.0f * density;
		this.velocityState = new Ref.ObjectRef();
	}

	public final boolean onTouchEvent(final MotionEvent motionEvent, final ScrollHandler gestureState) {
		boolean z2 = false;
		// 1 while more than one pointer is or was just down
		int i2;
		if (motionEvent.getPointerCount() <= 1 && this.lastPointerCount <= motionEvent.getPointerCount()) {
			i2 = 0;
		} else {
			i2 = 1;
		}
		this.lastPointerCount = motionEvent.getPointerCount();
		// Masking with 255 drops the pointer index, leaving the action: 0 down, 1 up, 2 move, 3
		// cancel, 7 and 9 hover move and enter, 10 hover exit. Actions 1 and 3 both fall through
		// to the fling code below.
		final int eventHash = motionEvent.getAction() & 255;
		if (eventHash != 0) {
			if (eventHash != 1) {
				if (eventHash == 2) {
					if (this.flinging) {
						this.lastX = motionEvent.getX();
						// downX holds the previous move's x here, so this sums absolute step
						// sizes: steps of +10 and -10 add 20 even though the finger ends where it
						// began.
						this.totalScrollDistance = Math.abs(this.downX - this.lastX) + this.totalScrollDistance;
						boolean pastSlop = this.totalScrollDistance > this.touchSlop;

						// Past the slop with one pointer, the step is offered to gestureState; it
						// is positive when the finger moves left. A scroll event is dispatched
						// only when consumeScroll returns 0.
						if (pastSlop && i2 == 0) {
							Ref.ObjectRef velocityTracker = this.velocityState;
							VelocityTracker tracker = (VelocityTracker) velocityTracker.element;
							if (tracker == null) {
								tracker = VelocityTracker.obtain();
								velocityTracker.element = tracker;
							}
							tracker.addMovement(motionEvent);
							float downXDiff = this.downX - this.lastX;
							if (gestureState.consumeScroll(new ScrollDelta(downXDiff)) == 0.0f) {
								this.listener.dispatch(new ScrollEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
							}

							Controller rainGestureHandler = this.gestureHandler;
							rainGestureHandler.invoke();
							this.lastDownX = -this.touchSlop;
						} else if (i2 != 0) {
							this.listener.dispatch(new PointerEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
						}
						if (pastSlop) {
							float downXDiff = this.downX - this.lastX;
							// Keep the gesture only while there is room to scroll in the swipe direction
							if (downXDiff > 0.0f && gestureState.scrollX < gestureState.maxScrollX
									|| downXDiff == 0.0f
									|| downXDiff < 0.0f && gestureState.scrollX > 0.0f) {
								z2 = true;
							}
						} else {
							// Below the slop the move is always reported as taken.
							z2 = true;
						}
						// Updated last, so the next move measures its step from this one.
						this.downX = motionEvent.getX();
						return z2;
					}
					// With flinging unset, a move only dispatches an event and returns false.
					if (i2 != 0) {
						this.listener.dispatch(new PointerEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
					} else {
						this.listener.dispatch(new ScrollEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
					}
					this.gestureHandler.invoke();
					return false;
				} else if (eventHash != 3) {
					if (eventHash == 7 || eventHash == 9) {
						GestureDispatcher rainGestureDetector = this.listener;

						rainGestureDetector.dispatch(new HoverMoveEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
						Controller rainGestureHandler = this.gestureHandler;
						rainGestureHandler.invoke();
					} else if (eventHash == 10) {
						float xValue = motionEvent.getX();
						float yValue = motionEvent.getY();

						// HOVER_EXIT reports whether the exit point still lies inside bounds.
						boolean z4 = this.bounds.contains(xValue, yValue);
						this.listener.dispatch(new HoverExitEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY()), z4));
						gestureHandler.invoke();
					} else {
						// Other actions are not handled and return false.
						return false;
					}
					return true;
				}
			}

			// Up and cancel reset the drag distance for the next gesture.
			this.totalScrollDistance = 0.0f;
			this.listener.dispatch(new PointerEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
			Ref.ObjectRef velocityState = this.velocityState;
			VelocityTracker tracker = (VelocityTracker) velocityState.element;
			if (tracker == null) {
				tracker = VelocityTracker.obtain();
				velocityState.element = tracker;
			}
			tracker.computeCurrentVelocity(this.minFlingVelocity);
			// The x velocity is negated, so a leftward swipe (negative velocity) raises scrollX.
			// The fling starts at gestureState.scrollX and is clamped to 0..maxScrollX, while y
			// stays at 0 with no limit.
			this.scroller.fling(
					(int) gestureState.scrollX,
					0,
					-((int) tracker.getXVelocity()),
					0,
					0,
					(int) gestureState.maxScrollX,
					Integer.MIN_VALUE,
					Integer.MAX_VALUE);
			this.gestureHandler.invoke();

			// The tracker is recycled and the slot emptied, so the next gesture obtains a fresh
			// one.
			Object storedTracker = velocityState.element;
			if (storedTracker != null) {
				((VelocityTracker) storedTracker).recycle();
			}
			velocityState.element = null;
			return true;
		}

		OverScroller overScroller = this.scroller;
		// DOWN stops a running fling where it is before the new gesture begins.
		overScroller.abortAnimation();
		float downX = motionEvent.getX();
		// downX, lastX and lastDownX all start at the touch x, and the tracker begins with this
		// down event.
		this.lastDownX = downX;
		this.listener.dispatch(new DownEvent(PointUtils.offset(motionEvent.getX(), motionEvent.getY())));
		this.downX = downX;
		this.lastX = downX;
		Ref.ObjectRef velocityState = this.velocityState;

		VelocityTracker tracker = (VelocityTracker) velocityState.element;
		if (tracker == null) {
			tracker = VelocityTracker.obtain();
			velocityState.element = tracker;
		}
		tracker.addMovement(motionEvent);
		Controller gestureHandler = this.gestureHandler;
		gestureHandler.invoke();
		return true;
	}
}
