/*
 * Sets up a screen whose ViewPager2 shows three tab pages (WordsStudyTabFragment,
 * WordsQuizTabFragment, MarkedWordsTabFragment), with a TabLayout kept in step with the pager, and
 * reads the book id from the fragment's navigation arguments. onCreateView inflates the layout and
 * keeps the tab strip and pager in binding. onViewCreated reads them back from binding, so it
 * relies on onCreateView having returned a view. The adapter, tab strip, pager and id go into
 * public static fields, so each new view of this fragment replaces the values that any other code
 * reads there.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ArrayPoolHolder;
import unnamed.BundleTypes;
import unnamed.BaseFragment;
import unnamed.AppContainer;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultHolder2;
import unnamed.Preconditions;
import unnamed.StartupRunnable;
import unnamed.TabSelectionListener;
import unnamed.ViewFinder;
import unnamed.Logger2;
import unnamed.WordsLessonsFragmentArgs;
import unnamed.MarkedWordsTabFragment;
import unnamed.WordsQuizTabFragment;
import unnamed.WordsStudyTabFragment;

public final class WordsLessonsFragment extends BaseFragment {
    /**
     * Static, not per instance: a second instance of this fragment overwrites all four values for
     * every reader.
     */
    public static ResultHolder2 tabs;
    public static TabLayout tabLayout;
    public static int lessonId;
    public static ViewPager2 pager;
    public ArrayPoolHolder binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View view = getLayoutInflater().inflate(R.layout.fragment_books, container, false);
        // id always names the view being looked up, so the error below reports the first one
        // missing, e.g. R.id.view_pager when only the pager is absent.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewFinder.findById(view, R.id.tab_layout);
        if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findById(view, R.id.view_pager);
            if (viewPager != null) {
                LinearLayout rootView = (LinearLayout) view;
                // The tab strip is stored first and the pager second; onViewCreated reads them
                // back in that order through getFirst and getSecond.
                this.binding = new ArrayPoolHolder(rootView, tabLayout, viewPager, 8);
                return rootView;
            }
        }
        // A missing view gives a null result view, so onViewCreated must not run with binding
        // unset.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onResume() {
        // A Handler built without a Looper uses the calling thread's looper, which is the main
        // thread here since onResume runs there.
        super.onResume();
        // run the runnable after 50ms
        new Handler().postDelayed(new StartupRunnable(7), 50);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            view.getClass();
            MainActivity activity = MainActivity.instance;
            MainActivity currentActivity = AppContainer.getMainActivity();

            // Tabs are added in this order, so their adapter positions are 0, 1 and 2, and the
            // mediator below reads titles and icons by those positions.
            tabs = new ResultHolder2(currentActivity);
            ResultHolder2 tab1 = tabs;
            tab1.addTab(WordsStudyTabFragment.class, "\u0645\u0637\u0627\u0644\u0639\u0647 \u0644\u063a\u0627\u062a",
                    R.drawable.favorites);
            ResultHolder2 tab2 = tabs;
            tab2.addTab(WordsQuizTabFragment.class, "\u0622\u0632\u0645\u0648\u0646 \u0644\u063a\u0627\u062a",
                    R.drawable.quizzes);
            tabs.addTab(MarkedWordsTabFragment.class,
                    "\u0644\u063a\u0627\u062a \u0639\u0644\u0627\u0645\u062a\u200c\u062f\u0627\u0631", R.drawable.marked);

            KClass bundle = Reflection.getOrCreateKotlinClass(WordsLessonsFragmentArgs.class);
            Bundle argsBundle = getArguments();
            if (argsBundle == null) {
                // Returning here leaves the pager without the adapter, since the wiring below is
                // skipped.
                Preconditions.fail(this, " has null arguments", "Fragment ");
                return;
            }
            // look up (and cache) the static fromBundle factory of the arguments class
            ArrayMap cache = BundleTypes.defaultValue;
            Method method = (Method) cache.get(bundle);
            if (method == null) {
                Class argsClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(bundle);
                // Only the first entry of BundleTypes.bundleClasses is kept as the parameter-type
                // list, so the lookup is for a one-parameter fromBundle.
                method = argsClass.getMethod("fromBundle", Arrays.copyOf(BundleTypes.bundleClasses, 1));
                cache.put(bundle, method);
            }
            // The receiver is null because fromBundle is static.
            Object args = method.invoke(null, argsBundle);
            WordsLessonsFragmentArgs userToolArgs = (WordsLessonsFragmentArgs) args;
            // The static lessonId receives the argument's book id.
            lessonId = userToolArgs.getBookId();

            pager = (ViewPager2) this.binding.getSecond();
            TabSelectionListener listener = new TabSelectionListener(1);
            TabLayout set = tabLayout = (TabLayout) this.binding.getFirst();
            set.addOnTabSelectedListener(listener);
            // The pager shows the tabs' pages, and the strip gets a tab for each with its title and icon.
            pager.setAdapter(tabs);
            new TabLayoutMediator(set, pager, (tab, position) -> tab.setText(tabs.getTitle(position)).setIcon(tabs.getIcon(position))).attach();
        } catch (Throwable thrown) {
            // Any throwable, including the checked exceptions from the reflective lookup and call,
            // leaves here unchanged instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
