/*
 * The two halves share no state. register and reportError serve Play services helpers, with errors
 * sent as message 5 to the main looper and handled in handleMessage. startStream, streamFinished
 * and checkStreams keep activeStreams at or below streamLimit. Each started stream must be matched
 * by one streamFinished call, or its place is never freed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.collection.ArraySet;
import com.google.android.gms.common.ConnectionResult;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Manages client connections. For Play services clients, it keeps the lifecycle helper that
 * waits for failed connections to be resolved (one at a time, under LOCK) and the clients it
 * waits for; errors are passed on to errorHandler on the main thread. For a transport, it runs
 * streams on executor up to streamLimit at a time (lock guards the count and the queue) and tells
 * handler whether the transport is in use.
 */
public class ConnectionManager {
    /** Guards currentHelper and clientSet. */
    public static final Object LOCK = new Object();

    /** Told whether the transport has streams in use. */
    public interface TransportListener {
        void setActive(boolean active);
    }

    /** Hears connection failures reported by lifecycle helpers: the result and the client id. */
    public interface ErrorListener {
        void onConnectionFailed(ConnectionResult result, int clientId);
    }

    /**
     * currentHelper and clientSet are changed only under the static LOCK, which every
     * ConnectionManager shares.
     */
    public ConnectionlessHelper currentHelper;
    public final ArraySet<Object> clientSet = new ArraySet<>();
    public ErrorListener errorListener;
    public final Handler mainHandler;

    public TransportListener handler;
    public Executor executor;
    public Runnable shutdownTask;
    public final Object lock = new Object();
    public int streamLimit = Integer.MAX_VALUE;
    public int activeStreams;
    public final ArrayDeque<Runnable> pendingStreams = new ArrayDeque<>();

    public ConnectionManager() {
        // The handler is bound to the main looper, so handleMessage and the error listener always
        // run on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    /** Makes helper the current one, dropping another helper's clients, and adds its clients. */
    public void register(ConnectionlessHelper helper) {
        synchronized (LOCK) {
            // Registering the same helper again only adds its pending clients; a different helper
            // first clears the old clients.
            if (this.currentHelper != helper) {
                this.currentHelper = helper;
                this.clientSet.clear();
            }
            this.clientSet.addAll(helper.pendingClients);
        }
    }

    /** Passes a connection failure to the error listener on the main thread. */
    public void reportError(ConnectionResult result, int clientId) {
        // clientId travels in arg1 and result in obj, and handleMessage reads them back from
        // there.
        this.mainHandler.sendMessage(this.mainHandler.obtainMessage(5, clientId, 0, result));
    }

    private boolean handleMessage(Message message) {
        if (message.what == 5) {
            ErrorListener listener = this.errorListener;
            if (listener != null) {
                listener.onConnectionFailed((ConnectionResult) message.obj, message.arg1);
            }
            return true;
        }
        // Returning false leaves other message kinds to the Handler's own handleMessage.
        return false;
    }

    /** Queues a stream's start; it runs once fewer than streamLimit streams are active. */
    public void startStream(Runnable start) {
        synchronized (this.lock) {
            this.pendingStreams.add(start);
            checkStreams();
        }
    }

    /** A stream ended: frees its place and starts waiting streams. */
    public void streamFinished() {
        synchronized (this.lock) {
            // Guarded so that an extra call cannot drive the count below zero.
            if (this.activeStreams > 0) {
                this.activeStreams--;
            }
            checkStreams();
            // The transport is reported idle only when nothing runs and nothing waits.
            if (this.activeStreams == 0 && this.pendingStreams.isEmpty() && this.handler != null) {
                this.handler.setActive(false);
            }
        }
    }

    /** Starts waiting streams while there is room; returns whether any started. Call under lock. */
    public boolean checkStreams() {
        boolean started = false;
        // Example: with streamLimit 2 and three queued starts, two run and the third waits until a
        // streamFinished call drops activeStreams to 1.
        while (!this.pendingStreams.isEmpty() && this.activeStreams < this.streamLimit) {
            Runnable start = this.pendingStreams.poll();
            this.activeStreams++;
            // setActive(true) fires when the count goes from 0 to 1.
            if (!started && this.activeStreams == 1 && this.handler != null) {
                this.handler.setActive(true);
            }
            started = true;
            Executor runOn = this.executor;
            if (runOn != null) {
                runOn.execute(start);
            } else {
                // Without an executor, the start runs on the calling thread while lock is still
                // held.
                start.run();
            }
        }
        return started;
    }
}
