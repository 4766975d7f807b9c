/*
 * An immutable description of a decoder, built from its name, its two MIME types and its
 * capabilities. Support for a detached surface is worked out once, in the constructor.
 */
package unnamed;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.os.Build;

/**
 * A decoder a renderer may use: the codec's name (what MediaCodec.createByCodecName takes), the
 * MIME types it decodes, its capabilities, and whether it can be configured without an output
 * surface (the platform's detached-surface feature, API 35 and up).
 */
public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final String codecMimeType;
    public final CodecCapabilities capabilities;
    public final boolean detachedSurfaceSupported;

    public CodecInfo(String name, String mimeType, String codecMimeType, CodecCapabilities capabilities) {
        this.name = name;
        this.mimeType = mimeType;
        this.codecMimeType = codecMimeType;
        this.capabilities = capabilities;
        // Short-circuits on null capabilities and on API levels below 35, so the feature query is
        // made only where it can be answered; both of those cases give false.
        this.detachedSurfaceSupported = capabilities != null && Build.VERSION.SDK_INT >= 35
                && capabilities.isFeatureSupported("detached-surface");
    }

    @Override
    public String toString() {
        // Returns only the name, so a list of these prints as codec names.
        return this.name;
    }
}
