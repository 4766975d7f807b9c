/*
 * Keeps an owner and a uri together with the set of pathway ids that refer to that uri.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;

/** A uri and the ids of the pathways that use it. */
public class UriBundle {

    public final Object owner;
    public final Uri uri;
    /**
     * Because this is a set, adding an id that is already present changes nothing.
     */
    public final HashSet<String> pathwayIds = new HashSet<>();

    public UriBundle(Object owner, Uri uri, String pathwayId) {
        this.owner = owner;
        this.uri = uri;
        pathwayIds.add(pathwayId);
    }
}
