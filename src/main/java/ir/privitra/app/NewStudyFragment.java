/*
 * Shows the study screen: a row of grade choices and two book lists, fetched from the server for
 * the chosen grade. onViewCreated builds the grade row from the stored student grade, then calls
 * populateLists. If study data is already in allList, populateLists attaches the adapters;
 * otherwise it hides both lists and starts a fetch registered under requestKey. onPause cancels
 * that fetch and sets reloadOnResume when nothing has loaded yet, so that onResume starts the
 * fetch again.
 */
package ir.privitra.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ViewUtils;
import unnamed.Logger2;
import unnamed.CachedCall;
import unnamed.ApiCallback;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.IntentConsumer;
import unnamed.BaseFragment;
import unnamed.Encoder2;
import unnamed.PlanningAlarmUtils;
import unnamed.AdapterBase;
import unnamed.ViewBindings;
import unnamed.EduAdapter;
import unnamed.ApiClient;
import unnamed.AppActivity;
import unnamed.BookAdapter;
import unnamed.AppSettings;
import unnamed.LazyValue;
import kotlin.collections.EmptyList;
import unnamed.FragmentFunction;

public final class NewStudyFragment extends BaseFragment {
    /**
     * Lazily computed string key. The fetch is registered in the CallRegistry under it, and
     * onPause cancels by the same key.
     */
    public final LazyValue requestKey;
    public Encoder2 binding;
    /**
     * Starts as the stored student grade. It marks which grade item is selected, and it is sent as
     * the grade filter of the fetch.
     */
    public int selectedGrade;

    /**
     * recentList backs the list in binding field fifth and allList the list in field third.
     * Whether allList is empty decides if populateLists attaches adapters or fetches.
     */
    public final ArrayList recentList;
    public final ArrayList allList;
    public BookAdapter studyAdapter;
    public BookAdapter pastAdapter;
    public boolean resumed;
    /**
     * Set true in onPause only when allList is still empty, telling onResume to retry the fetch.
     */
    private boolean reloadOnResume;

    public NewStudyFragment() {
        requestKey = new LazyValue(new FragmentFunction(this, 0));
        resumed = true;
        Base base = Base.instance;
        selectedGrade = AppSettings.getStudentEdu();
        recentList = new ArrayList<>();
        allList = new ArrayList<>();
    }

