/*
 * One object that runs many unrelated callbacks. The int type selects what it does and payload
 * holds the object that behavior works on. Each interface method either switches on type and casts
 * payload for that case, or ignores type and assumes one payload class. A type and payload that do
 * not match fail with ClassCastException when the method is called. send serializes a body to
 * gzipped JSON, posts it over HttpURLConnection, and turns the status, redirect target and
 * server-suggested wait into a BackendResponse. The constructors fix the pair once and both fields
 * are final.
 */
package unnamed;

import java.util.function.Consumer;
import androidx.media3.common.util.ParsableByteArray;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderCounters;

import com.google.firebase.encoders.EncodingException;

import java.util.function.Consumer;

import ir.privitra.app.Base;
import ir.privitra.app.FinalExamFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Each instance serves one call site. The caller must invoke only the interface methods whose case
 * matches the type it was built with.
 */
public final class CctTransportDispatcher implements Updatable, Listener, ObjectConstructor, Consumer, SeiConsumer, AlphaTarget, ComponentProvider, TrackInfoFactory, Runnable, TimeIndexMapper, SourceProvider {
    /**
     * Values handled in the switches are 1, 4, 6–8, 12–17, 22, 23 and 28. Any other value falls
     * into the default branch of whatever method is called.
     */
    public final int type;
    public final Object payload;

    /**
     * Only loadData is kept. With type 8, update copies its dataType into the session's
     * ioErrorType. The stats, load info, error and canceled flag are dropped.
     */
    public CctTransportDispatcher(StatsConfig statsConfig, LoadInfo loadInfo, LoadData loadData, IOException error, boolean canceled) {
        this.type = 8;
        this.payload = loadData;
    }

