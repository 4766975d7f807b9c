/*
 * uriByPathway maps a pathway id to this variant's uri there; cloneRenditions reads it by base id.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;

import java.util.HashMap;

/** A variant or rendition, with its uri on each pathway. */
public class PathwayVariant {
    public Owner format;
    public final HashMap<String, Uri> uriByPathway = new HashMap<>();
}
