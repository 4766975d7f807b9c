/*
 * Receives a picked media Uri with its type and camera flag, or a cancel.
 */
package unnamed;

import android.net.Uri;

public interface MediaPickListener {

    boolean onMediaPicked(Uri mediaUri, MediaType mediaType, boolean isCamera);

    void onCancel();
}
