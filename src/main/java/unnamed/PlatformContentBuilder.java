/*
 * Adapts ContentInfoCompat.Builder to the ContentBuilder interface. The constructor makes the
 * builder from the clip and source, each setter forwards to it, and build returns its result.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Content builder of API 31 and above, over the library's builder.
 */
public final class PlatformContentBuilder implements ContentBuilder {
    public final ContentInfoCompat.Builder builder;

    /**
     * source takes one of ContentInfoCompat's source constants.
     */
    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public final void setLinkUri(Uri uri) {
        this.builder.setLinkUri(uri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public final ContentInfoCompat build() {
        return this.builder.build();
    }
}
