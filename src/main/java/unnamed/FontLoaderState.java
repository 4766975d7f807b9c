/*
 * load installs an adapter that relays results to EmojiCompat's callback, makes a single-thread
 * executor if none exists, and submits the work. fetchFont asks the font provider for the font's
 * details and accepts only a usable first result. cleanUp resets the state, so a later load starts
 * with a new executor. In the code shown, callback and executor change only while lock is held.
 */
package unnamed;

import android.content.Context;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the emoji font from a downloadable font provider and builds its metadata. The load runs
 * on executor (TaskRunnable kind 24 does the work); the callback, context and executor are read
 * under lock, and cleanUp clears the callback and stops the executor once the load is over.
 */
public class FontLoaderState implements EmojiCompat.MetadataRepoLoader {
    /**
     * Guards callback and executor, which load and cleanUp both change.
     */
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public LoadCallback callback;
    public Executor executor;

    public FontLoaderState(Context context, FontRequest request) {
        // Because only the application context is kept, the state never holds an activity or other
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Starts loading; the result goes to callback. */
    @Override
    public void load(final EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
        Executor runOn;
        synchronized (this.lock) {
            // Each load replaces the previous adapter, so if two loads overlap only the later
            // callback is kept.
            this.callback = new LoadCallback() {
                @Override
                public void onLoaded(Object metadataRepo) {
                    // The adapter's onLoaded takes Object, so the value is cast to MetadataRepo;
                    // any other type throws ClassCastException.
                    loaderCallback.onLoaded((MetadataRepo) metadataRepo);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    loaderCallback.onFailed(throwable);
                }
            };
            // Created lazily and kept across loads until cleanUp clears it.
            if (this.executor == null) {
                this.executor = Executors.newSingleThreadExecutor();
            }
            // Copied under the lock and used after it is released, so the task is submitted
            // without holding lock.
            runOn = this.executor;
        }
        runOn.execute(new TaskRunnable(24, this));
    }

    /** The provider's font; a failed fetch or an empty result throws. */
    public FontsContractCompat.FontInfo fetchFont() {
        FontsContractCompat.FontFamilyResult result;
        try {
            // fetchFonts blocks until the provider answers, and the null cancellation signal means
            // the fetch cannot be cancelled.
            result = FontsContractCompat.fetchFonts(this.context, null, this.request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A provider package that is not installed becomes an unchecked exception, so callers
            // need not declare NameNotFoundException.
            throw new RuntimeException("provider not found", e);
        }
        // Any status other than OK fails; status 1, for example, gives "fetchFonts failed (1)".
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used, and any further fonts in the result are ignored.
        return fonts[0];
    }

    /** Ends the load: forgets the callback and stops the executor. */
    public void cleanUp() {
        synchronized (this.lock) {
            this.callback = null;
            // The field is typed Executor, so only an ExecutorService, such as the one load
            // creates, is shut down.
            if (this.executor instanceof ExecutorService) {
                ((ExecutorService) this.executor).shutdown();
            }
            // Cleared so the next load creates a fresh executor rather than submitting to one that
            // was shut down.
            this.executor = null;
        }
    }
}
