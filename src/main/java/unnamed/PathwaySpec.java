/*
 * A null host keeps a uri's authority; an override for a format id replaces the built uri.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** How a cloned pathway's uris are made: a new host, added query parameters, or explicit uris. */
public class PathwaySpec {

    public String host;
    public final Map<String, String> params = new HashMap<>();
    public final HashMap<String, Uri> uriOverrides = new HashMap<>();
}
