/*
 * A holder whose int kind chooses its role and whose value field holds the object that role works
 * on. Each interface method casts value to the type its role expects, so calling a method meant
 * for another kind throws ClassCastException, or NullPointerException when value is null. The
 * typed constructors fix both kind and value. The int constructor fills in a default value for
 * some kinds. Roles include a ContentInfo wrapper, an SMS connection-result listener,
 * cascading-menu hover handling, bottom-sheet insets, an entry pool, a listener slot, a grade
 * picker and protobuf group writing.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ir.privitra.app.Base;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class TypedHolder implements CursorSource, MenuPresenterCallback, FetcherFactory, ResultListener, Refreshable, OnApplyWindowInsetsListener, MenuHoverListener, ContentInfoHolder, ModelLoaderFactory, PropertyBinder, QuestionCountListener {
    /**
     * Set lazily by getInstance under the class lock.
     */
    public static TypedHolder sInstance = null;
    public static final PlaybackFlags defaultConfig = new PlaybackFlags(0, false, false, 0, 0);
    /**
     * Fallback used when the descriptor-based factory cannot be loaded.
     */
    public static final BasicInfoFactory defaultFactory = new BasicInfoFactory(1);
    /**
     * Projection for queryThumbnail, which asks only for MediaStore's _data column.
     */
    public static final String[] thumbnailColumns = {"_data"};
    public static final EventListenerFactory sharedRegistry = new EventListenerFactory();
    public final int kind;
    /**
     * Not final, because replaceListener swaps it after construction.
     */
    public Object value;

    public TypedHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * The boolean is ignored and value stays null. getInstance builds its shared instance this
     * way.
     */
    public TypedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kinds 3, 4, 13, 21 and 27 get their own values. Every other kind, kind 0 included, gets the
     * composite info factory.
     */
    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 3:
                this.value = CollectionUtils.arrayListOf();
                break;
            case 4:
                // On API 26 or later the modern provider is used, and the legacy one otherwise.
                // Both keep a reference to this holder.
                this.value = Build.VERSION.SDK_INT >= 26 ? new ModernNodeProvider(this) : new LegacyNodeProvider(this);
                break;
            case 13:
                this.value = new AtomicLong();
                break;
            case 21:
                // The pool that recycle offers entries into. The 0 is only an initial capacity,
                // and the deque grows as needed.
                this.value = new ArrayDeque(0);
                break;
            case 27:
                TimeUnit.MINUTES.getClass();
                TaskRunner taskQueue = TaskRunner.INSTANCE;
                taskQueue.getClass();
                // An OkHttp pool that keeps up to 5 idle connections alive for 5 minutes each,
                // scheduled on the shared TaskRunner.
                RealConnectionPool scheduler = new RealConnectionPool(taskQueue, 5, 5L, TimeUnit.MINUTES);
                this.value = scheduler;
                break;
            default:
                // Use the descriptor-based factory when it is on the classpath.
                InfoFactory infoFactory;
                // Any exception here, including a missing class or method or a failed cast, falls
                // back to defaultFactory.
                try {
                    infoFactory = (InfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    infoFactory = defaultFactory;
                }
                // The basic factory is listed first and the descriptor or fallback factory second.
                InfoFactory[] factories = {BasicInfoFactory.INSTANCE, infoFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                Charset charset = Encodings.DEFAULT_CHARSET;
                this.value = composite;
                break;
        }
    }

    public TypedHolder(SmsRetrieverClient aVar) {
        this.kind = 16;
        // A null client fails here at construction, not later in onResult.
        Objects.requireNonNull(aVar);
        this.value = aVar;
    }

    public TypedHolder(Base base) {
        this.kind = 9;
        BaseAction baseAction = new BaseAction(2, base);
        this.value = new LazyValue(baseAction);
    }

    public TypedHolder(OutputEncoder encoder) {
        this.kind = 25;
        Charset charset = Encodings.DEFAULT_CHARSET;
        this.value = encoder;
        // A back-reference: writeGroup passes encoder.wrapper to the layout, so nested messages
        // are written through this holder.
        encoder.wrapper = this;
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 28;
        contentInfo.getClass();
        // getClass() rejects a null ContentInfo with NullPointerException.
        this.value = (ContentInfo) contentInfo;
    }

    public TypedHolder(boolean z) {
        this.kind = 12;
        this.value = new AtomicBoolean(z);
    }

    /**
     * The first call creates a kind-0 holder with a null value. Every later call returns that same
     * object.
     */
    public static synchronized TypedHolder getInstance() {
        TypedHolder instance = sInstance;
        if (instance == null) {
            instance = new TypedHolder(0, false);
            sInstance = instance;
        }
        return instance;
    }

    public AccessibilityNodeInfoCompat getFooterAt(int i) {
        return null;
    }

    public AccessibilityNodeInfoCompat getSpanAt(int i) {
        return null;
    }

    public boolean handleCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * Only a view with a parent is set to GONE (8), but the state listener gets 0 either way.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((StateListener) this.value).onStateChanged(0);
    }

    /**
     * value must be a ResponseHandler, and a null value throws IllegalStateException. Providers 0
     * and 2 are memoized and provider 1 is not. The four view providers share those three and
     * differ only in their last argument: 3, 2, 0 and 1.
     */
    public LoginBinding buildGraph() {
        ResponseHandler module = (ResponseHandler) this.value;
        if (module == null) {
            throw new IllegalStateException(ResponseHandler.class.getCanonicalName() + " must be set");
        }
        LoginBinding loginBinding = new LoginBinding();
        loginBinding.cachedProvider = Memoizer.memoize(new ModuleProvider(module, 0));
        loginBinding.scopedProvider = Memoizer.memoize(new ModuleProvider(module, 2));
        loginBinding.directProvider = new ModuleProvider(module, 1);
        loginBinding.firstViewProvider = Memoizer.memoize(new ViewProviderFactory((Provider2) loginBinding.cachedProvider, (Provider2) loginBinding.scopedProvider, (ModuleProvider) loginBinding.directProvider, 3));
        loginBinding.secondViewProvider = Memoizer.memoize(new ViewProviderFactory((Provider2) loginBinding.cachedProvider, (Provider2) loginBinding.scopedProvider, (ModuleProvider) loginBinding.directProvider, 2));
        loginBinding.thirdViewProvider = Memoizer.memoize(new ViewProviderFactory((Provider2) loginBinding.cachedProvider, (Provider2) loginBinding.scopedProvider, (ModuleProvider) loginBinding.directProvider, 0));
        loginBinding.fourthViewProvider = Memoizer.memoize(new ViewProviderFactory((Provider2) loginBinding.cachedProvider, (Provider2) loginBinding.scopedProvider, (ModuleProvider) loginBinding.directProvider, 1));
        return loginBinding;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public void onResult(ConnectionResult event) {
        // An error code of 0, ConnectionResult.SUCCESS, sets i to 1 and takes the success branch
        // back into the client.
        int i = event.getErrorCode() == 0 ? 1 : 0;
        SmsRetrieverClient aVar = (SmsRetrieverClient) this.value;
        if (i != 0) {
            aVar.l(null, aVar.F);
            return;
        }
        // On failure the event goes to the policy's failure handler only if a policy is set.
        // Otherwise it is dropped.
        ConnectionPolicy connectionPolicy = aVar.x;
        if (connectionPolicy != null) {
            ((FailureHandler) connectionPolicy.target).handle(event);
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    /**
     * This removes only callbacks posted with this menu as their token, which are the ones
     * onHoverEnter posts.
     */
    @Override
    public void onHoverExit(mc2 menu, MenuItem menuItem) {
        ((CascadingMenu) this.value).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public ResourceFetcher createFetcher(AssetManager assetManager, String str) {
        return new AssetFetcher(assetManager, str, 1);
    }

    /**
     * Adds one to the counter each time it is called.
     */
    @Override
    public void refresh() {
        ((AtomicLong) this.value).getAndAdd(1L);
    }

    /**
     * Kind 1 is MediaStore's mini thumbnail kind. The image id is the URI's last path segment, so
     * a URI ending in /42 looks up image_id 42.
     */
    @Override
    public Cursor queryThumbnail(Uri uri) {
        return ((ContentResolver) this.value).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public void onHoverEnter(mc2 menu, MenuItemData itemData) {
        ArrayList arrayList;
        CascadingMenu cascadingMenu = (CascadingMenu) this.value;
        Handler handler = cascadingMenu.handler;
        // A null token clears every pending callback, including those posted for other menus.
        handler.removeCallbacksAndMessages(null);
        MenuInfo nextInfo = null;
        int i2 = 0;
        // Finds the hovered menu's index in shownMenus, or -1 if it is not shown, in which case
        // nothing is posted.
        while (true) {
            arrayList = cascadingMenu.shownMenus;
            if (i2 >= arrayList.size()) {
                i2 = -1;
                break;
            } else if (menu == ((MenuInfo) arrayList.get(i2)).menu) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 != -1) {
            int i3 = i2 + 1;
            // The next menu is the one after it in the list, or null when the hovered menu is
            // last. Example: with shownMenus [A, B], hovering A passes B and hovering B passes
            // null.
            if (i3 < arrayList.size()) {
                nextInfo = (MenuInfo) arrayList.get(i3);
            }
            // Runs 200 ms later with the menu as its token, so onHoverExit or another hover can
            // cancel it first.
            handler.postAtTime(new PostedAction(this, nextInfo, itemData, menu, 1), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public ContentInfo unwrap() {
        return (ContentInfo) this.value;
    }

    /**
     * The old callback is removed before a new one is built from the fresh insets, so the sheet
     * holds at most one of these callbacks. The insets are returned unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CancelableSheetDialog dialog = (CancelableSheetDialog) this.value;
        SheetInsetsCallback oldCallback = dialog.insetsCallback;
        if (oldCallback != null) {
            dialog.behavior.removeBottomSheetCallback(oldCallback);
        }
        dialog.insetsCallback = new SheetInsetsCallback(dialog.container, insets);
        dialog.insetsCallback.setWindow(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.behavior;
        SheetInsetsCallback newCallback = dialog.insetsCallback;
        behavior.addBottomSheetCallback(newCallback);
        return insets;
    }

    /**
     * Clearing data and extra stops pooled entries from keeping old objects alive. The lock guards
     * the deque, which is not thread-safe.
     */
    public synchronized void recycle(PoolEntry entry) {
        entry.data = null;
        entry.extra = null;
        ((ArrayDeque) this.value).offer(entry);
    }

    /**
     * An entry equal to the current one is a no-op. Otherwise the old entry leaves the group's
     * list, the new one is stored, and it is added only if non-null, so passing null just removes
     * the current one.
     */
    public void replaceListener(AxisRenderer axis, Object obj, Object obj2) {
        ListenerGroup group = (ListenerGroup) obj;
        ListenerEntry entry = (ListenerEntry) obj2;
        ArrayList list = group.listeners;
        axis.getClass();
        if (PlanningAlarmUtils.safeEquals((ListenerEntry) this.value, entry)) {
            return;
        }
        ListenerEntry current = (ListenerEntry) this.value;
        if (current != null) {
            list.remove(current);
        }
        this.value = entry;
        if (entry != null) {
            list.add(entry);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 28:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onModeChange(mc2 menu) {
        // The ActionMenuView in value keeps its own menu callback private and passes mode changes
        // to it itself.
    }

    /**
     * The handler argument is ignored. The loader reads from the AssetManager in value and calls
     * back to this holder.
     */
    @Override
    public ResourceLoader createLoader(ResponseHandler responseHandler) {
        return new AssetResourceLoader(0, (AssetManager) this.value, this);
    }

    @Override
    public boolean onItemSelected(mc2 menu, MenuItem menuItem) {
        // The ActionMenuView in value keeps its item click listener private (the Toolbar's, which
        // asks the toolbar's menu providers and then its own listener) and calls it itself.
        return false;
    }

    /**
     * Kind 19: a grade picked in the grade dialog (value). The grade is kept and the field section
     * offered where the grade has fields; a field chosen before is cleared with its list.
     */
    @Override
    public Object invoke(Object item) {
        GradeSelectionDialog dialog = (GradeSelectionDialog) this.value;
        dialog.userGrade = ((SelectableItem) item).grade;
        dialog.schoolField = -1;
        dialog.updateFieldOptions(dialog.userGrade);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * In protobuf wire format a group is framed by a start-group tag (wire type 3) and an
     * end-group tag (wire type 4), both with the same field number i.
     */
    public void writeGroup(int i, Object obj, MessageLayout layout) throws IOException {
        OutputEncoder encoder = (OutputEncoder) this.value;
        MessageBase message = (MessageBase) obj;
        encoder.writeTag(i, 3);
        layout.writeTo(message, encoder.wrapper);
        encoder.writeTag(i, 4);
    }
}
