/*
 * Multipurpose handler whose role is fixed by the constructor that builds it: every constructor
 * sets kind and fills some of the untyped primary, secondary and tertiary slots, and each method
 * casts those slots to the types its role expects. The roles include Retrofit callbacks that
 * finish a tracked call and then update a discount dialog, open a payment page or record a trial
 * activation; a registry of type converters that guards against re-entrant creation; a component
 * initializer that resolves dependencies depth first with cycle detection; extractor selection by
 * sniffing; chart series pairing and interpolation; layout measuring; and a keyed map of
 * reference-tracked cache entries. A method called on a handler built for a different role can
 * fail with ClassCastException or NullPointerException, so the constructor and the methods used
 * with it must match.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Trace;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.Base;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.DirectPaymentData;
import ir.privitra.app.DirectPaymentRes;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningDiscountData;
import ir.privitra.app.model.res.PlanningDiscountErrorRes;
import ir.privitra.app.model.res.PlanningDiscountRes;
import ir.privitra.app.model.res.PlanningTrialActivationData;
import ir.privitra.app.model.res.PlanningTrialActivationRes;
import ir.privitra.app.model.res.StudentTodayRes;

import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One class serves many unrelated roles through kind and three Object slots, so any change to what
 * a constructor puts into a slot must be matched in every method that casts that slot for that
 * role.
 */
public final class ResponseHandler extends ns1 implements Disposable, TransformHost, Callback, ResultCallback2, LoadHost {

    /**
     * Volatile so the unlocked first check in getInstance sees a fully constructed handler
     * published by another thread.
     */
    public static volatile ResponseHandler instance;
    /**
     * Monitor for the locked second check in getInstance; a dedicated object keeps outside code
     * from holding the same lock.
     */
    public static final Object lock = new Object();

    /**
     * The three shared policies differ only in their first constructor argument; the long and
     * boolean arguments are identical in all three.
     */
    public static final LoadErrorAction zeroPolicy = new LoadErrorAction(0, -9223372036854775807L, false);

    public static final LoadErrorAction twoPolicy = new LoadErrorAction(2, -9223372036854775807L, false);

    public static final LoadErrorAction threePolicy = new LoadErrorAction(3, -9223372036854775807L, false);

    /**
     * Returned by getModelLoaders when no loader was built but at least one registry entry was
     * skipped because it was already being created.
     */
    public static final FallbackResult emptyResult = new FallbackResult(2);

    /**
     * Selects the branch taken by onResponse and onFailure (12, 22 or anything else); the other
     * methods do not read it.
     */
    public int kind;
    /**
     * Meaning depends on the role, for example a converter list, a component cache map, a dialog
     * or fragment, a backend name, or the paired series list.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Copies the caller's stages into an array two slots longer and appends a spacing config and a
     * scale config at the end; for 3 input stages the array has 5 entries, with the spacing config
     * at index 3 and the scale config at index 4.
     */
    public ResponseHandler(Stage[] stagesToMeasure) {
        this.kind = 26;
        SpacingConfig spacingConfig = new SpacingConfig();
        spacingConfig.startMargin = 0;
        spacingConfig.topMargin = 0;
        spacingConfig.endMargin = 0;
        // Chained assignment gives gap and bottomMargin the same default value while the other
        // three margins stay 0.
        spacingConfig.bottomMargin = spacingConfig.gap = PurchaseKeys.DEFAULT_VALUE;
        ScaleConfig scaleConfig = new ScaleConfig();
        scaleConfig.scaleX = 1.0f;
        scaleConfig.scaleY = 1.0f;
        EdgeSize edgeSize = EdgeSize.ZERO;
        scaleConfig.startEdge = edgeSize;
        scaleConfig.topEdge = edgeSize;
        scaleConfig.endEdge = edgeSize;
        scaleConfig.bottomEdge = edgeSize;
        // Both stage references start as NONE so neither is null before being set.
        scaleConfig.secondaryStage = scaleConfig.primaryStage = Stage.NONE;
        // The two extra slots are the room for the two configs appended after the copy.
        Stage[] stageArr = new Stage[stagesToMeasure.length + 2];
        this.primary = stageArr;
        // The copy must run before the appends, because the appended configs occupy the indices
        // just past the copied range.
        System.arraycopy(stagesToMeasure, 0, stageArr, 0, stagesToMeasure.length);
        this.secondary = spacingConfig;
        this.tertiary = scaleConfig;
        // secondary and tertiary keep direct references to the same two configs placed in the
        // array, so changes through either path are visible in both.
        stageArr[stagesToMeasure.length] = spacingConfig;
        stageArr[stagesToMeasure.length + 1] = scaleConfig;
    }

