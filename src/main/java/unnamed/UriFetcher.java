/*
 * Fetches data for an Android Uri with given options, possibly throwing IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    Object fetch(Uri data, FetchOptions options) throws IOException;
}
