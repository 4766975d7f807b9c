/*
 * A callback that receives a Google Play services `ConnectionResult`.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ResultListener extends BaseListener {
   void onResult(ConnectionResult result);
}