    /**
     * Double-checked locking: the fast path skips the lock once instance is set, and the second
     * check inside the lock stops two threads that both saw null from each constructing a handler.
     */
    public static ResponseHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Uses the Context constructor, which stores the application context, so the
                    // singleton does not keep the caller's context.
                    instance = new ResponseHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Inflates a layout and requires two child views; on success it returns a kind 29 handler
     * holding the root FrameLayout, the edit text and its layout, and otherwise logs the first
     * missing id and returns null, so callers must check the result.
     */
    public static ResponseHandler inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558467, null, false);
        // Holds the id currently being looked up, so the error message names the first view that
        // was not found.
        int i = 2131362369;
        TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.find(inflate, 2131362369);
        if (textInputEditText != null) {
            i = 2131362370;
            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.find(inflate, 2131362370);
            if (textInputLayout != null) {
                return new ResponseHandler((FrameLayout) inflate, textInputEditText, textInputLayout, 29);
            }
        }
        // Reached when either lookup returned null; i still holds the id of the failed lookup when
        // the log line is built.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * A null name is logged and leaves primary unchanged, so a later build() still reports
     * backendName as missing.
     */
    public void setBackendName(String str) {
        if (str != null) {
            this.primary = str;
            return;
        }
        Logger2.error("Null backendName");
    }

    /**
     * Wraps startCall between tracer enter and begin calls; when startCall throws, the tracer is
     * touched again and any second failure is attached as suppressed so the original throwable is
     * what propagates.
     */
    @Override
    public void runCall(ErrorStatus errorStatus, CallOptions callOptions, Metadata metadata) {
        TransportRegistry.enter();
        try {
            TransportRegistry.begin();
            startCall(errorStatus, metadata);
        } catch (Throwable th) {
            try {
                TransportRegistry.tracer.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TransportRegistry.tracer.getClass();
    }

    /**
     * Synchronized so replacing both series and rebuilding the paired layers happen as one step
     * with respect to other synchronized methods on this handler.
     */
    public void updateLayers(ChartSeries chartSeries, ChartSeries chartSeries2) {
        synchronized (this) {
            this.secondary = chartSeries;
            this.tertiary = chartSeries2;
            rebuildSeries();
        }
    }

    /**
     * Sets the layout's width and height with both minimums temporarily zeroed, then restores the
     * saved minimums with negatives raised to 0 (a saved minWidth of -5 becomes 0, one of 40 stays
     * 40), and finally records the pass count on the layout held in tertiary and requests a new
     * layout.
     */
    public void measureChild(MeasureLayout measureLayout, int i, int i2, int i3) {
        // getClass() throws NullPointerException on a null layout before any field is touched.
        measureLayout.getClass();
        int i4 = measureLayout.minWidth;
        int i5 = measureLayout.minHeight;
        measureLayout.minWidth = 0;
        measureLayout.minHeight = 0;
        measureLayout.setWidth(i2);
        measureLayout.setHeight(i3);
        if (i4 < 0) {
            measureLayout.minWidth = 0;
        } else {
            measureLayout.minWidth = i4;
        }
        if (i5 < 0) {
            measureLayout.minHeight = 0;
        } else {
            measureLayout.minHeight = i5;
        }
        // tertiary is the layout stored by the MeasureLayout constructor, which may be a different
        // object from the argument.
        MeasureLayout measureLayout2 = (MeasureLayout) this.tertiary;
        measureLayout2.passCount = i;
        measureLayout2.requestLayout();
    }

    /**
     * Requires the calling thread to have a Looper and no load already running; it clears the last
     * fatal error, stamps the start time and starts a LoadTask that reports to the given callback.
     */
    public void startLoading(Loadable loadable, LoaderCallback loaderCallback, int retryCount) {
        Looper looper = Looper.myLooper();
        // Throws NullPointerException when the current thread has no Looper, before any state
        // changes.
        looper.getClass();
        // Clearing the stored fatal error here means hasError() and dispose() reflect only
        // failures from this new load.
        this.tertiary = null;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LoadTask loadTask = new LoadTask(this, looper, loadable, loaderCallback, retryCount, elapsedRealtime);
        // Only one task may be active; starting while secondary still holds a task fails this
        // state check.
        ViewUtils.checkState((LoadTask) this.secondary == null);
        this.secondary = loadTask;
        loadTask.start();
    }

    /**
     * Interpolates each paired layer from rebuildSeries at the given fraction and hands the result
     * to the target series in tertiary, together with the source series in secondary; it returns
     * null when there is no target.
     */
    public ChartSeries interpolateSeries(float fraction, ChartContext chartContext) {
        ChartSeries target = (ChartSeries) this.tertiary;
        if (target != null) {
            Iterable layers = (List) this.primary;
            ArrayList result = new ArrayList<>();
            // Entries whose pair has no target value are dropped, and a layer left with no entries
            // is dropped as well, so with three layers where the middle one ends up empty the
            // result holds two layers and later indices shift down by one.
            for (Map map : (Iterable<Map>) layers) {
                ArrayList pairs = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    double key = ((Number) entry.getKey()).doubleValue();
                    SeriesPair seriesPair = (SeriesPair) entry.getValue();
                    // The model check runs for every entry, so a missing model fails on the first
                    // entry of the first non-empty layer.
                    ViewUtils.checkNotNull(chartContext.getModel());
                    ChartEntry to = seriesPair.to;
                    ChartEntry interpolated;
                    if (to != null) {
                        // The target value interpolates from the source value, which is null for
                        // keys only present in the new series.
                        interpolated = to.interpolate(seriesPair.from, fraction);
                    } else {
                        interpolated = null;
                    }
                    LabelPair keyValue;
                    if (interpolated != null) {
                        // The key is boxed again so the pair list can be turned back into a
                        // key-to-entry map.
                        Double boxedKey = new Double(key);
                        keyValue = new LabelPair(boxedKey, interpolated);
                    } else {
                        keyValue = null;
                    }
                    if (keyValue != null) {
                        pairs.add(keyValue);
                    }
                }
                // Turning an empty list into null lets the next steps skip the layer instead of
                // adding an empty map.
                if (pairs.isEmpty()) {
                    pairs = null;
                }
                Map layer;
                if (pairs != null) {
                    layer = MapUtils.toMap(pairs);
                } else {
                    layer = null;
                }
                if (layer != null) {
                    result.add(layer);
                }
            }
            return target.transform(result, (ChartSeries) this.secondary, fraction);
        }
        return null;
    }

    /**
     * Synchronized with put2 and the loader methods; it releases the engine of the resource
     * manager held in tertiary.
     */
    public synchronized void flushPending() {
        ((ResourceManager) this.tertiary).engine.release();
    }

    /**
     * Refills the shared widget list with the children whose horizontal or vertical behaviour is
     * 3, the value measure() treats as a match, and flags the dependency graph for rebuilding.
     */
    public void updateMatchConstraintWidgets(MeasureLayout measureLayout) {
        ArrayList widgets = (ArrayList) this.primary;
        // Cleared first so widgets collected during an earlier pass do not remain.
        widgets.clear();
        int size = measureLayout.children.size();
        for (int i = 0; i < size; i++) {
            LayoutWidget widget = (LayoutWidget) measureLayout.children.get(i);
            int[] behaviour = widget.dimensionBehaviours;
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                widgets.add(widget);
            }
        }
        // Set after collecting so the graph is rebuilt from the current children on its next use.
        measureLayout.dependencyGraph.needsRebuild = true;
    }

    /**
     * Pairs the layers of the source series (secondary) and target series (tertiary) by index into
     * key-to-SeriesPair maps stored in primary; with 2 source layers and 3 target layers it builds
     * 3 maps, and the third holds only target values.
     */
    public void rebuildSeries() {
        List builder = ListBuilders.create();
        ChartSeries from = (ChartSeries) this.secondary;
        Integer fromSize;
        if (from != null) {
            fromSize = from.entries.size();
        } else {
            fromSize = null;
        }
        int i = 0;
        // A missing source series counts as zero layers.
        int count = fromSize != null ? fromSize.intValue() : 0;
        ChartSeries to = (ChartSeries) this.tertiary;
        Integer toSize;
        if (to != null) {
            toSize = to.entries.size();
        } else {
            toSize = null;
        }
        // Iterating to the larger count keeps layers that exist in only one of the two series.
        int max = Math.max(count, toSize != null ? toSize.intValue() : 0);
        for (; i < max; i++) {
            // A LinkedHashMap keeps source keys first in their order, followed by keys found only
            // in the target.
            LinkedHashMap map = new LinkedHashMap<>();
            ChartSeries fromSeries = (ChartSeries) this.secondary;
            if (fromSeries != null) {
                // A null layer at this index adds nothing from the source side.
                Map layer = (Map) CollectionUtils.getOrNull(i, fromSeries);
                if (layer != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) layer.entrySet()) {
                        double key = ((Number) entry.getKey()).doubleValue();
                        ChartEntry value = (ChartEntry) entry.getValue();
                        // Source values start with no target; example: source layer {1.0: A, 2.0:
                        // B} gives {1.0: (A, null), 2.0: (B, null)}.
                        map.put(key, new SeriesPair(value, null));
                    }
                }
            }
            ChartSeries toSeries = (ChartSeries) this.tertiary;
            if (toSeries != null) {
                Map layer = (Map) CollectionUtils.getOrNull(i, toSeries);
                if (layer != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) layer.entrySet()) {
                        double key = ((Number) entry.getKey()).doubleValue();
                        ChartEntry value = (ChartEntry) entry.getValue();
                        SeriesPair existing;
                        // Keeps any source value already stored under the key; with target layer
                        // {2.0: C, 3.0: D} the map above becomes {1.0: (A, null), 2.0: (B, C),
                        // 3.0: (null, D)}, and 2.0 keeps its earlier position because put on an
                        // existing key does not reorder a LinkedHashMap.
                        map.put(key,
                                new SeriesPair((existing = (SeriesPair) map.get(Double.valueOf(key))) != null ? existing.from : null, value));
                    }
                }
            }
            builder.add(map);
        }
        // Replaces the whole layer list at once, so interpolateSeries only ever reads a complete
        // rebuild.
        this.primary = ListBuilders.build(builder);
    }

    /**
     * Hands the metadata to the transport executor as a SendResponseTask, using the same tracer
     * wrapping as runCall.
     */
    @Override
    public void sendRequest(Metadata metadata) {
        ClientTransport clientTransport = (ClientTransport) this.tertiary;
        TransportRegistry.enter();
        try {
            TransportRegistry.begin();
            TransportRegistry.check();
            clientTransport.executor.execute(new SendResponseTask(this, metadata));
        } catch (Throwable th) {
            try {
                TransportRegistry.tracer.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TransportRegistry.tracer.getClass();
    }

    /**
     * Stores a new reference entry bound to the reference queue in secondary; an entry it replaces
     * loses its callback and is cleared, so cleanupEntry will not republish that stale resource.
     */
    public synchronized void put2(Key downloadRequest, CachedResource resource) {
        CacheEntryRef cacheEntryRef = new CacheEntryRef(downloadRequest, resource, (ReferenceQueue) this.secondary);
        CacheEntryRef cacheEntryRef2 = (CacheEntryRef) ((HashMap) this.primary).put(downloadRequest, cacheEntryRef);
        if (cacheEntryRef2 != null) {
            cacheEntryRef2.callback = null;
            cacheEntryRef2.clear();
        }
    }

    /**
     * Rethrows the stored fatal error first; otherwise it rethrows the active task's last load
     * error only when the error count exceeds the allowed count. With allowedErrors 3, a count of
     * 3 throws nothing and a count of 4 throws.
     */
    @Override
    public void dispose() {
        try {
            IOException iOException = (IOException) this.tertiary;
            if (iOException != null) {
                throw iOException;
            }
            LoadTask loadTask = (LoadTask) this.secondary;
            if (loadTask != null) {
                int i = loadTask.errorCount;
                IOException iOException2 = loadTask.loadError;
                if (iOException2 != null && i > loadTask.allowedErrors) {
                    throw iOException2;
                }
            }
        } catch (Throwable th) {
            // sneakyThrow lets the checked IOException leave a method whose signature declares
            // none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Branches on kind: 12 handles a discount-code check for the dialog in primary, 22 handles a
     * direct payment request and anything else handles a trial activation; each branch finishes
     * the tracked call before checking whether its screen can still be updated.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            // Slots for this kind: primary is the dialog, secondary the card selection captured at
            // request time, tertiary the entered discount code.
            case 12: {
                okhttp3.Response meta = response.raw();
                MainActivity activity = MainActivity.instance;
                CallRegistry tracker = AppContainer.getCallRegistry();
                DiscountCodeDialog dialog = (DiscountCodeDialog) this.primary;
                // Finishing the call comes before the visibility check so the registry drops the
                // call even when the dialog is gone.
                tracker.finish(dialog.getCacheKey(), call);
                // The response is ignored unless the dialog has passed its first resume and is
                // still added.
                if (dialog.firstResume && dialog.isAdded()) {
                    int code = meta.code();
                    // On 401 the user is logged out and the app navigates with mustShowSnackbar
                    // set to 1 in the arguments.
                    if (code == 401) {
                        dialog.logout();
                        androidx.navigation.NavController navigator = AppContainer.getMainActivity().navController;
                        HashMap args = new HashMap<>();
                        args.put("mustShowSnackbar", 1);
                        navigator.getClass();
                        Bundle bundle = new Bundle();
                        // The key was just put, so this check always passes; only that key is
                        // copied into the bundle.
                        if (args.containsKey("mustShowSnackbar")) {
                            bundle.putInt("mustShowSnackbar", (Integer) args.get("mustShowSnackbar"));
                        }
                        navigator.navigate(2131361877, bundle, null);
                    } else if (code == 422) {
                        Object parsed;
                        try {
                            com.google.gson.Gson parser = new com.google.gson.Gson();
                            okhttp3.ResponseBody errorBody = response.errorBody();
                            PlanningDiscountErrorRes errorRes = (PlanningDiscountErrorRes) parser.fromJson(
                                    errorBody != null ? errorBody.string() : null,
                                    PlanningDiscountErrorRes.class);
                            if (errorRes != null) {
                                String error = errorRes.getError();
                                if (error != null) {
                                    parsed = StringUtils.trim(error).toString();
                                } else {
                                    parsed = null;
                                }
                            } else {
                                parsed = null;
                            }
                        } catch (Throwable th) {
                            // Any failure while reading or parsing the body is wrapped instead of
                            // thrown, so the dialog still shows an error.
                            parsed = new ErrorWrapper(th);
                        }
                        // A wrapped failure and a missing error field both become null and fall
                        // through to the default message.
                        String error = (String) (!(parsed instanceof ErrorWrapper) ? parsed : null);
                        String message;
                        if (error != null) {
                            // Only these five exact server strings get their own messages; any
                            // other text gets the same default message as the null case.
                            switch (error) {
                                case "Invalid Product":
                                    message = "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0642\u0627\u0628\u0644 \u062e\u0631\u06cc\u062f \u0646\u06cc\u0633\u062a.";
                                    break;
                                case "Just Anarestan!":
                                    message = "\u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0641\u0642\u0637 \u0645\u062e\u0635\u0648\u0635 \u0633\u06cc\u0645\u200c\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646\u06cc \u0627\u0633\u062a \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0646\u0627\u0631\u0633\u062a\u0627\u0646\u06cc \u0646\u06cc\u0633\u062a.";
                                    break;
                                case "Not Matched":
                                    message = "\u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u06cc\u0633\u062a.";
                                    break;
                                case "Invalid Code":
                                    message = "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.";
                                    break;
                                case "Already!":
                                    message = "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627\u064b \u06cc\u06a9\u200c\u0628\u0627\u0631 \u0627\u0632 \u0627\u06cc\u0646 \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f. \u0627\u06cc\u0646 \u06a9\u062f \u06cc\u06a9\u200c\u0628\u0627\u0631\u0645\u0635\u0631\u0641 \u0627\u0633\u062a \u0648 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u062c\u062f\u062f \u0627\u0632 \u0622\u0646 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f.";
                                    break;
                                default:
                                    message = "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0642\u0627\u0628\u0644 \u0627\u0639\u0645\u0627\u0644 \u0646\u06cc\u0633\u062a.";
                                    break;
                            }
                        } else {
                            message = "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0642\u0627\u0628\u0644 \u0627\u0639\u0645\u0627\u0644 \u0646\u06cc\u0633\u062a.";
                        }
                        dialog.showError(message);
                    } else {
                        // Any other status code takes the success path, which still checks
                        // isSuccessful below.
                        PlanningDiscountRes planningDiscountRes = (PlanningDiscountRes) response.body();
                        PlanningDiscountData data;
                        if (planningDiscountRes != null) {
                            data = planningDiscountRes.getData();
                        } else {
                            data = null;
                        }
                        // Needs a successful HTTP status, a message compared with "successful"
                        // through equalsOption with its flag set to true, and a data object;
                        // anything else shows the generic error at the end.
                        if (meta.isSuccessful() && StringUtilsKt.equalsOption(planningDiscountRes != null ? planningDiscountRes.getMessage() : null, "successful", true) && data != null) {
                            Integer isValid = data.is_valid();
                            // The code is applied only when is_valid equals 1 and both the id and
                            // the final price are present.
                            if (isValid != null && isValid.intValue() == 1 && data.getId() != null
                                    && data.getFinal_price() != null) {
                                DiscountSelection cardSelection = (DiscountSelection) this.secondary;
                                PurchaseTag purchaseTag = cardSelection.tag;
                                String discountCode = (String) this.tertiary;
                                long discountId = data.getId();
                                long finalPrice = data.getFinal_price();
                                // If the dialog no longer has a selection, or the selection's ppId
                                // differs from the one captured when the request was sent, the
                                // method returns without changing the UI.
                                DiscountSelection selectedItem = dialog.getSelectedItem();
                                if (selectedItem != null) {
                                    int selectedId = selectedItem.tag.ppId;
                                    long price = cardSelection.price;
                                    if (selectedId == purchaseTag.ppId) {
                                        // Saved amount is never negative: price 200000 and final
                                        // price 150000 give 50000, while final price 120 against
                                        // price 100 gives 0.
                                        long saved = price - finalPrice;
                                        if (saved < 0L) {
                                            saved = 0L;
                                        }
                                        int percent;
                                        if (price > 0L) {
                                            // Percent is saved times 100 divided by price, rounded
                                            // and clamped to 0..100; 50000 of 200000 gives 25, and
                                            // a price of 0 or less gives 0 so there is no division
                                            // by zero.
                                            percent = MathUtils.clamp(ConcurrencyUtils.roundToInt(saved * 100.0 / price), 0, 100);
                                        } else {
                                            percent = 0;
                                        }
                                        // The applied discount keeps both the original and final
                                        // prices plus the saved amount and percent for later use
                                        // by the dialog.
                                        dialog.appliedDiscount = new AppliedDiscount(purchaseTag.ppId, discountCode, discountId, finalPrice, cardSelection.price, saved, percent);
                                        dialog.setApplying(false);
                                        ProductFragmentBinding binding = dialog.binding;
                                        // The binding must still be set; otherwise
                                        // throwUninitialized names it and the explicit throw ends
                                        // the method.
                                        if (binding == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        // 8 is View.GONE, so the discount input group stops taking
                                        // up layout space.
                                        binding.discountGroup.setVisibility(8);
                                        String oldPrice = DiscountCodeDialog.formatToman(price).concat(" \u062a\u0648\u0645\u0627\u0646");
                                        // Builds two lines: the final price with a fixed suffix,
                                        // then the old price followed by the percent in Persian
                                        // digits in parentheses.
                                        String priceText = HashUtils.builderOf(DiscountCodeDialog.formatToman(finalPrice)
                                                .concat(" \u062a\u0648\u0645\u0627\u0646"), "\n", oldPrice, " (",
                                                DiscountCodeDialog.toPersianDigits(String.valueOf(percent)))
                                                .append("\u066a \u062a\u062e\u0641\u06cc\u0641)").toString();
                                        TextView priceView = cardSelection.priceView;
                                        // Multi-line mode is needed because the price text
                                        // contains a newline.
                                        priceView.setSingleLine(false);
                                        SpannableString spannableString = new SpannableString(priceText);
                                        // Finds the first occurrence of the old price text and
                                        // strikes it through; flag 33 is
                                        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                                        // either edge is not struck.
                                        int start = StringUtils.indexOf(priceText, oldPrice, 0, false, 6);
                                        spannableString.setSpan(new StrikethroughSpan(), start, oldPrice.length() + start, 33);
                                        priceView.setText(spannableString);
                                        dialog.updateTitle();
                                        dialog.refreshUi();
                                        dialog.hideKeyboard();
                                        ProductFragmentBinding binding2 = dialog.binding;
                                        if (binding2 == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        // Cancelling any running animation first keeps an earlier
                                        // one from fighting the exit animation.
                                        binding2.payButton.animate().cancel();
                                        ProductFragmentBinding binding3 = dialog.binding;
                                        if (binding3 == null) {
                                            PlanningAlarmUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                        // Fades and shrinks the pay button to 96% while sliding it
                                        // down 16dp (density times 16) over 180 ms, then runs the
                                        // dismiss action for the dialog.
                                        binding3.payButton.animate().alpha(0.0f).scaleX(0.96f).scaleY(0.96f)
                                                .translationY(dialog.getResources().getDisplayMetrics().density * 16.0f)
                                                .setDuration(180L).withEndAction(new DismissAction(dialog, 1)).start();
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        dialog.showError("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
                    }
                }
                return;
            }
            case 22: {
                // Slots for this kind: primary is the main fragment, secondary the purchase
                // screen, tertiary an optional Long id added to the payment URL.
                PlanningPurchaseFragment planningPurchaseFragment = (PlanningPurchaseFragment) this.secondary;
                MainActivity activity = MainActivity.instance;
                CallRegistry tracker = AppContainer.getCallRegistry();
                DarslogFragment darslogFragment = (DarslogFragment) this.primary;
                List list = DarslogFragment.weekdayNames;
                tracker.finish(darslogFragment.getStudentKey(), call);
                // The response is used only while the fragment is resumed and still has its view
                // holder.
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    okhttp3.Response meta = response.raw();
                    // On 401 the progress is dismissed before logout so no progress UI is left
                    // showing.
                    if (meta.code() == 401) {
                        planningPurchaseFragment.dismissProgress();
                        darslogFragment.logout();
                    } else if (!meta.isSuccessful()) {
                        planningPurchaseFragment.showConnectingToast("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
                    } else {
                        DirectPaymentRes directPaymentRes = (DirectPaymentRes) response.body();
                        DirectPaymentData data;
                        if (directPaymentRes != null) {
                            data = directPaymentRes.getData();
                        } else {
                            data = null;
                        }
                        // A product in the data means access already exists: a long toast (Toast
                        // length 1) is shown and today's data is reloaded instead of opening the
                        // payment page.
                        if ((data != null ? data.getProduct() : null) != null) {
                            planningPurchaseFragment.dismissProgress();
                            Toast.makeText(darslogFragment.hostContext(),
                                    "\u0646\u06cc\u0627\u0632\u06cc \u0628\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u06cc\u0633\u062a!\n(\u0634\u0645\u0627 \u0628\u0647 \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0631\u06cc\u062f!)",
                                    1).show();
                            darslogFragment.loadStudentToday();
                        } else {
                            String str = null;
                            if (data != null) {
                                str = data.getUrl();
                            }
                            // A null URL becomes empty so the blank check covers both cases.
                            if (str == null) {
                                str = "";
                            }
                            if (StringUtils.isBlank(str)) {
                                planningPurchaseFragment.showConnectingToast("\u0622\u062f\u0631\u0633 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.");
                            } else {
                                // When an id was supplied it is appended as an id query parameter;
                                // without one the server URL is used unchanged.
                                Long id = (Long) this.tertiary;
                                if (id != null) {
                                    long longValue = id.longValue();
                                    String uri = Uri.parse(str).buildUpon()
                                            .appendQueryParameter("id", String.valueOf(longValue)).build()
                                            .toString();
                                    if (uri != null) {
                                        str = uri;
                                    }
                                }
                                // The flag is set before launching the external page so the
                                // fragment knows a refresh is pending.
                                darslogFragment.pendingRefresh = true;
                                planningPurchaseFragment.dismissProgress();
                                Toast.makeText(darslogFragment.hostContext(),
                                        "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a ...",
                                        0).show();
                                int lightColor = Color.parseColor("#FFFFFF");
                                int darkColor = Color.parseColor("#0D1928");
                                Base base = Base.instance;
                                // The default toolbar color follows the app's dark mode setting.
                                int toolbarColor = AppSettings.isDarkMode() ? darkColor : lightColor;
                                RequestConfig requestConfig = new RequestConfig(8);
                                BaseBundle defaultBundle = new Bundle();
                                // OR with 0xff000000 forces the alpha byte to fully opaque;
                                // parseColor of a six-digit hex already yields opaque values, so
                                // these colors keep their value.
                                defaultBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor | 0xff000000);
                                requestConfig.defaultColors = defaultBundle;
                                int darkToolbarColor = darkColor | 0xff000000;
                                SparseArray schemes = (SparseArray) requestConfig.colorSchemes;
                                if (schemes == null) {
                                    schemes = new SparseArray<>();
                                    requestConfig.colorSchemes = schemes;
                                }
                                BaseBundle darkBundle = new Bundle();
                                darkBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", darkToolbarColor);
                                // Color scheme 2 is the dark scheme in the Custom Tabs extras and
                                // 1 is the light scheme; each gets its own toolbar color bundle.
                                schemes.put(2, darkBundle);
                                int lightToolbarColor = lightColor | 0xff000000;
                                SparseArray schemes2 = (SparseArray) requestConfig.colorSchemes;
                                if (schemes2 == null) {
                                    schemes2 = new SparseArray<>();
                                    requestConfig.colorSchemes = schemes2;
                                }
                                BaseBundle lightBundle = new Bundle();
                                lightBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", lightToolbarColor);
                                schemes2.put(1, lightBundle);
                                ((Intent) requestConfig.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                                TabsIntent tabsIntent = requestConfig.build();
                                Context context = AppContainer.getMainActivity();
                                Uri uri = Uri.parse(str);
                                Intent intent = (Intent) tabsIntent.intent;
                                intent.setData(uri);
                                // The intent is started from the main activity with the start
                                // bundle built with the tab intent.
                                context.startActivity(intent, (Bundle) tabsIntent.startBundle);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Slots for this kind: primary is the main fragment, secondary the purchase
                // screen, tertiary the student id used as the cache key.
                PlanningPurchaseFragment planningPurchaseFragment = (PlanningPurchaseFragment) this.secondary;
                String studentId = (String) this.tertiary;
                MainActivity activity = MainActivity.instance;
                CallRegistry tracker = AppContainer.getCallRegistry();
                DarslogFragment darslogFragment = (DarslogFragment) this.primary;
                List list = DarslogFragment.weekdayNames;
                tracker.finish(darslogFragment.getStudentKey(), call);
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    okhttp3.Response meta = response.raw();
                    if (meta.code() == 401) {
                        planningPurchaseFragment.dismissProgress();
                        darslogFragment.logout();
                    } else {
                        PlanningTrialActivationRes planningTrialActivationRes = (PlanningTrialActivationRes) response.body();
                        // Activation counts as successful only with a successful HTTP status and a
                        // message compared with "successful" through equalsOption with its flag
                        // set to true; otherwise the activation error toast is shown.
                        if (meta.isSuccessful() && StringUtilsKt.equalsOption(planningTrialActivationRes != null ? planningTrialActivationRes.getMessage() : null, "successful", true)) {
                            PlanningTrialActivationData data = null;
                            if (planningTrialActivationRes != null) {
                                data = planningTrialActivationRes.getData();
                            }
                            // No data means no trial was granted: an access record with product
                            // "1" and no dates is cached so the trial flag clears, and the
                            // planning offer is shown again.
                            if (data == null) {
                                PlanningAccessData planningAccessData = new PlanningAccessData(0, null, null, null, "1");
                                darslogFragment.getPlanningCache().put(studentId, planningAccessData);
                                darslogFragment.isTrial = false;
                                planningPurchaseFragment.dismissProgress();
                                Toast.makeText(darslogFragment.hostContext(),
                                        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0628\u0647 \u0634\u0645\u0627 \u062a\u0639\u0644\u0642 \u0646\u0645\u06cc\u200c\u06af\u06cc\u0631\u062f\u061b \u0642\u0628\u0644\u0627\u064b \u0627\u0632 \u0633\u06cc\u0633\u062a\u0645 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f.",
                                        1).show();
                                darslogFragment.showPlanningOffer(studentId, false);
                            } else if (data.getActive_to() == null) {
                                planningPurchaseFragment.showActivationToast("\u067e\u0627\u0633\u062e \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0645\u0639\u062a\u0628\u0631 \u0646\u0628\u0648\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
                            } else {
                                String product = data.getProduct();
                                if (product == null) {
                                    // A missing product defaults to "1", the same value used when
                                    // no data was returned.
                                    product = "1";
                                }
                                PlanningAccessData planningAccessData2 = new PlanningAccessData(0, data.getActive_to(),
                                        data.getActive_date(), data.getActive_day(), product);
                                darslogFragment.getPlanningCache().put(studentId, planningAccessData2);
                                darslogFragment.isTrial = false;
                                planningPurchaseFragment.dismissProgress();
                                Toast.makeText(darslogFragment.hostContext(),
                                        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0641\u0639\u0627\u0644 \u0634\u062f.",
                                        1).show();
                                darslogFragment.getPlanningCache().getClass();
                                // If a check time is stored for this student, the status is shown
                                // at once; otherwise today's data is fetched first.
                                Long cached = PlanningAccessStore.getCheckedAt(studentId);
                                if (cached != null) {
                                    darslogFragment.showAccessStatus(studentId, cached, planningAccessData2);
                                } else {
                                    darslogFragment.showLoading();
                                    CallRegistry tracker2 = AppContainer.getCallRegistry();
                                    String key = darslogFragment.getStudentKey();
                                    Call<StudentTodayRes> todayCall = AppContainer.getApiClient().service.getToday(studentId);
                                    // Registering the call under the student key lets the registry
                                    // finish it when its callback runs, like the calls handled
                                    // here.
                                    tracker2.register(key, todayCall);
                                    // The callback is a TaggedHolder with tag 4 that receives the
                                    // fragment, the student id and false.
                                    todayCall.enqueue(new TaggedHolder(4, darslogFragment, studentId, false));
                                }
                            }
                        } else {
                            planningPurchaseFragment.showActivationToast("\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the wrapper built by the RequestConfig constructor (kind 10).
     */
    @Override
    public Transformer getTransformer() {
        return (TransformerWrapper) this.secondary;
    }

    /**
     * Appends at the end, so registration order is the order getModelLoaders and getAllLoaders try
     * entries and build their loaders.
     */
    public synchronized void register(Class cls, Class cls2, ModelLoaderFactory loaderFactory) {
        ConverterEntry converterEntry = new ConverterEntry(cls, cls2, loaderFactory);
        ArrayList arrayList = (ArrayList) this.primary;
        arrayList.add(arrayList.size(), converterEntry);
    }

    /**
     * Same flow as sendRequest, but the task carries a byte reader instead of metadata.
     */
    @Override
    public void sendMessage(StreamByteReader streamByteReader) {
        ClientTransport clientTransport = (ClientTransport) this.tertiary;
        TransportRegistry.enter();
        try {
            TransportRegistry.begin();
            TransportRegistry.check();
            clientTransport.executor.execute(new SendResponseTask(this, streamByteReader));
        } catch (Throwable th) {
            try {
                TransportRegistry.tracer.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TransportRegistry.tracer.getClass();
    }

    /**
     * Collects the names of missing required properties into one string; with both the name and
     * the priority missing the message ends with " backendName priority". The byte array in
     * secondary is optional and may be null.
     */
    public BackendContext build() {
        String missing;
        if ((String) this.primary == null) {
            missing = " backendName";
        } else {
            missing = "";
        }
        if ((Priority) this.tertiary == null) {
            missing = missing.concat(" priority");
        }
        if (missing.isEmpty()) {
            return new BackendContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
        }
        // Reached only when at least one required property is missing.
        Failures.illegalState("Missing required properties:".concat(missing));
        return null;
    }

    /**
     * For every entry whose from-type and to-type accept the requested classes, it builds a loader
     * through the entry's factory; two or more loaders are combined with the binding in tertiary,
     * one is returned as is, none throws unless some entry was skipped, in which case emptyResult
     * is returned.
     */
    public synchronized ResourceLoader getModelLoaders(Class cls, Class cls2) {
        try {
            ArrayList entries = new ArrayList<>();
            boolean skipped = false;
            for (ConverterEntry converterEntry : (ArrayList<ConverterEntry>) this.primary) {
                // An entry already in the in-progress set is being created further up the stack;
                // skipping it stops a factory that asks this registry for loaders from recursing
                // forever.
                if (((HashSet) this.secondary).contains(converterEntry)) {
                    // The in-progress check runs before the type check, so skipped becomes true
                    // even when the skipped entry would not have matched these types.
                    skipped = true;
                    continue;
                }
                if (converterEntry.fromType.isAssignableFrom(cls) && converterEntry.toType.isAssignableFrom(cls2)) {
                    ((HashSet) this.secondary).add(converterEntry);
                    entries.add(converterEntry.converter.create(this));
                    ((HashSet) this.secondary).remove(converterEntry);
                }
            }
            if (entries.size() > 1) {
                QuizListBinding quizListBinding = (QuizListBinding) this.tertiary;
                return new CompositeLoader(2, entries, quizListBinding);
            }
            if (entries.size() == 1) {
                return (ResourceLoader) entries.get(0);
            }
            if (!skipped) {
                throw new LoaderNotFoundException("Failed to find any ModelLoaders for model: " + cls + " and data: " + cls2);
            }
            return emptyResult;
        } catch (Throwable th) {
            ((HashSet) this.secondary).clear();
            throw th;
        }
    }

    /**
     * Like getModelLoaders but matches only the model type and returns every created loader as a
     * list, which may be empty and is never combined.
     */
    public synchronized ArrayList getAllLoaders(Class cls) {
        try {
            ArrayList entries = new ArrayList<>();
            for (ConverterEntry converterEntry : (ArrayList<ConverterEntry>) this.primary) {
                // Entries currently being created are skipped to avoid re-entrant creation.
                if (((HashSet) this.secondary).contains(converterEntry) || !converterEntry.fromType.isAssignableFrom(cls)) {
                    continue;
                }
                ((HashSet) this.secondary).add(converterEntry);
                entries.add(converterEntry.converter.create(this));
                ((HashSet) this.secondary).remove(converterEntry);
            }
            return entries;
        } catch (Throwable th) {
            ((HashSet) this.secondary).clear();
            throw th;
        }
    }

    /**
     * Returns the target wrapper built by the RequestConfig constructor (kind 10).
     */
    @Override
    public TransformTarget getTarget() {
        return (TargetWrapper) this.tertiary;
    }

    /**
     * Asks the current task to stop without interrupting it; throws NullPointerException when no
     * load was started.
     */
    public void cancelLoading() {
        LoadTask loadTask = (LoadTask) this.secondary;
        loadTask.getClass();
        loadTask.cancel(false);
    }

    /**
     * Removes the entry's key from the map under the lock; if the entry is cacheable and still has
     * its callback, a new cached resource for that key is put into the store in tertiary after the
     * lock is released.
     */
    public void cleanupEntry(CacheEntryRef cacheEntryRef) {
        PreparableResource value;
        synchronized (this) {
            ((HashMap) this.primary).remove(cacheEntryRef.key);
            // put2 sets the callback of replaced entries to null, so those entries stop here and
            // are not republished.
            if (!cacheEntryRef.cacheable || (value = cacheEntryRef.callback) == null) {
                return;
            }
        }
        CachedResource resource = new CachedResource(value, true, false, cacheEntryRef.key, (CacheStore) this.tertiary);
        ((CacheStore) this.tertiary).put(cacheEntryRef.key, resource);
    }

    /**
     * When the status is CANCELLED and the stream deadline has already expired, the status is
     * replaced by the default status with a deadline description and fresh metadata; the final
     * status is then delivered on the transport executor.
     */
    public void startCall(ErrorStatus errorStatus, Metadata metadata) {
        ClientTransport clientTransport = (ClientTransport) this.tertiary;
        StreamDeadline deadline = clientTransport.deadlineState.deadline;
        clientTransport.statsHolder.getClass();
        if (deadline == null) {
            deadline = null;
        }
        if (errorStatus.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            // Records context trace details into the insight object so its text appears in the
            // replacement description.
            StreamInsight cancelReason = new StreamInsight();
            clientTransport.contextTracer.record(cancelReason);
            errorStatus = ErrorStatus.DEFAULT.withDescription("ClientCall was cancelled at or after deadline. " + cancelReason);
            metadata = new Metadata();
        }
        // Runs the registry check before the task is queued.
        TransportRegistry.check();
        clientTransport.executor.execute(new ExecutionTask(this, errorStatus, metadata));
    }

    /**
     * Scans the bundle for keys whose value equals a given string resource, keeps those whose
     * class implements ComponentFactory, and initializes each kept class; a null bundle does
     * nothing.
     */
    public void loadRegistrations(Bundle bundle) {
        HashSet hashSet = (HashSet) this.secondary;
        String string = ((Context) this.tertiary).getString(2132017179);
        if (bundle != null) {
            try {
                // One in-progress set is shared by every initialize call from this scan, so a
                // cycle that spans several registered classes is still caught.
                HashSet initializing = new HashSet<>();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<ComponentFactory> factoryClass = ComponentFactory.class;
                        // A key whose value matches but whose class cannot be loaded aborts the
                        // whole scan with a wrapped exception.
                        Class cls = Class.forName(str);
                        if (factoryClass.isAssignableFrom(cls)) {
                            hashSet.add(cls);
                        }
                    }
                }
                // The loop covers every class in the set, including classes added by earlier
                // calls.
                for (Class cls : (HashSet<Class>) hashSet) {
                    initialize(cls, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new WrappedException(e, 12);
            }
        }
    }

    /**
     * Returns the cached instance for cls or builds it: it creates the factory with its
     * no-argument constructor, initializes each dependency not yet cached, then calls create with
     * the stored context and caches the result. Example: A depends on B and B depends on A;
     * initializing A adds A, then B, then A is seen again and an IllegalStateException reports the
     * cycle.
     */
    public Object initialize(Class cls, HashSet hashSet) {
        HashMap map = (HashMap) this.primary;
        boolean isTraceEnabled = ViewUtils.isTraceEnabled();
        Object result;
        try {
            if (isTraceEnabled) {
                ViewUtils.beginSection(cls.getSimpleName());
            }
            // A class that is already in progress on this path means a dependency cycle.
            if (hashSet.contains(cls)) {
                String message = "Cannot initialize " + cls.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!map.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    ComponentFactory componentFactory = (ComponentFactory) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = componentFactory.getDependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!map.containsKey(dependency)) {
                                // Dependencies are initialized depth first, so each is cached
                                // before the class that needs it calls create.
                                initialize(dependency, hashSet);
                            }
                        }
                    }
                    result = componentFactory.create((Context) this.tertiary);
                    // Removed from the in-progress set only after create succeeds, then cached so
                    // later calls return the same object.
                    hashSet.remove(cls);
                    map.put(cls, result);
                } catch (Throwable th) {
                    // Any failure, including a cycle found deeper down, is wrapped here, so one
                    // cycle error can come out wrapped once per level.
                    throw new WrappedException(th, 12);
                }
            } else {
                result = map.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Returns the position of the input from the last selectExtractor call, or -1 when no input
     * has been set yet.
     */
    public long getDurationUs() {
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) this.tertiary;
        if (defaultExtractorInput != null) {
            return defaultExtractorInput.position;
        }
        return -1L;
    }

    /**
     * Only checks that the transport has a listener; the getClass() call throws
     * NullPointerException when it is null.
     */
    @Override
    public void ensureStarted() {
        ((ClientTransport) this.tertiary).listener.getClass();
    }

    /**
     * Lists the distinct to-types whose entries accept the given model class, in registration
     * order; unlike the loader lookups it ignores the in-progress set.
     */
    public synchronized ArrayList getRegisteredTypes(Class cls) {
        ArrayList entries = new ArrayList<>();
        for (ConverterEntry converterEntry : (ArrayList<ConverterEntry>) this.primary) {
            if (!entries.contains(converterEntry.toType) && converterEntry.fromType.isAssignableFrom(cls)) {
                entries.add(converterEntry.toType);
            }
        }
        return entries;
    }

    /**
     * True while a fatal error is stored; startLoading clears it.
     */
    public boolean hasError() {
        return (IOException) this.tertiary != null;
    }

    /**
     * All three slots must be set before any result arrives, otherwise throwUninitialized names
     * the missing one; a null item is ignored only after those checks pass.
     */
    @Override
    public void onResult(ViewItem viewItem, RenderableBase renderableBase) {
        DrawContext drawContext = (DrawContext) this.primary;
        if (drawContext == null) {
            PlanningAlarmUtils.throwUninitialized("context");
            throw null;
        }
        Extent extent = (Extent) this.tertiary;
        if (extent == null) {
            PlanningAlarmUtils.throwUninitialized("layerMargins");
            throw null;
        }
        RectBounds rectBounds = (RectBounds) this.secondary;
        if (rectBounds == null) {
            PlanningAlarmUtils.throwUninitialized("layerDimensions");
            throw null;
        }
        if (viewItem == null) {
            return;
        }
        renderableBase.onEvent(drawContext, extent, rectBounds, viewItem);
    }

    /**
     * Mirrors onResponse's branches: finishes the tracked call, then shows a connection error only
     * while the owning screen can still be updated.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.kind) {
            case 12: {
                MainActivity activity = MainActivity.instance;
                CallRegistry tracker = AppContainer.getCallRegistry();
                DiscountCodeDialog dialog = (DiscountCodeDialog) this.primary;
                tracker.finish(dialog.getCacheKey(), call);
                if (dialog.firstResume && dialog.isAdded()) {
                    dialog.showError("\u0628\u0631\u0631\u0633\u06cc \u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.");
                }
                return;
            }
            case 22: {
                MainActivity activity = MainActivity.instance;
                CallRegistry tracker = AppContainer.getCallRegistry();
                DarslogFragment darslogFragment = (DarslogFragment) this.primary;
                List list = DarslogFragment.weekdayNames;
                tracker.finish(darslogFragment.getStudentKey(), call);
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    ((PlanningPurchaseFragment) this.secondary)
                            .showConnectingToast("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.");
                }
                return;
            }
            default: {
                MainActivity activity = MainActivity.instance;
                CallRegistry tracker = AppContainer.getCallRegistry();
                DarslogFragment darslogFragment = (DarslogFragment) this.primary;
                List list = DarslogFragment.weekdayNames;
                tracker.finish(darslogFragment.getStudentKey(), call);
                if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                    ((PlanningPurchaseFragment) this.secondary)
                            .showActivationToast("\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f. \u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.");
                }
                return;
            }
        }
    }

    /**
     * Stores a new input for the source on every call; when an extractor was already chosen it
     * returns at once, so sniffing and init happen only for the first input. Otherwise it builds
     * candidates, picks one by sniffing and initializes it with the output.
     */
    public void selectExtractor(ReadableSource readableSource, Uri uri, Map map, long position, long length, ExtractorOutput extractorOutput) throws UnrecognizedInputException, IOException {
        DefaultExtractorInput defaultExtractorInput = new DefaultExtractorInput(readableSource, position, length);
        this.tertiary = defaultExtractorInput;
        if ((Extractor) this.secondary != null) {
            return;
        }
        ExtractorFactory extractorFactory = (ExtractorFactory) this.primary;
        Extractor[] extractorArr;
        synchronized (extractorFactory) {
            int[] order = ExtractorFactory.DEFAULT_ORDER;
            ArrayList arrayList = new ArrayList<>(21);
            // The first Content-Type header value, if any, gives the highest-priority file type.
            List list = (List) map.get("Content-Type");
            int inferContentType = androidx.media3.common.FileTypes.inferFileTypeFromMimeType(list != null && !list.isEmpty() ? (String) list.get(0) : null);
            if (inferContentType != -1) {
                extractorFactory.addExtractors(inferContentType, arrayList);
            }
            int inferFileType = androidx.media3.common.FileTypes.inferFileTypeFromUri(uri);
            // The URI-based type is added only when it differs from the header type, so one type
            // is never added twice.
            if (inferFileType != -1 && inferFileType != inferContentType) {
                extractorFactory.addExtractors(inferFileType, arrayList);
            }
            // The remaining types follow the default order; the loop reads 21 entries and skips
            // the two already added.
            for (int i = 0; i < 21; i++) {
                int type = order[i];
                if (type != inferContentType && type != inferFileType) {
                    extractorFactory.addExtractors(type, arrayList);
                }
            }
            extractorArr = (Extractor[]) arrayList.toArray(new Extractor[0]);
        }
        int count = extractorArr.length;
        ListBuilder emptySequence = AbstractList2.EMPTY_BUILDER;
        ViewUtils.checkArgument("expectedSize", count >= 0);
        TrackSelectorHolder trackSelectorHolder = new TrackSelectorHolder(count);
        Extractor extractor;
        // With exactly one candidate it is used without sniffing; otherwise candidates are sniffed
        // in order and the first match wins.
        if (extractorArr.length != 1) {
            for (Extractor candidate : extractorArr) {
                try {
                    if (candidate.sniff(defaultExtractorInput)) {
                        this.secondary = candidate;
                        // The peek position is reset so the chosen extractor starts reading from
                        // where sniffing began.
                        defaultExtractorInput.peekOffset = 0;
                        break;
                    }
                    // Failure details are collected only for a sniff that returns false; a sniff
                    // that runs out of data adds none.
                    trackSelectorHolder.add(candidate.getSniffFailureDetails());
                } catch (EOFException e) {
                    // an extractor that runs out of data simply does not match
                } catch (Throwable th) {
                    // A failed sniff must not have advanced the read position; the peek offset is
                    // reset before the error is rethrown.
                    ViewUtils.checkState((Extractor) this.secondary != null || defaultExtractorInput.position == position);
                    defaultExtractorInput.peekOffset = 0;
                    throw th;
                }
                // Every attempt, matched or not, ends with the peek offset back at 0 so the next
                // candidate sees the same bytes.
                ViewUtils.checkState((Extractor) this.secondary != null || defaultExtractorInput.position == position);
                defaultExtractorInput.peekOffset = 0;
            }
            extractor = (Extractor) this.secondary;
            if (extractor == null) {
                // The message lists every candidate through the transform function, and the
                // collected failure details go with the exception.
                String message = "None of the available extractors (" + com.google.common.base.Joiner.on(", ").join(com.google.common.collect.Lists.transform(AbstractList2.asList(extractorArr), new CommonFunctions(17)))
                        + ") could read the stream.";
                SingletonSequence failures = trackSelectorHolder.build();
                throw new UnrecognizedInputException(message, failures);
            }
        } else {
            extractor = extractorArr[0];
            this.secondary = extractor;
        }
        extractor.init(extractorOutput);
    }

    /**
     * True from startLoading until the task slot is cleared.
     */
    public boolean isLoading() {
        return (LoadTask) this.secondary != null;
    }

    /**
     * Fills the shared measure state from the widget, lets the measurer compute sizes, and writes
     * the measured width, height and baseline back to the widget. A match behaviour (3) with a
     * positive ratio and match default 4 is switched to 1 first: horizontal 3, ratio 1.5 and
     * default 4 give horizontalBehavior 1. Returns whether another solver pass is needed.
     */
    public boolean measure(int strategy, LayoutWidget widget, Measurer measurer) {
        MeasureState state = (MeasureState) this.secondary;
        int[] behaviour = widget.dimensionBehaviours;
        int[] matchDefaults = widget.resolvedMatchConstraintDefault;
        state.horizontalBehavior = behaviour[0];
        state.verticalBehavior = behaviour[1];
        state.horizontalDimension = widget.getWidth();
        state.verticalDimension = widget.getHeight();
        // Reset before measuring so a true value from an earlier widget does not carry over.
        state.measuredNeedsSolverPass = false;
        state.measureStrategy = strategy;
        boolean horizontalMatch = state.horizontalBehavior == 3;
        boolean verticalMatch = state.verticalBehavior == 3;
        boolean horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0F;
        boolean verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0F;
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            state.horizontalBehavior = 1;
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            state.verticalBehavior = 1;
        }
        measurer.measure(widget, state);
        widget.setWidth(state.measuredWidth);
        widget.setHeight(state.measuredHeight);
        widget.hasBaseline = state.measuredHasBaseline;
        widget.setBaselineDistance(state.measuredBaseline);
        // Strategy is set back to 0 because the same state object is reused for the next widget.
        state.measureStrategy = 0;
        return state.measuredNeedsSolverPass;
    }

    /**
     * Cancels the current task with interruption, runs the optional task on the pooled executor,
     * and then hands the executor to the release callback, so that task is submitted before the
     * release step.
     */
    public void release(PresenterTask presenterTask) {
        PooledExecutor pooledExecutor = (PooledExecutor) this.primary;
        LoadTask loadTask = (LoadTask) this.secondary;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (presenterTask != null) {
            pooledExecutor.execute(new TaskDispatcher(19, presenterTask));
        }
        ((ReleaseCallback) pooledExecutor.pool).accept(pooledExecutor.executor);
    }

    /**
     * Removes the session registered under the key and decrements its reference count under the
     * counter's own lock; a key that was never registered throws NullPointerException.
     */
    public void unregister(Key key) {
        SessionHolder sessionHolder = (SessionHolder) ((HashMap) this.primary).remove(key);
        sessionHolder.getClass();
        ReferenceCounter referenceCounter = (ReferenceCounter) ((ResourceManager) this.tertiary).referenceCounts.get(sessionHolder);
        // A session with no counter in the manager is left as is.
        if (referenceCounter != null) {
            synchronized (referenceCounter) {
                referenceCounter.count--;
            }
        }
    }

    /**
     * Sets only kind; all three slots stay null.
     */
    public ResponseHandler(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Stores the slots in the given order; the callback branches of onResponse and onFailure read
     * them according to kind.
     */
    public ResponseHandler(Object secondary, Object data, Object context, int i) {
        this.kind = i;
        this.primary = secondary;
        this.secondary = data;
        this.tertiary = context;
    }

    /**
     * Kind 14 gets three empty lists; any other kind gets a key map and a reference queue and
     * hands this handler to a task on a new single daemon-thread executor.
     */
    public ResponseHandler(int i) {
        this.kind = i;
        switch (i) {
            case 14:
                this.primary = CollectionUtils.arrayListOf();
                this.secondary = CollectionUtils.arrayListOf();
                this.tertiary = CollectionUtils.arrayListOf();
                return;
            default:
                Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory(0));
                this.primary = new HashMap<>();
                this.secondary = new ReferenceQueue<>();
                newSingleThreadExecutor.execute(new TaskDispatcher(1, this));
                return;
        }
    }

    /**
     * Kind 10 wraps the two configs read from the request config's fields; each getClass() call
     * rejects a null config.
     */
    public ResponseHandler(RequestConfig requestConfig) {
        this.kind = 10;
        this.primary = requestConfig;
        TransformerConfig transformerConfig = (TransformerConfig) requestConfig.colorSchemes;
        transformerConfig.getClass();
        this.secondary = new TransformerWrapper(transformerConfig);
        TargetConfig targetConfig = (TargetConfig) requestConfig.defaultColors;
        targetConfig.getClass();
        this.tertiary = new TargetWrapper(targetConfig);
    }

    /**
     * Kind 3 converter registry: entries in primary, the in-progress set in secondary and the
     * binding used for combined loaders in tertiary.
     */
    public ResponseHandler(QuizListBinding quizListBinding) {
        this.kind = 3;
        this.primary = new ArrayList<>();
        this.secondary = new HashSet<>();
        this.tertiary = quizListBinding;
    }

    /**
     * Kind 1 component initializer: the cache map in primary, the registered classes in secondary
     * and the application context in tertiary.
     */
    public ResponseHandler(Context context) {
        this.kind = 1;
        this.tertiary = context.getApplicationContext();
        this.secondary = new HashSet<>();
        this.primary = new HashMap<>();
    }

    /**
     * Kind 9 measure helper: the match-widget list, one reused measure state and the layout it
     * works on.
     */
    public ResponseHandler(MeasureLayout measureLayout) {
        this.kind = 9;
        this.primary = new ArrayList<>();
        this.secondary = new MeasureState();
        this.tertiary = measureLayout;
    }

    /**
     * Kind 16: the item group and range source are null-checked, and the list holder may be null.
     */
    public ResponseHandler(ItemGroup itemGroup, RangeSource rangeSource, ListHolder listHolder) {
        this.kind = 16;
        itemGroup.getClass();
        rangeSource.getClass();
        this.primary = itemGroup;
        this.secondary = rangeSource;
        this.tertiary = listHolder;
    }

    /**
     * Sets kind and primary only; secondary and tertiary stay null.
     */
    public ResponseHandler(int i, Object obj) {
        this.kind = i;
        this.primary = obj;
    }

    /**
     * Kind 2 with a pooled executor running on a single named thread; release() later passes that
     * executor to the release callback.
     */
    public ResponseHandler(String str) {
        this(2, new PooledExecutor(Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:".concat(str), 1)), new ReleaseCallback(8)));
    }

    /**
     * Kind 5 keeps the Choreographer of the calling thread and a callback bound to this handler.
     */
    public ResponseHandler(TypedHolder typedHolder) {
        this.kind = 5;
        this.primary = typedHolder;
        this.secondary = Choreographer.getInstance();
        this.tertiary = new ChoreographerCallback(this);
    }

    /**
     * Kind 19: transport methods read the transport from tertiary.
     */
    public ResponseHandler(ClientTransport clientTransport, ViewFinder viewFinder) {
        this.kind = 19;
        this.tertiary = clientTransport;
        this.primary = viewFinder;
    }

    /**
     * Kind 7 registers a stream event listener on the host's audio track, with events delivered
     * through an executor backed by a new handler.
     */
    public ResponseHandler(AudioPlayerHost audioPlayerHost) {
        this.kind = 7;
        this.tertiary = audioPlayerHost;
        Handler createHandler = PurchaseKeys.createHandler(null);
        this.primary = createHandler;
        AudioTrackEventListener audioTrackEventListener = new AudioTrackEventListener(this);
        this.secondary = audioTrackEventListener;
        audioPlayerHost.audioTrack.registerStreamEventCallback(new HandlerExecutor(0, createHandler), audioTrackEventListener);
    }

    /**
     * Kind 28: unregister reads the key map in primary and the resource manager in tertiary.
     */
    public ResponseHandler(ResourceManager resourceManager, SessionHolder sessionHolder) {
        this.kind = 28;
        this.tertiary = resourceManager;
        this.primary = new HashMap<>();
        this.secondary = sessionHolder;
    }

    // Rethrows a checked exception from a method whose signature does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no runtime check and the original throwable is
        // thrown as it is; the RuntimeException return type is never produced and only lets
        // callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
