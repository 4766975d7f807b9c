/*
 * Handles the failure of a download started from the discount dialog by clearing the dialog's
 * pending downloader and showing a toast.
 */
package unnamed;

/** A failed direct-version download of the discount dialog: the downloader is dropped and the user told. */
public final class DirectApkCallback implements DownloadFailureListener {
    public final DiscountCodeDialog dialog;

    public DirectApkCallback(DiscountCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDownloadFailed(String message) {
        // The downloader is destroyed and forgotten first, so a retry starts a new one.
        FileDownloader2 downloader = dialog.pendingRequest;
        if (downloader != null) {
            downloader.destroy();
        }
        dialog.pendingRequest = null;
        // The message is shown whether or not a downloader was pending.
        dialog.showToast("دانلود نسخه رسمی انجام نشد. لطفاً دوباره تلاش کنید.");
    }
}
