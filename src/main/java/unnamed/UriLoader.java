/*
 * Turns an integer resource id into an android.resource uri, then asks a wrapped uri loader for
 * the fetcher of that uri.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads an app resource given by its id (an Integer): the id becomes its
 * "android.resource://package/type/name" address, which the Uri loader opens. An id the resources
 * do not know gives no fetcher.
 */
public final class UriLoader implements ResourceLoader {
    public final Resources resources;
    public final ResourceLoader uriLoader;

    public UriLoader(Resources resources, ResourceLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Object model) {
        // Only Integer models qualify, so the cast in buildFetcher holds as long as handles is
        // checked first.
        return model instanceof Integer;
    }

    @Override
    public ResourceFetcher buildFetcher(Object model) {
        int id = (Integer) model;
        Uri uri;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                    + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            // Any of the three name lookups throws NotFoundException for an unknown id, and the
            // caller then gets null instead of an error.
            return null;
        }
        return uriLoader.buildFetcher(uri);
    }
}
