/*
 * Runs one of many unrelated jobs on a background thread, handler or view, chosen by taskKind,
 * with target cast to the type that kind expects. A kind paired with the wrong target type fails
 * at the cast with a ClassCastException. Kinds 2, 4, 6, 18 and the final branch repeat by posting
 * this same instance again after a delay or on the next animation frame. Each of those loops ends
 * on the first run whose condition fails and does not repost. The other kinds run once: stream
 * flushes, socket teardown, channel idle and shutdown steps, dialog and sheet callbacks, and
 * showing a full-window showcase or a floating card.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ir.privitra.app.AddStudyFragment
import ir.privitra.app.DashboardFragment
import ir.privitra.app.PlanningAlarmActivity
import ir.privitra.app.R

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.Calendar
import java.util.Date
import java.util.logging.Level

/**
 * taskKind selects the branch in run() and is never changed; target is the single object that
 * branch works on.
 */
class TaskDispatcher(val taskKind: Int, val target: Any) : Runnable {
    override fun run() {
        when (taskKind) {
            0 -> {
                val holder = target as TransportHolder
                try {
                    // The scope is entered before the stream is read, so a failure from either
                    // step reaches onFailure.
                    TransportRegistry.enterScope()
                    val stream = holder.stream
                    if (!stream.isClosed) {
                        // The counter is raised only while the stream is open; a closed stream is
                        // left alone and not flushed.
                        stream.pendingCount += 2L
                        stream.flush()
                    }
                } catch (e: Throwable) {
                    // Any Throwable, not just an IOException, goes to the holder instead of
                    // escaping run().
                    holder.onFailure(e)
                }
            }

            1 -> {
                val responseHandler = target as ResponseHandler
                // Drains cleared references until the thread is interrupted.
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a reference is enqueued, so this loop sleeps
                            // between cleared entries and uses no CPU while the queue is empty.
                            responseHandler.cleanupEntry(
                                (responseHandler.secondary as ReferenceQueue<*>).remove() as CacheEntryRef
                            )
                        }
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again after the catch clears it, so code that
                        // checks it later still sees the interrupt, and then the drain stops.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            2 -> {
                val fragment = target as AddStudyFragment
                // Ticks only while the timer flag is set; clearing the flag stops the loop because
                // nothing reposts.
                if (fragment.timerRunning) {
                    val now = Calendar.getInstance()
                    // A null timerMax means no limit. Once the current time passes timerMax, the
                    // timer is stopped instead of counted.
                    if (fragment.timerMax != null && now.after(fragment.timerMax)) {
                        fragment.stopTimer(true)
                        return
                    }
                    fragment.elapsedSeconds++
                    fragment.updateElapsedText()
                    // Reposting after one second makes elapsedSeconds a count of one-second ticks,
                    // not a measured duration.
                    fragment.handler.postDelayed(this, 1000L)
                }
            }

            3 -> {
                val writer = target as SocketWriter
                val manager = writer.transport
                try {
                    // Any buffered bytes are written out before the sink and socket are closed, so
                    // queued data is not dropped.
                    writer.sink?.let { sink ->
                        if (writer.buffer.size > 0L) {
                            sink.write(writer.buffer, writer.buffer.size)
                        }
                    }
                } catch (e: IOException) {
                    manager.onException(e)
                }
                try {
                    // Each close has its own try block, so a failure closing the sink still lets
                    // the socket close.
                    writer.sink?.close()
                } catch (e: IOException) {
                    manager.onException(e)
                }
                try {
                    writer.socket?.close()
                } catch (e: IOException) {
                    manager.onException(e)
                }
            }

            4 -> {
                val controller = target as ScrollController
                val touchTarget = controller.targetView
                val fling = controller.scroller
                // A run that finds animating false does nothing and does not repost, which ends
                // the frame loop.
                if (controller.animating) {
                    // The first frame after a restart resets the fling clock, so the time delta
                    // below starts from now and not from an earlier run.
                    if (controller.needsReset) {
                        controller.needsReset = false
                        val start = AnimationUtils.currentAnimationTimeMillis()
                        fling.startTime = start
                        fling.stopTime = -1L
                        fling.lastTime = start
                        fling.stopValue = 0.5f
                    }
                    // The loop stops once the ramp-down after stopTime has passed, or as soon as
                    // shouldAnimate() is false.
                    if ((fling.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > fling.stopTime + fling.rampDownDuration) || !controller.shouldAnimate()) {
                        controller.animating = false
                    } else {
                        // The target view gets one synthetic event with action 3 at (0,0), timed
                        // now, before scrolling begins. It is recycled straight after.
                        if (controller.needsCancel) {
                            controller.needsCancel = false
                            val t = SystemClock.uptimeMillis()
                            val e = MotionEvent.obtain(t, t, 3, 0f, 0f, 0)
                            touchTarget.onTouchEvent(e)
                            e.recycle()
                        }
                        // A lastTime of zero means the clock was never started, and the delta
                        // would then be measured from zero.
                        if (fling.lastTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val f = fling.getValueAt(currentAnimationTimeMillis)
                        val timePassed = currentAnimationTimeMillis - fling.lastTime
                        fling.lastTime = currentAnimationTimeMillis
                        // f*4 - 4f² equals 4f(1-f), which peaks at 1 when f is 0.5. For example, f
                        // = 0.5 over a 16 ms frame with velocity 2 scrolls 16 * 1 * 2 = 32 pixels.
                        controller.listView.scrollListBy((timePassed * (f * 4.0f + -4.0f * f * f) * fling.velocity).toInt())
                        // Posting on the next animation frame keeps the scroll moving each frame
                        // until the stop check above fails.
                        touchTarget.postOnAnimation(this)
                    }
                }
            }

            5 -> {
                val callback = target as SheetBehaviorCallback
                // The flag is cleared first, so the callback can schedule this task again during
                // onSlide.
                callback.scheduled = false
                val behavior = callback.behavior as BottomSheetBehavior<View>
                // While the sheet is still settling the slide is reported again on the next frame;
                // the behaviour moves on to the target state itself once the settle ends.
                if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    callback.onSlide(callback.slideOffset)
                }
            }

            6 -> {
                val fragment = target as DashboardFragment
                // Stops rescheduling once the binding is gone or the fragment is not resumed, so a
                // paused screen does not keep polling.
                if (fragment.binding != null && fragment.resumed) {
                    // Day plans are reloaded only when access is granted and the stored date
                    // differs from today's formatted date, which catches midnight rollover while
                    // the screen is open.
                    if (fragment.hasAccess && !PlanningAlarmUtils.safeEquals(
                            fragment.todayDate,
                            DashboardFragment.formatToday()
                        )
                    ) {
                        fragment.loadPlanningDays()
                    }
                    val holder = fragment.binding
                    // Checks again every 60 seconds through the root view's handler.
                    holder.root.postDelayed(this, 60000L)
                }
            }

            7 -> (target as SearchController).delegate.update()
            8 -> {
                val dialog = target as BaseDialogFragment2
                dialog.dismissListener.onDismiss(dialog.dialog)
            }

            9 -> {
                val drawable = target as ProgressDrawable
                // Moves the drawable forward one step, then invalidates it so the new state is
                // drawn.
                drawable.advance(true)
                drawable.invalidateSelf()
            }

            10 -> {
                val touchTarget = target as TouchTargetView
                // The pending reference is cleared before the state refresh, so a new runnable can
                // be posted during it.
                touchTarget.pendingRunnable = null
                touchTarget.drawableStateChanged()
            }

            11 -> {
                val overlay = target as ShowcaseOverlay
                val presenter = overlay.presenter
                val config = overlay.props
                // Nothing is attached when the activity is finishing.
                if (!overlay.activity.isFinishing()) {
                    // Other showcases are found by the shared view tag set below, searched from
                    // the activity's root group.
                    val existing = ConcurrencyUtils.getRootGroup(overlay.activity)
                        .findViewWithTag<ShowcaseOverlay?>("ShowCaseViewTag")
                    overlay.setClickable(true)
                    // Only one showcase is attached to the window at a time.
                    if (existing == null) {
                        overlay.tag = "ShowCaseViewTag"
                        overlay.id = R.id.showcase_view
                        // -1 by -1 lets the overlay fill its container in both directions.
                        overlay.layoutParams = ViewGroup.LayoutParams(-1, -1)
                        overlay.container?.addView(overlay)
                        overlay.setOnTouchListener(OverlayTouchListener(0, overlay))
                        if (presenter.hasFocus) {
                            overlay.focusX = presenter.centerX
                            overlay.focusY = presenter.centerY
                        }
                        // A configured rectangle with positive width and height replaces any
                        // earlier focus point with a rounded rectangle centered on it.
                        val configInfo = presenter.props
                        val width = configInfo.rectWidth
                        if (width > 0 && configInfo.rectHeight > 0) {
                            val cx = configInfo.rectCenterX
                            val cy = configInfo.rectCenterY
                            presenter.centerX = cx
                            presenter.centerY = cy
                            presenter.focusWidth = width
                            presenter.focusHeight = configInfo.rectHeight
                            presenter.shape = ShapeType.ROUNDED_RECTANGLE
                            presenter.hasFocus = true
                        }
                        var focusView: FocusView = FocusView(overlay.activity, null)
                        focusView.animationCounter = 1.0
                        focusView.animationStep = 1.0
                        focusView.cornerRadius = 20
                        focusView.animationActive = true
                        focusView.setLayerType(2, null)
                        focusView.setWillNotDraw(false)
                        focusView.setBackgroundColor(0)
                        val fillPaint = Paint()
                        fillPaint.isAntiAlias = true
                        fillPaint.color = focusView.fillColor
                        fillPaint.alpha = 255
                        focusView.fillPaint = fillPaint
                        val erasePaint = Paint()
                        // The CLEAR mode makes shapes drawn with this paint erase pixels, which
                        // cuts the focus hole out of the filled background.
                        erasePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        erasePaint.alpha = 255
                        erasePaint.isAntiAlias = true
                        focusView.erasePaint = erasePaint
                        focusView.path = Path()
                        val borderPaint = Paint()
                        borderPaint.isAntiAlias = true
                        borderPaint.color = focusView.borderColor
                        borderPaint.strokeWidth = focusView.borderWidth
                        borderPaint.style = Paint.Style.STROKE
                        focusView.borderPaint = borderPaint
                        focusView.rect = RectF()
                        focusView.setPresenter(presenter)
                        focusView.setBgColor(config.backgroundColor)
                        focusView.setFocusAnimationMaxValue(20.0)
                        focusView.setFocusAnimationStep(1.0)
                        focusView.setFocusAnimationEnabled(true)
                        focusView.setFocusBorderColor(0)
                        focusView.setFocusBorderSize(0)
                        focusView.setRoundRectRadius(20)
                        // setUp runs after every paint, path, rect and setting above is assigned,
                        // since it works from them.
                        FocusView.setUp(focusView)
                        focusView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                        overlay.addView(focusView)
                        val action = ActionCallback(7, overlay)
                        val view: View =
                            overlay.activity.layoutInflater.inflate(R.layout.details_layout, overlay, false)
                        if (view != null) {
                            overlay.addView(view)
                            // The owner is read back from the action callback's target, which is
                            // this same overlay.
                            val owner = action.target as ShowcaseOverlay
                            val titleView = view.findViewById<View>(R.id.showcase_title) as TextView
                            val titleLayout = view.findViewById<RelativeLayout>(R.id.showcase_title_layout)!!
                            val titleProps = owner.props
                            titleView.setTextAppearance(titleProps.titleStyle)
                            val titleSize = titleProps.titleSize
                            // A title size of -1 keeps the size from the text appearance; any
                            // other value overrides it in the configured unit.
                            if (titleSize != -1) {
                                titleView.setTextSize(titleProps.titleSizeUnit, titleSize.toFloat())
                            }
                            titleLayout.gravity = titleProps.titleGravity
                            titleView.text = titleProps.title
                        }
                        // An uninitialized animationPresenter stops this step before the layout
                        // listener is added.
                        if (overlay.animationPresenter == null) PlanningAlarmUtils.throwUninitialized<Any>("animationPresenter")
                        val animationPresenter = Runnable { overlay.startEnterAnimation() }
                        // The enter animation waits for a global layout pass, so it runs once the
                        // overlay and its children have sizes.
                        overlay.viewTreeObserver.addOnGlobalLayoutListener(
                            LayoutListener(
                                overlay,
                                animationPresenter
                            )
                        )
                    }
                }
            }

            12 -> {
                val fade = target as FadeAnimator
                val animator = fade.animator
                // Only state 1 (running, so cancelled first) or state 2 can start a fade-out.
                // Every other state returns with no change.
                when (fade.state) {
                    1 -> animator.cancel()
                    2 -> {}
                    else -> return
                }
                fade.state = 3
                // The fade starts from the current animated value, so a partly shown view fades
                // smoothly from where it is, down to 0 over 500 ms.
                animator.setFloatValues(
                    fade.animator.getAnimatedValue() as Float,
                    0f
                )
                fade.animator.setDuration(500L)
                fade.animator.start()
            }

            13 -> {
                val controller = target as FiamController
                val display = controller.display
                val insets = display.insetsHelper
                val card = controller.card
                val activity = controller.activity
                val current = insets.activeCard
                // Only one card is shown at a time; a card whose root view is still shown blocks
                // the new one.
                if (current != null && current.getRootView().isShown) {
                    Logging.logInfo("Fiam already active. Cannot show new Fiam.")
                } else if (!activity.isFinishing && !activity.isDestroyed) {
                    val pr = card.layoutConfig()
                    val params = WindowManager.LayoutParams(
                        pr.windowWidth.toInt(),
                        pr.windowHeight.toInt(),
                        1003,
                        pr.windowFlags.toInt(),
                        -3
                    )
                    val rect = InsetsHelper.getInsets(activity)
                    // When every bit of 48 is set in the gravity, the window is moved down by the
                    // top inset instead of sitting at y = 0.
                    if ((pr.windowGravity.toInt() and 48) == 48) {
                        params.y = rect.top
                    }
                    params.dimAmount = 0.3f
                    params.gravity = pr.windowGravity.toInt()
                    params.windowAnimations = 0
                    val windowManager =
                        activity.getSystemService("window") as WindowManager
                    windowManager.addView(card.getRootView(), params)
                    val inset = InsetsHelper.getInsets(activity)
                    Logging.logValues("Inset (top, bottom)", inset.top, inset.bottom)
                    Logging.logValues("Inset (left, right)", inset.left, inset.right)
                    if (card is BannerCard) {
                        val tagged = TaggedWrapper(8, card)
                        // A window width of -1 gets the touch-dismiss listener; any other width
                        // gets the drag listener, which also receives the params and window
                        // manager.
                        val listener: View.OnTouchListener = if (pr.windowWidth.toInt() == -1) {
                            TouchDismissListener(card.bannerView, tagged)
                        } else {
                            DragDismissListener(card.bannerView, tagged, params, windowManager, card)
                        }
                        card.bannerView.setOnTouchListener(listener)
                    }
                    // Recording the card here is what makes the already-active check above block
                    // the next card.
                    insets.activeCard = card
                } else {
                    Logging.logInfo("Activity is finishing or does not have valid window token. Cannot show FIAM.")
                }
                // This animation setup runs even when the card was not added above.
                if (card.layoutConfig().animate) {
                    val application = display.application
                    val view = card.getRootView()
                    // The view is made invisible and moved up by its own measured height over 1
                    // ms. For example, a height of 120 gives translationY -120, just above its
                    // place.
                    view.alpha = 0f
                    view.measure(-2, -2)
                    val point = Point(0, view.measuredHeight * -1)
                    view.animate().translationX(point.x.toFloat()).translationY(point.y.toFloat()).setDuration(1L)
                        .setListener(ViewAnimationListener(1, view, application))
                }
            }

            14 -> {
                val fragment = target as BaseFragment
                // Skipped when the fragment has no content view, for example before its view is
                // created.
                if (fragment.contentView != null) fragment.refreshContent()
            }

            15 -> (target as FragmentManagerHost).executePending(true)
            16 -> {
                val supervisor = target as ConnectionSupervisor
                supervisor.scheduled = false
                supervisor.runPending()
            }

            17 -> {
                val subchannel = (target as TaskWrapper).payload as SubchannelManager
                val closer = subchannel.transportToShutdown
                // Both fields are cleared before shutdown, so the pending handle and the transport
                // are not reused once this runs.
                subchannel.pendingShutdown = null
                subchannel.transportToShutdown = null
                closer.shutdown(
                    ErrorStatus.unavailable
                        .withDescription("InternalSubchannel closed transport due to address change")
                )
            }

            18 -> {
                val state = target as RecyclerScrollState
                val strategy = state.scrollStrategy
                // Does nothing when no item is selected, which also stops the frame loop.
                val holder = state.selected ?: return
                val currentTimeMillis = System.currentTimeMillis()
                // deltaTime stays 0 until a scroll has started; MIN_VALUE marks "not scrolling".
                val deltaTime = if (state.dragScrollStartTime != Long.MIN_VALUE) {
                    currentTimeMillis - state.dragScrollStartTime
                } else 0L
                val layoutManager = state.recyclerView.getLayoutManager()!!
                var overscrollX = 0
                var overscrollY = 0
                var rect = state.tmpRect
                if (rect == null) {
                    rect = Rect()
                    state.tmpRect = rect
                }
                // The child's decoration insets, or zero when the layout manager is not attached.
                layoutManager.calculateItemDecorationsForChild(holder.itemView, rect)
                if (layoutManager.canScrollHorizontally()) {
                    val fx = (state.selectedStartX + state.dX).toInt()
                    overscrollX = fx - rect.left - state.recyclerView.getPaddingLeft()
                    // Dragging left past the start edge keeps the negative overshoot. For example,
                    // start 50 and dX -60 give fx = -10, and with padding 10 and inset 0,
                    // overscrollX = -20.
                    if (state.dX < 0 && overscrollX < 0) {
                    } else if (state.dX > 0) {
                        // Dragging right measures how far the item's far edge passes the inner
                        // right bound. For example, fx 850, width 200, inset 0, list width 1000
                        // and padding 10 give 850 + 200 - 990 = 60.
                        overscrollX =
                            fx + holder.itemView.width + rect.right - (state.recyclerView.getWidth() - state.recyclerView.getPaddingRight())
                        if (overscrollX <= 0) {
                            overscrollX = 0
                        }
                    } else {
                        overscrollX = 0
                    }
                }
                if (layoutManager.canScrollVertically()) {
                    val fy = (state.selectedStartY + state.dY).toInt()
                    overscrollY = fy - rect.top - state.recyclerView.getPaddingTop()
                    if (state.dY < 0 && overscrollY < 0) {
                    } else if (state.dY > 0) {
                        overscrollY =
                            fy + holder.itemView.height + rect.bottom - (state.recyclerView.getHeight() - state.recyclerView.getPaddingBottom())
                        if (overscrollY <= 0) {
                            overscrollY = 0
                        }
                    } else {
                        overscrollY = 0
                    }
                }
                // The raw overshoot is passed to the strategy with the item size and elapsed time,
                // which sets the actual step.
                if (overscrollX != 0) {
                    overscrollX = strategy.interpolateScroll(
                        state.recyclerView,
                        holder.itemView.width,
                        overscrollX,
                        deltaTime
                    )
                }
                if (overscrollY != 0) {
                    overscrollY = strategy.interpolateScroll(
                        state.recyclerView,
                        holder.itemView.height,
                        overscrollY,
                        deltaTime
                    )
                }
                // With no overshoot on either axis, the start time is reset and no frame is
                // posted, which ends the loop.
                if (overscrollX == 0 && overscrollY == 0) {
                    state.dragScrollStartTime = Long.MIN_VALUE
                    return
                }
                if (state.dragScrollStartTime == Long.MIN_VALUE) {
                    state.dragScrollStartTime = currentTimeMillis
                }
                state.recyclerView.scrollBy(overscrollX, overscrollY)
                // After scrolling, the selected item may now be over a new position, so a move is
                // checked.
                state.selected?.let { state.moveIfNecessary(it) }
                // Any queued scrollRunnable is removed before this task is posted again for the
                // next frame.
                state.recyclerView.removeCallbacks(state.scrollRunnable)
                state.recyclerView.postOnAnimation(this)
            }

            19 -> (target as PresenterTask).perform()
            20 -> ((target as ChannelHolder).channel as Delegate).exitIdleMode()
            21 -> {
                val delegate = target as Delegate
                // A delegate without an active helper is already idle.
                if (delegate.activeHelper == null) return
                delegate.shutdownResolver(true)
                val connectivity = delegate.errorHandler
                connectivity.reprocess(null)
                delegate.channelLogger.log(2, "Entering IDLE state")
                delegate.stateManager.gotoState(ConnectivityState.IDLE)
                val config = delegate.listener
                // If the transport tracker or the connectivity handler is still marked in use,
                // idle mode is left again at once.
                val key = arrayOf<Any>(delegate.transportTracker, connectivity)
                for (item in key) {
                    if ((config.inUseObjects as Set<*>).contains(item)) {
                        delegate.exitIdleMode()
                        return
                    }
                }
            }

            22 -> {
                val delegate = (target as CallbackHolder).delegate
                val storeHolder = delegate.idleTimer
                // The idle timer is cancelled first; the resolver is refreshed only once it has
                // started.
                storeHolder.cancel()
                if (delegate.resolverStarted) delegate.resolver.refresh()
            }

            23 -> {
                (target as ServiceHolder2).channel.exitIdleMode()
            }

            24 -> {
                val manager = (target as ResolverHolder).subchannel
                val status = Delegate.shutdownStatus
                // The shutdown status is handed to the subchannel's own executor.
                manager.executor.execute(
                    TaskWrapper(25, manager, status)
                )
            }

            25 -> {
                val input = target as OffsetBitSetInput
                val bits = input.bits
                // Doubles the keepalive time. If doubling overflows to a negative value, max keeps
                // the old value.
                val newValue = Math.max(bits * 2L, bits)
                // The CAS only succeeds if no other thread changed the value since it was read, so
                // concurrent increases don't stack twice. For example, 10 s becomes 20 s.
                if ((input.delegate as KeepAliveTime).nanos.compareAndSet(bits, newValue)) {
                    KeepAliveTime.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any>(
                            "keepalive time nanos",
                            newValue
                        )
                    )
                }
            }

