package unnamed;

import android.net.ConnectivityManager;

/** Told by the connectivity service when the default network comes, changes or goes. */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}
