/*
 * Tracks a failed connection result that is being resolved for a `ConnectionManager`. It also
 * listens for the resolution dialog being cancelled. The constructor registers the helper in its
 * lifecycle fragment's callback map under a fixed tag, so each fragment can hold only one.
 * `pendingResult` holds the failure: `restoreState` rebuilds it from a Bundle, and `onCancel`
 * takes it out and reports an error for its client id. `resetState` and `checkPendingClients`
 * detach the helper from the manager or register it there.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionlessHelper implements DialogInterface.OnCancelListener {
    /**
     * Cleared by `resetState`. Being volatile, a write made on one thread is visible to reads on
     * other threads.
     */
    public volatile boolean resolving;
    public final LifecycleFragment lifecycleFragment;
    /**
     * Holds the current `FailedResult`, or null when no failure is pending.
     */
    public final AtomicReference pendingResult;
    public final ConnectionManager manager;
    public final ClientSet pendingClients = new ClientSet(0);
    public final CallbackHandler handler = new CallbackHandler(Looper.getMainLooper(), 0);
    public final ApiAvailability apiAvailability = ApiAvailability.INSTANCE;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        AtomicReference atomicReference = this.pendingResult;
        ConnectionResult event = new ConnectionResult(13, null);
        FailedResult failedResult = (FailedResult) atomicReference.get();
        // With no pending result, the error is reported with client id -1.
        int i = -1;
        if (failedResult != null) {
            i = failedResult.clientId;
        }
        // The reference is cleared before `reportError`, so the manager handles the error with no
        // result still pending here.
        atomicReference.set(null);
        this.manager.reportError(event, i);
    }

    public ConnectionlessHelper(LifecycleFragment lifecycleFragment, ConnectionManager connectionManager) {
        this.lifecycleFragment = lifecycleFragment;
        AtomicReference atomicReference = new AtomicReference(null);
        this.pendingResult = atomicReference;
        this.manager = connectionManager;
        LifecycleStore lifecycleStore = lifecycleFragment.store;
        Map map = (Map) lifecycleStore.callbacks;
        // A second helper built for the same fragment throws IllegalArgumentException, and the map
        // keeps the first one.
        if (map.containsKey("ConnectionlessLifecycleHelper")) {
            StringBuilder sb = new StringBuilder("ConnectionlessLifecycleHelper".length() + 59);
            sb.append("LifecycleCallback with tag ConnectionlessLifecycleHelper already added to this fragment.");
            throw new IllegalArgumentException(sb.toString());
        } else {
            map.put("ConnectionlessLifecycleHelper", this);
            // If the store has already started (count above zero), a task built from the store and
            // this helper is posted to the main looper.
            if (lifecycleStore.started > 0) {
                new CallbackHandler(Looper.getMainLooper(), 3).post(new ExecutorTask(16, lifecycleStore, this));
            }
        }
    }

    public final Activity getActivity() {
        Activity activity = this.lifecycleFragment.getHostActivity();
        ViewUtils.checkNotNull(activity);
        return activity;
    }

    public final void restoreState(Bundle bundle) {
        FailedResult failedResult = null;
        // A null bundle leaves the current pending result unchanged. A bundle without the
        // "resolving_error" flag sets it to null.
        if (bundle != null) {
            if (bundle.getBoolean("resolving_error", false)) {
                // Rebuilds the failure from the saved status and resolution intent. The client id
                // defaults to -1 when absent.
                failedResult = new FailedResult(new ConnectionResult(bundle.getInt("failed_status"), (PendingIntent) bundle.getParcelable("failed_resolution")), bundle.getInt("failed_client_id", -1));
            }
            this.pendingResult.set(failedResult);
        }
    }

    public final void resetState() {
        this.resolving = false;
        ConnectionManager connectionManager = this.manager;
        connectionManager.getClass();
        // The shared lock makes the check and the clearing atomic with respect to other code
        // holding `LOCK`. The manager is detached only if this helper is its current one.
        synchronized (ConnectionManager.LOCK) {
            if (connectionManager.currentHelper == this) {
                connectionManager.currentHelper = null;
                connectionManager.clientSet.clear();
            }
        }
    }

    public final void checkPendingClients() {
        ClientSet clientSet = this.pendingClients;
        // Registers with the manager only when clients are pending.
        if (!clientSet.isEmpty()) {
            this.manager.register(this);
        }
    }
}
