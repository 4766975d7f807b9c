/*
 * Runs as a coroutine body: Kotlin calls invoke with the scope and the continuation, and the
 * continuation supplies the context. invoke calls download, which builds the OkHttp request with
 * buildRequest and runs the call blocking on the current thread. Every report goes through post,
 * which checks the token on the main thread at delivery time. A hook on the job cancels the OkHttp
 * call, because a blocked execute() or read() never reaches ensureActive. A finished download
 * reaches the target only through the final rename, and every failure path deletes the part file.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.CancellationException;

import ir.privitra.app.Base;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The job of one FileDownloader2 download (its request and token). It runs on the IO dispatcher:
 * sends the request, writes the body to "<target>.part" and then over the target, and reports on
 * the main thread: "start" once the body begins, the progress, and the completed file (the
 * state's startDownload) or the failure (the callback). Reports of a token that is no longer the
 * downloader's current one are dropped; cancelling the job stops the copy and removes the part.
 */
public final class DownloadTask implements Function2 {
    /**
     * This one text goes to the failure listener whatever failed; the IOException messages below
     * are never shown.
     */
    public static final String FAILURE_MESSAGE = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644";

    public final FileDownloader2 downloader;
    public final DownloadRequest request;
    /**
     * A report runs only while the downloader's requestCounter still equals this value.
     */
    public final long token;
    public final Continuation completion;

    public DownloadTask(FileDownloader2 downloader, DownloadRequest request, long token, Continuation completion) {
        this.downloader = downloader;
        this.request = request;
        this.token = token;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineContext context = ((Continuation) continuation).getContext();
        File target = this.request.targetFile;
        // For example, a target of update.apk is written as update.apk.part in the same folder, so
        // the finish is a single rename.
        File part = new File(target.getParentFile(), target.getName() + ".part");
        try {
            download(context, target, part);
            post(() -> {
                DownloadState state = this.downloader.state;
                if (state != null) {
                    state.startDownload();
                }
            });
        } catch (CancellationException e) {
            part.delete();
            throw e;
        } catch (Throwable t) {
            part.delete();
            post(() -> {
                DownloadFailureListener callback = this.downloader.callback;
                if (callback != null) {
                    callback.onDownloadFailed(FAILURE_MESSAGE);
                }
            });
        }
        return Unit.INSTANCE;
    }

    private void download(CoroutineContext context, File target, File part) throws IOException {
        Call call = AppContainer.getApiClient().httpClient.newCall(buildRequest());
        // A non-null cause means the job ended by cancellation or failure. Cancelling the call
        // then makes a blocked execute() or read() throw. On a normal end the cause is null and
        // the call is left alone.
        DisposableHandle cancelHook = JobKt.getJob(context).invokeOnCompletion(cause -> {
            if (cause != null) {
                call.cancel();
            }
            return Unit.INSTANCE;
        });
        // try-with-resources closes the response, and with it the connection, on every path out of
        // this block.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Download failed with HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("The server returned an empty download body");
            }
            // OkHttp returns -1 here when the length is unknown, and the percent and remaining
            // time below then stay 0.
            long total = body.contentLength();
            post(() -> {
                DownloadState state = this.downloader.state;
                if (state != null) {
                    state.onDownloadStatus("start");
                }
            });
            part.delete();
            long started = System.currentTimeMillis();
            int lastPercent = -1;
            try (InputStream input = body.byteStream(); OutputStream output = new BufferedOutputStream(new FileOutputStream(part), 8192)) {
                byte[] buffer = new byte[8192];
                long written = 0L;
                int read;
                while (true) {
                    // Throws CancellationException once the job is cancelled, so copying stops
                    // within one 8192-byte chunk.
                    JobKt.ensureActive(context);
                    read = input.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                    written += read;
                    // The product is taken as a long before the cast, so large files do not
                    // overflow; for example, 4096 bytes written of 10000 gives 409600 / 10000 =
                    // 40.
                    int percent = total > 0 ? (int) (written * 100L / total) : 0;
                    // A report is posted only when the whole percent changes, so a known length
                    // gives about 101 posts. With an unknown length the percent stays 0, so only
                    // the first chunk reports.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long elapsed = System.currentTimeMillis() - started;
                        // The time left at the rate so far; 0 while the length is unknown.
                        long remaining = total > 0 && written > 0 ? elapsed * (total - written) / written : 0L;
                        // The count is truncated, so 1536 bytes report as 1.
                        int downloadedKb = (int) (written / 1024L);
                        post(() -> {
                            DownloadState state = this.downloader.state;
                            if (state != null) {
                                state.onDownloadProgress(percent, downloadedKb, remaining);
                            }
                        });
                    }
                }
                output.flush();
            }
            // A cancel that arrives after the last read still stops here, so the target is never
            // replaced.
            JobKt.ensureActive(context);
            // renameTo is not sure to overwrite an existing file, so the old target is removed
            // first. If removal fails, the old file stays and the download is reported as failed.
            if (target.exists() && !target.delete()) {
                throw new IOException("Unable to replace " + target.getAbsolutePath());
            }
            if (!part.renameTo(target)) {
                throw new IOException("Unable to move the download to " + target.getAbsolutePath());
            }
        } finally {
            cancelHook.dispose();
        }
    }

    /** A GET carries the fields in the query; a POST sends them as a form. */
    private Request buildRequest() {
        DownloadRequest request = this.request;
        Request.Builder builder = new Request.Builder();
        // header() replaces any earlier value of the same name. String.valueOf turns a null key or
        // value into the text "null".
        for (Object entry : request.headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            builder.header(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
        }
        // Any method other than GET takes the form path below.
        if (request.method == HttpMethod.GET) {
            // HttpUrl.get throws on a malformed address; the error is caught in invoke and
            // reported as a failure.
            HttpUrl.Builder url = HttpUrl.get(request.url).newBuilder();
            for (Object entry : request.params.entrySet()) {
                Map.Entry param = (Map.Entry) entry;
                url.addQueryParameter(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
            }
            return builder.url(url.build()).get().build();
        }
        // An empty params map gives an empty form body.
        FormBody.Builder form = new FormBody.Builder();
        for (Object entry : request.params.entrySet()) {
            Map.Entry param = (Map.Entry) entry;
            form.add(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
        }
        return builder.url(request.url).post(form.build()).build();
    }

    /** Runs report on the main thread if this download is still the downloader's current one. */
    private void post(Runnable report) {
        // The token is compared when the message runs, not when it is posted, so a report queued
        // just before a newer download started is dropped too.
        Base.handler.post(() -> {
            if (this.downloader.requestCounter.get() == this.token) {
                report.run();
            }
        });
    }
}
