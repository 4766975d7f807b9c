/*
 * Handles a long press on an exam row by asking the user whether to download that exam's file
 * again. The constructor stores an adapter, an item, a view holder and an extra object, and the
 * type decides how they are cast. Type 0 treats them as a final-exam row shown by a
 * PdfListAdapter, and any other type treats them as a student-exam row shown by an ExamAdapter.
 * Each branch builds an alert dialog on the main activity and puts the exam's month name and year
 * in the message. The positive button starts the re-download listener, and the negative button
 * closes the dialog.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.MainActivity;
import ir.privitra.app.StudentExam;

public final class ExamDownloadLongClickListener implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick, and with it the runtime classes the other four fields must
     * have. Objects that don't match make the casts throw ClassCastException.
     */
    public final int type;
    public final AdapterBase adapter;
    public final Object item;
    public final ViewHolderBase holder;
    public final Object extra;

    public ExamDownloadLongClickListener(AdapterBase adapterBase, Object obj, ViewHolderBase viewHolderBase, Object obj2, int i) {
        this.type = i;
        this.adapter = adapterBase;
        this.item = obj;
        this.holder = viewHolderBase;
        this.extra = obj2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // All four casts happen before the dialog is built, so a wrong combination fails
                // here and no dialog is shown.
                PdfListAdapter pdfListAdapter = (PdfListAdapter) this.adapter;
                FinalExamModel finalExamModel = (FinalExamModel) this.item;
                ExamViewHolder exportState = (ExamViewHolder) this.holder;
                ExamTypeBinding exportUnit = (ExamTypeBinding) this.extra;
                MainActivity mainActivity = MainActivity.instance;
                MainActivity activity = AppContainer.getMainActivity();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.params.iconId = 2131231171;
                // The month label comes from the adapter's getTermName, so the message uses the
                // same term naming as the list.
                builder.setTitle("دانلود مجدد؟")
                        .setMessage("اگر در نمایش این امتحان (" + pdfListAdapter.getTermName(finalExamModel.month) + " " + finalExamModel.year + ") مشکلی وجود دارد، جهت رفع مشکل، فایل آن را مجدداً دانلود کنید.\nدر غیراینصورت نیازی به دانلود مجدد نیست!")
                        .setPositiveButton("دانلود مجدد", new FinalExamRedownloadListener(finalExamModel, pdfListAdapter, exportState, exportUnit))
                        .setNegativeButton("انصراف", new DialogClickListener(3)).show();
                // Returning true consumes the long press, so the view does not go on to treat it
                // as a normal click.
                return true;
            default:
                ExamAdapter examAdapter = (ExamAdapter) this.adapter;
                final StudentExam studentExam = (StudentExam) this.item;
                final ExamViewHolder positionProvider = (ExamViewHolder) this.holder;
                final FragmentBinding fragmentBinding = (FragmentBinding) this.extra;
                MainActivity mainActivity2 = MainActivity.instance;
                MainActivity activity2 = AppContainer.getMainActivity();
                AlertDialogBuilder builder2 = new AlertDialogBuilder(activity2);
                builder2.params.iconId = 2131231171;
                // Unlike type 0, this branch hands the re-download listener the adapter, holder
                // and binding, but not the exam item itself.
                builder2.setTitle("دانلود مجدد؟")
                        .setMessage("اگر در نمایش این امتحان (" + examAdapter.monthName(studentExam.getMonth()) + " " + studentExam.getYear() + ") مشکلی وجود دارد، جهت رفع مشکل، فایل آن را مجدداً دانلود کنید.\nدر غیراینصورت نیازی به دانلود مجدد نیست!")
                        .setPositiveButton("دانلود مجدد", new RedownloadClickListener(examAdapter, positionProvider, fragmentBinding))
                        .setNegativeButton("انصراف", new DialogClickListener(16)).show();
                return true;
        }
    }
}
