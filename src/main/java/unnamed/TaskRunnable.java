/*
 * Posted task whose integer type picks one of many small jobs in run, each casting target to the
 * class that job expects, so the type and target given to a constructor must agree. The jobs span
 * activity recreation, fragment UI follow-ups, media player events, emoji font loading and
 * bandwidth-meter network updates. Types 21 and 22 come from dedicated constructors, while the
 * rest use the general one. The longer jobs live in countDown, deliverMessage and loadEmojiFonts,
 * and any type outside 0 to 28 runs the network-type update in the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.common.util.Log;
import com.google.common.base.Ascii;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;

import com.google.android.material.carousel.CarouselLayoutManager;

import ir.privitra.app.AddPlanningTaskFragment;
import ir.privitra.app.ChapterMultiDetailsFragment;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run; values 0 through 28 each have a case, and any other value,
     * negative ones included, reaches the default network-type branch.
     */
    public final int type;

    /**
     * The object the selected branch acts on; it is cast on each run, so a mismatched class fails
     * only when the task executes.
     */
    public final Object target;

    /**
     * Fixes type 21; the int argument is not used, and run later reads the player's playerCore.
     */
    public TaskRunnable(PlayerInternal player, int unused) {
        this.type = 21;
        this.target = player;
    }

    /**
     * Fixes type 22 and keeps only the message; the player argument is not stored.
     */
    public TaskRunnable(PlayerInternal player, PlayerMessage message) {
        this.type = 22;
        this.target = message;
    }

    /**
     * Decrements the counter's pending count under its lock and does nothing once the counter is
     * cancelled. Reaching exactly zero completes the counter, a call made when pending is already
     * 0 drives it to -1 and fails it with IllegalStateException, and with pending 2 the first call
     * just leaves 1.
     */
    private final void countDown() {
        PendingCounter counter = (PendingCounter) this.target;
        synchronized (counter.lock) {
            if (counter.cancelled) {
                return;
            }
            long remaining = counter.pending - 1;
            counter.pending = remaining;
            if (remaining > 0) {
                return;
            }
            if (remaining < 0) {
                counter.fail(new IllegalStateException());
                return;
            }
            counter.complete();
        }
    }

    /**
     * Delivers a player message on the calling thread by handing its type and payload to the
     * message's target.
     */
    private final void deliverMessage() {
        PlayerMessage message = (PlayerMessage) this.target;
        try {
            synchronized (message) {
            }
            try {
                message.getTarget().handleMessage(message.getType(), message.getPayload());
            } finally {
                // Runs in finally, so the message is marked processed whether or not the target
                // throws.
                message.markAsProcessed(true);
            }
        } catch (ExoPlaybackException e) {
            // An ExoPlaybackException from the target is logged and rethrown unchecked, since run
            // cannot throw checked exceptions.
            Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the emoji font, builds a Typeface and a MetadataRepo from it, and reports the result
     * to the state's callback, which is read under state.lock each time.
     */
    private final void loadEmojiFonts() {
        FontLoaderState state = (FontLoaderState) this.target;
        synchronized (state.lock) {
            // With no callback registered there is no one to notify, so nothing is fetched.
            if (state.callback == null) {
                return;
            }
        }
        try {
            FontInfo font = state.fetchFont();
            int resultCode = font.getResultCode();
            if (resultCode == 2) {
                synchronized (state.lock) {
                }
            }
            // A non-zero result code throws here and is routed by the outer catch to onFailed,
            // like every other failure in this block.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = state.context;
                FontInfo[] fonts = new FontInfo[]{font};
                ViewUtils.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is memory-mapped; a null buffer or typeface aborts with an
                // exception rather than building metadata.
                ByteBuffer buffer = TypefaceCompatUtil.mmap(state.context, null, font.getUri());
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                // Each Trace section opened above is closed in a finally block, so sections stay
                // balanced even when building throws.
                Trace.endSection();
            }
            // The callback is re-read under the lock rather than reused from the first check, and
            // a null callback drops the result.
            synchronized (state.lock) {
                LoadCallback callback = state.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            state.cleanUp();
        } catch (Throwable th) {
            synchronized (state.lock) {
                LoadCallback callback = state.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            // cleanUp also follows a failure, so it runs on both paths.
            state.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Recreates the activity unless it is finishing. API 28 and newer call recreate
            // directly, while older versions try a reflective path through ActivityRecreateHelper
            // and fall back to a plain recreate.
            case 0: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.requestRelaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // The reflective path needs a stop method, and on API 26 and 27 also the
                        // relaunch method; for example SDK 27 with no relaunch method skips
                        // straight to the plain recreate, while SDK 24 with a stop method
                        // proceeds.
                        if ((sdkInt != 26 && sdkInt != 27 || method != null)
                                && (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null)) {
                            try {
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        // RecreationCallbacks are registered on the application,
                                        // and a TaskWrapper carrying them and the activity token
                                        // is posted to the main handler before recreating.
                                        handler.post(new TaskWrapper(1, callbacks, token, false));
                                        boolean relaunch = sdkInt == 26 || sdkInt == 27;
                                        // API 26 and 27 invoke the relaunch method on the activity
                                        // thread; other versions below 28 call recreate here.
                                        try {
                                            if (relaunch) {
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The second TaskWrapper, carrying the application and
                                            // callbacks, is posted in finally; if invoke throws,
                                            // it is still posted, the throwable is then swallowed
                                            // below, and the flow ends in the plain recreate.
                                            handler.post(new TaskWrapper(2, application, callbacks, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        // Reached when the reflective path is unavailable, the token or activity
                        // thread is null, or anything in that path throws.
                        activity.recreate();
                    }
                }
                return;
            }
            case 1: {
                AddPlanningTaskFragment addPlanningTaskFragment = (AddPlanningTaskFragment) this.target;
                // The task-type dropdown opens only while the view binding exists, the fragment is
                // added and no task type is chosen yet.
                if (addPlanningTaskFragment.binding != null && addPlanningTaskFragment.isAdded() && addPlanningTaskFragment.taskTypeId == null) {
                    FillProfileBinding binding = addPlanningTaskFragment.binding;
                    binding.getClass();
                    ((AutoCompleteTextView) binding.taskTypeInput).showDropDown();
                }
                return;
            }
            case 2:
                countDown();
                return;
            case 3: {
                SheetStateTask sheetStateTask = (SheetStateTask) this.target;
                // The sheet state changes only when the options are enabled.
                if (sheetStateTask.options.enabled) {
                    sheetStateTask.parent.behavior.setState(3, false);
                }
                return;
            }
            case 4:
                ((RouteListener) this.target).dispatch();
                return;
            case 5: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                eventDispatcher.getClass();
                // Only acts on the dispatcher's own thread; from any other thread this task does
                // nothing.
                if (Thread.currentThread() == eventDispatcher.thread) {
                    eventDispatcher.enqueueAndFlush(-1, new ListenerEvent(6, false));
                }
                return;
            }
            case 6: {
                ReleaseTask releaseTask = (ReleaseTask) this.target;
                ResourceHandle handle = releaseTask.handle;
                if (handle != null) {
                    HandleState handleState = (HandleState) handle.state;
                    // Release happens only for a handle that is neither released nor closed, while
                    // pendingTask is cleared in every case.
                    if (!handleState.released && !handleState.closed) {
                        handle.release();
                    }
                }
                releaseTask.pendingTask = null;
                return;
            }
            case 7:
                ((Action) this.target).invoke();
                return;
            case 8:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 9:
                ((ValueAnimator) this.target).cancel();
                return;
            case 10: {
                ChapterMultiDetailsFragment chapterMultiDetailsFragment = (ChapterMultiDetailsFragment) this.target;
                // Saving is skipped unless the fragment is resumed and still has a binding.
                if (chapterMultiDetailsFragment.isResumed() && chapterMultiDetailsFragment.binding != null) {
                    chapterMultiDetailsFragment.saveChapters();
                }
                return;
            }
            case 11:
                ((SearchBoxController) this.target).setExpanded(true);
                return;
            case 12: {
                RunnableHolder holder = (RunnableHolder) this.target;
                Runnable runnable = holder.pending;
                if (runnable != null) {
                    // pending is cleared only after it runs, so an exception leaves it set.
                    runnable.run();
                    holder.pending = null;
                }
                return;
            }
            case 13:
                PendingJob.process((PendingJob) this.target);
                return;
            case 14: {
                PlayerCore playerCore = (PlayerCore) this.target;
                playerCore.sendEvent(playerCore.generateEventTime(), 1028, new ObjectConsumer(4));
                playerCore.listeners.release();
                return;
            }
            case 15: {
                PlaybackTracker tracker = (PlaybackTracker) this.target;
                // 300000 ms is five minutes; once that much has accumulated, the owner's state is
                // flagged for reset and the count restarts from zero.
                if (tracker.elapsedMs >= 300000L) {
                    ((PlaybackState) tracker.owner.state).needsReset = true;
                    tracker.elapsedMs = 0L;
                }
                return;
            }
            case 16:
                ((LoadingIndicator) this.target).setVisible(false);
                return;
            case 17: {
                TrackSelectorImpl selector = (TrackSelectorImpl) this.target;
                // Message 10 reaches the player's handler only when spatial audio is enabled, the
                // SDK is 32 or newer, a spatializer is available and a listener exists.
                if (selector.parameters.spatialAudioEnabled && Build.VERSION.SDK_INT >= 32) {
                    SpatializerHelper spatializer = selector.spatializer;
                    if (spatializer != null && spatializer.available) {
                        PlayerInternal listener = selector.listener;
                        if (listener != null) {
                            listener.handler.obtainObjectMessage(10, null).sendToTarget();
                        }
                    }
                }
                return;
            }
            case 18:
                ((SurfaceVideoRenderer) this.target).listener.notifyFrame();
                return;
            case 19: {
                ExposedDropdownMenu exposedDropdownMenu = (ExposedDropdownMenu) this.target;
                boolean isPopupShowing = exposedDropdownMenu.dropdown.isPopupShowing();
                exposedDropdownMenu.setDropdownOpen(isPopupShowing);
                // The open state and ignoreNextClick both mirror whether the popup is showing
                // right now.
                exposedDropdownMenu.ignoreNextClick = isPopupShowing;
                return;
            }
            case 20: {
                PlayerCore playerInstance = (PlayerCore) this.target;
                ThreadStateHolder stateHolder = playerInstance.stateHolder;
                Context context = playerInstance.context;
                int audioSessionId = ViewUtils.getAudioManager(context).generateAudioSessionId();
                // AudioManager.generateAudioSessionId returns -1 when it fails, which is stored as
                // 0.
                if (audioSessionId == -1) {
                    audioSessionId = 0;
                }
                stateHolder.getClass();
                Looper myLooper = Looper.myLooper();
                Object currentValue;
                // The current value comes from the copy belonging to the calling thread: the
                // playback looper reads playbackValue, and any other thread must be the app
                // looper, which checkState enforces.
                if (myLooper == ((HandlerWrapper) stateHolder.playbackHandler).handler.getLooper()) {
                    currentValue = stateHolder.playbackValue;
                } else {
                    ViewUtils.checkState(myLooper == ((HandlerWrapper) stateHolder.appHandler).handler.getLooper());
                    currentValue = stateHolder.appValue;
                }
                if (((Integer) currentValue).intValue() != audioSessionId) {
                    Integer newValue = audioSessionId;
                    // The app copy is updated at once, while the playback copy is updated by a
                    // posted ValueUpdater, and only if the playback thread is still alive.
                    stateHolder.appValue = newValue;
                    ValueUpdater updater = new ValueUpdater(stateHolder, newValue, 0);
                    HandlerWrapper playbackHandler = (HandlerWrapper) stateHolder.playbackHandler;
                    if (playbackHandler.handler.getLooper().getThread().isAlive()) {
                        playbackHandler.post(updater);
                    }
                    HandlerWrapper handlerWrapper = playerInstance.internalPlayer.handler;
                    HandlerMessage handlerMessage = handlerWrapper.obtainMessage(40, audioSessionId, 0);
                    Handler handler = handlerWrapper.handler;
                    Message message = handlerMessage.message;
                    message.getClass();
                    // Message 40 with the new session id goes to the front of the internal
                    // player's queue, and the HandlerMessage wrapper is released after sending.
                    handler.sendMessageAtFrontOfQueue(message);
                    handlerMessage.release();
                }
                return;
            }
            case 21: {
                PlayerCore playerCore = ((PlayerInternal) this.target).playerCore;
                playerCore.sendEvent(playerCore.generateEventTime(), 1034, new Logger2(24));
                return;
            }
            case 22:
                deliverMessage();
                return;
            case 23:
                ((ErrorPolicy) this.target).invoke();
                return;
            case 24:
                loadEmojiFonts();
                return;
            case 25: {
                ToggleState toggleState = (ToggleState) this.target;
                boolean active = toggleState.active;
                // active stays true only when it was true and not locked; true with locked set
                // becomes false, and false stays false.
                toggleState.active = active && !toggleState.locked;
                return;
            }
            case 26: {
                BaseFragment fragment = (BaseFragment) this.target;
                FragmentViewOwner viewOwner = fragment.viewOwner;
                Bundle savedState = fragment.savedViewState;
                viewOwner.stateController.performRestore(savedState);
                // The saved bundle is cleared after the restore, so it is applied only once.
                fragment.savedViewState = null;
                return;
            }
            case 27:
                for (RegisteredListener listener : (ArrayList<RegisteredListener>) ((ListenerRegistry) this.target).listeners) {
                    listener.getClass();
                }
                return;
            case 28:
                ((TaggedWrapper) this.target).finishLoading();
                return;
            default: {
                // The listener is held weakly; if it has been collected, nothing happens.
                NetworkTypeTask task = (NetworkTypeTask) this.target;
                NetworkTypeListener listener = (NetworkTypeListener) task.listenerRef.get();
                if (listener != null) {
                    int networkType = task.monitor.getNetworkType();
                    BandwidthMeterImpl meter = listener.meter;
                    synchronized (meter) {
                        int previousType = meter.networkType;
                        // The meter updates when its type is still 0 or reset-on-change is on, and
                        // either the type differs or no country code is known yet; with type 0 and
                        // new type 5 it proceeds, while type 2 with reset off skips everything.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange) && (previousType != networkType || meter.countryCode == null)) {
                            meter.networkType = networkType;
                            // For types 0, 1 and 8 only the type is stored; the estimate and
                            // sample state are left as they are.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is resolved once: from the network country ISO
                                // when a TelephonyManager returns a non-empty one, otherwise from
                                // the default locale, upper-cased either way.
                                if (meter.countryCode == null) {
                                    Context context = meter.context;
                                                        String countryCode;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryCode = Ascii.toUpperCase(networkCountryIso);
                                    } else {
                                        countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    meter.countryCode = countryCode;
                                }
                                meter.bitrateEstimate = meter.getInitialBitrateEstimate(networkType);
                                meter.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // A closing sample spans the time since sampleStartTimeMs only
                                // while streams are active, otherwise 0 ms, and carries the
                                // sampled bytes and the new estimate; then the sample and total
                                // counters and the sample window restart.
                                meter.maybeNotifyBandwidthSample(meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0, meter.sampleBytesTransferred, meter.bitrateEstimate);
                                meter.sampleStartTimeMs = elapsedRealtime;
                                meter.sampleBytesTransferred = 0L;
                                meter.totalBytesTransferred = 0L;
                                meter.totalElapsedTimeMs = 0L;
                                SampleWindow sampleWindow = meter.sampleWindow;
                                ((ArrayList) sampleWindow.samples).clear();
                                sampleWindow.sortOrder = -1;
                                sampleWindow.nextSampleIndex = 0;
                                sampleWindow.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor; the caller must pass a target of the class that the chosen type's
     * branch casts to.
     */
    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
