/*
 * Hears one reason text for each reported download failure.
 */
package unnamed;

/** Told, on the main thread, that a FileDownloader2 download failed, with the reason to show. */
public interface DownloadFailureListener {
    void onDownloadFailed(String message);
}
