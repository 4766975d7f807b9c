package ir.privitra.app;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import unnamed.StringUtils;
import androidx.navigation.NavController;
import unnamed.ViewUtils;
import unnamed.Logger2;
import unnamed.ContentAdapter;
import unnamed.CachedCall;
import unnamed.ApiCallback;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.ApiCallFactory;
import unnamed.QuizExamListTypeToken;
import unnamed.QuizExamListAction;
import unnamed.CalendarConverter;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.AnalysisItemClick;
import unnamed.BaseFragment;
import unnamed.AnalysisPagerAdapter;
import unnamed.DateParts;
import unnamed.PlanningAlarmUtils;
import unnamed.Defaults;
import unnamed.ViewFinder;
import unnamed.ApiClient;
import unnamed.MultiCallbackAdapter;
import unnamed.AppSettings;
import unnamed.Request2;
import unnamed.NeverFresh;
import unnamed.LazyValue;

public final class QuizExamAnalysisListFragment extends BaseFragment {
    public ContentAdapter
            tabOneAdapter;
    public ContentAdapter
            tabTwoAdapter;
    public ContentAdapter
            tabThreeAdapter;
    public AnalysisPagerAdapter
            pagerAdapter;
    public TabLayoutMediator tabMediator;

    public Request2 binding;

    public final ArrayList tabOneItems;
    public final ArrayList tabTwoItems;
    public final ArrayList tabThreeItems;

    public final LazyValue pageKey =
            new LazyValue(
                    new QuizExamListAction(
                            this,
                            1));

    public boolean isViewAlive;
    public boolean hasResumed;

