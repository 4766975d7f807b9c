/*
 * Holds the process-wide state: the Application instance, a main-thread Handler, the words
 * database slot and a NetworkWatch that keeps a flag of whether a default network exists. onCreate
 * publishes instance, applies the stored night mode and then starts the watch. The watch reads the
 * current network once and afterwards follows the connectivity callbacks.
 */
package ir.privitra.app;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import unnamed.AppSettings;

/**
 * The application. Holds the app-wide instance, the main-thread handler, the open words
 * database and the network state that AppSettings reads, and applies the stored theme at start.
 */
public class Base extends Application {
    /**
     * Set first thing in onCreate, so it is null only before the application object has been
     * created.
     */
    public static Base instance;

    /** Main-thread handler for posting UI work from background jobs. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** The words database, opened once and reused by every later call. */
    public static SQLiteDatabase database;

    /** Cleared by MainActivity once it has applied the window setup of the first start. */
    public static boolean pendingWindowSetup = true;

    /** Set while a theme-change reveal animation is running. */
    public static boolean revealing;

    public final NetworkWatch networkMonitor = new NetworkWatch();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The theme that Settings' switch stored (-1 follows the system, 1 light, 2 dark), applied
        // as the switch applies it; with none stored AppCompat keeps its default.
        AppCompatDelegate.setDefaultNightMode(AppSettings.getAppTheme());
        networkMonitor.start(this);
    }

    /** Called after database has been assigned a newly opened connection. */
    public static void onDatabaseOpened() {
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 1.5dp at density 2.0 gives 3, and 0.3dp at density 1.5
        // gives 0.45, which rounds to 0.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Follows the default network; released is true while no network is available. */
    public static final class NetworkWatch extends ConnectivityManager.NetworkCallback {
        /**
         * volatile because ConnectivityManager delivers onAvailable and onLost on its own thread,
         * and other threads read the flag.
         */
        public volatile boolean released;

        final void start(Application app) {
            ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
            // Without the service the flag stays at its default of false, so a network is taken to
            // be present.
            if (manager == null) {
                return;
            }
            // Seeds the flag from the current default network, so it holds a value before any
            // callback has come in.
            released = manager.getActiveNetwork() == null;
            try {
                manager.registerDefaultNetworkCallback(this);
            } catch (RuntimeException e) {
                // Without the callback the state stays as first read.
            }
        }

        @Override
        public void onAvailable(Network network) {
            released = false;
        }

        @Override
        public void onLost(Network network) {
            // Losing the default network sets the flag. A switch to another network is followed by
            // onAvailable, which clears it again.
            released = true;
        }
    }
}
