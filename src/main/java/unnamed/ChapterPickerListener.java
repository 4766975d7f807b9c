/*
 * Toggles the visibility of the study-block list under the time pickers, keeping the current state
 * in a shared flag.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.AddStudyFragment;

/**
 * The time picker's button for the recorded study blocks: each click shows or hides the list of
 * blocks under the pickers, `shown` keeping the state between clicks.
 */
public final class ChapterPickerListener implements View.OnClickListener {

    /**
     * A Kotlin Ref, so the flag can be shared with the code that built this listener and keeps its
     * value across clicks.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef shown;

    public final ThemedDialog dialog;

    public final RecyclerView blockList;

    public final AddStudyFragment fragment;

    public final View button;

    public final int kind;

    public ChapterPickerListener(kotlin.jvm.internal.Ref.BooleanRef shown, ThemedDialog dialog, RecyclerView blockList, AddStudyFragment fragment, View button, int kind) {
        this.shown = shown;
        this.dialog = dialog;
        this.blockList = blockList;
        this.fragment = fragment;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Starting from false, the first click shows the list, the second hides it, and so on.
        boolean show = !this.shown.element;
        this.shown.element = show;
        // GONE rather than INVISIBLE, so the hidden list takes no room under the pickers.
        this.blockList.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
