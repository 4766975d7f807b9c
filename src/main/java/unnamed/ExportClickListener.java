/*
 * Handles a click by clearing an item's download state on its view holder's binding and then
 * starting the download of file under name again, handing redownload a new PdfOpenTask. The file,
 * name, exam model (for its id and bookId) and holder are captured at construction, and kind picks
 * the PdfOpenTask variant.
 */
package unnamed;

import android.view.View;

import java.io.File;

public final class ExportClickListener implements View.OnClickListener {
    /**
     * Picks the PdfOpenTask variant: 0 gives 0, 1 gives 2, and any other value gives 1.
     */
    public final int kind;
    public final PdfListAdapter exporter;
    public final ExamViewHolder state;
    public final FinalExamModel progress;
    public final File file;
    public final String name;

    public ExportClickListener(PdfListAdapter pdfListAdapter, ExamViewHolder exportState, FinalExamModel finalExamModel, File file, String str, int i) {
        this.kind = i;
        this.exporter = pdfListAdapter;
        this.state = exportState;
        this.progress = finalExamModel;
        this.file = file;
        this.name = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FinalExamModel finalExamModel = this.progress;
        ExamViewHolder exportState = this.state;
        // In every branch clearing comes before redownload. The branches differ only in the
        // variant number passed to PdfOpenTask.
        switch (i) {
            case 0:
                // The holder's binding must be an ExamTypeBinding, or this cast throws
                // ClassCastException.
                this.exporter.clearDownloadState((ExamTypeBinding) exportState.binding, finalExamModel.id);
                this.exporter.redownload(this.file, this.name, finalExamModel.id, finalExamModel.bookId, new PdfOpenTask(this.exporter, this.file, this.name, 0));
                return;
            case 1:
                this.exporter.clearDownloadState((ExamTypeBinding) exportState.binding, finalExamModel.id);
                this.exporter.redownload(this.file, this.name, finalExamModel.id, finalExamModel.bookId, new PdfOpenTask(this.exporter, this.file, this.name, 2));
                return;
            default:
                this.exporter.clearDownloadState((ExamTypeBinding) exportState.binding, finalExamModel.id);
                this.exporter.redownload(this.file, this.name, finalExamModel.id, finalExamModel.bookId, new PdfOpenTask(this.exporter, this.file, this.name, 1));
                return;
        }
    }
}