    /**
     * With data present, both RecyclerViews get a layout manager and a fresh BookAdapter over the
     * shared lists. With allList empty, both lists are hidden and a fetch is started instead; the
     * callback receives this fragment.
     */
    public static void populateLists(NewStudyFragment fragment) {
        if (fragment.allList.size() != 0) {
            ((RecyclerView) fragment.getBinding().fifth).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            fragment.studyAdapter = new BookAdapter((AppActivity) fragment.requireActivity(), fragment.recentList);
            ((RecyclerView) fragment.getBinding().fifth).setAdapter(fragment.studyAdapter);

            ((RecyclerView) fragment.getBinding().third).setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
            fragment.pastAdapter = new BookAdapter((AppActivity) fragment.requireActivity(), fragment.allList);
            ((RecyclerView) fragment.getBinding().third).setAdapter(fragment.pastAdapter);
        } else {
            ViewUtils.setHidden((RecyclerView) fragment.getBinding().fifth, true);
            ViewUtils.setHidden((RecyclerView) fragment.getBinding().third, true);
            // Cleared before fetching, so onResume does not start another fetch unless onPause
            // sets the flag again.
            fragment.reloadOnResume = false;

            MainActivity mainActivity = MainActivity.instance;
            CallRegistry logger = AppContainer.getCallRegistry();
            String requestKey = (String) fragment.requestKey.getValue();

            // The grade is sent as its decimal text; for example, selectedGrade 9 becomes "9".
            CachedCall inner = ApiClient.fetchStudies(AppContainer.getApiClient(), "" + fragment.selectedGrade, 56);
            logger.register(requestKey, inner);
            String p0 = (String) fragment.requestKey.getValue();
            FragmentFunction factory = new FragmentFunction(fragment, 1);
            // The callback receives the fragment, the same request key and FragmentFunction
            // variant 1.
            inner.enqueue(new ApiCallback(fragment, p0, factory, 6));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // visibility always holds the id currently being looked up. When a lookup returns null,
        // the error below names the first missing view.
        View view = inflater.inflate(2131558502, container, false);
        int visibility = 2131361968;
        if (((LinearLayout) ViewBindings.findChildViewById(view, 2131361968)) != null) {
            visibility = 2131362098;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362098);
            if (materialButton != null) {
                visibility = 2131362129;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362129);
                if (materialCardView != null) {
                    visibility = 2131362745;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362745);
                    if (recyclerView != null) {
                        visibility = 2131362749;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362749);
                        if (recyclerView2 != null) {
                            visibility = 2131362752;
                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, 2131362752);
                            if (recyclerView3 != null) {
                                visibility = 2131363137;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363137);
                                if (textView != null) {
                                    // The LinearLayout, the card and the TextView must exist for
                                    // the view to be accepted, but only the root, the button and
                                    // the three RecyclerViews are kept in the binding.
                                    Encoder2 tabential = new Encoder2((ConstraintLayout) view, materialButton, recyclerView, recyclerView2, recyclerView3);
                                    this.binding = tabential;

                                    return (ConstraintLayout) getBinding().first;
                                }
                            }
                        }
                    }
                }
            }
        }

        // When any required view is missing, the problem is logged and a null view is returned, so
        // no binding is set.
        String str = "Missing required view with ID: ";
        String name = view.getResources().getResourceName(visibility);
        String plus = str.concat(name);
        Logger2.error(plus);
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        // If the fetch had not filled allList when it is cancelled below, reloadOnResume makes
        // onResume fetch again.
        reloadOnResume = allList.size() == 0;
        MainActivity mainActivity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel((String) requestKey.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // The binding check keeps populateLists, which calls getBinding, from throwing when
        // onResume runs before a view exists.
        if (reloadOnResume && binding != null) {
            populateLists(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList arrayList = new ArrayList();
        List list;
        Base base = Base.instance;
        boolean z = false;

        // The grade choices depend on the stored grade: 8–10 offer 8, 9, 10; 11–13 offer 11, 12,
        // 13; and 14–16 offer 14, 15, 16.
        int studentEdu = AppSettings.getStudentEdu();

        // Offer the grades of the student's school stage, or the neighbouring grades
        if (8 <= studentEdu && studentEdu < 11) {
            z = true;
        }

        if (z) {
            list = CollectionUtils.listOf(new Integer[]{8, 9, 10});
        } else {
            boolean z2_ = false;
            if (studentEdu >= 11 && studentEdu < 14) {
                z2_ = true;
            }

            if (z2_) {
                list = CollectionUtils.listOf(new Integer[]{11, 12, 13});
            } else {
                boolean z3_ = false;

                if (studentEdu >= 14 && studentEdu < 17) {
                    z3_ = true;
                }

                if (z3_) {
                    list = CollectionUtils.listOf(new Integer[]{14, 15, 16});
                } else {
                    boolean z4_ = false;

                    if (studentEdu >= 2 && studentEdu < 8) {
                        z4_ = true;
                    }

                    if (z4_) {
                        // Grades 2–7 offer themselves with both neighbours; for example, 5 gives
                        // 4, 5, 6 and 7 gives 6, 7, 8. Grade 1 gives 1, 2, 3, and any other value,
                        // such as 0 or 17, gives an empty row.
                        list = CollectionUtils.listOf(new Integer[]{studentEdu - 1, studentEdu, studentEdu + 1});
                    } else if (studentEdu == 1) {
                        list = CollectionUtils.listOf(new Integer[]{1, 2, 3});
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                }
            }
        }

        for (Object num : list) {
            int grade = ((Number) num).intValue();
            Base base1 = Base.instance;
            String name = AppSettings.getGradeName(grade);
            // An item is marked selected only when it equals selectedGrade. If selectedGrade falls
            // outside the offered grades, no item is marked.
            boolean selected = selectedGrade == grade;
            arrayList.add(new EduModel(name, grade, selected, false, 8, null));
        }

        RecyclerView rvStudyEdu = (RecyclerView) getBinding().fourth;
        requireContext();
        // The grade row uses layout orientation 0 and is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 0, false);
        rvStudyEdu.setLayoutManager(layoutManager);
        Context context = requireContext();
        IntentConsumer consumer = new IntentConsumer(13, this);
        EduAdapter adapter = new EduAdapter(arrayList, context, consumer);
        rvStudyEdu.setAdapter(adapter);
        RecyclerView.Adapter adapter2 = rvStudyEdu.getAdapter();
        // Scrolls so that the adapter's selectedPosition is in view when the row first appears.
        rvStudyEdu.scrollToPosition(((EduAdapter) adapter2).selectedPosition);

        // Runs after the grade row is set up, so the book lists or the fetch start with the
        // current selectedGrade.
        populateLists(this);
    }

    /**
     * Callers never get null. An unset binding reaches throwUninitialized, and should that return,
     * throw null raises a NullPointerException.
     */
    public final Encoder2 getBinding() {
        Encoder2 binding = this.binding;
        if (binding != null) return binding;
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }
}
