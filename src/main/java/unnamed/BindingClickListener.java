/*
 * Click handler that hides the view held in binding.second and then calls
 * NewStudyFragment.populateLists with the stored fragment. kind is kept on the listener but not
 * read in onClick.
 */
package unnamed;

import android.view.View;

import ir.privitra.app.NewStudyFragment;

/**
 * kind 6: the retry button of the new-study screen hides itself and loads the lists again.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final NewStudyFragment fragment;
    public final Encoder2 binding;

    public BindingClickListener(int kind, NewStudyFragment fragment, Encoder2 binding) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ((View) this.binding.second).setVisibility(View.GONE);
        // The view is hidden before the reload starts, so it is already gone when populateLists
        // runs.
        NewStudyFragment.populateLists(this.fragment);
    }
}
