/*
 * Both constructors fill the same three references and differ only in the expand flag they set, so
 * the argument order alone picks the behaviour. onClick works on adapter-wide state: the adapter's
 * shared downloadingIds set for the toggle, and the adapter's fragment for showing the dialog.
 */
package unnamed;

import android.view.View;

/**
 * Clicks in the final-exam PDF list, told apart by the constructor. Made with the holder before
 * the exam, it is the click on an open exam's row: the exam-type dialog opens to start the exam
 * (its id, duration, question count, row and title). Made with the exam before the holder, it is
 * the row's expand button: the row's action panel (download, move, share) opens, or closes when
 * it is open.
 */
public final class PdfItemClickListener implements View.OnClickListener {
    public final PdfListAdapter adapter;
    public final ExamViewHolder holder;
    public final FinalExamModel exam;
    public final boolean expand;

    public PdfItemClickListener(PdfListAdapter adapter, ExamViewHolder holder, FinalExamModel exam) {
        this.adapter = adapter;
        this.holder = holder;
        this.exam = exam;
        this.expand = false;
    }

    public PdfItemClickListener(PdfListAdapter adapter, FinalExamModel exam, ExamViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.exam = exam;
        this.expand = true;
    }

    @Override
    public final void onClick(View view) {
        PdfListAdapter adapter = this.adapter;
        FinalExamModel exam = this.exam;
        if (this.expand) {
            // Toggle keyed on the exam id in the adapter-wide set: a click that finds the id
            // clears the state, and a click that does not adds the id and starts the animation, so
            // clicks on one row alternate between the two branches.
            if (adapter.downloadingIds.contains(exam.id)) {
                adapter.clearDownloadState((ExamTypeBinding) this.holder.binding, exam.id);
            } else {
                adapter.downloadingIds.add(exam.id);
                adapter.animateDownloadButton((ExamTypeBinding) this.holder.binding, exam.id, true, true);
            }
            return;
        }
        // The title is the term name, a space, then the year; the id is narrowed to int for the
        // dialog, and the holder's position is read at click time, not when the row was bound.
        String title = adapter.getTermName(exam.month) + " " + exam.year;
        ExamTypeDialogFragment dialog = new ExamTypeDialogFragment((int) exam.id, exam.duration, exam.questionsCount,
                this.holder.getPosition(), title);
        dialog.show(adapter.fragment.getChildFragmentManager(), "ExamTypeDialogFragment");
    }
}