    public QuizExamAnalysisListFragment() {
        this.isViewAlive = true;
        this.tabOneItems = new ArrayList();
        this.tabTwoItems = new ArrayList();
        this.tabThreeItems = new ArrayList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View rootView =
                inflater.inflate(R.layout.quiz_exam_analysis_list, container, false);
        int resId =
                R.id.backgroundCard;
        if (((MaterialCardView)
                ViewFinder.findChild(
                        rootView, R.id.backgroundCard))
                != null) {
            resId = R.id.retryButton;
            MaterialButton button =
                    (MaterialButton) ViewFinder.findChild(rootView, resId);
            if (button != null) {
                resId = R.id.tabLayout;
                TabLayout tabLayout =
                        (TabLayout) ViewFinder.findChild(rootView, resId);
                if (tabLayout != null) {
                    resId = R.id.viewPager;
                    ViewPager2 viewPager =
                            (ViewPager2) ViewFinder.findChild(rootView, resId);
                    if (viewPager != null) {
                        ConstraintLayout root =
                                (ConstraintLayout) rootView;
                        this.binding =
                                new Request2(
                                        root,
                                        button,
                                        tabLayout,
                                        viewPager,
                                        16);
                        root.getClass();
                        return root;
                    }
                }
            }
        }
        Logger2.error(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(resId));
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.tabMediator != null) {
            this.tabMediator.detach();
        }
        this.tabMediator = null;
        this.isViewAlive = false;
        MainActivity activity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel((String) this.pageKey.getValue());
        this.hasResumed = false;
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isViewAlive = true;
        // Reload only when coming back to an existing view, not on the first resume
        if (this.hasResumed && this.binding != null) {
            loadAnalysis();
        }
        this.hasResumed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.isViewAlive = true;
        AnalysisItemClick click1 =
                new AnalysisItemClick(
                        this,
                        0);
        ContentAdapter adapter1 =
                new ContentAdapter(
                        this.tabOneItems,
                        click1);
        this.tabOneAdapter = adapter1;
        AnalysisItemClick click2 =
                new AnalysisItemClick(
                        this,
                        1);
        ContentAdapter adapter2 =
                new ContentAdapter(
                        this.tabTwoItems,
                        click2,
                        (byte) 0);
        this.tabTwoAdapter = adapter2;
        AnalysisItemClick click3 =
                new AnalysisItemClick(
                        this,
                        2);
        ContentAdapter adapter3 =
                new ContentAdapter(
                        this.tabThreeItems,
                        click3,
                        '\u0000');
        this.tabThreeAdapter = adapter3;
        this.pagerAdapter = new AnalysisPagerAdapter(3, this);
        ViewPager2
                viewPager =
                (ViewPager2) this.binding.pagerView;
        AnalysisPagerAdapter adapter =
                this.pagerAdapter;
        viewPager.setAdapter(adapter);
        TabLayout tabLayout =
                (TabLayout) this.binding.tabView;
        ViewPager2
                otherView =
                (ViewPager2) this.binding.pagerView;
        MultiCallbackAdapter mediatorCallback =
                new MultiCallbackAdapter(
                        6,
                        this);
        TabLayoutMediator mediator =
                new TabLayoutMediator(tabLayout, otherView, mediatorCallback);
        this.tabMediator = mediator;
        mediator.attach();
        loadAnalysis();
    }

    public final void loadAnalysis() {
        ConstraintLayout loadingOverlay =
                (ConstraintLayout) this.binding.root;
        loadingOverlay.getClass();
        ViewUtils.showLoading(
                loadingOverlay, true);
        ((MaterialButton) this.binding.actionView)
                .setVisibility(View.GONE);
        MainActivity activity = MainActivity.instance;
        CallRegistry lifecycleManager =
                AppContainer.getCallRegistry();
        String key = (String) this.pageKey.getValue();
        ApiClient apiClient = AppContainer.getApiClient();
        Base base = Base.instance;
        String bearerToken = AppSettings.getAuthorizationHeader();
        apiClient.getClass();
        NeverFresh freshness =
                Defaults.DEFAULT_SPRING;
        freshness.getClass();
        String cacheKey =
                ApiClient.cacheKey(bearerToken, "quizzes-exams");
        Type type = new QuizExamListTypeToken().type;
        type.getClass();
        CachedCall call = apiClient.cachedCall(cacheKey, type, freshness, new ApiCallFactory(apiClient, bearerToken, 0));
        lifecycleManager.register(key, call);
        ApiCallback callback =
                new ApiCallback(
                        this,
                        (String) this.pageKey.getValue(),
                        new QuizExamListAction(
                                this,
                                0),
                        8);
        call.enqueue(callback);
    }

    public final void onItemClicked(int itemId, boolean isExam) {
        Log.i(
                "QuizExamAnalysis",
                "Clicked item ID: " +
                        itemId +
                        ", Type: " +
                        (isExam ? "آزمون" : "آزمونک"));
        NavController navController =
                ViewUtils.navController(this);
        Bundle args = new Bundle();
        args.putBoolean("is_exam", isExam);
        if (isExam) {
            args.putInt("exam_id", itemId);
        } else {
            args.putInt("quiz_id", itemId);
        }
        navController.navigate(
                R.id.action_quizExamAnalysisListFragment_to_quizExamAnalysisDetailsFragment,
                args,
                null);
    }

    public static String formatPersianDate(String isoDateString) {
        int length = 0;
        if (isoDateString.length() != 0) {
            try {
                DateParts parsed =
                        PlanningAlarmUtils.parseDateTime(
                                isoDateString);
                if (parsed != null) {
                    String datePart = parsed.date;
                    if (datePart != null) {
                        List parts =
                                (List)
                                        StringUtils.split(
                                                datePart,
                                                new String[]{
                                                        "-"
                                                });
                        if (parts.size() >= 3) {
                            int year = Integer.parseInt((String) parts.get(0));
                            int month = Integer.parseInt((String) parts.get(1));
                            int day = Integer.parseInt((String) parts.get(2));
                            int[] persian = CalendarConverter.gregorianToJalali(year, month, day);
                            String monthName = "";
                            switch (persian[1]) {
                                case 1:
                                    monthName = "فروردین";
                                    break;
                                case 2:
                                    monthName = "اردیبهشت";
                                    break;
                                case 3:
                                    monthName = "خرداد";
                                    break;
                                case 4:
                                    monthName = "تیر";
                                    break;
                                case 5:
                                    monthName = "مرداد";
                                    break;
                                case 6:
                                    monthName = "شهریور";
                                    break;
                                case 7:
                                    monthName = "مهر";
                                    break;
                                case 8:
                                    monthName = "آبان";
                                    break;
                                case 9:
                                    monthName = "آذر";
                                    break;
                                case 10:
                                    monthName = "دی";
                                    break;
                                case 11:
                                    monthName = "بهمن";
                                    break;
                                case 12:
                                    monthName = "اسفند";
                                    break;
                            }
                            String dayOfWeekStr = "";
                            try {
                                Calendar cal =
                                        Calendar.getInstance(
                                                TimeZone.getTimeZone(
                                                        "Asia/Tehran"));
                                cal.set(year, month - 1, day);
                                switch (cal.get(7)) {
                                    case 1:
                                        dayOfWeekStr = "یکشنبه";
                                        break;
                                    case 2:
                                        dayOfWeekStr = "دوشنبه";
                                        break;
                                    case 3:
                                        dayOfWeekStr = "سه‌شنبه";
                                        break;
                                    case 4:
                                        dayOfWeekStr = "چهارشنبه";
                                        break;
                                    case 5:
                                        dayOfWeekStr = "پنجشنبه";
                                        break;
                                    case 6:
                                        dayOfWeekStr = "جمعه";
                                        break;
                                    case 7:
                                        dayOfWeekStr = "شنبه";
                                        break;
                                }
                            } catch (Exception e) {
                            }
                            if (dayOfWeekStr.length() <= 0) length = 1;
                            return length != 0
                                    ? persian[2] + " " + monthName
                                    : dayOfWeekStr
                                    + " - "
                                    + persian[2]
                                    + " "
                                    + monthName;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return "";
    }
}
