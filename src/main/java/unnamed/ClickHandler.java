/*
 * One click listener serves many screens: the kind chosen at construction selects a branch in
 * onClick, and the three Object slots carry that branch's collaborators, cast back on each click.
 * Branches toggle list selections, pick a province, copy a payment number, step a time value, open
 * exam dialogs or a photo callback, or open a note sheet. The typed four-argument constructor
 * always builds kind 7, while the generic one takes the kind last. Kind numbers outside 0 to 10
 * fall through to the note-sheet branch.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import retrofit2.Response;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;

import ir.privitra.app.EduModel;
import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.NewExamOrQuizFragment;
import ir.privitra.app.StudentExam;
import ir.privitra.app.model.res.StudentProfileRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The slot types must match what that branch casts to, or the
     * click throws a ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds the payment copy handler: first holds the row binding, second the text to copy, and
     * third the holder whose resetCopyState runnable is posted after copying.
     */
    public ClickHandler(PaymentItemBinding binding, MultiTypeAdapter record, String text, PaymentViewHolder holder) {
        this.kind = 7;
        this.first = binding;
        this.second = text;
        this.third = holder;
    }

    public ClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = 1;
        int i2 = 0;
        switch (this.kind) {
            case 0:
                EduAdapter eduAdapter = (EduAdapter) this.first;
                EduModel eduModel = (EduModel) this.second;
                int position = ((EduHolder) this.third).getPosition();
                // Keeps a single selection. Clicking the already selected item does nothing;
                // otherwise the item at selectedPosition is cleared and redrawn, the clicked one
                // is marked, selectedPosition moves to it, and the listener gets its code.
                // selectedPosition must be a valid index into items.
                if (eduModel.isSelected()) {
                    return;
                }
                ((EduModel) eduAdapter.items.get(eduAdapter.selectedPosition)).setSelected(false);
                eduAdapter.notifyItemChanged(eduAdapter.selectedPosition);
                eduModel.setSelected(true);
                eduAdapter.selectedPosition = position;
                eduAdapter.notifyItemChanged(position);
                eduAdapter.listener.onCodeSelected(eduModel.getCode());
                break;
            case 1:
                ChapterItem chapterItem = (ChapterItem) this.first;
                QuizListBinding quizListBinding = (QuizListBinding) this.second;
                ContentAdapter contentAdapter = (ContentAdapter) this.third;
                // ^= true flips the flag and yields the new value, so the checkbox and the card
                // follow it before the listener runs.
                boolean checked = chapterItem.selected ^= true;
                ((MaterialCheckBox) quizListBinding.checkBox).setChecked(checked);
                ((MaterialCardView) quizListBinding.card).setSelected(chapterItem.selected);
                ((Action) contentAdapter.listener).invoke();
                return;
            case 2:
                FillProfileFragment fillProfileFragment = (FillProfileFragment) this.first;
                Long l = (Long) this.second;
                FillProfileBinding fillProfileBinding = (FillProfileBinding) this.third;
                fillProfileFragment.provinceId = l;
                ((LinearLayout) fillProfileBinding.sectionFive).setVisibility(8);
                fillProfileFragment.loadCities();
                break;
            case 3:
                FillProfileFragment fillProfileFragment2 = (FillProfileFragment) this.first;
                Response apiResult = (Response) this.second;
                FillProfileBinding fillProfileBinding2 = (FillProfileBinding) this.third;
                // getClass() throws if the response has no body, before the province id is read.
                Object obj = apiResult.body();
                obj.getClass();
                fillProfileFragment2.provinceId = ((StudentProfileRes) obj).getProvince_id();
                ((LinearLayout) fillProfileBinding2.sectionFive).setVisibility(8);
                fillProfileFragment2.loadCities();
                break;
            case 4:
                BookSection bookSelection = (BookSection) this.first;
                BookSelectionAdapter bookSelectionAdapter = (BookSelectionAdapter) this.second;
                WeeklyPlanViewHolder weeklyPlanViewHolder = (WeeklyPlanViewHolder) this.third;
                Set set = bookSelection.selectedIds;
                Iterable iterable = bookSelection.books;
                // Collects the ids of every book in this group into a set.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (ExamBook book : (Iterable<ExamBook>) iterable) {
                    arrayList.add(Integer.valueOf(book.id));
                }
                Set ids = CollectionUtils.toSet(arrayList);
                // Toggle all books of the group at once.
                if (set.containsAll(ids)) {
                    set.removeAll(ids);
                } else {
                    set.addAll(ids);
                }
                bookSelectionAdapter.notifyItemChanged(weeklyPlanViewHolder.getPosition());
                bookSelectionAdapter.onDeselect.invoke();
                break;
            case 5:
                PurchaseAdapter purchaseAdapter = (PurchaseAdapter) this.first;
                ExamBook examBook = (ExamBook) this.second;
                BookViewHolder purchaseViewHolder = (BookViewHolder) this.third;
                Set set2 = (Set) purchaseAdapter.selectedIds;
                // i starts at 1 and drops to 0 only when the id is removed, so the expanded flag
                // passed below is true exactly when the book has just been added.
                if (set2.contains(Integer.valueOf(examBook.id))) {
                    set2.remove(Integer.valueOf(examBook.id));
                    i = 0;
                } else {
                    set2.add(Integer.valueOf(examBook.id));
                }
                purchaseAdapter.setActionsExpanded(purchaseViewHolder, examBook.id, i != 0, true);
                break;
            case 6:
                NewExamOrQuizFragment newExamOrQuizFragment = (NewExamOrQuizFragment) this.first;
                String str = (String) this.second;
                PaymentItemBinding itemBinding = (PaymentItemBinding) this.third;
                newExamOrQuizFragment.loadBooks(str);
                PaymentItemBinding fragmentBinding = newExamOrQuizFragment.binding;
                // loadBooks has already run at this point, so it runs even when the binding is
                // missing and this branch then throws.
                if (fragmentBinding == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ((MaterialButton) fragmentBinding.retryButton).setVisibility(8);
                ((RecyclerView) itemBinding.firstRecycler).setVisibility(0);
                ((RecyclerView) itemBinding.secondRecycler).setVisibility(0);
                break;
            case 7:
                PaymentItemBinding paymentBinding = (PaymentItemBinding) this.first;
                String text = (String) this.second;
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) this.third;
                MaterialCardView cardView = (MaterialCardView) paymentBinding.root;
                ImageButton imageButton = (ImageButton) paymentBinding.button;
                Object systemService = cardView.getContext().getSystemService("clipboard");
                systemService.getClass();
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                int length = text.length();
                StringBuilder sb = new StringBuilder(length);
                // Convert Persian and Arabic-Indic digits to ASCII digits.
                while (i2 < text.length()) {
                    char ch = text.charAt(i2);
                    // Each range holds ten code points. Subtracting 1728 or 1584 maps the first of
                    // each range onto 48, the ASCII '0'; for example, 1781 - 1728 = 53, which is
                    // '5'. Other characters are copied unchanged.
                    if (1776 <= ch && ch < 1786) {
                        ch = (char) (ch - 1728);
                    } else {
                        if (1632 <= ch && ch < 1642) {
                            ch = (char) (ch - 1584);
                        }
                    }
                    sb.append(ch);
                    i2++;
                }
                clipboardManager.setPrimaryClip(ClipData.newPlainText("payment_transaction_number", sb.toString()));
                // The copy button hides and the label shows. After 1500 ms, the holder's
                // resetCopyState runnable runs from the button's message queue.
                imageButton.setVisibility(8);
                ((TextView) paymentBinding.label).setVisibility(0);
                imageButton.postDelayed(paymentViewHolder.resetCopyState, 1500L);
                break;
            case 8:
                Ref.IntRef timeHolder = (Ref.IntRef) this.first;
                TextView textView = (TextView) this.second;
                Slider slider = (Slider) this.third;
                int i3 = timeHolder.element;
                // Decrements only while the value is above 1, so this click never takes it below
                // 1. For example, 3 becomes 2 and the label and slider are refreshed, while at 1
                // nothing changes.
                if (i3 > 1) {
                    timeHolder.element = i3 - 1;
                    ChapterEditorFragment.updateTimeLabel(timeHolder, textView, slider);
                    break;
                }
                break;
            case 9:
                StudentExam studentExam = (StudentExam) this.first;
                ExamAdapter examAdapter = (ExamAdapter) this.second;
                ExamViewHolder positionProvider = (ExamViewHolder) this.third;
                // A null point picks the first dialog, whose positive button builds
                // ExamDialogAction with 0; otherwise the second dialog uses 1, since i2 and i
                // still hold their starting values here. The first path also logs the id of the
                // exam at the holder's current position.
                if (studentExam.getPoint() == null) {
                    Object obj2 = examAdapter.exams.get(positionProvider.getPosition());
                    obj2.getClass();
                    Log.i("examapp", "ID: (finalExamId)" + (int) ((StudentExam) obj2).getId() + " [Student]");
                    AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(AppContainer.getMainActivity(), 2132082692);
                    dialogBuilder.params.iconId = 2131231212;
                    dialogBuilder.setTitle("تصحیح امتحان").setMessage("الان امتحان را تصحیح می‌کنید؟").setCancelable(true).setPositiveButton("تصحیح امتحان", new ExamDialogAction(examAdapter, positionProvider, i2)).setNegativeButton("انصراف", new DialogClickListener(14)).show();
                    break;
                } else {
                    new AlertDialogBuilder(AppContainer.getMainActivity(), 2132082692).setTitle("مرور امتحان").setMessage("می‌توانید نمره هر سوال که در این امتحان گرفتید را به همراه سوالات و پاسخنامه مشاهده کنید.").setCancelable(true).setPositiveButton("مرور امتحان", new ExamDialogAction(examAdapter, positionProvider, i)).setNegativeButton("انصراف", new DialogClickListener(15)).show();
                    break;
                }
            case 10:
                PlanningDayAdapter planningDayAdapter = (PlanningDayAdapter) this.first;
                PlanningDayItem dayItem = (PlanningDayItem) this.second;
                List list = (List) this.third;
                // Passes the clicked day and the list held in the third slot to the adapter's
                // photo listener.
                planningDayAdapter.photoListener.invoke(dayItem, list);
                break;
            default:
                ResultAdapter resultAdapter = (ResultAdapter) this.first;
                Integer noteIndex = (Integer) this.second;
                WordViewHolder resultViewHolder = (WordViewHolder) this.third;
                // Opens a review sheet on the main activity. Its ClickTag carries the index,
                // adapter and holder with kind 11, and the sheet is shown on the adapter's
                // fragment manager under the tag "Note".
                ReviewSheet noteDialog = new ReviewSheet(AppContainer.getMainActivity());
                noteDialog.clickTag = new ClickTag(noteIndex, resultAdapter, resultViewHolder, 11);
                noteDialog.show(resultAdapter.fragmentManager, "Note");
                break;
        }
    }
}
