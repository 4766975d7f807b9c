/*
 * Handles clicks for a FileDownloadDialog in one of two ways, chosen by the kind fixed at
 * construction. Kind 0 stops any running download, deletes the partial file and closes the dialog.
 * Any other kind starts the download when AppSettings reports the network online; otherwise it
 * swaps the dialog's progress texts for a message and a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;

import java.io.File;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * 0 selects the cancel-and-delete branch; every other value selects the start-download branch.
     */
    public final int kind;
    public final FileDownloadDialog host;

    public ClickActionListener(FileDownloadDialog host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FileDownloadDialog host = this.host;

        switch (kind) {
            case 0: {
                String fileType = host.fileType;
                FileDownloader2 downloader = host.downloadTask;
                if (downloader != null) {
                    // The transfer is cancelled before its target file is deleted below.
                    downloader.cancelCurrent();
                }
                File file;
                // The "db" type always targets nahaie.sqlite under savePath. Other types join
                // savePath and fileName with no separator, so savePath must already end with one.
                if (fileType.equals("db")) {
                    file = new File(StringUtils2.appendAndBuild(new StringBuilder(), host.savePath, "nahaie.sqlite"));
                } else {
                    file = new File(host.savePath + host.fileName);
                }
                if (file.exists()) {
                    file.delete();
                    if (fileType.equals("db")) {
                        // SQLite keeps its rollback journal beside the database under the
                        // "-journal" suffix. It is removed too, so no stale journal stays next to
                        // a later download.
                        new File(file.getPath() + "-journal").delete();
                    }
                }
                // A dialog tagged "Redownload" keeps the current screen. Any other tag also
                // navigates back one destination before the dialog is dismissed.
                if (!host.getTag().equals("Redownload")) {
                    MainActivity.instance.navController.navigateUp();
                }
                host.dismiss();
                break;
            }
            default: {
                Base base = Base.instance;
                if (!AppSettings.isNetworkOffline()) {
                    host.startDownload();
                    // 8 is View.GONE, so the clicked button disappears once the download has
                    // started.
                    view.setVisibility(8);
                } else {
                    // Offline case: the percent and status texts are hidden and the message text
                    // is shown (0 is View.VISIBLE). The toast uses duration 0, which is
                    // Toast.LENGTH_SHORT.
                    host.percentText.setVisibility(8);
                    host.statusText.setVisibility(8);
                    host.messageText.setVisibility(0);
                    Toast.makeText(host.getContext(),
                            "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u062e\u0627\u0645\u0648\u0634 \u0627\u0633\u062a!",
                            0).show();
                    host.messageText.setText("\u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u0627\u0632 \u0645\u062a\u0635\u0644 \u0628\u0648\u062f\u0646 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u062e\u0627\u0645\u0648\u0634 \u0628\u0648\u062f\u0646 VPN \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f\u060c \u0633\u067e\u0633 \u0645\u062c\u062f\u062f\u0627\u064b \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
                    host.messageText.setTextColor(host.requireContext().getColor(2131100529));
                }
                break;
            }
        }
    }
}
