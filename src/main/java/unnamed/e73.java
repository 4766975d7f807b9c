/*
 * Serves image requests through one shared loader. a tries the memory LruCache on the caller's
 * thread, and otherwise clears the view and queues load on a two-thread pool. load picks the
 * source from the data's type and scheme, and checks the disk cache before HTTP. Every decode runs
 * a bounds pass and then sampleSize, so no side exceeds MAX_SIDE. Results are put in memory on the
 * worker and then posted to the main looper, where the requested map decides whether the target
 * still wants them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's image loader: a request's image comes from memory, else from the disk cache, else
 * from the network (through the API client's HTTP client, so the server address setting applies)
 * or a local file, decoded off the main thread and shown on it. A view that was given another
 * image meanwhile (a recycled list row) is left alone.
 */
public final class e73 {
    /**
     * Longest decoded side in pixels; for example, a 4000x3000 image is sampled by 4 down to
     * 1000x750.
     */
    private static final int MAX_SIDE = 1024;
    private static e73 instance;

    private final Context context;
    private final File diskCache;
    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /** The image each view was last asked to show, read on the main thread only. */
    private final Map<ImageView, String> requested = new WeakHashMap<>();

    private e73(Context context) {
        this.context = context.getApplicationContext();
        this.diskCache = new File(this.context.getCacheDir(), "image_cache");
        // The memory budget is an eighth of the heap, in KB; a 256 MB heap gives 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        this.memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are counted in KB to match the budget, so a 1024x768 ARGB_8888 bitmap
                // counts as 3072.
                return value.getByteCount() / 1024;
            }
        };
    }

    /** The loader of the app, made on first use. */
    public static synchronized e73 get(Context context) {
        if (instance == null) {
            instance = new e73(context);
        }
        return instance;
    }

    /** Loads the request's image and shows it in its view. */
    public void a(final nq1 request) {
        final tq1 target = request.d;
        // The data's string form is the key, so equal paths or addresses share entries; null data
        // is keyed as "null".
        final String key = String.valueOf(request.c);
        // This is recorded before any async work, so a later request for the same view overrides
        // this one.
        requested.put(target.view, key);
        Bitmap cached = request.h_2.readEnabled ? memoryCache.get(key) : null;
        if (cached != null) {
            // A memory hit is shown at once on the calling thread, with a null transition.
            target.onSuccess(new BitmapDrawable(context.getResources(), cached), null);
            return;
        }
        // Clearing the view stops a recycled row from showing its previous image while this one
        // loads.
        target.view.setImageDrawable(null);
        executor.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = load(request.c, key, request.h_2);
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
            final Bitmap result = bitmap;
            if (result != null && request.h_2.writeEnabled) {
                // LruCache synchronizes internally, so the worker can put entries while the main
                // thread reads.
                memoryCache.put(key, result);
            }
            mainThread.post(() -> {
                // The result is dropped when the view has since been asked for another image, so a
                // recycled view keeps its newer request.
                if (!key.equals(requested.get(target.view))) {
                    return;
                }
                if (result != null) {
                    target.onSuccess(new BitmapDrawable(context.getResources(), result), request.e);
                } else {
                    Drawable error = request.j != 0 ? ContextCompat.getDrawable(context, request.j) : null;
                    target.onError(error);
                }
            });
        });
    }

    private Bitmap load(Object data, String key, zs cachePolicy) throws IOException {
        if (data instanceof File) {
            return decode(((File) data).getPath());
        }
        String address = String.valueOf(data);
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            // Any other string without an HTTP scheme is treated as a file path; a missing file
            // yields null.
            return new File(address).isFile() ? decode(address) : null;
        }
        // The cache name joins the key's hex hash with its length; for example, a 30-character key
        // gives a name ending in _30.
        File cacheFile = new File(diskCache, Integer.toHexString(key.hashCode()) + "_" + key.length());
        if (cachePolicy.readEnabled && cacheFile.isFile()) {
            Bitmap bitmap = decode(cacheFile.getPath());
            if (bitmap != null) {
                return bitmap;
            }
        }
        Request httpRequest = new Request.Builder().url(ApiClient.buildUrl(address)).build();
        try (Response response = AppContainer.getApiClient().httpClient.newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            byte[] bytes = body.bytes();
            if (cachePolicy.writeEnabled) {
                diskCache.mkdirs();
                try (OutputStream out = new FileOutputStream(cacheFile)) {
                    out.write(bytes);
                }
            }
            BitmapFactory.Options options = sampled(bytes);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The first pass reads only the dimensions; if it fails they stay -1, and sampleSize then
        // returns 1.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        return BitmapFactory.decodeFile(path, options);
    }

    private static BitmapFactory.Options sampled(byte[] bytes) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        return options;
    }

    /** The power of two that brings the longer side to MAX_SIDE or below. */
    private static int sampleSize(int width, int height) {
        int sample = 1;
        // The sample doubles until the longer side fits; for 3000x2000 the side goes 3000, 1500,
        // 750, giving a sample of 4.
        while (Math.max(width, height) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
