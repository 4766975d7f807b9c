/*
 * state is read when run executes, not when the task is made, so a listener set or cleared in
 * between is the one that counts.
 */
package unnamed;

/**
 * The status a FileDownloader2 shows while it connects: run gives message to the downloader's
 * state listener, if it has one.
 */
public final class ConnectingState implements Runnable {
    public final FileDownloader2 downloader;
    public final String message;

    public ConnectingState(FileDownloader2 downloader, String message) {
        this.downloader = downloader;
        this.message = message;
    }

    @Override
    public void run() {
        DownloadState state = this.downloader.state;
        if (state != null) {
            state.onDownloadStatus(this.message);
        }
    }
}
