/*
 * handles picks out file uris under android_asset. buildFetcher passes the text after the prefix,
 * with the asset manager, to the factory.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;

/**
 * Loads addresses of the app's assets ("file:///android_asset/..."): the part after the assets
 * folder is handed to the factory's fetcher. kind tells the loaders apart (0 for this one).
 */
public final class AssetResourceLoader implements ResourceLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public final int kind;
    public final AssetManager assetManager;
    public final FetcherFactory factory;

    public AssetResourceLoader(int kind, AssetManager assetManager, FetcherFactory factory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public ResourceFetcher buildFetcher(Object model) {
        return factory.createFetcher(assetManager, model.toString().substring(ASSET_PREFIX.length()));
    }
}
