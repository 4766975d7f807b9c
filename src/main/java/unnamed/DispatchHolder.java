/*
 * Holds one of many unrelated behaviours, chosen by the int type set in each constructor, behind
 * two untyped slots, primary and secondary, whose contents depend on which constructor ran. Roles
 * include a Room-style database opener that wraps another DelegatingHelper, a two-map cache,
 * emoji-aware EditText support, seek bar drawable rounding, download progress display, chart
 * rendering callbacks, action mode forwarding and a Retrofit callback. Each method casts primary
 * and secondary to the types its role expects, so a method called on an instance built for another
 * role fails with a ClassCastException. The static bindToService shares one lazily created
 * MessengerClient across all callers, guarded by lock.
 */
package unnamed;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.privitra.app.ActiveProductsFragment;
import ir.privitra.app.model.res.StudentTodayRes;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DispatchHolder implements Callback, qr0, DelegatingHelper, TrackProvider, ResultCallback2, DownloadState {

    /**
     * Read by index in applyStyleAttributes type 0: index 0 gives the indeterminate drawable and
     * index 1 the progress drawable, so the order of these two entries matters.
     */
    public static final int[] progressAttrs = new int[]{
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable,
    };

    /**
     * Monitor that makes the check-and-create of instance in bindToService atomic, so concurrent
     * callers end up sharing one client.
     */
    public static final Object lock = new Object();

    /**
     * Created on the first bindToService call and reused by every later call; nothing shown ever
     * clears it.
     */
    public static MessengerClient instance;

    /**
     * Its meaning depends on the constructor, for example a Context, a wrapped DelegatingHelper, a
     * LinkedHashMap, an int array of track types or a fragment.
     */
    public Object primary;
    /**
     * Companion to primary; for some roles it starts null and is filled in lazily, as in
     * putIdentityEntry and toRoundedDrawable.
     */
    public Object secondary;
    /** The guard work runs under, for the roles that post work (DeferredAction's default selector). */
    public WorkGuard dispatcher;
    // Selects which of the bundled behaviours this instance performs.
    public final int type;

    /**
     * Type 23 reads the styled attributes of the calendar style and keeps only the resources at
     * indices 9 and 10, in primary and secondary; every other type stores the Context in primary
     * and a two-worker WorkerPool in secondary, the pair handleIntent expects.
     */
    public DispatchHolder(Context context, int type) {
        this.type = type;
        switch (type) {
            case 23: {
                TypedArray styledAttributes = context.obtainStyledAttributes(
                        vg1.R(2130969440, context, com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data,
                        StyleableAttrs.cardView
                );

                ok1.c(context, styledAttributes.getResourceId(4, 0));
                ok1.c(context, styledAttributes.getResourceId(2, 0));
                ok1.c(context, styledAttributes.getResourceId(3, 0));
                ok1.c(context, styledAttributes.getResourceId(5, 0));

                ColorStateList strokeColor = gh1.r(7, context, styledAttributes);

                this.primary = ok1.c(context, styledAttributes.getResourceId(9, 0));

                ok1.c(context, styledAttributes.getResourceId(8, 0));

                this.secondary = ok1.c(context, styledAttributes.getResourceId(10, 0));

                Paint p = new android.graphics.Paint();
                p.setColor(strokeColor.getDefaultColor());

                // A TypedArray must not be read after recycle, so this comes after every
                // getResourceId and the stroke color lookup.
                styledAttributes.recycle();
                return;
            }
            default:
                this.primary = context;
                this.secondary = new WorkerPool(2);
                return;
        }
    }

    public DispatchHolder(int type, Object primary, Object secondary) {
        this.type = type;

        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The flag is not stored, and primary stays null for this role.
     */
    public DispatchHolder(int type, Object secondary, boolean flag) {
        this.type = type;

        this.secondary = secondary;
    }

    public DispatchHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 6 keeps the format string in secondary and the channel in primary.
     */
    public DispatchHolder(String format, FrameworkHelper channel, ok1 lock) {
        this.type = 6;

        this.secondary = format;
        this.primary = channel;
    }

    /**
     * Type 10: the listener is registered before state is stored, and it holds the same
     * DispatchContext, so callbacks from source reach this instance's primary.
     */
    public DispatchHolder(StateSource source, iu3 data) {
        this.type = 10;

        DispatchContext state = new DispatchContext();
        state.source = source;
        source.addListener(new MultiCallbackAdapter(5, state));
        primary = state;
        secondary = data;
    }

    /**
     * Type 8: the EditText and its emoji helper, used together by wrapInputConnection,
     * setCallbackEnabled and the default branch of applyStyleAttributes.
     */
    public DispatchHolder(EditText editText) {
        this.type = 8;

        this.primary = editText;
        this.secondary = new EmojiEditTextHelper(editText, false);
    }

    /**
     * Type 14: primary holds the default PolicyRegistry and secondary the policy name, each passed
     * to dg.n with its label before it is stored.
     */
    public DispatchHolder(String defaultPolicy) {
        this.type = 14;

        PolicyRegistry registry = PolicyRegistry.getDefault();
        dg.n(registry, "registry");
        primary = registry;
        dg.n(defaultPolicy, "defaultPolicy");
        secondary = defaultPolicy;
    }

    public DispatchHolder(int type, Object primary) {
        this.type = type;

        this.primary = primary;
    }

    /**
     * Type 18 wraps newDelegate so that openDatabase can add locking and configuration around the
     * delegate's own openDatabase.
     */
    public DispatchHolder(DatabaseConfig config, DelegatingHelper newDelegate) {
        this.type = 18;

        secondary = config;
        primary = newDelegate;
    }

    /**
     * Type 21 builds the two insertion-ordered maps used by putCached and getCachedValue; any
     * other type gets a 500-byte direct ByteBuffer in primary.
     */
    public DispatchHolder(int type) {
        this.type = type;
        switch (type) {
            case 21:
                this.primary = new LinkedHashMap<>();
                this.secondary = new LinkedHashMap<>();
                return;
            default:
                primary = ByteBuffer.allocateDirect(500);
                return;
        }
    }

    /**
     * Type 4 copies, for each key of self.flags, the matching StatsConfig from other into a new
     * SparseArray of the same size; a key with no entry in other throws a NullPointerException
     * through requireNonNull.
     */
    public DispatchHolder(KeyedFlags self, SparseArray other) {
        this.type = 4;

        this.primary = self;
        SparseBooleanArray flags = self.flags;
        SparseArray newStats = new SparseArray<>(flags.size());

        for (int index = 0; index < flags.size(); ++index) {
            int statKey = self.keyAt(index);
            StatsConfig initial = (StatsConfig) other.get(statKey);
            Objects.requireNonNull(initial);
            newStats.append(statKey, initial);
        }

        this.secondary = newStats;
    }

    public DispatchHolder(ActionBarDelegate actionBar, ActionModeWrapper wrapper) {
        this.type = 7;

        secondary = actionBar;
        primary = wrapper;
    }

    /**
     * Type 11 launches a SuspendTaskLambda for the update dialog with final argument 0, and every
     * other type treats primary as a discount code dialog with final argument 1; both use the file
     * in secondary and the fragment's own scope.
     */
    @Override
    public void startDownload() {
        switch (type) {
            case 11: {
                UpdateDialogFragment dialog = (UpdateDialogFragment) primary;
                PlanningAlarmUtils.launch(ScopeProvider.scopeOf(dialog), null, new SuspendTaskLambda(dialog, (File) secondary, null, 0), 3);
                return;
            }
            default: {
                DiscountCodeDialog fragment = (DiscountCodeDialog) primary;
                PlanningAlarmUtils.launch(ScopeProvider.scopeOf(fragment), null, new SuspendTaskLambda(fragment, (File) secondary, null, 1), 3);
                return;
            }
        }
    }

    @Override
    public boolean isDelegatedReady() {
        return ((DelegatingHelper) primary).isDelegatedReady();
    }

    /**
     * Resolves the path, takes the in-process lock and, when present, the file lock, opens through
     * the wrapped delegate and then either runs first-time initialization or applies
     * per-connection settings; every throwable leaves through sneakyThrow unchanged.
     */
    @Override
    public NowPlayingFragment openDatabase(String fileName) {
        try {
            DatabaseConfig config = (DatabaseConfig) this.secondary;
            // The in-memory name is passed as is, while any other name is turned into an absolute
            // path under the app's database directory.
            if (!fileName.equals(":memory:")) {
                DatabaseHolder holder = (DatabaseHolder) config.holder;
                fileName = holder.context.getDatabasePath(fileName).getAbsolutePath();
                // Calling getClass forces a NullPointerException here if the resolved path were
                // null.
                fileName.getClass();
            }

            // The file lock is requested only for a real file that is neither configured nor being
            // initialized, so only the first open of a database file pays for it.
            DatabaseFile databaseFile = new DatabaseFile(fileName, !config.configured && !config.initializing && !fileName.equals(":memory:"));
            ReentrantLock threadLock = databaseFile.threadLock;
            threadLock.lock();
            try {
                AppContext fileLock = databaseFile.fileLock;
                if (fileLock != null) {
                    try {
                        // Taken while threadLock is already held, so in-process openers queue on
                        // threadLock before contending for the file lock.
                        fileLock.acquire();
                    } catch (Throwable e) {
                        // Failing to take the file lock is reported as an unusable database path.
                        throw new IllegalStateException("Unable to open database '" + fileName + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }

                NowPlayingFragment connection;
                try {
                    // initializing is true only inside the initialize call, so an open that
                    // arrives from initialization code fails here instead of recursing.
                    if (config.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }

                    connection = ((DelegatingHelper) this.primary).openDatabase(fileName);
                    if (!config.configured) {
                        try {
                            // Reset in finally so a failed initialize does not leave later opens
                            // rejected as recursive.
                            config.initializing = true;
                            config.initialize(connection);
                        } finally {
                            config.initializing = false;
                        }
                    } else {
                        DatabaseConfig.configure(connection);

                        // WAL journal mode gets synchronous NORMAL and every other mode FULL, set
                        // on each open of an already configured database.
                        if (((DatabaseHolder) config.holder).journalMode == androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                            HashUtils.execSql(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            HashUtils.execSql(connection, "PRAGMA synchronous = FULL");
                        }

                        ((FontProviderHandle) config.openCallback).onOpen(connection);
                    }
                } catch (Throwable e) {
                    // On any failure the lock channel is closed and resource nulled even if close
                    // throws, and only then is the original error rethrown.
                    if (fileLock != null) {
                        FileChannel fileChannel = (FileChannel) fileLock.resource;
                        if (fileChannel != null) {
                            try {
                                fileChannel.close();
                            } finally {
                                fileLock.resource = null;
                            }
                        }
                    }

                    throw e;
                }

                // The file lock is released as soon as the connection is open; it guards only
                // opening and initialization, not the connection's lifetime.
                if (fileLock != null) {
                    FileChannel fileChannel = (FileChannel) fileLock.resource;
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } finally {
                            fileLock.resource = null;
                        }
                    }
                }

                return connection;
            } finally {
                // Released on every path, including when the file lock or the delegate throws.
                threadLock.unlock();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Writes the same key and item into both maps; the key comes from domain.computeKey over a
     * copy of context, so the caller's array is not handed on.
     */
    public void putCached(CacheKey domain, Object[] context, Object item) {
        String key = domain.computeKey(Arrays.copyOf(context, context.length));

        ((LinkedHashMap) primary).put(key, item);
        ((LinkedHashMap) secondary).put(key, item);
    }

    /**
     * Merges the base CacheMap into the identity overrides only where a key is absent, so
     * overrides win: base {A:1, B:2} with overrides {B:9} gives {A:1, B:9}. It then clears
     * secondary so later calls return the merged map without merging again.
     */
    public CacheMap buildMergedMap() {
        IdentityHashMap overrides = (IdentityHashMap) this.secondary;
        if (overrides != null) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) ((CacheMap) primary).entries.entrySet()) {
                // Keys are compared by reference, so an equal but distinct key object is treated
                // as a separate entry.
                if (!overrides.containsKey(entry.getKey())) {
                    overrides.put((IdentityKey) entry.getKey(), entry.getValue());
                }
            }

            primary = new CacheMap(overrides);
            secondary = null;
        }

        return ((CacheMap) primary);
    }

    /**
     * A flag key that was never set reads as false.
     */
    public boolean isFlagSet(int flag) {
        return ((KeyedFlags) primary).flags.get(flag);
    }

    /**
     * Creates the identity map on first use with capacity 1; a second put with the same key object
     * replaces the earlier value.
     */
    public void putIdentityEntry(IdentityKey key, Object data) {
        IdentityHashMap map = (IdentityHashMap) secondary;
        if (map == null) {
            map = new IdentityHashMap<>(1);
            secondary = map;
        }

        map.put(key, data);
    }

    /**
     * On a hit the value is also copied into secondary, which thus ends up holding every key that
     * has been read; a miss returns null and leaves secondary as it was, so a stored null cannot
     * be told apart from a miss.
     */
    public Object getCachedValue(CacheKey domain, Object... context) {
        String key = domain.computeKey(Arrays.copyOf(context, context.length));
        Object data = ((LinkedHashMap) primary).get(key);

        if (data != null) {
            ((LinkedHashMap) secondary).put(key, data);
        }

        return data;
    }

    /**
     * primary and secondary are parallel arrays and the first matching index wins: with types {1,
     * 2}, trackType 2 returns the second output; a type not in the array is logged and gets a
     * fresh EmptyTrackOutput.
     */
    public TrackSink trackOutputForType(int trackType) {
        for (int i = 0; i < ((int[]) primary).length; ++i) {
            if (trackType == ((int[]) primary)[i]) {
                return ((rf3[]) secondary)[i];
            }
        }

        ConcurrencyUtils.logError("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new EmptyTrackOutput();
    }

    /**
     * Number listeners and listeners already wrapped in kv0 come back unchanged and null stays
     * null; any other listener is wrapped in a new kv0.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (listener instanceof NumberKeyListener) {
            return listener;
        } else if (listener instanceof kv0) {
            return listener;
        } else if (listener == null) {
            return null;
        } else {
            return (KeyListener) (listener instanceof NumberKeyListener ? listener : new kv0(listener));
        }
    }

    /**
     * For each entry whose a field equals 1, secondary is overwritten, so the last such entry
     * wins; a ChunkException during construction leaves secondary null.
     */
    public void buildChunkSources(ArrayList<do2> chunkSources) {
        for (int i = 0; i < chunkSources.size(); i++) {
            if ((chunkSources.get(i)).a == 1) {
                MergedChunkSource merged = null;
                try {
                    merged = new MergedChunkSource(chunkSources.get(i));
                } catch (ChunkException e) {
                }
                this.secondary = merged;
            }
        }
    }

    /**
     * Returns null unless the event is key code 4 (back) with action 1 (up); for that event it
     * returns true after calling the listener with the primary view, or false when no listener is
     * set.
     */
    public Boolean onBackKeyUp(KeyEvent event) {
        if (event != null && event.getKeyCode() == 4 && event.getAction() == 1) {
            View.OnClickListener listener = (View.OnClickListener) this.secondary;
            if (listener != null) {
                listener.onClick((ViewGroup) this.primary);
                return true;
            } else {
                return false;
            }
        } else {
            return null;
        }
    }

    /**
     * A null connection gives null, a connection that is already a gv0 is returned as is, and
     * anything else is wrapped with the EditText and editor info.
     */
    public gv0 wrapInputConnection(InputConnection connection, EditorInfo outAttrs) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) this.secondary;
        return connection == null ? null : (gv0) (connection instanceof gv0
                ? connection
                : new gv0((EditText) this.primary, connection, outAttrs));
    }

    /**
     * Type 0 replaces a seek bar's indeterminate and progress drawables with rounded copies; every
     * other type reads index 14 of the AppCompatTextView attributes, defaulting to true when
     * absent, and passes it to setCallbackEnabled.
     */
    public void applyStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        switch (type) {
            case 0: {
                AbsSeekBar seekBar = (AbsSeekBar) this.primary;
                AttrsHolder a = AttrsHolder.obtain(seekBar.getContext(), attrs, progressAttrs, defStyleAttr);
                Drawable b = a.getDrawable(0);
                if (b != null) {
                    // Each frame is rounded with clipping on and set to level 10000, the highest
                    // drawable level, so a ClipDrawable frame shows in full instead of clipped
                    // away at level 0.
                    if (b instanceof AnimationDrawable) {
                        AnimationDrawable source = (AnimationDrawable) b;
                        int frameCount = source.getNumberOfFrames();
                        AnimationDrawable copy = new AnimationDrawable();
                        copy.setOneShot(source.isOneShot());
                        for (int i = 0; i < frameCount; i++) {
                            Drawable frame = toRoundedDrawable(source.getFrame(i), true);
                            frame.setLevel(10000);
                            copy.addFrame(frame, source.getDuration(i));
                        }
                        copy.setLevel(10000);
                        b = copy;
                    }

                    seekBar.setIndeterminateDrawable(b);
                }

                b = a.getDrawable(1);
                if (b != null) {
                    // The top-level call passes false, and toRoundedDrawable then clips only the
                    // progress and secondaryProgress layers inside a LayerDrawable.
                    seekBar.setProgressDrawable(toRoundedDrawable(b, false));
                }

                a.recycle();
                break;
            }
            default: {
                TypedArray b = ((EditText) primary).getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
                boolean a;
                try {
                    if (b.hasValue(14)) {
                        a = b.getBoolean(14, true);
                    } else {
                        a = true;
                    }
                } finally {
                    // Recycled in finally so the TypedArray is returned even if the read throws.
                    b.recycle();
                }

                setCallbackEnabled(a);
                break;
            }
        }
    }

    /**
     * Stores the raw insets and applies them added to the base padding: padding left 8 and inset
     * left 24 give 32.
     */
    public void setInsets(int insetLeft, int insetTop, int insetRight, int insetBottom) {
        final InsetsLayout self = (InsetsLayout) this.secondary;
        self.insets.set(insetLeft, insetTop, insetRight, insetBottom);
        Rect newRect = self.padding;
        InsetsLayout.applyPadding(self, insetLeft + newRect.left, insetTop + newRect.top, insetRight + newRect.right, insetBottom + newRect.bottom);
    }

    private void ignoreMessage(String err) {
    }

    private void ignoreProgress(int percent, int downloadedCount, long remainingMs) {
    }

    /**
     * Only type 11 shows progress; binding is read again before each block and a null binding,
     * which this code treats as a missing view, skips that update.
     */
    @Override
    public void onDownloadProgress(int percent, int downloadedCount, long remainingMs) {
        if (type == 11) {
            UpdateDialogFragment dialog = (UpdateDialogFragment) primary;

            FragmentBinding binding = dialog.binding;
            if (binding != null) {
                MaterialButton btn = (MaterialButton) binding.downloadButton;

                // Show the percentage with Persian digits.
                StringBuilder faNumber = new StringBuilder();
                String englishNumber = String.valueOf(percent);
                for (int i = 0; i < englishNumber.length(); i++) {
                    // Each ASCII digit is replaced by the character at the same offset in the
                    // Persian digit string, and any other character is copied as is: 42 becomes
                    // two Persian digits.
                    int digit = englishNumber.charAt(i);
                    if ('0' <= digit && digit <= '9') {
                        digit = "۰۱۲۳۴۵۶۷۸۹".charAt(digit - '0');
                    }
                    faNumber.append((char) digit);
                }

                btn.setText("در حال دانلود… " + faNumber.toString() + "٪");
            }

            FragmentBinding binding1 = dialog.binding;
            if (binding1 != null) {
                LinearProgressIndicator progress = (LinearProgressIndicator) binding1.progressIndicator;
                progress.setVisibility(View.VISIBLE);
                // The percent goes through gh1.i with bounds 0 and 100 before reaching the
                // indicator, and the change is animated.
                progress.setProgressCompat(gh1.i(percent, 0, 100), true);
            }
        }
    }

    /**
     * Disables the button and resets the indicator to 0 without animation; the status "start"
     * shows the 0% label and any other status shows the second label.
     */
    @Override
    public void onDownloadStatus(String status) {
        if (type == 11) {
            FragmentBinding binding = ((UpdateDialogFragment) primary).binding;
            if (binding != null) {
                MaterialButton btn = (MaterialButton) binding.downloadButton;
                btn.setEnabled(false);
                btn.setText(status.equals("start") ? "در حال دانلود… ۰٪" : "در حال اتصال…");
                LinearProgressIndicator progress = (LinearProgressIndicator) binding.progressIndicator;
                progress.setVisibility(View.VISIBLE);
                progress.setProgressCompat(0, false);
            }
        }
    }

    /**
     * Type 26 draws the item clipped to its bounds widened by its insets and then merges its
     * markers into shared lists, type 27 does nothing, type 28 updates dimensions, and the default
     * updates ranges even when originItem is null.
     */
    @Override
    public void onResult(ViewItem originItem, RenderableBase renderable) { RenderableFlag context = (RenderableFlag) renderable;
        switch (type) {
            case 26: {
                DataContext renderContext = (DataContext) this.primary;
                if (originItem != null) {
                    Extent extent = context.insets;
                    // The shared Extent is zeroed first so values from the previous item cannot
                    // leak into this measurement.
                    extent.startX = extent.startY = extent.endX = extent.endY = 0.0F;
                    context.measureInsets(renderContext, extent, renderContext.horizontalDimensions, originItem);

                    Canvas canvas = renderContext.canvas;
                    RectF bounds = renderContext.bounds;
                    boolean ltr = renderContext.layout.isLtr;
                    // Start and end insets swap sides for right-to-left layouts: bounds left 10,
                    // startX 4 and endX 2 give a clip left of 6 in LTR and 8 in RTL.
                    float left = bounds.left - (ltr ? extent.startX : extent.endX);
                    float top = bounds.top - extent.startY;
                    float right = bounds.right + (ltr ? extent.endX : extent.startX);
                    float bottom = bounds.bottom + extent.endY;
                    int save = canvas.save();
                    canvas.clipRect(left, top, right, bottom);
                    context.draw(renderContext, originItem);
                    // restoreToCount undoes the clip, so later drawing on the shared canvas is not
                    // limited to this item's rectangle.
                    canvas.restoreToCount(save);

                    LinkedHashMap map = context.markers();
                    IndexedList indexedList = (IndexedList) this.secondary;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        TreeMap entries = indexedList.entries;
                        Object key = entry.getKey();
                        Object list = entries.get(key);
                        // A key seen for the first time gets a new list, and later items append to
                        // it, so markers from all items accumulate per key in key order.
                        if (list == null) {
                            list = new ArrayList<>();
                            entries.put(key, list);
                        }
                        CollectionUtils.addAll((Collection) list, (Iterable) entry.getValue());
                    }
                }
                return;
            }
            case 27:
                return;
            case 28: {
                StyledElement element = (StyledElement) this.primary;
                RectBounds bounds = (RectBounds) this.secondary;
                if (originItem != null) {
                    context.updateDimensions(element, bounds, originItem);
                }
                return;
            }
            default: {
                RangeAccumulator ranges = (RangeAccumulator) this.secondary;
                context.updateRanges(originItem, ranges, (com.patrykandpatrick.vico.core.common.data.MutableExtraStore) this.primary);
                return;
            }
        }
    }

    /**
     * The request is finished in the registry first, whatever the fragment's state; UI work then
     * runs only while the fragment is active and bound.
     */
    @Override
    public void onResponse(Call request, Response response) {
        String category = (String) this.secondary;
        okhttp3.Response meta = response.raw();
        CallRegistry logger = AppContainer.getCallRegistry();
        ActiveProductsFragment fragment = (ActiveProductsFragment) primary;
        logger.finish(fragment.requestTag(), request);
        if (fragment.active && fragment.binding != null) {
            // 401 is checked before the body, so an unauthorized reply calls onUnauthorized
            // instead of showing an error.
            if (meta.code() == 401) {
                fragment.loading = false;
                fragment.onUnauthorized();
                return;
            }

            StudentTodayRes body = (StudentTodayRes) response.body();
            Long val = body != null ? body.getToday() : null;
            // A non-success code and a missing or null today value both end in showError, with
            // loading cleared.
            if (!meta.isSuccessful() || val == null) {
                fragment.loading = false;
                fragment.showError();
                return;
            }

            ((StatsViewModel) fragment.viewModel.getValue()).getClass();
            StatsViewModel.saveToday(val, category);
            // The value is saved before it is shown, both under the category name kept in
            // secondary.
            fragment.showToday(val, category);
        }
    }

    /**
     * Mirrors onResponse: the call is always finished in the registry, and the error is shown only
     * while the fragment is active and bound.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        CallRegistry logger = AppContainer.getCallRegistry();
        ActiveProductsFragment fragment = (ActiveProductsFragment) primary;
        logger.finish(fragment.requestTag(), call);

        if (fragment.active && fragment.binding != null) {
            fragment.loading = false;
            fragment.showError();
        }
    }

    public void setCallbackEnabled(boolean enabled) {
        // The emoji2 helper drops its init callback, sets the flag and reprocesses the text when
        // enabled again.
        ((EmojiEditTextHelper) this.secondary).setEnabled(enabled);
    }

    @Override
    public int getEncodeStrategy(yr2 options) {
        return 2;
    }

    /**
     * Reapplies insets on the content root, then forwards to the wrapped callback with a wrapped
     * mode and a menu wrapper cached per menu, so repeated prepare calls for one menu reuse the
     * same wrapper.
     */
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        View root = ((ActionBarDelegate) this.secondary).contentRoot;
        WeakHashMap tags = ViewTags.tags;
        root.requestApplyInsets();
        ActionModeWrapper wrapper = (ActionModeWrapper) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.actionCallback;
        ActionModeProxy proxy = wrapper.wrap(mode);
        MenuCache menus = (MenuCache) wrapper.menus;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) wrapper.context, (androidx.core.internal.view.SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(proxy, wrappedMenu);
    }

    /**
     * Unwraps the holder's BitmapDrawable and passes its bitmap, paired with primary, to the
     * encoder in secondary; a holder whose drawable is not a BitmapDrawable fails the cast.
     */
    @Override
    public boolean writeBitmapDrawable(Object data, File file, yr2 options) {
        ResourceHolder resource = (ResourceHolder) data;
        BitmapFileWriter bitmapEncoder = (BitmapFileWriter) this.secondary;
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        return bitmapEncoder.writeBitmapDrawable(new BitmapDrawableWrapper((go) primary, bitmap), file, options);
    }

    /**
     * Forwards destroy to the wrapped callback first, then drops any pending popup runnable,
     * replaces the fade animator, clears actionMode, reapplies insets and updates the back
     * callback.
     */
    public void onDestroyActionMode2(androidx.appcompat.view.ActionMode mode) {
        ActionModeWrapper callback = (ActionModeWrapper) this.primary;
        ((ActionMode.Callback) callback.actionCallback).onDestroyActionMode(callback.wrap(mode));
        ActionBarDelegate actionBar = (ActionBarDelegate) secondary;
        if (actionBar.actionModePopup != null) {
            actionBar.window.getDecorView().removeCallbacks(actionBar.showPopupRunnable);
        }

        if (actionBar.actionModeView != null) {
            vc4 animator = actionBar.fadeAnimation;
            // The previous fadeAnimation gets b() before a new animator from ViewTags.animate
            // takes its place and receives an ActionModeListener.
            if (animator != null) {
                animator.b();
            }

            animator = ViewTags.animate(actionBar.actionModeView);
            animator.a(0.0F);
            actionBar.fadeAnimation = animator;
            animator.d(new ActionModeListener(2, this));
        }

        actionBar.actionMode = null;
        View root = actionBar.contentRoot;
        WeakHashMap tags = ViewTags.tags;
        root.requestApplyInsets();
        actionBar.updateBackCallback();
    }

    /**
     * Result code 0 posts a task carrying the typeface; any other code posts a task carrying that
     * code, both through the executor held in secondary.
     */
    public void onTypefaceResult(TypefaceResult result) {
        d8 executor = (d8) this.secondary;
        androidx.core.provider.FontsContractCompat.FontRequestCallback request = (androidx.core.provider.FontsContractCompat.FontRequestCallback) this.primary;
        int resultCode = result.result;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TypefaceResultTask(6, request, typeface, false));
            return;
        }
        executor.execute(new ResultDispatchTask(resultCode, 1, request));
    }

    /**
     * Recursively rebuilds a drawable so bitmaps become rounded shapes: layer drawables are copied
     * layer by layer with their layout, bitmap drawables become ShapeDrawables and other drawables
     * are returned unchanged.
     */
    public Drawable toRoundedDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerD = (LayerDrawable) drawable;
            int layerCount = layerD.getNumberOfLayers();
            Drawable[] layers = new Drawable[layerCount];

            for (int i = 0; i < layerCount; ++i) {
                int id = layerD.getId(i);
                // Clipping is turned on only for the progress and secondaryProgress layers,
                // whatever clip the caller passed, so background layers stay unclipped.
                layers[i] = toRoundedDrawable(layerD.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable layerD2 = new LayerDrawable(layers);

            // A new LayerDrawable does not inherit ids, gravity, sizes or insets, so each is
            // copied from the source layer at the same index.
            for (int i = 0; i < layerCount; ++i) {
                layerD2.setId(i, layerD.getId(i));
                layerD2.setLayerGravity(i, layerD.getLayerGravity(i));
                layerD2.setLayerWidth(i, layerD.getLayerWidth(i));
                layerD2.setLayerHeight(i, layerD.getLayerHeight(i));
                layerD2.setLayerInsetLeft(i, layerD.getLayerInsetLeft(i));
                layerD2.setLayerInsetRight(i, layerD.getLayerInsetRight(i));
                layerD2.setLayerInsetTop(i, layerD.getLayerInsetTop(i));
                layerD2.setLayerInsetBottom(i, layerD.getLayerInsetBottom(i));
                layerD2.setLayerInsetStart(i, layerD.getLayerInsetStart(i));
                layerD2.setLayerInsetEnd(i, layerD.getLayerInsetEnd(i));
            }

            return layerD2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapD = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapD.getBitmap();
            // Only the first bitmap converted is kept in secondary; later bitmaps leave it
            // unchanged.
            if (this.secondary == null) {
                this.secondary = bitmap;
            }

            float R = 5f;
            RoundRectShape s = new RoundRectShape(new float[]{R, R, R, R, R, R, R, R}, null, null);
            ShapeDrawable shapeD = new ShapeDrawable(s);
            // REPEAT tiles the bitmap horizontally and CLAMP stretches its edge pixels vertically,
            // so a narrow bitmap fills a wide bar.
            BitmapShader p = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeD.getPaint().setShader(p);
            shapeD.getPaint().setColorFilter(bitmapD.getPaint().getColorFilter());
            if (clip) {
                // Gravity 3 (left) with orientation 1 (horizontal) makes the shape reveal from the
                // left as the level rises.
                return new ClipDrawable(shapeD, 3, 1);
            } else {
                return shapeD;
            }
        }
        return drawable;
    }

    /**
     * Creates or reuses the shared client under lock; the foreground path dispatches at once and
     * returns a result already holding -1, while the background path returns the client's send
     * result continued on a new two-worker pool.
     */
    public static bn4 bindToService(Context context, Intent intent, boolean foreground) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        MessengerClient client;
        synchronized (lock) {
            client = instance;
            if (client == null) {
                client = new MessengerClient(context);
                instance = client;
            }
        }
        if (foreground) {
            // 0 is the granted result; with the wake lock permission the intent goes through
            // FrameworkHelper.dispatch, otherwise straight to the client.
            if (context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0) {
                FrameworkHelper.dispatch(context, client, intent);
            } else {
                client.send(intent);
            }
            return ComponentBase.forValue(-1);
        } else {
            return client.send(intent).d(
                    new WorkerPool(2),
                    new ResultMapper(22));
        }
    }

    /**
     * Replaces a Base64 string extra with its decoded bytes under "rawData", then either binds to
     * the service or processes the intent on the worker pool.
     */
    public bn4 handleIntent(Intent intent) {
        String rawData = intent.getStringExtra("gcm.rawData64");
        if (rawData != null) {
            intent.putExtra("rawData", Base64.decode(rawData, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) primary;
        WorkerPool workerPool = (WorkerPool) this.secondary;
        boolean persist = ViewFinder.isSupported() && context.getApplicationInfo().targetSdkVersion >= 26;
        boolean aIntent = (intent.getFlags() & 268435456) != 0;
        // bindToService runs only when aIntent is false, so from here it always takes its
        // background branch; otherwise IntentCallable runs on the pool and IntentContinuation
        // follows with the same context and intent.
        return persist && !aIntent ? bindToService(context, intent, aIntent) : ComponentBase.callAsync(workerPool, new IntentCallable(0, context, intent)).e(workerPool, new IntentContinuation(context, intent, aIntent));
    }

    /**
     * Decodes with a listener built from the requested size and options; a result that is not
     * animated is logged and null is returned.
     */
    public static AnimatedImageResult decodeAnimatedImage(ImageDecoder.Source source, int width, int height, yr2 options) throws IOException {
        Drawable decodedDrawable = ImageDecoder.decodeDrawable(source, new ImageDecodeListener(width, height, options));
        if (decodedDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedImageResult(0, (AnimatedImageDrawable) decodedDrawable);
        } else {
            Exceptions.logUnexpected(decodedDrawable, "Received unexpected drawable type for animated image, failing: ");
            return null;
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown unchanged;
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
