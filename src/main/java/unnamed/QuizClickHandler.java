/*
 * Handles clicks inside a NewExamOrQuizFragment, with the action code given at construction
 * choosing the behaviour. Code 0 gathers the selected book ids and either shows a message when
 * none are chosen or navigates to the next exam step with them in a bundle. Code 1 toggles the
 * general book sections and every other code toggles the dedicated ones; both then refresh the
 * matching adapter and the fragment's grade checks and buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.NewExamOrQuizFragment;
import ir.privitra.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class QuizClickHandler implements View.OnClickListener {

    /**
     * 0 continues, 1 toggles general sections, and any other value toggles dedicated sections.
     */
    public final int action;

    public final NewExamOrQuizFragment fragment;

    public QuizClickHandler(NewExamOrQuizFragment newExamOrQuizFragment, int i) {
        this.action = i;
        this.fragment = newExamOrQuizFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NewExamOrQuizFragment newExamOrQuizFragment = this.fragment;
        switch (i) {
            case 0:
                Set<Integer> selectedIds = newExamOrQuizFragment.collectSelectedIds();
                // An empty selection stops here, so navigation never receives an empty id array.
                if (selectedIds.isEmpty()) {
                    PaymentItemBinding binding = newExamOrQuizFragment.binding;
                    if (binding == null) {
                        // A binding that is not yet set ends the click through throwUninitialized
                        // with the field name, or through the throw null after it.
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    MaterialButton materialButton = (MaterialButton) binding.actionButton;
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                    ViewUtils.showMessage("حداقل یک کتاب را انتخاب نمایید.", materialButton, constraintLayout);
                    return;
                }
                Bundle bundle = new Bundle();
                // The set becomes an int array under the key book_ids; the set's iteration order
                // decides the array order.
                bundle.putIntArray("book_ids", kotlin.collections.CollectionsKt.toIntArray(selectedIds));
                androidx.navigation.fragment.NavHostFragment.findNavController(newExamOrQuizFragment).navigate(R.id.action_newExam1Fragment_to_newExam2Fragment, bundle, null);
                return;
            case 1:
                // Fades the clicked view to 60% opacity over 150 ms, and ViewRunnable with code 1
                // runs when the fade ends.
                view.animate().alpha(0.6f).setDuration(150L).withEndAction(new ViewRunnable(view, 1)).start();
                ArrayList<BookSection> arrayList = newExamOrQuizFragment.generalSections;
                // Deselect everything when every group is fully selected, otherwise select all.
                boolean allSelected = !arrayList.isEmpty();
                // An empty list starts as false and the loop does nothing, so the select-all
                // branch runs over no groups. Example: with group A fully selected and group B
                // partly selected, the loop breaks at B and both get selectAll; if both were full,
                // both are cleared.
                for (BookSection group : arrayList) {
                    if (!group.isAllSelected()) {
                        allSelected = false;
                        break;
                    }
                }
                if (!allSelected) {
                    Iterator<BookSection> it = arrayList.iterator();
                    while (it.hasNext()) {
                        it.next().selectAll();
                    }
                } else {
                    Iterator<BookSection> it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        // Clearing the set directly deselects every id in the group.
                        it2.next().selectedIds.clear();
                    }
                }
                BookSelectionAdapter generalAdapter = newExamOrQuizFragment.generalAdapter;
                if (generalAdapter == null) {
                    PlanningAlarmUtils.throwUninitialized("generalAdapter");
                    throw null;
                }
                // The whole list is rebound because any group may have changed.
                generalAdapter.notifyDataSetChanged();
                // Grade checks and buttons are updated after the selection change so they show the
                // new state.
                newExamOrQuizFragment.updateGradeCheckStates();
                newExamOrQuizFragment.updateButtons();
                return;
            default:
                // Same toggle as action 1, but over the dedicated sections and their adapter.
                view.animate().alpha(0.6f).setDuration(150L).withEndAction(new ViewRunnable(view, 1)).start();
                ArrayList<BookSection> arrayList2 = newExamOrQuizFragment.dedicatedSections;
                // Deselect everything when every group is fully selected, otherwise select all.
                boolean allSelected2 = !arrayList2.isEmpty();
                for (BookSection group : arrayList2) {
                    if (!group.isAllSelected()) {
                        allSelected2 = false;
                        break;
                    }
                }
                if (!allSelected2) {
                    Iterator<BookSection> it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        it3.next().selectAll();
                    }
                } else {
                    Iterator<BookSection> it4 = arrayList2.iterator();
                    while (it4.hasNext()) {
                        it4.next().selectedIds.clear();
                    }
                }
                BookSelectionAdapter dedicatedAdapter = newExamOrQuizFragment.dedicatedAdapter;
                if (dedicatedAdapter == null) {
                    PlanningAlarmUtils.throwUninitialized("dedicatedAdapter");
                    throw null;
                }
                dedicatedAdapter.notifyDataSetChanged();
                newExamOrQuizFragment.updateGradeCheckStates();
                newExamOrQuizFragment.updateButtons();
                return;
        }
    }
}
