/*
 * Holds one of several unrelated roles, chosen by kind, that all share the primary, secondary and
 * paused fields. The roles are a set of tracked requests, a media codec adapter factory, a
 * callback for a student's today response, a lock-guarded future slot, a transport listener for a
 * subchannel manager, a recursion-guarded Glide registry supplier and a queue of task listeners.
 * Constructors fill the fields for one role, and each method casts them to the types that role
 * needs, so a method called on a holder built for another role fails at those casts. getInstance
 * lazily builds one shared holder that wraps a network monitor.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import ir.privitra.app.DarslogFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningAccessRes;
import ir.privitra.app.model.res.StudentTodayRes;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

import com.google.common.base.Supplier;

public final class TaggedHolder implements CodecAdapterFactory, Callback, TransportListener, Supplier {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built holder.
     */
    public static volatile TaggedHolder instance;
    // Selects which role this holder plays; the fields below are interpreted accordingly.
    public final int kind;
    /**
     * Meaning depends on the role: a recursion guard in get, a drain-in-progress flag in drain, a
     * shutdown flag checked by onTerminated, a flag that blocks setFuture, or the codec path
     * switch in createAdapter.
     */
    public boolean paused;
    public Object primary;
    public Object secondary;

    /**
     * Kind 8 tracks requests in a weakly keyed set plus a strongly held HashSet. Kind 10 creates a
     * fresh object that methods synchronizing on primary use as their lock. Other kinds leave both
     * fields null.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.primary = Collections.newSetFromMap(new WeakHashMap());
                this.secondary = new HashSet();
                return;
            case 10:
                this.primary = new Object();
                return;
            default:
                return;
        }
    }

    /**
     * On API 24 and later this uses NetworkCallbackMonitor, otherwise co3. Both report to a
     * listener that holds this holder.
     */
    public TaggedHolder(Context context) {
        this.kind = 0;
        this.secondary = new HashSet();
        ContextHolder contextHolder = new ContextHolder(context, 7);
        ChannelHolder channelHolder = new ChannelHolder(contextHolder);
        NetworkStateListener listener = new NetworkStateListener(this);
        this.primary = Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackMonitor(channelHolder, listener) : new co3(context, channelHolder, listener);
    }

    public TaggedHolder(TickSource tickSource) {
        this.kind = 3;
        // getClass() serves as a null check, throwing NullPointerException before primary is set.
        tickSource.getClass();
        this.primary = tickSource;
        this.secondary = new TimestampHolder();
    }

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * racing threads from both constructing it. The application context is stored, not the context
     * passed in.
     */
    public static TaggedHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    instance = new TaggedHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public TaggedHolder(int i, Object obj, String str, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = str;
        this.paused = z;
    }

    /**
     * paused starts true, which lets createAdapter choose the direct enqueuer on API 36 and later.
     */
    public TaggedHolder(Supplier callbackThreadSupplier, Supplier queueingThreadSupplier) {
        this.kind = 1;
        this.primary = callbackThreadSupplier;
        this.secondary = queueingThreadSupplier;
        this.paused = true;
    }

    public TaggedHolder(Object aVar, ArrayList arrayList, ViewUtils viewUtils) {
        this.kind = 7;
        this.primary = aVar;
        this.secondary = arrayList;
    }

    public TaggedHolder(SubchannelManager subchannelManager, ClientTransport clientTransport) {
        this.kind = 6;
        this.secondary = subchannelManager;
        this.paused = false;
        this.primary = clientTransport;
    }

    public TaggedHolder(Object obj) {
        this.kind = 9;
        this.primary = obj;
    }

    /**
     * A null request counts as removed. Both removals always run, so a request in both sets leaves
     * both. The request is cleared only if either set held it: a request only in the strong set
     * returns true, while one in neither returns false and is left untouched.
     */
    public boolean removeRequest(TrackedRequest request) {
        boolean z;
        if (request == null) {
            return true;
        }
        boolean remove = ((Set) this.primary).remove(request);
        if (!((HashSet) this.secondary).remove(request) && !remove) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    @Override // unnamed.CodecAdapterFactory
    public CodecAdapter createAdapter(FragmentBinding fragmentBinding) throws IOException {
        String codecName = ((CodecInfo) fragmentBinding.codecInfo).name;
        CodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            BufferEnqueuer enqueuer;
            int flags;
            if (this.paused && Build.VERSION.SDK_INT >= 36) {
                enqueuer = new DirectBufferEnqueuer(mediaCodec);
                flags = 4;
            } else {
                enqueuer = new AsyncBufferEnqueuer(mediaCodec, (HandlerThread) ((Supplier) this.secondary).get());
                flags = 0;
            }
            adapter = new CodecAdapter(mediaCodec, (HandlerThread) ((Supplier) this.primary).get(), enqueuer, (ArrayPoolHolder) fragmentBinding.poolHolder);
            Trace.endSection();
            Surface surface = (Surface) fragmentBinding.surface;
            // With no output surface, a codec that supports detached surfaces and API 35+, flag 8
            // is added. On the direct path the flags then become 4 | 8 = 12.
            if (surface == null && ((CodecInfo) fragmentBinding.codecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) {
                flags |= 8;
            }
            adapter.configure((MediaFormat) fragmentBinding.mediaFormat, surface, (MediaCrypto) fragmentBinding.crypto, flags);
            return adapter;
        } catch (Exception e) {
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    @Override
    public void onResponse(Call call, Response response2) {
        String str = (String) this.secondary;
        call.getClass();
        okhttp3.Response responseMeta = response2.raw();
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        DarslogFragment darslogFragment = (DarslogFragment) this.primary;
        List list = DarslogFragment.weekdayNames;
        logger.finish(darslogFragment.getStudentKey(), call);
        if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
            if (responseMeta.code() == 401) {
                darslogFragment.logout();
                return;
            }
            Long l = null;
            StudentTodayRes studentTodayRes = (StudentTodayRes) response2.body();
            if (studentTodayRes != null) {
                l = studentTodayRes.getToday();
            }
            if (responseMeta.isSuccessful() && l != null) {
                PlanningAccessStore planningCache = darslogFragment.getPlanningCache();
                long today = l.longValue();
                planningCache.getClass();
                PlanningAccessStore.saveToday(today, str);
                // With paused set, a registered access-check call is made here, and its callback
                // gets the cached access data and the today value. Otherwise the fragment runs its
                // own check.
                if (this.paused) {
                    long longValue = l.longValue();
                    PlanningAccessData planningAccessData = darslogFragment.getPlanningCache().get(str);
                    CallRegistry callLogger = AppContainer.getCallRegistry();
                    String studentKey = darslogFragment.getStudentKey();
                    Call<PlanningAccessRes> callT = AppContainer.getApiClient().service.checkPlanningAccess(str, 1);
                    callLogger.register(studentKey, callT);
                    callT.enqueue(new PlanningAccessCallback(darslogFragment, planningAccessData, true, str, longValue));
                    return;
                }
                darslogFragment.checkPlanningAccess(l.longValue(), str);
                return;
            }
            darslogFragment.showAccessFailure();
        }
    }

    /**
     * Stores the future under the lock in primary only while paused is false; after paused is set,
     * later futures are not kept.
     */
    public void setFuture(ScheduledFuture scheduledFuture) {
        Object obj = this.primary;
        synchronized (obj) {
            if (!this.paused) {
                this.secondary = scheduledFuture;
            }
        }
    }

    /**
     * The close work runs on the manager's executor, not inline, and the flag is passed through.
     */
    public void requestClose(boolean z) {
        SubchannelManager subchannelManager = (SubchannelManager) this.secondary;
        ClientTransport clientTransport = (ClientTransport) this.primary;
        subchannelManager.executor.execute(new SubchannelTask(0, subchannelManager, clientTransport, z));
    }

    /**
     * Sets paused before scheduling the follow-up task. onTerminated's state check depends on
     * this, so shutdown must come first.
     */
    public void shutdownWithReason(ErrorStatus errorStatus) {
        SubchannelManager subchannelManager = (SubchannelManager) this.secondary;
        subchannelManager.logger.log(2, "{0} SHUTDOWN with {1}", ((ClientTransport) this.primary).getLogId(), SubchannelManager.formatStatus(errorStatus));
        this.paused = true;
        subchannelManager.executor.execute(new TaskWrapper(26, this, errorStatus));
    }

    /**
     * Only kind 8 adds details: the weak set's size and the paused flag.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 8:
                return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.paused + "}";
            default:
                return super.toString();
        }
    }

    @Override // com.google.common.base.Supplier
    public Object get() {
        if (!this.paused) {
            ViewUtils.beginSection("Glide registry");
            this.paused = true;
            try {
                return ScopeProvider.createRegistry(this.primary, (ArrayList) this.secondary);
            } finally {
                this.paused = false;
                Trace.endSection();
            }
        }
        SwitchedDispatcher.throwIllegalState("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        return null;
    }

    /**
     * Requires paused to be set by shutdownWithReason. The transport's registry entry is removed
     * by its numeric log id, and a close task is scheduled with false.
     */
    public void onTerminated() {
        ViewUtils.checkState("transportShutdown() must be called before transportTerminated().", this.paused);
        SubchannelManager subchannelManager = (SubchannelManager) this.secondary;
        Exceptions2 logger = subchannelManager.logger;
        ClientTransport transport = (ClientTransport) this.primary;
        logger.log(2, "{0} Terminated", transport.getLogId());
        Object subchannelState = subchannelManager.registry.subchannels.remove(Long.valueOf(transport.getLogId().id));
        subchannelManager.executor.execute(new SubchannelTask(0, subchannelManager, transport, false));
        Iterator it = subchannelManager.listeners.iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                transport.getAttributes();
                throw null;
            }
            throw new ClassCastException();
        }
        // Reached only when the listener collection is empty, because both branches above throw.
        subchannelManager.executor.execute(new TransportTask(this, 1));
    }

    /**
     * Creates the queue lazily under the lock, so listeners added before the first drain are kept.
     */
    public void enqueue(TaskListener taskListener) {
        synchronized (this.primary) {
            Queue queue = (ArrayDeque) this.secondary;
            if (queue == null) {
                queue = new ArrayDeque();
                this.secondary = queue;
            }
            queue.add(taskListener);
        }
    }

    /**
     * Gives the result to each queued listener in turn. paused marks a drain in progress: a
     * concurrent caller returns at once, and listeners added meanwhile are picked up by the
     * running loop. With no queue yet, nothing happens. Listeners run outside the lock, so they
     * can enqueue more, and the flag is cleared under the lock only when the queue is found empty.
     */
    public void drain(TaskResult taskResult) {
        synchronized (this.primary) {
            Queue queue = (ArrayDeque) this.secondary;
            if (queue == null || this.paused) {
                return;
            }
            this.paused = true;
        }
        while (true) {
            TaskListener taskListener;
            synchronized (this.primary) {
                taskListener = (TaskListener) ((ArrayDeque) this.secondary).poll();
                if (taskListener == null) {
                    this.paused = false;
                    return;
                }
            }
            taskListener.onComplete(taskResult);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        MainActivity activity = MainActivity.instance;
        CallRegistry logger = AppContainer.getCallRegistry();
        DarslogFragment darslogFragment = (DarslogFragment) this.primary;
        List list = DarslogFragment.weekdayNames;
        logger.finish(darslogFragment.getStudentKey(), call);
        if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
            darslogFragment.showAccessFailure();
        }
    }
}