    // Posts the gzipped JSON request; connection failures map to 500, encoding failures to 400.
    public BackendResponse send(ResponseHandler responseHandler) throws IOException {
        // payload must be an ActionCallback for this path. From responseHandler, primary is the
        // target URL, secondary the body to encode, and tertiary an optional API key.
        ActionCallback callback = (ActionCallback) this.payload;
        URL url = (URL) responseHandler.primary;
        String tag = SingletonUtils.tagFor("CctTransportBackend");
        // Level 4 is Log.INFO, so the URL is logged only when that tag allows info output.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connecting may take up to 30 s and each read may block up to 130 s.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(130000);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. A 301, 302 or 307 is returned below with its Location,
        // so the caller decides whether to retry.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The header matches the GZIPOutputStream that wraps the body below.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) responseHandler.tertiary;
        // The key header is sent only when a key was provided. A null key sends the request
        // without it.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // The resources close in reverse order, so the gzip stream writes its trailer before the
        // underlying stream is closed.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            DataEncoder dataEncoder = callback.encoder;
            TimeBase timeBase = (TimeBase) responseHandler.secondary;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderConfig config = (EncoderConfig) dataEncoder.config;
            // Encoders, fallback and null handling all come from the callback's encoder config, so
            // the JSON produced here follows that configuration.
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(timeBase);
            encoderContext.close();
            // Flushing before the try closes its resources moves buffered JSON into the gzip
            // stream. The BufferedWriter is not one of the closed resources.
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            SingletonUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new BackendResponse(500, null, 0L);
        } catch (EncodingException | IOException e2) {
            SingletonUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new BackendResponse(400, null, 0L);
        }
        // Reading the status completes the exchange. An IOException here leaves the method through
        // its throws clause.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = Integer.valueOf(responseCode);
        String statusTag = SingletonUtils.tagFor("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        SingletonUtils.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        SingletonUtils.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new BackendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status, for example 404, gives (404, null, 0) without reading the
        // body.
        if (responseCode != 200) {
            return new BackendResponse(responseCode, null, 0L);
        }
        // The body is decompressed only when the response says gzip; otherwise the raw stream is
        // read. Both streams are closed.
        try (InputStream inputStream = httpURLConnection.getInputStream();
             InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream)
                     : inputStream) {
            // The third value is the nextRequestWaitMillis field parsed from the JSON response.
            return new BackendResponse(responseCode, null, ResponseParser.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestWaitMillis);
        }
    }

    /**
     * Kind 22 shows a triggered in-app message and kind 28 refreshes the analytics trigger names.
     * Every other kind runs test-device and fresh-install bookkeeping on a campaigns response.
     */
    @Override
    public final void accept(Object obj) {
        int kind = this.type;
        Object target = this.payload;
        switch (kind) {
            case 22:
                MessageDisplayController controller = (MessageDisplayController) target;
                ValueHolder2 triggered = (ValueHolder2) obj;
                InAppMessageDisplay display = controller.display;
                // With no display attached, the triggered message is dropped without any effect.
                if (display != null) {
                    InAppMessage message = triggered.value;
                    ProviderBundle providerBundle = controller.callbacksFactory;
                    String text = triggered.text;
                    // A new callbacks object is built for each message from the stores in the
                    // controller's bundle, together with the message and its trigger text.
                    display.displayMessage(message, new InAppMessageCallbacks((SessionStore) providerBundle.sessionStore, (UserStore) providerBundle.userStore, (ConfigStore) providerBundle.configStore, (Clock) providerBundle.clockSource, (TokenStore) providerBundle.tokenStore, (LogSink) providerBundle.logSink, (AppContext) providerBundle.appContext, message, text));
                    return;
                }
                return;
            case 28:
                AnalyticsEventsTracker tracker = (AnalyticsEventsTracker) target;
                CampaignsResponse response = (CampaignsResponse) obj;
                tracker.getClass();
                // A set removes duplicate event names across campaigns. Conditions whose event
                // name is empty are skipped.
                HashSet hashSet = new HashSet();
                Iterator it = response.getMessagesList().iterator();
                while (it.hasNext()) {
                    for (TriggeringCondition condition : (Iterable<TriggeringCondition>) ((CampaignContent) it.next()).getTriggeringConditions()) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            hashSet.add(condition.getEvent().getName());
                        }
                    }
                }
                if (hashSet.size() > 50) {
                    ViewUtils.warn("Too many contextual triggers defined - limiting to 50");
                }
                ViewUtils.debug("Updating contextual triggers for the following analytics events: ".concat(hashSet.toString()));
                // The registered set replaces nothing here; it is passed as collected, after the
                // size warning.
                tracker.eventHandle.registerEventNames(hashSet);
                return;
            default:
                TestDeviceHelper helper = (TestDeviceHelper) target;
                CampaignsResponse campaigns = (CampaignsResponse) obj;
                SessionState sessionState = helper.preferences;
                // Once the device is marked as a test device, later responses are ignored
                // entirely.
                if (helper.isTestDevice) {
                    return;
                }
                if (helper.isFreshInstall) {
                    // Each fetch counts while the install is fresh. When the count goes from 4 to
                    // 5, the flag is cleared and the persisted "fresh_install" becomes false, so
                    // counting stops.
                    int count = helper.fetchCount + 1;
                    helper.fetchCount = count;
                    if (count >= 5) {
                        helper.isFreshInstall = false;
                        sessionState.setBoolean("fresh_install", false);
                    }
                }
                // The scan stops at the first test campaign. That sets both the field and the
                // persisted "test_device" flag, and the warning is logged only once per response.
                Iterator messages = campaigns.getMessagesList().iterator();
                while (true) {
                    if (messages.hasNext()) {
                        if (((CampaignContent) messages.next()).isTestCampaign()) {
                            helper.isTestDevice = true;
                            sessionState.setBoolean("test_device", true);
                            ViewUtils.warn("Setting this device as a test device");
                            break;
                        }
                    } else {
                        break;
                    }
                }
                return;
        }
    }

    /**
     * Kinds 6–8 update a MediaMetricsSession passed as obj. Kinds 12–17 and the default forward
     * payload to a PlayerListener.
     */
    @Override
    public final void update(Object obj) {
        int kind = this.type;
        Object target = this.payload;
        switch (kind) {
            case 6:
                ((MediaMetricsSession) ((MetadataHolder) obj)).pendingError = (androidx.media3.common.PlaybackException) target;
                return;
            case 7:
                DecoderCounters decoderStats = (DecoderCounters) target;
                MediaMetricsSession mediaMetricsSession = (MediaMetricsSession) ((MetadataHolder) obj);
                // The counters add to the session totals on each call. They are not replaced, so
                // repeated reports accumulate.
                mediaMetricsSession.droppedFrames += decoderStats.droppedBufferCount;
                mediaMetricsSession.playedFrames += decoderStats.renderedOutputBufferCount;
                return;
            case 8:
                LoadData loadData = (LoadData) target;
                MediaMetricsSession loadSession = (MediaMetricsSession) ((MetadataHolder) obj);
                loadSession.getClass();
                loadSession.ioErrorType = loadData.dataType;
                return;
            case 12:
                ((PlayerListener) obj).onMetadataChanged((Metadata) target);
                return;
            case 13:
                ((PlayerListener) obj).onAudioRoutingModeChanged((androidx.media3.common.AudioAttributes) target);
                return;
            case 14:
                ((PlayerListener) obj).onConfigSnapshot((ConfigSnapshot) target);
                return;
            case 15:
                ((PlayerListener) obj).onCueGroup((CueGroup) target);
                return;
            case 16:
                ((PlayerListener) obj).onMetadataChanged(((RendererOutput) target).state.metadata);
                return;
            case 17:
                ((PlayerListener) obj).onMetadataEvent((MetadataEvent) target);
                return;
            default:
                ((PlayerListener) obj).onCues((List) target);
                return;
        }
    }

    /**
     * Ignores type and assumes payload is SelectorParameters. formatSupport must have at least
     * trackSet.length entries. For example, three tracks give candidates for indexes 0, 1 and 2,
     * each paired with formatSupport[0..2].
     */
    @Override
    public final SingletonSequence buildBatch(int rendererIndex, TrackSet trackSet, int[] formatSupport) {
        SelectorParameters parameters = (SelectorParameters) this.payload;
        TrackSelectorHolder builder = AbstractList2.builder();
        for (int index = 0; index < trackSet.length; index++) {
            builder.add(new TrackCandidate(rendererIndex, trackSet, index, parameters, formatSupport[index]));
        }
        return builder.build();
    }

    /**
     * Kind 4 calls a no-argument constructor. Every other kind allocates an instance of a Class
     * without running any constructor.
     */
    @Override
    public final Object createInstance() {
        int kind = this.type;
        Object target = this.payload;
        switch (kind) {
            case 4:
                Constructor constructor = (Constructor) target;
                Object instance = null;
                try {
                    // Passing null as the varargs array means calling with no arguments.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // An exception thrown inside the constructor is reported with its cause
                    // unwrapped. If report returns, instance stays null and null is the result, as
                    // it is in the IllegalAccessException case.
                    Logger2.report("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    PlanningAlarmUtils planningAlarmUtils = ReflectionUtils.accessHelper;
                    Logger2.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
                return instance;
            default:
                Class cls = (Class) target;
                try {
                    return InstanceAllocator.INSTANCE.allocate(cls);
                } catch (Exception e4) {
                    // Any allocation failure is rethrown as a RuntimeException that names the
                    // class.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public final void setAlpha(float f) {
        AlphaState alphaState = ((AlphaHolder) this.payload).state;
        if (alphaState.alpha != f) {
            alphaState.alpha = f;
            alphaState.refresh(false);
        }
    }

    @Override
    /** A finished download runs this dispatcher's kind (kind 1 opens the words database). */
    public void onComplete() {
        // Completion shares run's switch, so the effect depends on how this object was built.
        run();
    }

    public final void run() {
        int kind = this.type;
        Object target = this.payload;
        switch (kind) {
            case 1:
                File file = (File) target;
                Base base = Base.instance;
                // The database at the file's path opens with schema version 1 through the helper.
                SQLiteDatabase writableDatabase = new ExamDatabaseHelper(AppSettings.getApp(), file.toString(), null, 1).getWritableDatabase();
                // getClass() raises a NullPointerException before publishing if no database came
                // back.
                writableDatabase.getClass();
                // The static field is set before onDatabaseOpened runs, so code reacting to that
                // call can read Base.database.
                Base.database = writableDatabase;
                Base.onDatabaseOpened();
                return;
            default:
                ((ConstraintLayout) ((ExamTypeBinding) target).root).callOnClick();
                return;
        }
    }

    @Override
    public final void write(long timeUs, ParsableByteArray parsableByteArray) {
        PdfStorage.consume(timeUs, parsableByteArray, ((SeiReader) this.payload).outputs);
    }

    @Override
    public final long getIndexForTimeUs(long timeUs) {
        SampleTable sampleTable = (SampleTable) this.payload;
        return PurchaseKeys.clamp((timeUs * sampleTable.sampleRate) / 1000000L, 0L, sampleTable.sampleCount - 1L);
    }

    public final void onPermissionResult(Object obj) {
        FinalExamFragment finalExamFragment = (FinalExamFragment) this.payload;
        Boolean bool = (Boolean) obj;
        // getClass() rejects a null result with a NullPointerException.
        bool.getClass();
        LabelPair labelPair = finalExamFragment.pendingSave;
        // The pending save is cleared before the result is checked, so each request is used at
        // most once.
        finalExamFragment.pendingSave = null;
        // A grant with nothing pending does nothing. A denial shows a long toast whether or not a
        // save was pending.
        if (bool.booleanValue() && labelPair != null) {
            finalExamFragment.sharePdf((File) labelPair.first, (String) labelPair.second);
        } else if (!bool.booleanValue()) {
            Toast.makeText(finalExamFragment.requireContext(), "بدون اجازه دسترسی، ذخیره فایل در پوشه دانلود ممکن نیست.", 1).show();
        }
    }

    @Override
    public final Object create(Encoder2 container) {
        int kind = this.type;
        Object target = this.payload;
        switch (kind) {
            case 23:
                return FirebaseInAppMessagingDisplayRegistrar.a((FirebaseInAppMessagingDisplayRegistrar) target, container);
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
        }
    }

    @Override
    public final ReadableSource getSource() {
        return ((SourceProvider) ((SourceWrapper) this.payload).delegate).getSource();
    }

    public CctTransportDispatcher(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * statsConfig is ignored; only payload and type are kept.
     */
    public CctTransportDispatcher(StatsConfig statsConfig, Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Builds the kind-1 dispatcher whose run opens the database at file. base is not stored.
     */
    public CctTransportDispatcher(File file, Base base) {
        this.type = 1;
        this.payload = file;
    }
}
