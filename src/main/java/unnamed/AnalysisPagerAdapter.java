/*
 * Feeds a pager with pageCount pages. Each page is a full-size vertical RecyclerView that is
 * created empty and, on bind, gets the fragment's adapter for its position. The lists' data lives
 * in the fragment; this adapter only supplies the containers and hooks them up.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.QuizExamAnalysisListFragment;

/**
 * Pages of the analysis list: each of the pageCount pages is a list showing one tab's adapter.
 */
public final class AnalysisPagerAdapter extends AdapterBase {
    public final int pageCount;
    public final QuizExamAnalysisListFragment fragment;

    public AnalysisPagerAdapter(int pageCount, QuizExamAnalysisListFragment fragment) {
        this.pageCount = pageCount;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView list = new RecyclerView(parent.getContext());
        // -1 is MATCH_PARENT for both sides, so each page fills the pager.
        list.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new PageHolder(list);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        RecyclerView list = (RecyclerView) holder.itemView;
        QuizExamAnalysisListFragment fragment = this.fragment;
        // Positions 0 and 1 get the first two tab adapters and any later position gets the third.
        // The adapters are read at bind time, so the fragment must have created them before the
        // first bind.
        list.setAdapter(position == 0 ? fragment.tabOneAdapter : position == 1 ? fragment.tabTwoAdapter : fragment.tabThreeAdapter);
    }

    static final class PageHolder extends ViewHolderBase {
        PageHolder(RecyclerView list) {
            super(list);
        }
    }
}
