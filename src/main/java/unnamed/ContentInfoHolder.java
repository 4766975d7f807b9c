/*
 * unwrap returns the platform ContentInfo; the other getters read the content's clip, its source
 * and its flags.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** A piece of content given to a view (pasted, dropped, inserted by the keyboard) and its origin. */
public interface ContentInfoHolder {
    ContentInfo unwrap();

    ClipData getClip();

    int getSource();

    int getFlags();
}
