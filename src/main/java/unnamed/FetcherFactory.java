/*
 * One method takes the app's AssetManager and a path inside the assets and hands back a
 * ResourceFetcher for that asset.
 */
package unnamed;

import android.content.res.AssetManager;

/** Makes the fetcher that opens one file of the app's assets. */
public interface FetcherFactory {
    ResourceFetcher createFetcher(AssetManager assetManager, String path);
}
