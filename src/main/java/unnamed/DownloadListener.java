/*
 * Puts the update sheet back into a state where a new download can start after FileDownloader2
 * reports a failure. The handler ends the running downloader, clears the sheet's pending task and
 * downloading flag, and then shows the reason it was given.
 */
package unnamed;

/** A failed update download of the update sheet: the downloader is dropped and the sheet offers a retry. */
public final class DownloadListener implements DownloadFailureListener {
    public final UpdateDialogFragment fragment;

    public DownloadListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadFailed(String message) {
        // The downloader is destroyed and forgotten first, so the retry starts a new one.
        FileDownloader2 downloader = fragment.pendingTask;
        // The pending task may already be cleared, so the null check avoids calling destroy on
        // nothing.
        if (downloader != null) {
            downloader.destroy();
        }
        fragment.pendingTask = null;
        fragment.isDownloading = false;
        fragment.showError(message);
    }
}
