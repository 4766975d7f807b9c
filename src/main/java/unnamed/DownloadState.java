/*
 * Receives a download's reports in order: the status, the progress, then the finished file.
 */
package unnamed;

/**
 * Receives what a FileDownloader2 reports on the main thread: a status text while connecting
 * ("start" once the body begins), the progress, and the completed file.
 */
public interface DownloadState {
    void onDownloadStatus(String status);

    /**
     * remainingMs is 0 while the body's length is unknown; DownloadTask passes downloadedCount in
     * whole kibibytes.
     */
    void onDownloadProgress(int percent, int downloadedCount, long remainingMs);

    /** The file is complete; the holder takes it over (saves, installs, opens it). */
    void startDownload();
}
