package unnamed;

import android.view.View;

/** A tap on the empty text of a chapter list after a failed load: the chapters are asked for again. */
public final class RetryClick implements View.OnClickListener {
    public final ChaptersFragment fragment;
    public final int kind;

    public RetryClick(ChaptersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.loadChapters();
    }
}
