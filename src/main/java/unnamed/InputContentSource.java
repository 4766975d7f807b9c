/*
 * Abstracts committed input content: the platform info object comes back untyped, next to its uri
 * and description.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits: its uri, description and the platform info object.
 */
public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getInputContentInfo();

    void requestPermission();
}
