/*
 * Built per dialog from the adapter, the row's holder and the mode. On the positive button it
 * turns the row's exam into ShowFinalExamFragment arguments and navigates there.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import ir.privitra.app.StudentExam;
import ir.privitra.app.StudentFinalExamFragment;

/**
 * The positive button of the dialogs a row of the student's final exams opens: mode 0 grades an
 * exam saved without grades (ShowFinalExamFragment mode 3), mode 1 reviews a graded one (mode 4).
 * The exam is read at the row's current position; the title ends in ")" and the sitting id, which
 * is the review the screen loads.
 */
public final class ExamDialogAction implements DialogInterface.OnClickListener {
    public final ExamAdapter adapter;
    public final ExamViewHolder holder;
    public final int mode;

    public ExamDialogAction(ExamAdapter adapter, ExamViewHolder holder, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Reads the position at tap time, not at bind time, so the exam matches the row as it
        // stands now.
        StudentExam exam = (StudentExam) adapter.exams.get(holder.getPosition());
        StudentFinalExamFragment fragment = adapter.fragment;
        // Nothing happens without a sitting id (getId2), or once the fragment is no longer added.
        if (exam == null || exam.getId2() == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("book_id", fragment.examGrade);
        bundle.putInt("final_exam_id", (int) exam.getId());
        // The sitting id goes after ")", which is the content-path form ExamArgs uses for a
        // review.
        bundle.putString("title", adapter.monthName(exam.getMonth()) + " " + exam.getYear() + ")" + exam.getId2());
        // Mode 0 opens grading (3); any other mode opens review (4).
        bundle.putInt("show_type", mode == 0 ? 3 : 4);
        if (dialog != null) {
            // Dismissed before navigating.
            dialog.dismiss();
        }
        NavHostFragment.findNavController(fragment).navigate(2131361880, bundle);
    }
}
