/*
 * One callback taking a request code, a result code and a result Intent.
 */
package unnamed;

import android.content.Intent;

/** A fragment that receives the result of an activity it launched. */
public interface HostedFragment {
    void onResult(int requestCode, int resultCode, Intent data);
}
