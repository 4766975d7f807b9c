package unnamed

import android.view.View
import android.widget.Toast
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView
import ir.privitra.app.Base
import ir.privitra.app.KeyboardDismissFrameLayout
import java.io.File
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

/** Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs. */
class SuspendTaskLambda : SuspendLambdaBase, FunctionOfTwo {
    /**
     * 0 means not started. 1 means suspended at the body's first suspending call. 2 is used only
     * by body 16, while suspended inside the consumer.
     */
    @JvmField
    var stateLabel: Int = 0

    @JvmField
    val caseIndex: Int

    /**
     * Per-body input fixed at construction. Receiver instead may be replaced by create and is
     * cleared or reused by bodies 16 and 18.
     */
    @JvmField
    val capturedArg: Any?

    @JvmField
    var receiver: Any?

    constructor(receiver: Any?, capturedArg: Any?, completion: CoroutineContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.capturedArg = capturedArg
    }

    constructor(capturedArg: Any?, completion: CoroutineContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.capturedArg = capturedArg
        this.receiver = null
    }

    /**
     * A fresh copy is created per call, so each run starts at label 0 and runs of one lambda share
     * no state.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as CoroutineContinuation?, scope) as SuspendTaskLambda).invokeSuspend(UnitValue.instance)
    }

    /**
     * Builds the instance that actually runs. Bodies 7, 9, 15 and 18 take invoke's first argument
     * as receiver. Body 16 starts with an empty receiver because it uses that field as a resume
     * slot. Other indices in 0..17 copy the captured receiver. Any other index produces body 18,
     * so index 20 also runs body 18.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (caseIndex) {
            7, 9, 15 -> SuspendTaskLambda(capturedArg, completion, caseIndex).also { it.receiver = value }
            16 -> SuspendTaskLambda(capturedArg, completion, 16)
            in 0..17 -> SuspendTaskLambda(receiver, capturedArg, completion, caseIndex)
            else -> SuspendTaskLambda(capturedArg, completion, 18).also { it.receiver = value }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.instance
        val suspended: Any? = CoroutineMarkers.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val dialog = receiver as UpdateDialogFragment
                val downloaded: Any?
                if (stateLabel != 0) {
                    // Only label 1 is a valid resume point for this body; any other label means a
                    // resume with no matching suspension.
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    downloaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    val outputFile = capturedArg as File
                    // The label is set before the suspending call, so a later resume lands in the
                    // branch that reads the result.
                    stateLabel = 1
                    downloaded = PlanningAlarmUtils.withContextSuspend(IoDispatcher.instance, SaveFileLambda(dialog, outputFile, null, 0), this)
                    if (downloaded === suspended) {
                        return suspended
                    }
                }
                // The IO step yields a result wrapper. A failure is turned into null, and the user
                // is then shown an error instead of an exception being thrown.
                val value = (downloaded as ResultOfOrdering).value
                // The running download is cancelled and cleared whether saving succeeded or not.
                dialog.downloadTask?.cancelCurrent()
                dialog.downloadTask = null
                val savedFile = (if (value is ResultFailure) null else value) as ApkUri?
                if (savedFile == null) {
                    dialog.showError("\u0630\u062e\u06cc\u0631\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.")
                } else {
                    val app = Base.instance
                    val editor = AppSettings.getPrefs().edit()
                    // Written only after a successful save.
                    editor.putInt("downloaded_apk_owner_client:PrivitraApp/Privitra.apk", 9)
                    editor.apply()
                    // A null binding (view already gone) skips the progress update; the rest of
                    // the success path still runs.
                    val binding = dialog.binding
                    if (binding != null) {
                        (binding.progress as LinearProgressIndicator).setProgressCompat(100, true)
                    }
                    dialog.showDownloadedState()
                    Toast.makeText(dialog.requireContext(), "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062f\u0631 Download/BistnomreApp \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.", Toast.LENGTH_LONG).show()
                    dialog.openInstaller(savedFile)
                }
                return unit
            }
            1 -> {
                val fragment = receiver as OfficialVersionFragment
                val downloaded: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    downloaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    val outputFile = capturedArg as File
                    stateLabel = 1
                    downloaded = PlanningAlarmUtils.withContextSuspend(IoDispatcher.instance, SaveFileLambda(fragment, outputFile, null, 1), this)
                    if (downloaded === suspended) {
                        return suspended
                    }
                }
                val value = (downloaded as ResultOfOrdering).value
                fragment.downloadTask?.cancelCurrent()
                fragment.downloadTask = null
                val savedApk = (if (value is ResultFailure) null else value) as OfficialApk?
                if (savedApk == null) {
                    fragment.showError("\u0630\u062e\u06cc\u0631\u0647 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.")
                } else {
                    val app = Base.instance
                    val editor = AppSettings.getPrefs().edit()
                    editor.putInt("downloaded_apk_owner_client:PrivitraApp/Privitra.apk", 9)
                    editor.apply()
                    Toast.makeText(fragment.requireContext(), "\u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 Download/BistnomreApp \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.", Toast.LENGTH_LONG).show()
                    val binding = fragment.binding
                    // Unlike the other download bodies, a missing binding here is treated as an
                    // error instead of being skipped.
                    if (binding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding")
                        throw NullPointerException()
                    }
                    // Posting to the root view runs the follow-up after the current UI work
                    // finishes.
                    binding.root.post(DeferredAction(9, fragment, savedApk))
                }
                return unit
            }
            2 -> {
                var outcome: Any? = unit
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val producer = receiver as ModelProducer
                    val transaction = ChartTransaction(producer)
                    (capturedArg as FunctionOfOne).invoke(transaction)
                    stateLabel = 1
                    val commit = TransactionCommitLambda(producer, transaction.payload, transaction.extras, null)
                    val scoped = ScopedCoroutine(this, context())
                    // The commit runs undispatched in a scope tied to this continuation. It
                    // executes on the current thread until it first suspends, and this body
                    // completes when it does.
                    if (CoroutineStarter.startUndispatched(scoped, true, scoped, commit) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                val view = receiver as CartesianChartView
                var outcome: Any? = unit
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val modelProducer = view.modelProducer
                    // Without a model producer, no updates are registered and the body completes
                    // with Unit.
                    if (modelProducer != null) {
                        val updateKey = capturedArg as UpdateKey
                        val loader = ChartViewSuspendLambda(view, null, 0)
                        val startAnimation = BoundMethodReference(1, view, CartesianChartView::class.java, "startAnimation",
                            "startAnimation(Lkotlin/jvm/functions/Function3;)V", 0, 2)
                        val firstCallback = ChartViewCallback(view, 0)
                        val modelLambda = ChartViewModelLambda(view, null)
                        val extraStore = view.extraStore
                        val updateRanges = BoundMethodReference(1, view, CartesianChartView::class.java, "updateRanges",
                            "updateRanges(Lcom/patrykandpatrick/vico/core/cartesian/data/CartesianChartModel;)Lcom/patrykandpatrick/vico/core/cartesian/data/CartesianChartRanges;",
                            0, 3)
                        val secondCallback = ChartViewCallback(view, 1)
                        stateLabel = 1
                        if (modelProducer.registerForUpdates(view, updateKey, loader, startAnimation, firstCallback, modelLambda,
                                extraStore, updateRanges, secondCallback, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            4 -> {
                var outcome: Any? = unit
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animator = receiver as FloatAnimator
                    val target = capturedArg as AnimationTarget
                    // Animates the target all the way to the end value.
                    val fraction: Float = 1.0f
                    stateLabel = 1
                    if (animator.animate(target, fraction, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val outcome: Any?
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = receiver as FunctionOfTwo
                    stateLabel = 1
                    // The block's return value is this body's result. If the block suspends, the
                    // marker is passed up and the resumed value is returned later.
                    outcome = block.invoke(capturedArg, this)
                }
                return outcome
            }
            6 -> {
                val outcome: Any?
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = receiver as FunctionOfTwo
                    // The block receives the holder's current value as read at start, not the
                    // holder itself.
                    val value = (capturedArg as ValueHolder).value
                    stateLabel = 1
                    outcome = block.invoke(value, this)
                }
                return outcome
            }
            7 -> {
                var outcome: Any? = unit
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val target = receiver as SinkTarget
                    val sink = Coroutines.listSink
                    val items = capturedArg as List<*>
                    stateLabel = 1
                    if (sink.deliver(items, target, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                val outcome: Any?
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = receiver as FunctionOfTwo
                    val value = (capturedArg as ValueCell).value
                    stateLabel = 1
                    outcome = block.invoke(value, this)
                }
                return outcome
            }
            9 -> {
                var outcome: Any? = unit
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = receiver as CollectorScope
                    val source = capturedArg as ValueSource
                    stateLabel = 1
                    // Completes with Unit once the source has finished delivering to the
                    // collector.
                    if (source.collectTo(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            10 -> {
                val storage = receiver as PreferencesStore
                // Marks the current thread as inside an edit; reset once the edit finishes or fails.
                val editGuard = storage.editGuard
                var updated: Any? = null
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        updated = result
                    } catch (e: Throwable) {
                        editGuard.set(false)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A nested edit on the same guard is rejected before the guard is set, so the
                    // outer edit's flag is left as it was.
                    if (PlanningAlarmUtils.areEqual(editGuard.get(), true)) {
                        Failures.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        return null
                    }
                    editGuard.set(true)
                    try {
                        val store = storage.dataStore
                        val transform = EditTransformLambda(capturedArg as FunctionOfOne, null)
                        stateLabel = 1
                        // Label 1 is set before the update call, so a later resume with the new
                        // snapshot enters the resume branch.
                        updated = store.updateData(StoreUpdateLambda(transform, null, 1), this)
                        if (updated === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        editGuard.set(false)
                        throw e
                    }
                }
                // The cast sits inside a try so that a wrong result type still clears the guard.
                val snapshot = try {
                    updated as PreferenceSnapshot?
                } catch (e: Throwable) {
                    editGuard.set(false)
                    throw e
                }
                editGuard.set(false)
                return snapshot
            }
            11 -> {
                val snapshotResult: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    snapshotResult = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val data = (receiver as PreferencesStore).dataStore.data()
                    stateLabel = 1
                    // Only the first snapshot of the data flow is read; a flow that ends empty
                    // gives null.
                    snapshotResult = FlowOps.firstOrNull(data, this)
                    if (snapshotResult === suspended) {
                        return suspended
                    }
                }
                val snapshot = snapshotResult as PreferenceSnapshot?
                if (snapshot != null) {
                    var stored: Any? = snapshot.preferenceMap.get(capturedArg as PreferenceKey)
                    // Byte arrays are copied so the caller cannot modify the array held in the
                    // snapshot.
                    if (stored is ByteArray) {
                        stored = Arrays.copyOf(stored, stored.size)
                    }
                    if (stored != null) {
                        return stored
                    }
                }
                // A null snapshot or a missing key both return -1L.
                return -1L
            }
            12 -> {
                val outcome: Any?
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val block = receiver as FunctionOfTwo
                    stateLabel = 1
                    outcome = block.invoke(capturedArg, this)
                }
                return outcome
            }
            13 -> {
                val fragment = receiver as ReleaseDownloadFragment
                val downloaded: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    downloaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = DispatcherRegistry.defaultDispatcher
                    val outputFile = capturedArg as File
                    stateLabel = 1
                    downloaded = PlanningAlarmUtils.withContextSuspend(IoDispatcher.instance, SaveFileLambda(fragment, outputFile, null, 6), this)
                    if (downloaded === suspended) {
                        return suspended
                    }
                }
                val value = (downloaded as ResultOfOrdering).value
                fragment.downloadTask?.cancelCurrent()
                fragment.downloadTask = null
                val savedApk = (if (value is ResultFailure) null else value) as ReleaseApk?
                if (savedApk == null) {
                    fragment.showError("\u0630\u062e\u06cc\u0631\u0647 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 \u067e\u0648\u0634\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.")
                } else {
                    val app = Base.instance
                    val editor = AppSettings.getPrefs().edit()
                    editor.putInt("downloaded_apk_owner_client:PrivitraApp/Privitra.apk", 9)
                    editor.apply()
                    // The toast needs a context, so it is shown only while the fragment is
                    // attached. A missing binding or root silently skips the follow-up.
                    if (fragment.isAttached()) {
                        Toast.makeText(fragment.requireContext(), "\u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u062f\u0631 Download/BistnomreApp \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f.", Toast.LENGTH_LONG).show()
                    }
                    val binding = fragment.binding
                    if (binding != null) {
                        val root: View? = binding.root as KeyboardDismissFrameLayout?
                        root?.post(PostedAction(9, fragment, savedApk))
                    }
                }
                return unit
            }
            14 -> {
                val handler = receiver as RequestHandler
                val outcome: Any?
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val request = capturedArg as HandlerRequest
                    stateLabel = 1
                    outcome = handler.handle(request, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The result is cast whether the handler returned directly or after resuming.
                return outcome as HandlerResponse?
            }
            15 -> {
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The block runs only inside a transaction context. Without one, an illegal
                    // state is reported and nothing runs.
                    if ((receiver as CoroutineScopeRef).coroutineContext().get(TransactionContextElement.key) != null) {
                        val block = capturedArg as FunctionOfOne
                        stateLabel = 1
                        return block.invoke(this)
                    }
                    Failures.illegalState("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                return null
            }
            16 -> {
                // Actor body. The shared counter tracks how many messages are still owed to the
                // consumer. The body ends when a decrement brings it to zero.
                val actor = capturedArg as MessageActor
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        if (stateLabel != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultUtils.throwOnFailure(result)
                    } else {
                        // In state 1 the consumer was kept in receiver across the suspension on
                        // the channel. The resume value is the received element, which is now
                        // handed to the consumer.
                        val consumer: FunctionOfTwo = receiver as SuspendTaskLambda
                        ResultUtils.throwOnFailure(result)
                        // Receiver is cleared before the consumer runs, so this continuation holds
                        // no reference to it during that call.
                        receiver = null
                        stateLabel = 2
                        if (consumer.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // With a count of 2, the first handled message leaves 1 and the loop
                    // continues. The second leaves 0 and the body completes.
                    if (((actor.remaining as CounterHolder).value as AtomicInteger).decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A fresh start requires at least one pending message; starting with a count
                    // of zero or less is rejected.
                    if (((actor.remaining as CounterHolder).value as AtomicInteger).get() <= 0) {
                        Failures.illegalState("Check failed.")
                        return null
                    }
                }
                // Takes messages from the queue one by one and hands each to the consumer until none remain.
                receiveLoop@ while (true) {
                    // Checked before each receive, so cancelling the actor's scope stops
                    // processing between messages.
                    CoroutineChecks.ensureActive((actor.scope as CoroutineScopeRef).coroutineContext())
                    val consumer: FunctionOfTwo = actor.consumer as SuspendTaskLambda
                    val queue = actor.queue as ChannelBuffer
                    // Label 1 plus the consumer in receiver is what lets a resume in the state-1
                    // branch continue with the right consumer.
                    receiver = consumer
                    stateLabel = 1
                    val receivers = ChannelBuffer.receiversUpdater
                    val unsafe = UnsafeAccess.unsafe
                    val segmentOffset = ChannelBuffer.receiveSegmentOffset
                    var segment = unsafe.getObjectVolatile(queue, segmentOffset) as ChannelSegment
                    while (!queue.isClosedForReceive()) {
                        // Each receive claims the next global cell index atomically, so concurrent
                        // receivers never take the same cell. A claimed index is used up even if
                        // that cell turns out unusable.
                        val position = receivers.getAndIncrement(queue)
                        val segmentSize = ChannelSymbols.segmentSize
                        // The index maps to a segment id and a cell inside it. With a segment size
                        // of 32, position 70 is segment 2, cell 6.
                        val segmentId = position / segmentSize
                        val cellIndex = (position % segmentSize).toInt()
                        // If the cached segment is not the one holding this cell, it is looked up.
                        // A null lookup retries with a fresh index rather than reusing this one.
                        val currentSegment = if (segment.id != segmentId) {
                            queue.findSegment(segmentId, segment) ?: continue
                        } else {
                            segment
                        }
                        var element = queue.updateCellReceive(currentSegment, cellIndex, position, null)
                        // The first attempt passes no waiter, so the cell cannot report that a
                        // waiter was parked; this result is rejected as impossible.
                        if (element === ChannelSymbols.SUSPENDED) {
                            Failures.illegalState("unexpected")
                            return null
                        }
                        // The cell was broken and holds nothing for this receiver. Older segments
                        // are cleaned only while the index is below the sender count. The loop
                        // then moves on to the next index.
                        if (element === ChannelSymbols.FAILED) {
                            if (position < queue.senderCount()) {
                                currentSegment.cleanPrevious()
                            }
                            segment = currentSegment
                            continue
                        }
                        // Only here does the body suspend on the channel. The waiter wraps the
                        // intercepted continuation, so the resume goes back through this
                        // coroutine's dispatcher.
                        if (element === ChannelSymbols.NO_WAITER) {
                            // Nothing to take yet: register a waiter and suspend until an element arrives.
                            val waiter = ContinuationFactory.cancellableOf(ContinuationIntercepts.intercepted(this))
                            run waiterSetup@{
                                try {
                                    var pending = queue.updateCellReceive(currentSegment, cellIndex, position, waiter)
                                    // The cell accepted the waiter. Attaching the segment and cell
                                    // lets a cancelled waiter clear its own cell.
                                    if (pending === ChannelSymbols.SUSPENDED) {
                                        waiter.attachSegment(currentSegment, cellIndex)
                                    } else {
                                        // The cell failed again. New indices are claimed with the
                                        // waiter until one accepts it or yields an element, or the
                                        // channel closes.
                                        if (pending === ChannelSymbols.FAILED) {
                                            if (position < queue.senderCount()) {
                                                currentSegment.cleanPrevious()
                                            }
                                            var retrySegment = UnsafeAccess.unsafe.getObjectVolatile(queue, segmentOffset) as ChannelSegment
                                            while (true) {
                                                // Once the channel is closed, the waiter is resumed
                                                // with the channel's failure. That failure surfaces
                                                // from awaitResult instead of being thrown here.
                                                if (queue.isClosedForReceive()) {
                                                    val failure = queue.receiveException()
                                                    waiter.resumeWith(ResultFailure(failure))
                                                    return@waiterSetup
                                                }
                                                val retryPosition = receivers.getAndIncrement(queue)
                                                val retrySize = ChannelSymbols.segmentSize
                                                val retryId = retryPosition / retrySize
                                                val retryCell = (retryPosition % retrySize).toInt()
                                                val retryTarget = if (retrySegment.id != retryId) {
                                                    queue.findSegment(retryId, retrySegment) ?: continue
                                                } else {
                                                    retrySegment
                                                }
                                                pending = queue.updateCellReceive(retryTarget, retryCell, retryPosition, waiter)
                                                if (pending === ChannelSymbols.SUSPENDED) {
                                                    waiter.attachSegment(retryTarget, retryCell)
                                                    return@waiterSetup
                                                }
                                                if (pending === ChannelSymbols.FAILED) {
                                                    if (retryPosition < queue.senderCount()) {
                                                        retryTarget.cleanPrevious()
                                                    }
                                                    retrySegment = retryTarget
                                                    continue
                                                }
                                                // Every call in this retry loop passes a waiter, so
                                                // this result cannot legitimately occur.
                                                if (pending === ChannelSymbols.NO_WAITER) {
                                                    throw IllegalStateException("unexpected")
                                                }
                                                retryTarget.cleanPrevious()
                                                break
                                            }
                                        } else {
                                            currentSegment.cleanPrevious()
                                        }
                                        // An element was already present, so the waiter is resumed
                                        // at once and awaitResult returns it without suspending.
                                        waiter.resumeValue(pending, null)
                                    }
                                } catch (e: Throwable) {
                                    // On any failure while registering, the waiter's claim is
                                    // released before rethrowing, so it is not left parked in a
                                    // cell.
                                    waiter.releaseClaim()
                                    throw e
                                }
                            }
                            // Returns either the received element or the suspension marker, which
                            // is checked next.
                            element = waiter.awaitResult()
                        } else {
                            currentSegment.cleanPrevious()
                        }
                        if (element === suspended) {
                            return suspended
                        }
                        // Label 2 marks a suspension inside the consumer. Resuming then skips
                        // straight to the counter decrement.
                        receiver = null
                        stateLabel = 2
                        if (consumer.invoke(element, this) === suspended) {
                            return suspended
                        }
                        if (((actor.remaining as CounterHolder).value as AtomicInteger).decrementAndGet() == 0) {
                            return unit
                        }
                        continue@receiveLoop
                    }
                    // The loop only exits when the channel is closed for receive; its close cause
                    // is thrown to end the actor.
                    val failure = queue.receiveException()
                    val recoveryMode = StackTraceConfig.mode
                    throw failure
                }
            }
            17 -> {
                val handle = capturedArg as ReleaseHandle
                var loaded: Any? = null
                if (stateLabel != 0) {
                    if (stateLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        handle.release()
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        val provider = receiver as SetProvider
                        stateLabel = 1
                        loaded = provider.fetch(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        handle.release()
                        throw e
                    }
                }
                try {
                    loaded as Set<*>?
                } catch (e: Throwable) {
                    handle.release()
                    throw e
                }
                handle.release()
                return unit
            }
            else -> {
                // The value to emit is the argument given to invoke. Receiver is cleared before
                // emitting so the continuation does not keep it.
                val value = receiver
                var outcome: Any? = unit
                if (stateLabel != 0) {
                    if (stateLabel == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val emitter = capturedArg as ValueEmitter
                    receiver = null
                    stateLabel = 1
                    if (emitter.emit(value, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
