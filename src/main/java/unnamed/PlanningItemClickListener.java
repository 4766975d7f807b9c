/*
 * Item-click handler shared by two dropdowns: type 0 casts the fragment to AddPlanningTaskFragment
 * and picks a task type, and any other type casts it to ChapterEditorFragment and picks a chapter
 * option. In both, the clicked position indexes the fragment's list of MyItem entries, whose Long
 * id is narrowed to int with null read as 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ir.privitra.app.AddPlanningTaskFragment;
import ir.privitra.app.MyItem;

public final class PlanningItemClickListener implements AdapterView.OnItemClickListener {

    public final int type;

    public final androidx.fragment.app.Fragment fragment;

    /**
     * The fragment must be of the class its type expects, or the cast inside onItemClick throws
     * ClassCastException.
     */
    public PlanningItemClickListener(int type, androidx.fragment.app.Fragment baseFragment) {
        this.type = type;
        this.fragment = baseFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        int taskTypeId;
        Integer num;
        int type = this.type;
        androidx.fragment.app.Fragment baseFragment = this.fragment;
        switch (type) {
            case 0:
                AddPlanningTaskFragment addPlanningTaskFragment = (AddPlanningTaskFragment) baseFragment;
                Long id2 = ((MyItem) addPlanningTaskFragment.taskTypes.get(position)).getId();
                if (id2 != null) {
                    taskTypeId = (int) id2.longValue();
                } else {
                    taskTypeId = 0;
                }
                // An id of 0, including a missing one, is ignored, so only items with a non-zero
                // id reach selectTaskType.
                if (taskTypeId != 0) {
                    addPlanningTaskFragment.selectTaskType(taskTypeId, position);
                    return;
                }
                return;
            default:
                ChapterEditorFragment chapterEditorFragment = (ChapterEditorFragment) baseFragment;
                // Position 0 only copies the first option's name into the input; it leaves the
                // adapter selection and selectedId untouched and saves nothing.
                if (position == 0) {
                    ChapterEditorBinding binding = chapterEditorFragment.binding;
                    binding.getClass();
                    binding.typeInput.setText(((MyItem) chapterEditorFragment.options.get(0)).getName(), false);
                    return;
                } else if (position < chapterEditorFragment.options.size()) {
                    DropdownAdapter optionAdapter = chapterEditorFragment.adapter;
                    if (optionAdapter != null) {
                        optionAdapter.selectPosition(position);
                    }
                    Long id3 = ((MyItem) chapterEditorFragment.options.get(position)).getId();
                    if (id3 != null) {
                        num = Integer.valueOf((int) id3.longValue());
                    } else {
                        num = 0;
                    }
                    chapterEditorFragment.selectedId = num.intValue();
                    ChapterEditorBinding binding = chapterEditorFragment.binding;
                    binding.getClass();
                    binding.typeInput.setText(((MyItem) chapterEditorFragment.options.get(position)).getName(), false);
                    // Saving comes after selectedId and the input text are updated, and
                    // updateNavButton runs last.
                    chapterEditorFragment.saveChapter();
                    chapterEditorFragment.updateNavButton();
                    return;
                } else {
                    return;
                }
        }
    }
}
