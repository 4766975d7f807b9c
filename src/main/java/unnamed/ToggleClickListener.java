/*
 * Menu item click handler shared by two toggles. It flips a shared boolean reference, persists it
 * and pushes it into the words list adapter. The constructor applies the starting value at once.
 */
package unnamed;

import android.view.MenuItem;

import ir.privitra.app.R;
import ir.privitra.app.WordsStudyFragment;

import kotlin.jvm.internal.Ref;

/**
 * The two toolbar toggles of the lesson words screen. Kind 0 shows or hides the meanings
 * ("WordsShowAnswer", the eye icon follows); kind 1 swaps which of word and meaning comes first
 * ("WordsWordToMeaning"). The new state is saved and the list redrawn with it.
 */
public final class ToggleClickListener implements MenuItem.OnMenuItemClickListener {
    public final MenuItem item;
    public final WordsStudyFragment fragment;
    /**
     * A mutable box passed in, so whoever created it sees each flip.
     */
    public final Ref.BooleanRef state;
    public final int kind;

    public ToggleClickListener(MenuItem item, WordsStudyFragment fragment, Ref.BooleanRef state, int kind) {
        this.item = item;
        this.fragment = fragment;
        this.state = state;
        this.kind = kind;
        // The list follows the toggle from its starting state on.
        show(fragment.getAdapter(), state.element);
    }

    private void show(ResultAdapter adapter, boolean on) {
        // Kind 0 drives showAnswer; every other kind drives wordFirst.
        if (this.kind == 0) {
            adapter.showAnswer = on;
        } else {
            adapter.wordFirst = on;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.state.element = !this.state.element;
        boolean on = this.state.element;
        ResultAdapter adapter = this.fragment.getAdapter();
        if (this.kind == 0) {
            this.item.setIcon(on ? R.drawable.ic_baseline_visibility_on_24 : R.drawable.ic_baseline_visibility_off_24);
            // apply writes the preference asynchronously, so the adapter updates without waiting
            // for storage.
            AppSettings.getPrefs().edit().putBoolean("WordsShowAnswer", on).apply();
            // revealed is emptied on every show-answer toggle, in either direction.
            adapter.revealed.clear();
        } else {
            AppSettings.getPrefs().edit().putBoolean("WordsWordToMeaning", on).apply();
        }
        show(adapter, on);
        // Returning true consumes the click.
        return true;
    }
}
