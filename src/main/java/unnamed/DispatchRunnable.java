/*
 * Packs unrelated deferred jobs into one Runnable: a constructor stores three untyped slots plus a
 * kind number, and run() switches on that kind to cast the slots and do one job. The jobs include
 * releasing an audio track, delivering an HTTP result or failure, scheduling a transport event,
 * ending a view transition, loading the emoji font, handling a messaging intent, attaching a media
 * metrics session, rebuilding a media source list, rendering to a surface and attaching a view.
 * The same slot holds different types for each kind, so the kind and slot order given at
 * construction must match the casts in run().
 */
package unnamed;

import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 10 falls through to the default
     * view-attach branch.
     */
    public final int taskKind;
    public final Object payload;
    public final Object extra;
    public final Object target;

    /**
     * Slot order is payload, extra, target, then kind. Callers must pass objects whose types match
     * the casts for that kind, or run() throws ClassCastException.
     */
    public DispatchRunnable(Object payload, Object extra, Object target, int taskKind) {
        this.taskKind = taskKind;
        this.payload = payload;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Fixes the kind to 4 (transport event scheduling). The Exceptions argument is not stored.
     */
    public DispatchRunnable(TransportRuntime runtime, EventRecord record, Exceptions exceptions, EventPayload event) {
        this.taskKind = 4;
        this.payload = runtime;
        this.extra = record;
        this.target = event;
    }

    /**
     * Runs for kind 6. A missing font provider is thrown as a RuntimeException inside the try, so
     * it reaches the same catch as a load failure. Either failure is reported through
     * callback.onFailed and shuts down the executor.
     */
    private final void loadEmojiFont() {
        EmojiInitState state = (EmojiInitState) this.payload;
        androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) this.extra;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.target;
        try {
            FontProviderHandle providerHandle = Exceptions2.findFontProvider(state.providerConfig);
            if (providerHandle == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontLoaderState loaderState = (FontLoaderState) providerHandle.provider;
            // The executor is set under the loader's lock before load() is called, so the load can
            // already use it.
            synchronized (loaderState.lock) {
                loaderState.executor = executor;
            }
            loaderState.load(callback);
        } catch (Throwable th) {
            callback.onFailed(th);
            executor.shutdown();
        }
    }

    /**
     * Runs for kind 8. If the "media_metrics" system service is absent, it logs a warning and
     * returns before touching the player or the holder.
     */
    private final void attachMediaMetricsSession() {
        Context context = (Context) this.payload;
        PlayerState playerState = (PlayerState) this.extra;
        SessionHolder sessionHolder = (SessionHolder) this.target;
        MediaMetricsManager systemService = (MediaMetricsManager) context.getSystemService("media_metrics");
        MediaMetricsSession createMediaMetricsSession = null;
        if (systemService != null) {
            createMediaMetricsSession = new MediaMetricsSession(context, systemService.createPlaybackSession());
        }
        if (createMediaMetricsSession == null) {
            ConcurrencyUtils.logWarning("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return;
        }
        PlayerCore playerCore = playerState.player;
        playerCore.metricsCollector.add(createMediaMetricsSession);
        LogSessionId sessionLogSessionId = createMediaMetricsSession.playbackSession.getSessionId();
        // Under the holder's lock, require() checks that no session id is set yet, then stores the
        // new one. A second attach for the same holder fails that check.
        synchronized (sessionHolder) {
            SessionState state = sessionHolder.sessionState;
            // getClass() here and in run() acts only as a null check: a null value throws
            // NullPointerException.
            state.getClass();
            LogSessionId currentLogSessionId = (LogSessionId) state.sessionId;
            LogSessionId logSessionIdNone = LogSessionId.LOG_SESSION_ID_NONE;
            ViewUtils.require(PlaybackMetricsUtil.isNoneSession(currentLogSessionId));
            state.sessionId = sessionLogSessionId;
        }
        return;
    }

    @Override
    public final void run() {
        int taskKind = this.taskKind;
        switch (taskKind) {
            // Kind 0: payload is an AudioTrack, extra a Handler, target an EventDispatcher.
            case 0:
                AudioTrack audioTrack = (AudioTrack) this.payload;
                Handler eventHandler = (Handler) this.extra;
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    if (eventHandler.getLooper().getThread().isAlive()) {
                        eventHandler.post(new TaskRunnable(5, dispatcher));
                    }
                    // activeCount is shared by all audio releases. For example, 2 becomes 1 and
                    // the executor stays; 1 becomes 0, so the executor is shut down and cleared
                    // for the next user to recreate.
                    synchronized (AudioPlayerHost.lock) {
                        int i = AudioPlayerHost.activeCount - 1;
                        AudioPlayerHost.activeCount = i;
                        if (i == 0) {
                            ExecutorService executorService = AudioPlayerHost.executor;
                            executorService.getClass();
                            executorService.shutdown();
                            AudioPlayerHost.executor = null;
                        }
                    }
                }
            // Kind 1 reads the chart's maximum scroll value. Its null checks throw if the chart,
            // scroll handler or item is null.
            case 1:
                CartesianChartView cartesianChartView = (CartesianChartView) this.payload;
                ItemGroup item = (ItemGroup) this.extra;
                cartesianChartView.getClass();
                com.patrykandpatrick.vico.views.cartesian.ScrollHandler scrollHandler = cartesianChartView.getScrollHandler();
                scrollHandler.getClass();
                item.getClass();
                float maxScroll = scrollHandler.getMaxValue();
                item.getClass();
                return;
            // Kind 2 delivers a response. If the request's call was canceled in the meantime, the
            // callback gets an IOException("Canceled") instead.
            case 2:
                AppContext appContext = (AppContext) this.payload;
                Callback responseCallback = (Callback) this.extra;
                Response response = (Response) this.target;
                HttpRequest request = (HttpRequest) appContext.request;
                if (request.call.isCanceled()) {
                    responseCallback.onFailure(request, new IOException("Canceled"));
                    return;
                } else {
                    responseCallback.onResponse(request, response);
                    return;
                }
            // Kind 3 forwards the stored Throwable to the callback's onFailure with the same
            // request.
            case 3:
                AppContext appContext2 = (AppContext) this.payload;
                Callback responseCallback2 = (Callback) this.extra;
                Throwable e = (Throwable) this.target;
                responseCallback2.onFailure((HttpRequest) appContext2.request, e);
                return;
            // Kind 4 looks up the backend named by the record. When none is registered, it only
            // logs a warning and schedules nothing.
            case 4:
                TransportRuntime transportRuntime = (TransportRuntime) this.payload;
                EventRecord eventRecord = (EventRecord) this.extra;
                String str = eventRecord.backendName;
                EventPayload encoded = (EventPayload) this.target;
                transportRuntime.getClass();
                Logger logger = TransportRuntime.LOGGER;
                try {
                    TransportBackend create = transportRuntime.backends.getBackend(str);
                    if (create == null) {
                        String format = "Transport backend '" + str + "' is not registered";
                        logger.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        BackendFactory encode = (BackendFactory) create;
                        EventPayload encode2 = encode.create(encoded);
                        // The encoded payload is handed to a DownloadCallback run on the runtime's
                        // executor, so sending happens off this thread.
                        transportRuntime.executor.execute(new DownloadCallback(transportRuntime, eventRecord, encode2, 0));
                    }
                    return;
                } catch (Exception e2) {
                    logger.warning("Error scheduling event " + e2.getMessage());
                    return;
                }
            // Kind 5 finishes the view transition on the parent before notifying the listener, so
            // the listener sees the view already detached from the transition.
            case 5:
                ViewGroup viewGroup = (ViewGroup) this.payload;
                View view = (View) this.extra;
                ViewTransitionState viewTransitionState = (ViewTransitionState) this.target;
                viewGroup.getClass();
                viewGroup.endViewTransition(view);
                ((TransitionEndListener) viewTransitionState.owner.listener).onTransitionEnd(viewTransitionState);
                return;
            case 6:
                loadEmojiFont();
                return;
            // Kind 7 handles the intent, then always emits null in finally, so a waiting receiver
            // is released even when handling throws.
            case 7:
                FirebaseMessagingService service = (FirebaseMessagingService) this.payload;
                Intent intent = (Intent) this.extra;
                ResultEmitter emitter = (ResultEmitter) this.target;
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    emitter.emit(null);
                }
            case 8:
                attachMediaMetricsSession();
                return;
            // Kind 9 replaces the source list with the built sequence. When the list is non-empty,
            // its first element becomes the current source and the target becomes the pending
            // source.
            case 9:
                PlayerHost playerHost = (PlayerHost) this.payload;
                TrackSelectorHolder trackSelectorHolder = (TrackSelectorHolder) this.extra;
                MediaSourceHolder sourceHolder = (MediaSourceHolder) this.target;
                PlayerCore playerCore = playerHost.player;
                SingletonSequence mediaSources = trackSelectorHolder.build();
                FragmentBinding fragmentBinding = playerCore.fragmentBinding;
                PurchaseManager purchaseManager = playerCore.purchaseManager;
                purchaseManager.getClass();
                fragmentBinding.sourceList = AbstractList2.toList(mediaSources);
                if (!mediaSources.isEmpty()) {
                    fragmentBinding.currentSource = (MediaSourceHolder) mediaSources.get(0);
                    sourceHolder.getClass();
                    fragmentBinding.pendingSource = sourceHolder;
                }
                // A cached source is built only if none exists yet, from the new list and current
                // source. The binding is then updated with the current playback state.
                if (((MediaSourceHolder) fragmentBinding.cachedSource) == null) {
                    fragmentBinding.cachedSource = FragmentBinding.create(purchaseManager, (AbstractList2) fragmentBinding.sourceList, (MediaSourceHolder) fragmentBinding.currentSource, (Factory) fragmentBinding.factory);
                }
                fragmentBinding.update(purchaseManager.getPlaybackState());
                return;
            // Kind 10 renders onto the given SurfaceView with the deferred action.
            case 10:
                ((SurfaceRenderer) this.payload).render((SurfaceView) this.extra, (DeferredAction) this.target);
                return;
            // Kind 11 and any other unmatched kind attach the view to the parent group using the
            // frame layout.
            default:
                View view2 = (View) this.payload;
                ViewGroup parentGroup = (ViewGroup) this.extra;
                FrameLayout frameLayout = (FrameLayout) this.target;
                ViewUtils.attachToParent(view2, parentGroup, frameLayout);
                return;
        }
    }
}
