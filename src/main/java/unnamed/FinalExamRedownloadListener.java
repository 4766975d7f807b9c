/*
 * onClick uses the exam's id to clear the row's download state and to delete that id's .pdf file
 * from the PDF folder. It then builds a display title and hands the file, title, id, book id and a
 * rebind action to the adapter.
 */
package unnamed;

import android.content.DialogInterface;

import ir.privitra.app.FinalExamTabsFragment;

import java.io.File;

import kotlin.Unit;

/**
 * "Download again" in the final-exam PDF list's confirmation: the row's download panel is closed,
 * the stored PDF is deleted and fetched again from the server, and the row is rebound once the
 * new file is there.
 */
public final class FinalExamRedownloadListener implements DialogInterface.OnClickListener {
    public final FinalExamModel exam;
    public final PdfListAdapter adapter;
    public final ExamViewHolder holder;
    public final ExamTypeBinding binding;

    public FinalExamRedownloadListener(FinalExamModel exam, PdfListAdapter adapter, ExamViewHolder holder, ExamTypeBinding binding) {
        this.exam = exam;
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FinalExamModel exam = this.exam;
        PdfListAdapter adapter = this.adapter;
        // The row's download panel is cleared first, before the stored file goes.
        adapter.clearDownloadState(this.binding, exam.id);
        File file = new File(PdfStorage.directory, exam.id + ".pdf");
        // The result of delete is ignored, so a file that is already missing does not stop the new
        // download.
        file.delete();
        // The title is the toolbar title, a dash, the term name the adapter gives for the exam's
        // month, a space and the exam's year.
        String title = FinalExamTabsFragment.toolbarTitle + " - " + adapter.getTermName(exam.month) + " " + exam.year;
        // The rebind reads the holder's position when it runs, not now, so the refresh goes to
        // wherever the row sits at that moment.
        Action rebind = () -> {
            adapter.notifyItemChanged(this.holder.getPosition());
            return Unit.INSTANCE;
        };
        adapter.redownload(file, title, exam.id, exam.bookId, rebind);
    }
}
