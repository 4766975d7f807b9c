/*
 * Handles taps on a selectable chapter row, keeping the item, its check box and its card in step.
 */
package unnamed;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.functions.Function1;

/**
 * kind 1: a tap on a checkable row flips its item, shows the new state on the check box and the
 * card, and reports the item to the adapter's listener.
 */
public final class CheckableClickListener implements View.OnClickListener {
    public final ChapterItem item;
    public final QuizListBinding binding;
    public final ContentAdapter adapter;
    public final int kind;

    public CheckableClickListener(ChapterItem item, QuizListBinding binding, ContentAdapter adapter, int kind) {
        this.item = item;
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChapterItem item = this.item;
        // The item is flipped first, so the views and the listener below all see the new state.
        item.selected = !item.selected;
        ((MaterialCheckBox) this.binding.checkBox).setChecked(item.selected);
        ((View) this.binding.card).setSelected(item.selected);
        ((Function1) this.adapter.listener).invoke(item);
    }
}
