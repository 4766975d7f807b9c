/*
 * The constructor fixes where the file goes, onCreateView builds the views in code, and
 * onViewCreated starts the download once. startDownload wires a FileDownloader2 with the full URL,
 * the target path and two callback objects, whose status, progress, completion and failure calls
 * land in showStatus, showProgress, onFileComplete and showFailure. The view fields are null until
 * onCreateView runs, so each of those methods first checks one of them and returns when it is
 * missing. A completed db download is unzipped and its zip deleted before the dialog closes and
 * the listener is told.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A dialog that downloads one file and shows how far it got: a PDF (fileType "PDF") into the PDF
 * folder under fileName, or the word database (fileType "db"), whose zip is unpacked into
 * nahaie.sqlite. When the file is complete the dialog closes and tells its listener. Cancel drops
 * the partial file; after a failure the retry button starts again.
 */
public final class FileDownloadDialog extends AppCompatDialogFragment {
    public final String title;
    public final String fileType;
    public final String url;
    public final String fileName;
    /** The folder the file goes to, ending in "/". */
    public final String savePath;
    public FileDownloader2 downloadTask;
    /** Told once the file is complete. */
    public Updatable listener;

    public TextView statusText;
    public TextView percentText;
    public TextView messageText;
    public ProgressBar progressBar;
    public MaterialButton retryButton;

