/*
 * Runs one file download at a time. download2 validates the paths, merges default headers and POST
 * parameters into a DownloadRequest, posts a connecting state to Base.handler and launches a
 * DownloadTask in scope. requestCounter yields a token for each start, shared by the posted
 * listener and the task, and cancelCurrent also bumps it, so only the newest start holds the
 * current value. download2 and cancelCurrent both lock on this, and a new start cancels the
 * previous job first. destroy cancels the job and then the scope.
 */
package unnamed;

import ir.privitra.app.Base;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * File downloader that runs each download as a job in its own scope.
 *
 * Method defaults to POST.
 */
public final class FileDownloader2 {

    // -------------------------------------------------------------------------
    // Configuration
    // -------------------------------------------------------------------------

    public String downloadPath;
    public String filePath;
    public boolean freeAccess;
    /**
     * Volatile so reads outside the lock see the job last assigned under it; it is null before the
     * first start and after cancelCurrent.
     */
    public volatile kotlinx.coroutines.Job downloadJob;
    public HttpMethod method = HttpMethod.POST;
    public DownloadState state;
    public DownloadFailureListener callback;

    // -------------------------------------------------------------------------
    // Internal state
    // -------------------------------------------------------------------------

    public final LinkedHashMap headers = new LinkedHashMap<>();
    public final LinkedHashMap params = new LinkedHashMap<>();
    public final ServiceHolder eventBus = new ServiceHolder();
    public final AtomicLong requestCounter = new AtomicLong(0L);

    /**
     * Built on a SupervisorJob, so one failing download job does not cancel the scope or jobs
     * launched in it later.
     */
    public final kotlinx.coroutines.CoroutineScope scope = Scopes
            .create(PlanningAlarmUtils.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), IoDispatcher.instance));

    /**
     * Cancels the current download job and advances [requestCounter].
     */
    public final synchronized void cancelCurrent() {
        // The counter is bumped before the cancel, so the token held by the old job no longer
        // equals the counter.
        requestCounter.incrementAndGet();
        kotlinx.coroutines.Job job = downloadJob;
        if (job != null) {
            job.cancel(null);
        }
        downloadJob = null;
    }

    /**
     * Cancels the current download job and the scope.
     */
    /** Drops the downloader: same as destroy. */
    public final void cancel() {
        destroy();
    }

    public final void destroy() {
        cancelCurrent();
        // cancelCurrent runs first, clearing downloadJob and bumping the counter, and then every
        // job still in the scope is cancelled.
        Scopes.cancel(scope);
    }

    public final void download2() {
        synchronized (this) {
            Base base = Base.instance;
            // The offline check comes before validation, so an offline call with unset paths
            // returns quietly and leaves any running job untouched.
            if (AppSettings.isNetworkOffline()) {
                return;
            }

            String dp = this.downloadPath;
            if (dp == null) {
                throw new IllegalArgumentException("downloadPath must be set before download()");
            }
            String fp = this.filePath;
            if (fp == null) {
                throw new IllegalArgumentException("filepath must be set before download()");
            }

            // Token for this start; for example, counter 4 gives token 5, and a later
            // cancelCurrent or download2 moves the counter to 6.
            long token = requestCounter.incrementAndGet();

            // The old job is cancelled here, but downloadJob is only replaced at the launch below,
            // still under the lock.
            kotlinx.coroutines.Job oldJob = downloadJob;
            if (oldJob != null) {
                oldJob.cancel(null);
            }

            // Add default headers where the caller did not set them
            LinkedHashMap headers = new LinkedHashMap<>(this.headers);
            if (!headers.containsKey("Cache-Control")) {
                headers.put("Cache-Control", "no-cache, no-store");
            }
            if (!headers.containsKey("Pragma")) {
                headers.put("Pragma", "no-cache");
            }
            if (AppSettings.isLoggedIn() && !headers.containsKey("Authorization")) {
                headers.put("Authorization", AppSettings.getAuthorizationHeader());
            }

            LinkedHashMap<String, String> mergedParams = new LinkedHashMap<>(this.params);
            // Only POST gets extra parameters; with empty params and freeAccess set, the result
            // holds an empty id plus free, while other methods send params as given.
            if (this.method == HttpMethod.POST) {
                if (!mergedParams.containsKey("id")) {
                    mergedParams.put("id", "");
                }
                if (this.freeAccess && !mergedParams.containsKey("free")) {
                    mergedParams.put("free", "yes!");
                }
            }

            DownloadRequest req = new DownloadRequest(
                    dp,
                    new File(fp),
                    this.method,
                    headers,
                    mergedParams
            );

            ConnectingState downloadingState = new ConnectingState(this,
                    "\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644...\n" +
                            "\n" +
                            "\u0644\u0637\u0641\u0627\u064b \u0627\u0632 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u062e\u0627\u0645\u0648\u0634 \u0628\u0648\u062f\u0646 VPN \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f"
            );
            // The connecting state is posted with this start's token before the task is launched.
            Base.handler.post(new EndActionListener(
                    this, token, downloadingState, 0
            ));

            // The task gets the same token as the posted listener, and its job becomes the one
            // cancelCurrent will cancel.
            downloadJob = PlanningAlarmUtils.launchCoroutine(scope, null, new DownloadTask(this, req, token, null), 3);
        }
    }
}