            26 -> {
                val manager = target as ConnectionManager
                // The shutdown task is queued before the lock is taken, so it runs on the executor
                // and not under this lock.
                manager.executor.execute(manager.shutdownTask)
                synchronized(manager.lock) {
                    val current = target as ConnectionManager
                    // Raising the stream limit to Int.MAX_VALUE removes the cap, so checkStreams
                    // can start any waiting streams.
                    current.streamLimit = Int.MAX_VALUE
                    current.checkStreams()
                }
            }

            27 -> {
                val reconnect = target as ReconnectHandler
                // The task handle is cleared first, so a new reconnect can be scheduled while this
                // one runs.
                reconnect.scheduledTask = null
                // A connection is requested only when increment() returns true.
                if (reconnect.addressIndex.increment()) {
                    reconnect.requestConnection()
                }
            }

            28 -> ((target as StreamHolder).listener as StreamEndpoint).notifyReady()
            else -> {
                val currentMillis = System.currentTimeMillis()
                val activity = target as PlanningAlarmActivity
                val textView = activity.findViewById<TextView>(R.id.txtTime)!!
                val format = DateFormat.getTimeFormat(activity)
                // The clock text is the locale time format of now, with its digits converted.
                textView.text =
                    PlanningAlarmActivity.toPersianDigits(format.format(Date(currentMillis)))
                val persian = PersianDate(currentMillis)
                val textView2 = activity.findViewById<TextView>(R.id.txtDate)!!
                val y = PlanningAlarmActivity.toPersianDigits(persian.year.toString())
                val monthIndex = persian.month
                // Month indexes 1 to 12 map to fixed month-name strings; any other index gives an
                // empty name.
                val month = when (monthIndex) {
                    1 -> "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646"
                    2 -> "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a"
                    3 -> "\u062e\u0631\u062f\u0627\u062f"
                    4 -> "\u062a\u06cc\u0631"
                    5 -> "\u0645\u0631\u062f\u0627\u062f"
                    6 -> "\u0634\u0647\u0631\u06cc\u0648\u0631"
                    7 -> "\u0645\u0647\u0631"
                    8 -> "\u0622\u0628\u0627\u0646"
                    9 -> "\u0622\u0630\u0631"
                    10 -> "\u062f\u06cc"
                    11 -> "\u0628\u0647\u0645\u0646"
                    12 -> "\u0627\u0633\u0641\u0646\u062f"
                    else -> ""
                }
                val day = PlanningAlarmActivity.toPersianDigits(persian.day.toString())
                textView2.text = activity.getString(R.string.txt_date, y, month, day)
                // Waits only until the next whole minute. For example, at 45 000 ms past a minute
                // the delay is 15 000 ms, so the clock updates on the minute.
                activity.handler.postDelayed(this, 60000L - currentMillis % 60000L)
            }
        }
    }
}
