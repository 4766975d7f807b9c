/*
 * Copies the book's name, id and grade from the navigation arguments into statics, then builds a
 * vertical layout with a TabLayout above a ViewPager2 of two pages. A FragmentStateAdapter creates
 * the pages and a TabLayoutMediator labels the tabs. Once the view exists, the main activity's
 * toolbar takes the book's name.
 */
package ir.privitra.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import unnamed.AppContainer;
import unnamed.BaseFragment;
import unnamed.FinalExamTabsFragmentArgs;

/**
 * The final exams of one book in two tabs: the book's exams (FinalExamFragment) and the
 * student's results in them (StudentFinalExamFragment). The book of the navigation arguments is
 * kept in the statics that the pages and their rows read.
 */
public final class FinalExamTabsFragment extends BaseFragment {
    /** The book's name: the toolbar title, and the start of the exams' PDF names. */
    public static String toolbarTitle = "";
    /** The book's id. */
    public static int finalExamId;
    /** The grade the book was opened for, -1 for the student's own. */
    public static int eduId = -1;

    public TabLayout tabs;
    public ViewPager2 pager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Read before the pages exist, so a restored page already sees its book.
        FinalExamTabsFragmentArgs args = FinalExamTabsFragmentArgs.fromBundle(requireArguments());
        toolbarTitle = args.getBookName();
        // All three statics are overwritten on every view creation, so a page always reads the
        // book that was opened last.
        finalExamId = args.getBookId();
        eduId = args.getEduId();

        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        this.tabs = new TabLayout(context);
        root.addView(this.tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.pager = new ViewPager2(context);
        // A view id lets the pager's state be saved with the view hierarchy, which Android does
        // only for views that have ids.
        this.pager.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager fill whatever height the tabs leave.
        root.addView(this.pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth).setTitle(toolbarTitle);
        // Built with this fragment, so the pages live in its child fragment manager and follow its
        // view's lifecycle.
        this.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the exams page and any other position is the results page. A new
                // fragment is returned on each call, as the adapter manages the instances itself.
                return position == 0 ? new FinalExamFragment() : new StudentFinalExamFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        // attach() must come after setAdapter, because the mediator reads the pager's adapter when
        // it attaches and fails without one.
        new TabLayoutMediator(this.tabs, this.pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(position == 0 ? "\u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a" : "\u06a9\u0627\u0631\u0646\u0627\u0645\u0647 \u0645\u0646");
            }
        }).attach();
    }
}