    public FileDownloadDialog(String title, String fileType, String url, String fileName) {
        this.title = title;
        this.fileType = fileType;
        this.url = url;
        this.fileName = fileName;
        // A db download goes to the database folder with a "/" added, because getTargetFile joins
        // savePath and fileName with no separator; any other type uses PdfStorage.directory
        // unchanged.
        this.savePath = fileType.equals("db") ? PdfStorage.databaseDir + "/" : PdfStorage.directory;
        // Not cancelable, so back-press and taps outside the dialog do not close it; only its own
        // buttons or completion end it.
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // The padding is 24 dp converted to pixels by the screen density: at density 2.0 this is
        // 48 px, and the cast drops any fraction.
        int padding = (int) (24.0f * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleText = new TextView(context);
        titleText.setText("\u062f\u0627\u0646\u0644\u0648\u062f " + this.title);
        titleText.setTextSize(18.0f);
        root.addView(titleText);

        this.statusText = new TextView(context);
        this.statusText.setText("\u062f\u0631\u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644...");
        root.addView(this.statusText);

        this.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        this.progressBar.setMax(100);
        root.addView(this.progressBar);

        this.percentText = new TextView(context);
        this.percentText.setGravity(Gravity.CENTER);
        root.addView(this.percentText);

        this.messageText = new TextView(context);
        // 8 is View.GONE and 0 is View.VISIBLE; the message and the retry button start hidden, and
        // only showFailure reveals them.
        this.messageText.setVisibility(8);
        root.addView(this.messageText);

        this.retryButton = new MaterialButton(context);
        this.retryButton.setText("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647");
        this.retryButton.setVisibility(8);
        // The retry and cancel buttons share one listener class, told apart by its second
        // argument.
        this.retryButton.setOnClickListener(new ClickActionListener(this, 1));
        root.addView(this.retryButton);

        MaterialButton cancelButton = new MaterialButton(context);
        cancelButton.setText("\u0644\u063a\u0648");
        cancelButton.setOnClickListener(new ClickActionListener(this, 0));
        root.addView(cancelButton);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs again whenever the view is rebuilt; a non-null task means
        // startDownload already ran, so the download is not started a second time.
        if (this.downloadTask == null) {
            startDownload();
        }
    }

    /** The file the download writes. */
    public final File getTargetFile() {
        // Plain string joining, so savePath must end in a separator: with savePath "/x/pdf/" and
        // fileName "a.pdf" the result is /x/pdf/a.pdf.
        return new File(this.savePath + this.fileName);
    }

    /** Starts the download, or starts it again after a failure. */
    public final void startDownload() {
        FileDownloader2 task = this.downloadTask;
        // The task is created once and reused on retry; every call rewires its URL, path and
        // callbacks before download2 runs again.
        if (task == null) {
            task = new FileDownloader2();
            this.downloadTask = task;
        }
        task.downloadPath = ApiClient.buildUrl(this.url);
        task.filePath = getTargetFile().getPath();
        // Status, progress and completion from the downloader go through the dialog's own methods,
        // which do nothing while the views are absent.
        task.state = new DownloadState() {
            @Override
            public void onDownloadStatus(String status) {
                showStatus(status);
            }

            @Override
            public void onDownloadProgress(int percent, int downloadedCount, long remainingMs) {
                showProgress(percent);
            }

            // The downloader calls this startDownload hook when the file is finished, and this
            // dialog handles that in onFileComplete.
            @Override
            public void startDownload() {
                onFileComplete();
            }
        };
        task.callback = new DownloadFailureListener() {
            @Override
            public void onDownloadFailed(String message) {
                showFailure(message);
            }
        };
        // The views are null before onCreateView; on a retry this undoes showFailure by hiding the
        // message and showing status and percent again.
        if (this.messageText != null) {
            this.messageText.setVisibility(8);
            this.statusText.setVisibility(0);
            this.percentText.setVisibility(0);
        }
        task.download2();
    }

    public final void showStatus(String status) {
        if (this.statusText == null) {
            return;
        }
        // The downloader's "start" status is replaced by the dialog's own text; any other status
        // string is shown as it comes.
        this.statusText.setText(status.equals("start") ? "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f..." : status);
    }

    public final void showProgress(int percent) {
        // The guard on percentText also covers progressBar, because onCreateView creates
        // progressBar first.
        if (this.percentText == null) {
            return;
        }
        this.progressBar.setProgress(percent);
        this.percentText.setText(percent + "\u066a");
    }

    public final void showFailure(String message) {
        if (this.messageText == null) {
            return;
        }
        // Switches the dialog into its failure state, and the retry button becomes visible;
        // startDownload switches the texts back.
        this.statusText.setVisibility(8);
        this.percentText.setVisibility(8);
        this.messageText.setVisibility(0);
        this.messageText.setText(message);
        this.retryButton.setVisibility(0);
    }

    /** The file is complete: the word database is unpacked, then the dialog closes. */
    public final void onFileComplete() {
        // Only the db type needs unpacking; a PDF at getTargetFile is already the final file.
        if (this.fileType.equals("db")) {
            File zip = getTargetFile();
            try {
                // The zip was saved under fileName, and its database entry is written to
                // nahaie.sqlite in the same folder.
                unzipDatabase(zip, new File(this.savePath + "nahaie.sqlite"));
            } catch (IOException e) {
                showFailure("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644 \u062f\u0627\u0646\u0644\u0648\u062f\u0634\u062f\u0647 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f.");
                // On failure the dialog stays open with the retry button showing, and the listener
                // is not told.
                return;
            } finally {
                // The finally block deletes the zip whether unpacking worked or not, and also runs
                // before the return in the catch, so a retry downloads the zip afresh.
                zip.delete();
            }
        }
        // isAdded avoids dismissing a dialog that is no longer attached; dismissAllowingStateLoss
        // lets it close even after its state was saved, since completion can arrive late.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        // The listener is told even when the dialog was no longer added.
        Updatable listener = this.listener;
        if (listener != null) {
            listener.onComplete();
        }
    }

    /** Writes the zip's .sqlite entry to database. */
    public static void unzipDatabase(File zip, File database) throws IOException {
        // try-with-resources closes the zip stream on every path, including the exceptions thrown
        // below.
        try (ZipInputStream input = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = input.getNextEntry()) != null) {
                // The first entry that is not a directory and whose name ends in .sqlite is taken;
                // the entries after it are never read.
                if (!entry.isDirectory() && entry.getName().endsWith(".sqlite")) {
                    // The data goes to a .part file first, so a copy that fails partway never
                    // writes into database itself.
                    File partial = new File(database.getPath() + ".part");
                    try (OutputStream output = new FileOutputStream(partial)) {
                        copy(input, output);
                    }
                    // renameTo reports failure by returning false instead of throwing, so the
                    // failure is turned into an IOException here.
                    if (!partial.renameTo(database)) {
                        throw new IOException("Could not move the database into place");
                    }
                    return;
                }
            }
        }
        // Reached only when no entry matched, including when the zip is empty.
        throw new IOException("The download holds no database");
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        // Copies in 8 KB chunks until read returns -1; ZipInputStream's read ends at the end of
        // the current entry, not at the end of the whole archive.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
