/*
 * Looks up the exam at the view holder's adapter position, builds a download URL from the final
 * exam id and that exam's id, and shows a FileDownloadDialog. The dialog's listener wraps the
 * stored binding in a MultiCallbackAdapter with code 11.
 */
package unnamed;

import android.content.DialogInterface;

import ir.privitra.app.FinalExamTabsFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.StudentExam;
import ir.privitra.app.StudentFinalExamFragment;

import java.util.ArrayList;

/**
 * Handles a click in the redownload dialog by downloading the exam PDF again.
 */
public final class RedownloadClickListener implements DialogInterface.OnClickListener {
    public final ExamAdapter owner;
    public final ExamViewHolder position;
    public final FragmentBinding listener;

    public RedownloadClickListener(ExamAdapter owner, ExamViewHolder position, FragmentBinding listener) {
        this.owner = owner;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface click, int which) {
        MainActivity activity = MainActivity.instance;
        ViewUtils.checkNotNull(activity);
        StudentFinalExamFragment fragment = owner.fragment;
        String fileName = fragment.emptyText;
        String fileType = "PDF";
        int id = FinalExamTabsFragment.finalExamId;
        ArrayList exams = owner.exams;
        StudentExam exam = (StudentExam) exams.get(position.getPosition());
        // A null exam makes this segment the text "null"; final exam 7 and exam id 42 give
        // .../fe/7/42.
        String downloadUri = "https://app.example/v1/api/student/download/fe/" + id + "/"
                + String.valueOf(exam != null ? Long.valueOf(exam.getId()) : null);
        exam = (StudentExam) exams.get(position.getPosition());
        // The value passed as sizeRaw is the exam id plus ".pdf", e.g. 42.pdf.
        String sizeRaw = String.valueOf(exam != null ? Long.valueOf(exam.getId()) : null) + ".pdf";
        FileDownloadDialog dialog = new FileDownloadDialog(fileName, fileType, downloadUri, sizeRaw);
        dialog.listener = new MultiCallbackAdapter(11, listener);
        // Shown through the parent fragment manager under the tag "Redownload".
        dialog.show(fragment.getParentFragmentManager(), "Redownload");
    }
}
