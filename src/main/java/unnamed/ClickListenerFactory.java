/*
 * Serves as one click handler for many screens: kind selects the branch, and first and second
 * carry the objects that branch casts and uses. Each kind expects particular types in first and
 * second, so a listener built with a kind must be given matching objects, or the casts fail when
 * it is clicked.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.FillProfileFragment;
import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.R;
import ir.privitra.app.SettingFragment;
import ir.privitra.app.StudentFinalExamFragment;
import ir.privitra.app.WordsQuizFragment;

/**
 * Click listener of several screens, chosen by kind; first and second are what that kind needs.
 * <ul>
 * <li>2: profile form, the county field: the county's districts are loaded;</li>
 * <li>3, 4, 6, 16: the retry button after a failed load (final-exam books, a book's final exams,
 * the add-study time blocks, the final-exam history);</li>
 * <li>5: a locked final exam: its purchase sheet;</li>
 * <li>8: a planning plan card: it becomes the chosen plan;</li>
 * <li>9: the action button of a planning task: a menu to edit the task or delete it;</li>
 * <li>13: settings, the grade field: the grade dialog;</li>
 * <li>14: chapter editor: the previous chapter's type and source are taken over;</li>
 * <li>19: word quiz: the next question (the button is hidden on the last one).</li>
 * </ul>
 */
public final class ClickListenerFactory implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unused slots can be null; the casts in onClick only touch the slots their kind reads.
     */
    public ClickListenerFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * For kinds that need a single object; second stays null.
     */
    public ClickListenerFactory(Object first, int kind) {
        this(kind, first, null);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                FillProfileFragment fragment = (FillProfileFragment) this.first;
                // second carries the chosen county's id, stored before loadCounties so that the
                // load reads it.
                fragment.countyId = (Long) this.second;
                fragment.loadCounties();
                return;
            }
            case 3: {
                FinalExamBooksFragment fragment = (FinalExamBooksFragment) this.first;
                ExamTypeBinding binding = (ExamTypeBinding) this.second;
                // 8 is View.GONE, and the 0 used below is View.VISIBLE; the retry button goes away
                // while both book lists come back for the reload.
                view.setVisibility(8);
                ((RecyclerView) binding.zeroRecyclerView).setVisibility(0);
                ((RecyclerView) binding.secondaryRecyclerView).setVisibility(0);
                // Reloads for the grade the screen already had selected, not for a new choice.
                fragment.loadBooksForGrade(fragment.selectedGrade);
                return;
            }
            case 4:
                ((FinalExamFragment) this.first).retry();
                return;
            // first is the PDF list adapter, and the sheet is opened through the fragment it
            // holds.
            case 5:
                ((PdfListAdapter) this.first).fragment.showPurchaseDialog();
                return;
            case 6: {
                AddStudyFragment fragment = (AddStudyFragment) this.first;
                // The retry button is hidden before the load starts, so it can't start a second
                // load while this one runs.
                view.setVisibility(8);
                fragment.loadTimeBlocks();
                return;
            }
            case 8:
                ((PurchaseAdapter) this.second).selectPlan((PlanningPurchaseOption) this.first);
                return;
            case 9: {
                // The row's two actions: editing goes to the list's factory, deleting to its
                // listener.
                PlanningTaskViewHolder holder = (PlanningTaskViewHolder) this.first;
                Object task = this.second;
                // Menu item ids 0 and 1 match the branches below: 0 edits, and any other id
                // deletes.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.getMenu().add(0, 0, 0, R.string.menu_edit_task);
                menu.getMenu().add(0, 1, 1, R.string.menu_delete_task);
                menu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == 0) {
                        // Editing doesn't disable the button, since it leaves the row through the
                        // owner's factory.
                        holder.owner.factory.invoke(task);
                        return true;
                    }
                    // The button takes no second tap until the owner has answered.
                    view.setEnabled(false);
                    // The callback re-enables the button whatever its argument is, so a failed
                    // delete also frees it again.
                    holder.owner.listener.invoke(task, new QuestionCountListener() {
                        @Override
                        public Object invoke(Object done) {
                            view.setEnabled(true);
                            return kotlin.Unit.INSTANCE;
                        }
                    });
                    return true;
                });
                menu.show();
                return;
            }
            case 13: {
                SettingFragment fragment = (SettingFragment) this.first;
                SearchFieldHolder binding = (SearchFieldHolder) this.second;
                GradeSelectionDialog dialog = new GradeSelectionDialog();
                // When the grade is chosen, the field shows the name now held in AppSettings and
                // the dialog is closed.
                dialog.sectionHost = new Updatable() {
                    @Override
                    public void onComplete() {
                        ((AutoCompleteTextView) binding.searchField).setText(AppSettings.getStudentGradeName());
                        // The "UpdateProfile" mode keeps the dialog open until its host closes it.
                        dialog.dismiss();
                    }
                };
                // The child fragment manager ties the dialog to the settings screen.
                dialog.show(fragment.getChildFragmentManager(), "UpdateProfile");
                return;
            }
            case 14: {
                ChapterEditorFragment fragment = (ChapterEditorFragment) this.first;
                ChapterDetails previous = (ChapterDetails) this.second;
                ChapterItem chapter = fragment.currentChapter;
                // Nothing to copy into when the editor has no chapter yet.
                if (chapter == null) {
                    return;
                }
                if (chapter.duration == null) {
                    // Creates the details when this chapter has none yet, so the copy below always
                    // has a target.
                    chapter.duration = new ChapterDetails(127, 0L);
                }
                ChapterDetails details = chapter.duration;
                // Only these four fields are copied from the previous chapter; the rest of this
                // chapter's details stay as they were.
                details.type = previous.type;
                details.label = previous.label;
                details.selectedId = previous.selectedId;
                details.name = previous.name;
                // The form is filled again from the updated chapter, so the copied values show.
                fragment.populateFromChapter();
                // Hiding the button makes the copy a one-time action for this view.
                view.setVisibility(8);
                return;
            }
            case 16: {
                StudentFinalExamFragment fragment = (StudentFinalExamFragment) this.first;
                view.setVisibility(8);
                // The old entries are cleared first, so the reload doesn't append to them.
                fragment.items.clear();
                fragment.loadExams(fragment.selectedTab);
                return;
            }
            // Handles kind 19 and also any kind not listed above.
            default: {
                WordsQuizFragment fragment = (WordsQuizFragment) this.first;
                // The index is advanced before showQuestion, which shows the question at the new
                // index.
                fragment.currentIndex++;
                fragment.showQuestion();
            }
        }
    }
}
