/*
 * Keeps the opened asset in data from loadData until cleanup, so cleanup closes what the last
 * loadData opened. path is relative to the assets folder.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.Closeable;
import java.io.IOException;

/**
 * Opens a file of the app's assets: kind 1 as a stream, any other kind as a file descriptor. The
 * opened data is closed by cleanup.
 */
public final class AssetFetcher implements ResourceFetcher {
    public final AssetManager assetManager;
    public final String path;
    public final int kind;
    private Object data;

    public AssetFetcher(AssetManager assetManager, String path, int kind) {
        this.assetManager = assetManager;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object loadData() throws IOException {
        // open gives an InputStream and openFd an AssetFileDescriptor. If either throws
        // IOException, the exception reaches the caller and data keeps its previous value.
        data = kind == 1 ? assetManager.open(path) : assetManager.openFd(path);
        return data;
    }

    @Override
    public void cleanup() {
        Object opened = data;
        // data is cleared before closing, so a second cleanup, or one with no load before it,
        // finds nothing and returns.
        data = null;
        try {
            if (opened instanceof Closeable) {
                ((Closeable) opened).close();
            } else if (opened instanceof AssetFileDescriptor) {
                ((AssetFileDescriptor) opened).close();
            }
        } catch (IOException ignored) {
            // Nothing is left to release.
        }
    }
}
