/*
 * Packs many small deferred actions into one Runnable. kind selects the action, and target and
 * argument are cast to whatever that action needs, so a mismatched pair fails with
 * ClassCastException when run. The actions include forwarding media-metrics events to a platform
 * playback session, classifying the active network, showing an install prompt or starting an
 * installer, resetting and restoring fragment views, swapping a video surface, cloning playlist
 * pathways under new ids, and releasing a wake lock. Kinds 22 and 23 work as a pair: 22 starts a
 * thread that runs a new kind-23 task.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ir.privitra.app.DirectionLockedRecyclerView;
import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.WeeklyPlanningFragment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds no state beyond its three constructor values, so running one instance again repeats the
 * same action.
 */
public final class RunnableTask implements Runnable {
    /**
     * Chooses the action in run. Kinds 0 to 23 have their own branches, and every other value runs
     * the default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs on the thread started by kind 22. It rechecks the flag while holding the holder's lock,
     * so a flag cleared after the thread started skips the release; a null wake lock is ignored.
     */
    private final void releaseWakeLock() {
        ResultHolder2 resultHolder2 = (ResultHolder2) this.target;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
        synchronized (resultHolder2) {
            if (atomicBoolean.get()) {
                PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) resultHolder2.wakeLock;
                if (wakeLock != null) {
                    wakeLock.release();
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // This is only a starting value, since every branch of kind 8 assigns networkType before
        // it is read.
        int networkType = 2;
        // Stays null unless the default branch finds a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = null;
        switch (this.kind) {
            case 0:
                ArrayPoolLoader arrayPoolLoader = (ArrayPoolLoader) this.target;
                ArrayPoolHolder arrayPoolHolder = (ArrayPoolHolder) this.argument;
                // Loads with the loader's own config and a third argument of 0, then stores the
                // result in the loader's result holder.
                arrayPoolLoader.result.set(arrayPoolLoader.load(arrayPoolHolder, arrayPoolLoader.config, 0));
                return;
            case 1:
                // Kinds 1 to 5 each hand one prebuilt media-metrics object to the session's
                // platform PlaybackSession, using the report method that matches its type.
                MediaMetricsSession mediaMetricsSession = (MediaMetricsSession) this.target;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.argument;
                mediaMetricsSession.playbackSession.reportTrackChangeEvent(trackChangeEvent);
                return;
            case 2:
                MediaMetricsSession mediaMetricsSession2 = (MediaMetricsSession) this.target;
                NetworkEvent networkEvent = (NetworkEvent) this.argument;
                mediaMetricsSession2.playbackSession.reportNetworkEvent(networkEvent);
                return;
            case 3:
                MediaMetricsSession mediaMetricsSession3 = (MediaMetricsSession) this.target;
                PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent) this.argument;
                mediaMetricsSession3.playbackSession.reportPlaybackErrorEvent(playbackErrorEvent);
                return;
            case 4:
                MediaMetricsSession mediaMetricsSession4 = (MediaMetricsSession) this.target;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.argument;
                mediaMetricsSession4.playbackSession.reportPlaybackMetrics(playbackMetrics);
                return;
            case 5:
                MediaMetricsSession mediaMetricsSession5 = (MediaMetricsSession) this.target;
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.argument;
                mediaMetricsSession5.playbackSession.reportPlaybackStateEvent(playbackStateEvent);
                return;
            case 6:
                ((Emitter) this.target).accept((EventPayload) this.argument);
                return;
            case 7:
                ExecutorHolder executorHolder = (ExecutorHolder) this.target;
                Context context = (Context) this.argument;
                // The filter holds only the connectivity-change action, so the receiver is called
                // just for that broadcast.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // A new DispatchingReceiver of kind 2 is registered on each run, so running this
                // task twice registers two receivers.
                context.registerReceiver(new DispatchingReceiver(2, executorHolder), intentFilter);
                return;
            case 8:
                DispatchingReceiver dispatchingReceiver = (DispatchingReceiver) this.target;
                Context context2 = (Context) this.argument;
                ExecutorHolder executorHolder2 = (ExecutorHolder) dispatchingReceiver.target;
                // Classification order: an unreadable manager gives 0, and no active or connected
                // network gives 1. Otherwise the connection type chooses the value, and for three
                // of the types the radio subtype does.
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                NetworkInfo activeNetworkInfo = null;
                boolean readable = false;
                if (connectivityManager != null) {
                    try {
                        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        readable = true;
                    } catch (SecurityException e) {
                        // without permission the network type stays unknown
                    }
                }
                // readable is false both when no ConnectivityManager is available and when the
                // lookup threw, and either case gives 0.
                if (!readable) {
                    networkType = 0;
                } else if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    // A null NetworkInfo counts the same as a disconnected one.
                    networkType = 1;
                } else {
                    switch (activeNetworkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            // mobile connections are classified by their radio subtype
                            switch (activeNetworkInfo.getSubtype()) {
                                // Example: a connection with type 0 and subtype 2 gives 3, while
                                // subtype 13 gives 5.
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break;
                                case 13:
                                    networkType = 5;
                                    break;
                                case 18:
                                    networkType = 2;
                                    break;
                                // Subtype 20 gives 9 only from API level 29 onward; older levels
                                // get 0.
                                case 20:
                                    networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                    break;
                                // Any subtype not listed, such as 0, 16 or 19, gives 6.
                                default:
                                    networkType = 6;
                                    break;
                            }
                            break;
                        case 1:
                            networkType = 2;
                            break;
                        case 6:
                            networkType = 5;
                            break;
                        case 9:
                            networkType = 7;
                            break;
                        // Connection types other than 0, 1, 4, 5, 6 and 9 all give 8.
                        default:
                            networkType = 8;
                            break;
                    }
                }
                // On API level 31 and above, the value 5 takes the telephony-callback path instead
                // of a direct update. All other values are reported straight away.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                        // Throws NullPointerException if no telephony service is returned. As a
                        // RuntimeException, it is caught below, and 5 is reported.
                        telephonyManager.getClass();
                        NetworkTypeCallback networkTypeCallback = new NetworkTypeCallback(executorHolder2);
                        telephonyManager.registerTelephonyCallback(executorHolder2.executor, networkTypeCallback);
                        // The callback is unregistered right after it is registered, and on this
                        // path the method itself never calls updateNetworkType.
                        telephonyManager.unregisterTelephonyCallback(networkTypeCallback);
                    } catch (RuntimeException e) {
                        // Any RuntimeException from the lookup, the registration or the
                        // unregistration falls back to reporting 5 directly.
                        executorHolder2.updateNetworkType(5);
                    }
                } else {
                    executorHolder2.updateNetworkType(networkType);
                }
                return;
            case 9:
                PlanningPurchaseFragment planningPurchaseFragment = (PlanningPurchaseFragment) this.target;
                // The uri is read from the argument before any check, so a null argument fails
                // even when the fragment is detached.
                Uri uri = ((ApkLocation) this.argument).uri;
                kotlin.text.Regex dialogLog = PlanningPurchaseFragment.ALPHANUMERIC_PATTERN;
                // Nothing happens unless the fragment is attached, still has its binding and has a
                // context.
                if (planningPurchaseFragment.isAdded() && planningPurchaseFragment.binding != null) {
                    Context context3 = planningPurchaseFragment.getContext();
                    if (context3 != null) {
                        // From API level 26 a dialog is shown instead of the installer being
                        // launched, and the uri from the argument is not used on this branch.
                        if (Build.VERSION.SDK_INT >= 26) {
                            Context context4 = planningPurchaseFragment.getContext();
                            if (context4 != null) {
                                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context4, 0);
                                AlertParams alertParams = alertDialogBuilder.params;
                                alertParams.iconId = 2131231019;
                                alertParams.cancelable = false;
                                AlertDialogBuilder titledBuilder = alertDialogBuilder.setTitle("\u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc \u0622\u0645\u0627\u062f\u0647 \u0646\u0635\u0628 \u0627\u0633\u062a");
                                titledBuilder.params.message = "\u0641\u0627\u06cc\u0644 \u00abGradely.apk\u00bb \u062f\u0631 \u067e\u0648\u0634\u0647:\n Download/GradelyApp \n\u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n\u062c\u0647\u062a \u0646\u0635\u0628 (\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc) \u0628\u0631\u0646\u0627\u0645\u0647\u060c \u0635\u0641\u062d\u0647 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u062f\u06a9\u0645\u0647 \u0632\u06cc\u0631 \u06cc\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0628\u0631\u0646\u0627\u0645\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0641\u0627\u06cc\u0644 (File Manager) \u0628\u0627\u0632 \u0646\u0645\u0627\u06cc\u06cc\u062f\u061b\n\u0633\u067e\u0633 \u0648\u0627\u0631\u062f \u067e\u0648\u0634\u0647 \u00abGradelyApp\u00bb \u0634\u0648\u06cc\u062f \u0648 \u0631\u0648\u06cc \u0641\u0627\u06cc\u0644 \u0631\u0633\u0645\u06cc \u00abGradely.apk\u00bb \u0628\u0632\u0646\u06cc\u062f \u062a\u0627 \u0646\u0635\u0628 (\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc) \u0622\u063a\u0627\u0632 \u0634\u0648\u062f.\n\n\u0646\u06a9\u062a\u06471: \u0628\u0627 \u06a9\u0644\u06cc\u06a9 \u0631\u0648\u06cc \u0641\u0627\u06cc\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f\u0647\u060c \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0646\u06cc\u0627\u0632 \u0628\u0627\u0634\u062f \"\u0646\u0635\u0628 \u06a9\u0646\u0646\u062f\u0647 \u0628\u0633\u062a\u0647\" \u06cc\u0627 \"Package installer\" \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f.\n\n\u0646\u06a9\u062a\u06472: \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062c\u0647\u062a \u0646\u0635\u0628 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \"\u0645\u062c\u0627\u0632 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0646\u0628\u0639\" \u06cc\u0627 \"Allow from this source\" \u0628\u0627\u0634\u062f. \u062f\u0631 \u0627\u06cc\u0646\u0635\u0648\u0631\u062a \u0627\u06cc\u0646 \u0645\u0648\u0631\u062f \u0631\u0627 \u062f\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f.";
                                titledBuilder.setNegativeButton("\u0641\u0639\u0644\u0627\u064b \u0646\u0647", null);
                                // The positive button gets a DialogClickListener of kind 1 built
                                // on the same context, while the negative button has no listener.
                                titledBuilder.setPositiveButton("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627", new DialogClickListener(context4, 1));
                                titledBuilder.show();
                            }
                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // The intent carries the uri both as data with the package-archive
                            // MIME type and as clip data, and flag 1 is added to it.
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            intent.setClipData(ClipData.newRawUri("Gradely.apk", uri));
                            intent.addFlags(1);
                            // A missing installer and a SecurityException each end in a toast
                            // instead of propagating.
                            try {
                                context3.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context3, "\u0646\u0635\u0628\u200c\u06a9\u0646\u0646\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0641\u0627\u06cc\u0644 APK \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.", 1).show();
                            } catch (SecurityException e) {
                                Toast.makeText(context3, "\u0628\u0631\u0627\u06cc \u0646\u0635\u0628 \u0646\u0633\u062e\u0647 \u0631\u0633\u0645\u06cc\u060c \u0627\u062c\u0627\u0632\u0647 \u0646\u0635\u0628 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0627\u06cc\u0646 \u0645\u0646\u0628\u0639 \u0631\u0627 \u0641\u0639\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f.", 1).show();
                            }
                        }
                    }
                }
                return;
            case 10:
                PlanningPurchaseFragment planningPurchaseFragment2 = (PlanningPurchaseFragment) this.target;
                PlanningPurchaseBinding purchaseBinding = (PlanningPurchaseBinding) this.argument;
                // The card is hidden, and its alpha, scale and translation are set back to 1, 1
                // and 0 before any further updates.
                planningPurchaseFragment2.isCardShown = false;
                ((MaterialCardView) purchaseBinding.discountCard).setVisibility(4);
                ((MaterialCardView) purchaseBinding.discountCard).setAlpha(1.0f);
                ((MaterialCardView) purchaseBinding.discountCard).setScaleX(1.0f);
                ((MaterialCardView) purchaseBinding.discountCard).setScaleY(1.0f);
                ((MaterialCardView) purchaseBinding.discountCard).setTranslationY(0.0f);
                // Both follow-up steps run only if the fragment still holds the binding captured
                // with this task. If the binding was replaced after posting, or cleared to null,
                // they are skipped.
                if (planningPurchaseFragment2.binding == purchaseBinding) {
                    planningPurchaseFragment2.updatePriceDisplay();
                }
                if (planningPurchaseFragment2.binding == purchaseBinding) {
                    planningPurchaseFragment2.setLoadingOverlay(false);
                    return;
                }
                return;
            case 11:
                ((PlayerView) this.target).setDefaultArtwork(new android.graphics.drawable.BitmapDrawable(((PlayerView) this.target).getResources(), (Bitmap) this.argument));
                return;
            case 12:
                ((UpdateReceiver) this.target).onUpdate((UpdatePayload) this.argument);
                return;
            case 13:
                QuizAnalysisFragment quizAnalysisFragment = (QuizAnalysisFragment) this.target;
                JSONObject savedState = (JSONObject) this.argument;
                AnalysisFormBinding analysisFormBinding = quizAnalysisFragment.binding;
                if (analysisFormBinding != null) {
                    // A missing scrollY key gives 0 from optInt, so the view scrolls to the top; a
                    // null binding skips the restore entirely.
                    analysisFormBinding.scrollView.scrollTo(0, savedState.optInt("scrollY"));
                    return;
                }
                return;
            case 14:
                ViewFinder viewFinder = (ViewFinder) this.target;
                viewFinder.applyTypeface((Typeface) this.argument);
                return;
            case 15:
                ChapterEditorFragment chapterEditorFragment = (ChapterEditorFragment) this.target;
                View view = ((QuestionRowBinding) this.argument).inputView;
                // Focus and the keyboard request happen only while the fragment's binding is set.
                if (chapterEditorFragment.binding != null) {
                    view.requestFocus();
                    Object systemService = chapterEditorFragment.S().getSystemService("input_method");
                    // A missing input-method service fails here with NullPointerException.
                    systemService.getClass();
                    ((InputMethodManager) systemService).showSoftInput(view, 1);
                    return;
                }
                return;
            case 16:
                VideoSurfaceView videoSurfaceView = (VideoSurfaceView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                int instanceCount = VideoSurfaceView.instanceCount;
                SurfaceTexture oldTexture = videoSurfaceView.surfaceTexture;
                Surface oldSurface = videoSurfaceView.surface;
                // Order matters: the new texture and surface are stored, and every listener's
                // player is switched to the new surface before the old texture and surface are
                // released. This way no player is left pointing at a released surface.
                Surface newSurface = new Surface(surfaceTexture);
                videoSurfaceView.surfaceTexture = surfaceTexture;
                videoSurfaceView.surface = newSurface;
                // Iterating a CopyOnWriteArrayList works on a snapshot, so listeners added or
                // removed during the loop do not disturb it.
                for (RendererOutput rendererOutput : (CopyOnWriteArrayList<RendererOutput>) videoSurfaceView.listeners) {
                    rendererOutput.player.setSurface(newSurface);
                }
                // Either old object is null when none was set before, and its release is then
                // skipped.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 17:
                ConnectionPolicy connectionPolicy = (ConnectionPolicy) this.target;
                PathwayUpdate pathwayUpdate = (PathwayUpdate) this.argument;
                // The tracker is reached through the policy's repository and callback, and its
                // active flag is checked before any change is made.
                ActionCallback actionCallback = (ActionCallback) ((SuspendRepository) connectionPolicy.repository).callback;
                PathwayTracker pathwayTracker = (PathwayTracker) actionCallback.tracker;
                ViewUtils.checkState(pathwayTracker.active);
                AbstractList2 entries = pathwayUpdate.entries;
                HashSet pathwayIds = pathwayTracker.pathwayIds;
                ListBuilder entryIterator = entries.listIterator(0);
                while (entryIterator.hasNext()) {
                    PathwayEntry pathwayEntry = (PathwayEntry) entryIterator.next();
                    String baseId = pathwayEntry.baseId;
                    PathwaySpec pathwaySpec = pathwayEntry.spec;
                    String cloneId = pathwayEntry.cloneId;
                    // clone a known pathway under a new id only once
                    if (pathwayIds.contains(baseId) && !pathwayIds.contains(cloneId)) {
                        // The two holders collect parallel lists: the cloned URIs and the source
                        // URIs they came from, one pair for each variant that yields a clone.
                        TrackSelectorHolder trackSelectorHolder = new TrackSelectorHolder(4);
                        TrackSelectorHolder trackSelectorHolder2 = new TrackSelectorHolder(4);
                        for (PathwayVariant pathwayVariant : (List<PathwayVariant>) pathwayTracker.variants) {
                            Uri variantUri = (Uri) pathwayVariant.uriByPathway.get(baseId);
                            String variantId = pathwayVariant.format.id;
                            // A variant with no URI for baseId makes getClass throw
                            // NullPointerException here, which ends the whole run.
                            variantUri.getClass();
                            // A URI override keyed by the variant's format id takes precedence;
                            // otherwise a URI is built from the variant's URI and the entry's
                            // spec.
                            Uri clonedUri = pathwaySpec.uriOverrides.containsKey(variantId) ? (Uri) pathwaySpec.uriOverrides.get(variantId) : PathwayTracker.buildUriFor(variantUri, pathwaySpec).build();
                            // Both members of a pair are added together or not at all, which keeps
                            // the two lists the same length.
                            if (clonedUri != null) {
                                trackSelectorHolder.add(clonedUri);
                                trackSelectorHolder2.add(variantUri);
                            }
                        }
                        // The same URI pairs are applied to each of the tracker's three rendition
                        // collections.
                        PathwayTracker.cloneRenditions(pathwayEntry, pathwayTracker.mainRenditions, trackSelectorHolder, trackSelectorHolder2);
                        PathwayTracker.cloneRenditions(pathwayEntry, pathwayTracker.altRenditions, trackSelectorHolder, trackSelectorHolder2);
                        PathwayTracker.cloneRenditions(pathwayEntry, pathwayTracker.extraRenditions, trackSelectorHolder, trackSelectorHolder2);
                        // Adding cloneId now means a later entry with the same clone id fails the
                        // check above and is skipped.
                        pathwayIds.add(cloneId);
                        RegistryHandle registryHandle = pathwayTracker.registry;
                        SingletonSequence clonedUris = trackSelectorHolder.build();
                        SingletonSequence sourceUris = trackSelectorHolder2.build();
                        HashMap entriesByUri = ((PlaylistRegistry) registryHandle.payload).entriesByUri;
                        // The size check guards the index loop below, which reads both lists at
                        // the same index.
                        ViewUtils.checkState(clonedUris.size() == sourceUris.size());
                        for (int index = 0; index < clonedUris.size(); index++) {
                            // Example: the source URI at index 0 finds its playlist entry, which
                            // then maps cloneId to the cloned URI at index 0 and is also indexed
                            // under that cloned URI.
                            PlaylistEntry playlistEntry = (PlaylistEntry) entriesByUri.get(sourceUris.get(index));
                            // A source URI with no playlist entry throws NullPointerException
                            // here.
                            playlistEntry.getClass();
                            Uri targetUri = (Uri) clonedUris.get(index);
                            playlistEntry.source.uriByPathway.put(cloneId, targetUri);
                            HashMap bundlesByUri = playlistEntry.bundlesByUri;
                            UriBundle uriBundle = (UriBundle) bundlesByUri.get(targetUri);
                            // A cloned URI the entry already knows adds cloneId to its existing
                            // bundle instead of getting a second bundle.
                            if (uriBundle == null) {
                                bundlesByUri.put(targetUri, new UriBundle(playlistEntry.owner, targetUri, cloneId));
                            } else {
                                uriBundle.pathwayIds.add(cloneId);
                            }
                            entriesByUri.put(targetUri, playlistEntry);
                        }
                    }
                }
                // Runs whenever the loop completes, even if nothing was cloned, so the update's
                // timestamp is recorded and a refresh is scheduled.
                pathwayTracker.lastUpdate = pathwayUpdate.timestamp;
                pathwayTracker.scheduleRefresh(-9223372036854775807L);
                return;
            case 18:
                Runnable runnable = (Runnable) this.target;
                TaskTracker taskTracker = (TaskTracker) this.argument;
                // finish is called whether run returns or throws, and an exception from run still
                // propagates after it.
                try {
                    runnable.run();
                    return;
                } finally {
                    taskTracker.finish();
                }
            case 19:
                PlayerListenerBridge playerListenerBridge = (PlayerListenerBridge) this.target;
                androidx.media3.common.VideoSize outputInfo = (androidx.media3.common.VideoSize) this.argument;
                PlayerCore playerCore = playerListenerBridge.output.player;
                // The player's stored size is updated before event 25 is sent to its listeners,
                // with an ActionDispatcher2 wrapping the same value.
                playerCore.lastOutputInfo = outputInfo;
                playerCore.listeners.sendEvent(25, new ActionDispatcher2(outputInfo));
                return;
            case 20:
                PlayerListenerBridge playerListenerBridge2 = (PlayerListenerBridge) this.target;
                CounterSnapshot counterSnapshot = (CounterSnapshot) this.argument;
                // taking the lock makes the latest counter values visible to this thread
                synchronized (counterSnapshot) {
                }
                AnalyticsDispatcher analyticsDispatcher = playerListenerBridge2.output.player.analytics;
                // The event time is built from the period the player's queue is currently reading.
                // Event 1020 then carries the snapshot in an EventAction of kind 7.
                EventTime eventTime = analyticsDispatcher.createEventTime((MediaPeriodRef) analyticsDispatcher.periodQueue.reading);
                analyticsDispatcher.dispatch(eventTime, 1020, new EventAction(eventTime, counterSnapshot, 7));
                return;
            case 21:
                PlayerListenerBridge playerListenerBridge3 = (PlayerListenerBridge) this.target;
                SinkEvent sinkEvent = (SinkEvent) this.argument;
                playerListenerBridge3.output.player.eventSink.accept(sinkEvent);
                return;
            case 22:
                WakeLockController wakeLockController = (WakeLockController) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                ResultHolder2 resultHolder2 = (ResultHolder2) wakeLockController.checkedStates;
                // Nothing happens if the flag is already false; otherwise the release runs on a
                // new, named thread instead of the caller's.
                if (atomicBoolean.get()) {
                    // The new kind-23 task gets the controller's holder and the same flag object,
                    // so a later change to that flag is seen when the thread runs.
                    new Thread(new RunnableTask(23, resultHolder2, atomicBoolean), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 23:
                releaseWakeLock();
                return;
            default:
                DirectionLockedRecyclerView directionLockedRecyclerView = (DirectionLockedRecyclerView) this.target;
                Integer position = (Integer) this.argument;
                List weekdayNames = WeeklyPlanningFragment.weekdayNames;
                RecyclerView.LayoutManager layoutManager = directionLockedRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) layoutManager;
                }
                if (linearLayoutManager != null) {
                    // Scrolls so the given position sits at offset 0. With another layout manager,
                    // or none, the list is left unchanged, and a null Integer throws
                    // NullPointerException when unboxed.
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    return;
                }
                return;
        }
    }
}
