/*
 * Callers set clip, source and flags directly on the public fields, and linkUri and extras through
 * the setters. build copies all five into a ContentInfoCompat.Builder, so reassigning a field
 * afterwards does not change an info already built.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Content builder below API 31: the parts are kept in fields and joined in {@link #build()}.
 */
public final class CompatContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public final void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(this.clip, this.source)
                .setFlags(this.flags)
                .setLinkUri(this.linkUri)
                .setExtras(this.extras)
                .build();
    }
}
