/*
 * Reports whether an active network is connected and registers or unregisters for connectivity
 * changes away from the caller. register and unregister only queue a ScheduledTask, with mode 0 or
 * mode 1, on AsyncTask's serial executor, so the queued tasks run one at a time in call order. The
 * connected and registered flags are volatile, so writes made on the executor thread are visible
 * to callers on other threads.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.Executor;

/** Tracks network connectivity; (un)registration runs on a serial executor. */
public final class ConnectivityMonitor implements NetworkMonitor {


  /**
   * Because the executor is serial, an unregister queued after a register cannot overtake it.
   */
  public static final Executor EXECUTOR = AsyncTask.SERIAL_EXECUTOR;
  public final Context context;

    public final ChannelHolder managerProvider;

    public final ConnectivityListener listener;
    public volatile boolean connected;
    public volatile boolean registered;
    public final DispatchingReceiver receiver;

  public ConnectivityMonitor(
          Context context, ChannelHolder managerProvider, ConnectivityListener listener) {
      this.receiver = new DispatchingReceiver(4, ConnectivityMonitor.this);
        // Only the application context is kept, so the monitor does not hold on to the
        // shorter-lived context it was given.
        this.context = context.getApplicationContext();
    this.managerProvider = managerProvider;
    this.listener = listener;
  }

  public final boolean isConnected() {
    NetworkInfo networkInfo;
    try {
      // Any RuntimeException thrown by the provider or the manager makes the result true instead
      // of propagating.
      networkInfo = ((ConnectivityManager) managerProvider.get()).getActiveNetworkInfo();
    } catch (RuntimeException e) {
      if (Log.isLoggable("ConnectivityMonitor", 5)) {
        Log.w("ConnectivityMonitor", "Failed to determine connectivity status when connectivity changed", e);
      }
      // Default to true;
      return true;
    }
    // A null active network counts as disconnected.
    return networkInfo != null && networkInfo.isConnected();
  }

  @Override
  public final void unregister() {
    EXECUTOR.execute(new ScheduledTask(this, 1));

  }

  @Override
  public final boolean register() {
      EXECUTOR.execute(new ScheduledTask(this, 0));
      // Returns true as soon as the task is queued, before registration has actually run.
      return true;
  }
}
