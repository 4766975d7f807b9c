/*
 * Wraps the real loader callback. Each result is forwarded first and the executor is shut down
 * afterwards, so a single load ends the executor's use.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Passes the emoji font's load result on to the waiting callback and then shuts down the
 * executor the load ran on, whether the load worked or failed.
 */
public final class FontLoadCallback extends EmojiCompat.MetadataRepoLoaderCallback {
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoadCallback(EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo metadataRepo) {
        // The finally shuts the executor down even when the wrapped callback throws, and that
        // exception still reaches the caller.
        try {
            this.callback.onLoaded(metadataRepo);
        } finally {
            // shutdown refuses new tasks but lets running and queued tasks finish; it does not
            // interrupt them.
            this.executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            this.callback.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }
}
