/*
 * Packs many small, unrelated jobs into one Runnable. The constructor stores a task id plus two
 * untyped objects, and run() switches on the id, casting target and argument to whatever that
 * branch expects. Ids 0 through 28 each have their own case, and any other id falls to the default
 * case, which finishes a scheduled job. Cases 4, 12 and 13 hand off to private helpers that read
 * the same two fields. Case 6 reads the current audio route and posts a new instance with id 7 to
 * apply it, so the two work across a handler hop.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;

import ir.privitra.app.DarslogFragment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Chooses the branch in run() and, with it, the types target and argument are cast to, so all
     * three fields must be built as a matching set.
     */
    public final int taskId;

    public final Object target;

    public final Object argument;

    /**
     * The empty synchronized block only acquires and releases the MonitorLock, so logging waits
     * until no other thread holds that monitor. The event time is built from the period queue's
     * reading entry.
     */
    private final void logEvent() {
        TaskContext taskContext = (TaskContext) this.target;
        synchronized ((MonitorLock) this.argument) {}
        Session session = taskContext.session;
        String tag = PurchaseKeys.tag;
        AnalyticsDispatcher eventLogger = session.core.analytics;
        eventLogger.dispatch(eventLogger.createEventTime((MediaPeriodRef) eventLogger.periodQueue.reading), 1013, new EventAction(12));
    }

    /**
     * Delivers the argument at most once: the provider must still be PENDING, otherwise the helper
     * below throws with the given message.
     */
    private final void provideOnce() {
        Provider provider = (Provider) this.target;
        Deliverable deliverable = (Deliverable) this.argument;

        if (provider.state == Provider.PENDING) {
            DeliveryCallback callback;
            // Taking and clearing the callback and storing the deliverable as the new state happen
            // in one locked step. The callback then runs after the lock is released, so it never
            // executes while holding the provider's monitor.
            synchronized (provider) {
                callback = provider.callback;
                provider.callback = null;
                provider.state = deliverable;
            }
            callback.deliver(deliverable);
            return;
        }
        SwitchedDispatcher.throwIllegalStateMessage("provide() can be called only once.");
    }

    /**
     * Under the collector's lock, the deliverable itself is queued while values is still null;
     * once values exists, it is resolved with get() and the result is stored directly.
     */
    private final void addOrDeliver() {
        Collector collector = (Collector) this.target;
        Deliverable deliverable = (Deliverable) this.argument;
        synchronized (collector) {
            if (collector.values == null) {
                collector.pending.add(deliverable);
            } else {
                Object obj = deliverable.get();
                collector.values.add(obj);
            }
        }
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // Only case 20 reads this. It starts at this constant and is put back to it when no update
        // is awaited.
        long positionUs = -9223372036854775807L;
        // Only case 20 reads this. It starts true and is cleared when the position is found
        // unchanged or no update is awaited.
        boolean positionChanged = true;
        switch (i) {
            default: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int serviceValue = 0;
                // Passing false to jobFinished reports the job as done without asking JobService
                // to reschedule it.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 28: {
                Callable task = (Callable) this.target;
                ResultEmitter resultEmitter = (ResultEmitter) this.argument;
                // call() and onSuccess share one try, so an exception from either is reported
                // through onError instead of leaving run().
                try {
                    resultEmitter.onSuccess(task.call());
                    return;
                }
                catch (Exception exception) {
                    resultEmitter.onError(exception);
                    return;
                }
            }
            case 27: {
                RefreshScheduler refreshScheduler = (RefreshScheduler) this.target;
                PlaylistRef playlistRef = (PlaylistRef) this.argument;
                CallbackHolder callbackHolder = refreshScheduler.callbackHolder;
                Uri uri = playlistRef.uri;
                // Looks up the tracked bundle for the playlist's URI and reloads it with true. A
                // URI with no bundle is ignored.
                PlaylistBundle playlistBundle = (PlaylistBundle) ((PlaylistOwner) callbackHolder.target).tracker.bundles.get(uri);
                if (playlistBundle != null) {
                    playlistBundle.load(uri, true);
                }
                return;
            }
            case 26: {
                Registry registry = (Registry) this.target;
                String key = (String) this.argument;

                // The ready flag goes through ViewUtils.checkState before the key is removed.
                // cancelAfter is called only when a session exists, with the same constant
                // positionUs starts from.
                ViewUtils.checkState(registry.ready);
                registry.listeners.remove(key);

                if (registry.session != null) {
                    registry.cancelAfter(-9223372036854775807L);
                }
                return;
            }
            case 25: {
                Sender sender = (Sender) this.target;
                CoreConfig coreConfig = (CoreConfig) this.argument;

                sender.configure(coreConfig);
                return;
            }
            case 24: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                ResultEmitter resultEmitter = (ResultEmitter) this.argument;
                try {
                    // Tasks.await blocks until the token task completes and throws if called on
                    // the main thread, so this case belongs on a background thread. Any such
                    // exception, like a failed token fetch, reaches onError.
                    resultEmitter.onSuccess(com.google.android.gms.tasks.Tasks.await(firebaseMessaging.getToken()));
                    return;
                }
                catch (Exception exception) {
                    resultEmitter.onError(exception);
                    return;
                }
            }
            case 23: {
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.argument;

                // Hands the intent straight to the handler on whatever thread runs this.
                intentHandler.handle(intent);
                return;
            }
            case 22: {
                View view = (View) this.target;
                HideListener hideListener = (HideListener) this.argument;

                // Visibility 4 is View.INVISIBLE, so the view keeps its layout space. The listener
                // is told only after the view is hidden.
                view.setVisibility(4);
                hideListener.onHidden();
                return;
            }
            case 21: {
                Activity activity = (AppActivity) this.target;
                EditText editText = (EditText) this.argument;

                Window window = activity.getWindow();
                // The state wraps the edit text and goes to whichever insets helper is chosen. For
                // example, SDK 33 fails the 35 check and uses InsetsApi30, while SDK 28 reaches
                // InsetsApi26.
                SessionState state = new SessionState(editText);

                int sdk = Build.VERSION.SDK_INT;

                // Pick the insets implementation matching the platform level.
                if (sdk >= 35) {
                    new InsetsApi35(window, state).apply();
                    return;
                }

                if (sdk >= 30) {
                    new InsetsApi30(window, state).apply();
                    return;
                }

                if (sdk >= 26) {
                    new InsetsApi26(window, state).apply();
                    return;
                }

                new InsetsApi21(window, state).apply();
                return;
            }
            case 20: {
                PlayerCore playerInstance = (PlayerCore) this.target;
                Update update = (Update) this.argument;

                // Updates are counted down, and only the one that brings pendingCount to zero
                // applies anything. For example, with 3 pending, a delta of 2 leaves 1 and nothing
                // happens; a later delta of 1 reaches 0 and applies.
                int remaining = playerInstance.pendingCount -= update.delta;

                // A new value is kept across partial updates, so the final apply uses the latest
                // pendingValue even if it arrived with an earlier delta.
                if (update.hasNewValue) {
                    playerInstance.pendingValue = update.newValue;
                    playerInstance.awaitingUpdate = true;
                }

                if (remaining == 0) {
                    Timeline timeline = ((Snapshot) update.snapshot).timeline;
                    boolean previousEmpty = playerInstance.playlist.timeline.isEmpty();
                    // Stays -1 unless a position change is found below.
                    int index = -1;

                    // The masked position is dropped once the timeline becomes empty.
                    if (!previousEmpty && timeline.isEmpty()) {
                        playerInstance.currentIndex = -1;
                        playerInstance.currentPositionUs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).windows);
                        // The new windows must match the holders one for one, since holder i
                        // receives window i.
                        ViewUtils.checkState(timelines.size() == playerInstance.timelineHolders.size());

                        for (int holderIndex = 0; holderIndex < timelines.size(); holderIndex++) {
                            ((PlaylistTimelineHolder) playerInstance.timelineHolders.get(holderIndex)).timeline = (Timeline) timelines.get(holderIndex);
                        }
                    }

                    // The position counts as unchanged when both timelines are empty, or when the
                    // media source and the position both equal the current playlist's.
                    if (playerInstance.awaitingUpdate) {
                        boolean bothEmpty = ((Snapshot) update.snapshot).timeline.isEmpty() && playerInstance.playlist.timeline.isEmpty();
                        boolean samePeriod = ((Snapshot) update.snapshot).mediaSource.sameAs(playerInstance.playlist.mediaSource);
                        boolean samePosition = ((Snapshot) update.snapshot).positionUs == playerInstance.playlist.positionUs;

                        if (bothEmpty || samePeriod && samePosition) {
                            positionChanged = false;
                        }

                        if (positionChanged) {
                            index = playerInstance.getCurrentIndex();
                            // For normal media on a non-empty timeline, the period's default
                            // position is added. For example, a snapshot position of 2,000,000
                            // with defaultPositionUs 500,000 gives 2,500,000. Ads or an empty
                            // timeline use the snapshot position as is.
                            if (!timeline.isEmpty() && !((Snapshot) update.snapshot).mediaSource.isPlayingAd()) {
                                Snapshot snapshot = (Snapshot) update.snapshot;
                                MediaSourceHolder mediaSourceHolder = snapshot.mediaSource;
                                long snapshotPositionUs = snapshot.positionUs;
                                Object periodUid = mediaSourceHolder.mediaId;
                                Period period = playerInstance.period;

                                // The player's reusable period object is passed to the lookup, and
                                // its defaultPositionUs is read right after.
                                timeline.getPeriodByUid(periodUid, period);

                                positionUs = snapshotPositionUs + period.defaultPositionUs;
                            } else {
                                positionUs = ((Snapshot) update.snapshot).positionUs;
                            }
                        }
                    }
                    else {
                        // With no awaited update, nothing counts as moved: the position goes back
                        // to the initial constant and the index to -1.
                        positionUs = -9223372036854775807L;
                        index = -1;
                        positionChanged = false;
                    }

                    // Cleared before applying, so a later batch counts as awaited only if it
                    // brings its own new value.
                    playerInstance.awaitingUpdate = false;
                    playerInstance.applyUpdate((Snapshot) update.snapshot, 1, positionChanged, playerInstance.pendingValue, positionUs, index, false);
                }
                return;
            }
            case 19: {
                Callable callable = (Callable) this.target;
                ActionCallback actionCallback = (ActionCallback) this.argument;
                try {
                    Object result = callable.call();
                    CompletionWaiter waiter = (CompletionWaiter) actionCallback.waiter;
                    // A null result is replaced by Completion.NULL_RESULT because compareAndSet
                    // expects null as the unset state. Only the call that wins the swap runs
                    // complete(), and exceptions go to setException instead.
                    Object value = result == null ? Completion.NULL_RESULT : result;

                    if (Completion.lock.compareAndSet(waiter, null, value)) {
                        Completion.complete(waiter);
                    }
                } catch (Exception exception) {
                    actionCallback.setException(exception);
                }
                return;
            }
            case 18: {
                AppContext appContext = (AppContext) this.target;
                Event event = (Event) this.argument;

                ((SurfaceVideoRenderer) appContext.renderer).lastTimestampUs.add(event);
                return;
            }
            case 17: {
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) this.target;

                Uri uri = (Uri) this.argument;

                // handled is cleared first, whether or not a load follows.
                deepLinkHandler.handled = false;

                // Loads when the last URI equals the owner's base URI, or when forceReload is set;
                // otherwise nothing is loaded.
                if (deepLinkHandler.lastUri.equals(deepLinkHandler.owner.baseUri)) {
                    deepLinkHandler.load(uri);
                    return;
                }

                if (deepLinkHandler.forceReload) {
                    deepLinkHandler.load(uri);
                    return;
                }

                return;
            }
            case 16: {
                DarslogFragment darslogFragment = (DarslogFragment) this.target;
                JSONObject json = (JSONObject) this.argument;

                List weekdayNames = DarslogFragment.weekdayNames;
                // Acts only while the fragment is attached and the navigation controller shows the
                // destination with this id. optInt returns 0 when "destination" is absent.
                if (darslogFragment.isAdded()) {
                    androidx.navigation.NavDestination destination = ViewUtils.findNavController(darslogFragment).getCurrentDestination();
                    if (destination != null && destination.getId() == 2131362182) {
                        darslogFragment.openDraftDestination(json, json.optInt("destination"));
                    }
                }
                return;
            }
            case 15: {
                DarslogFragment darslogFragment = (DarslogFragment) this.target;

                ButtonHolder buttonHolder = (ButtonHolder) this.argument;

                // Clicks only when the fragment is resumed, still has its view holder, and the
                // button is both shown and enabled, so a post that runs later does nothing.
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    MaterialButton button = buttonHolder.button;
                    if (button.isShown() && button.isEnabled()) {
                        button.performClick();
                    }
                }
                return;
            }
            case 14: {
                PriorityRunnable priorityRunnable = (PriorityRunnable) this.target;
                Runnable runnable = (Runnable) this.argument;

                // The wrapper's priority, and its StrictMode policy when one is set, apply to the
                // thread running this before the inner runnable starts.
                android.os.Process.setThreadPriority(priorityRunnable.priority);

                StrictMode.ThreadPolicy policy = priorityRunnable.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 13: {
                addOrDeliver();
                return;
            }
            case 12: {
                provideOnce();
                return;
            }
            case 11: {
                AppBase appBase = (AppBase) this.target;
                RequestPool requestPool = (RequestPool) this.argument;

                int level = BaseConfig.level;
                // Wraps the pool and the app in a DispatchTask with id 0 and hands it to the app's
                // dispatcher.
                appBase.dispatcher.dispatch(new DispatchTask(0, requestPool, appBase));
                return;
            }
            case 10: {
                AnimationHost animationHost = (AnimationHost) this.target;
                AnimationFrameFunction animationFrameFunction = (AnimationFrameFunction) this.argument;

                // Marked as animating before the animator starts.
                animationHost.animating = true;

                ValueAnimator valueAnimator = animationHost.animator;
                AnimatorCallback callback = new AnimatorCallback(0, animationHost, animationFrameFunction);
                AnimatorUpdater updater = new AnimatorUpdater(0, callback);

                // The update listener wraps a callback built from the host and the frame function.
                // The end listener receives the animator and that same updater.
                valueAnimator.addUpdateListener(updater);
                valueAnimator.addListener(new AnimatorEndListener(0, valueAnimator, updater));
                valueAnimator.start();
                return;
            }
            case 9: {
                DiscountCodeDialog discountCodeDialog = (DiscountCodeDialog) this.target;
                Uri uri = ((ApkLocation) this.argument).uri;

                // Requires the dialog to be added, in its first resume and attached to a host
                // context. From API 26 it shows a non-cancelable dialog with a button that opens
                // downloads; below that it sends ACTION_VIEW with the APK MIME type.
                if (discountCodeDialog.isAdded() && discountCodeDialog.firstResume) {
                    Context hostContext = discountCodeDialog.getHostContext();
                    if (hostContext != null) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            Context hostContext2 = discountCodeDialog.getHostContext();
                            if (hostContext2 == null) {
                                return;
                            }

                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(hostContext2, 0);
                            AlertParams alertParams = alertDialogBuilder.params;
                            alertParams.iconId = 0x7F0801C5;
                            alertParams.cancelable = false;
                            AlertDialogBuilder alertDialogBuilder2 = alertDialogBuilder.setTitle("\u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u0622\u0645\u0627\u062f\u0647 \u0646\u0635\u0628 \u0627\u0633\u062a");
                            alertDialogBuilder2.params.message = "\u0641\u0627\u06cc\u0644 \u00abBistnomre.apk\u00bb \u062f\u0631 \u067e\u0648\u0634\u0647:\n Download/BistnomreApp \n\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n\u062c\u0647\u062a \u0646\u0635\u0628 (\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc) \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0635\u0641\u062d\u0647 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062f\u06a9\u0645\u0647 \u0632\u06cc\u0631 \u06cc\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0641\u0627\u06cc\u0644 (File Manager) \u0628\u0627\u0632 \u0646\u0645\u0627\u06cc\u06cc\u062f\u061b\n\u0633\u067e\u0633 \u0648\u0627\u0631\u062f \u067e\u0648\u0634\u0647 \u00abBistnomreApp\u00bb \u0634\u0648\u06cc\u062f \u0648 \u0631\u0648\u06cc \u0641\u0627\u06cc\u0644 \u0631\u0633\u0645\u06cc \u00abBistnomre.apk\u00bb \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0646\u0635\u0628 (\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc) \u0622\u063a\u0627\u0632 \u0634\u0648\u062f.\n\n\u0646\u06a9\u062a\u06471: \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \u0641\u0627\u06cc\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647\u060c \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0646\u06cc\u0627\u0632 \u0628\u0627\u0634\u062f \"\u0646\u0635\u0628 \u06a9\u0646\u0646\u062f\u0647 \u0628\u0633\u062a\u0647\" \u06cc\u0627 \"Package installer\" \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f.\n\n\u0646\u06a9\u062a\u06472: \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062c\u0647\u062a \u0646\u0635\u0628 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646  \"\u0645\u062c\u0627\u0632 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0646\u0628\u0639\" \u06cc\u0627 \"Allow from this source\" \u0628\u0627\u0634\u062f. \u062f\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0631\u0627 (\u062f\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a) \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f \u062a\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0646\u0635\u0628 (\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc) \u0641\u0631\u0627\u0647\u0645 \u0634\u0648\u062f.";
                            alertDialogBuilder2.setNegativeButton("\u0641\u0639\u0644\u0627\u064b \u0646\u0647", null);
                            alertDialogBuilder2.setPositiveButton("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627", new DownloadsClickListener(hostContext2, 0));
                            alertDialogBuilder2.show();
                            return;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");

                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.setClipData(ClipData.newRawUri("Privitra.apk", uri));
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, so the receiving app
                        // may read the URI, which the clip data also carries.
                        intent.addFlags(1);
                        try {
                            hostContext.startActivity(intent);
                            return;
                        }
                        catch (ActivityNotFoundException activityNotFoundException) {
                            Toast.makeText(hostContext, "\u0646\u0635\u0628\u200c\u06a9\u0646\u0646\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0641\u0627\u06cc\u0644 APK \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.", 1).show();
                            return;
                        }
                        catch (SecurityException securityException) {
                            Toast.makeText(hostContext, "\u0628\u0631\u0627\u06cc \u0646\u0635\u0628 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc\u060c \u0627\u062c\u0627\u0632\u0647 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0646\u0628\u0639 \u0631\u0627 \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f.", 1).show();
                            return;
                        }
                    }
                }
                return;
            }
            case 8: {
                ValueUpdater valueUpdater = (ValueUpdater) this.target;
                ValueTransform valueTransform = (ValueTransform) this.argument;

                // The transformed value replaces the stored one at once, before the ValueTask
                // carrying it is posted.
                Object obj = valueTransform.apply(valueUpdater.value);

                valueUpdater.value = obj;

                ValueTask valueTask = new ValueTask(valueUpdater, obj, 1);
                HandlerWrapper handlerWrapper = (HandlerWrapper) valueUpdater.handler;
                // Posting is skipped once the handler's thread has died.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(valueTask);
                }
                return;
            }
            case 7: {
                Request2 request2 = (Request2) this.target;
                AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo) this.argument;

                // Acts only while a session exists and the new device differs from the listener's
                // current one.
                if ((ActorRef) request2.session != null) {
                    RouteListener routeListener = ((RouteHolder) ((RouteOwnerRef) request2.ownerRef).owner).routeListener;
                    if (routeListener != null && !audioDeviceInfo.equals((AudioDeviceInfo) routeListener.device)) {
                        routeListener.device = audioDeviceInfo;

                        Context context = (Context) routeListener.context;
                        androidx.media3.common.AudioAttributes audioRoutingMode = (androidx.media3.common.AudioAttributes) routeListener.mode;
                        List deviceList = routeListener.collectDevices();

                        SingletonSequence factory = RouteFactory.factory;
                        // registerReceiver with a null receiver only returns the current sticky
                        // HDMI audio plug intent. That intent, the mode, the device and the
                        // collected device list build the new route.
                        routeListener.setRoute(RouteFactory.createRoute(context, context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), audioRoutingMode, audioDeviceInfo, deviceList));
                    }
                }
                return;
            }

            case 6: {
                Request2 request2 = (Request2) this.target;
                AudioRouting audioRouting = (AudioRouting) this.argument;

                // The routed device may be null, in which case nothing is posted; otherwise the
                // handler runs case 7 with it.
                AudioDeviceInfo audioDeviceInfo = audioRouting.getRoutedDevice();

                if (audioDeviceInfo != null) {
                    ((Handler) request2.handler).post(new TaskRunnable2(7, request2, audioDeviceInfo));
                }
                return;
            }
            case 5: {
                TaskContext taskContext = (TaskContext) this.target;
                PendingEvent pendingEvent = (PendingEvent) this.argument;
                Session session = taskContext.session;
                String tag = PurchaseKeys.tag;
                // Passes the event to the session core's listener set.
                session.core.listeners.handle(pendingEvent);
                return;
            }
            case 4: {
                logEvent();
                return;
            }
            case 3: {
                Context context = (Context) this.target;
                AudioCallback audioCallback = (AudioCallback) this.argument;

                // The AudioManager is stored in the static field before onReady, so the callback
                // can already read it.
                ViewUtils.audioManager = (AudioManager) context.getSystemService("audio");

                audioCallback.onReady();

                return;
            }
            case 2: {
                SyncRunner syncRunner = (SyncRunner) this.target;
                SyncTask syncTask = (SyncTask) this.argument;
                // verify() runs before the lock is taken. update and the task then run together
                // under state.lock, so no other holder of that lock runs between them.
                syncRunner.checker.verify();
                LockedState state = syncRunner.state;
                synchronized (state.lock) {
                    state.update();
                    syncTask.execute();
                    return;
                }
            }
            case 1: {
                ReleasableWrapper releasableWrapper = (ReleasableWrapper) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                }
                finally {
                    // release() is in finally, so the wrapper is released even when the runnable
                    // throws.
                    releasableWrapper.release();
                }
            }
            case 0: {
                ExperimentSetter experimentSetter = (ExperimentSetter) this.target;
                ExperimentRecord experimentRecord = (ExperimentRecord) this.argument;

                try {
                    experimentSetter.getClass();
                    ViewUtils.logInfo("Updating active experiment: " + experimentRecord.toString());

                    // The record's name, value, trigger event, timestamp as a Date, time to live
                    // and payload are copied into an ExperimentInfo for activation.
                    experimentSetter.client.activate(new ExperimentInfo(experimentRecord.getName(), experimentRecord.getValue(), experimentRecord.getTriggerEvent(), new Date(experimentRecord.getTimestamp()), experimentRecord.getTimeToLive(), experimentRecord.getPayload()));

                    return;
                }
                catch (ExperimentException experimentException) {
                    // An ExperimentException is only logged, not rethrown.
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + experimentException.getMessage());
                    return;
                }
            }
        }
    }

    /**
     * The arguments are stored as given; a wrong object type for the id shows up only as a
     * ClassCastException when run() executes.
     */
    public TaskRunnable2(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }
}
