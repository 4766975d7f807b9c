/*
 * Displays a week of planning days as a horizontal, snapping list of day cards, with week
 * navigation, per-day goals and task completion. Loading runs as a chain: refreshPlanning resolves
 * the reference day and today's day id from the store, the arguments or a server call.
 * loadCurrentWeekReport then fetches the calendar report unless a reference date is known, and
 * loadPlanningDays fetches the current, previous or next week according to WeekState.direction.
 * Every network call is registered under the lazily built session key, so onDestroyView can cancel
 * them together. requestToken is incremented on each refresh, week shift and view teardown, and
 * its value is handed to the callbacks. isLoading, planningDays and weekState drive posts(), which
 * redraws the week title and the navigation buttons.
 */
package ir.privitra.app;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import ir.privitra.app.model.req.DonePlanningTaskReq;
import ir.privitra.app.model.res.CurrentWeekReportDay;
import ir.privitra.app.model.res.NewStudyRes;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;
import ir.privitra.app.model.res.StudentTodayRes;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiFetcher;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.CollectionUtils;
import unnamed.BaseFragment;
import unnamed.PlanningFunctionReference;
import unnamed.CachedCall;
import retrofit2.Call;
import unnamed.CallHandle;
import kotlinx.coroutines.Job;

import unnamed.CurrentWeekReportCallback;
import unnamed.CurrentWeekReportToken;
import unnamed.Defaults;
import androidx.appcompat.app.AlertDialog;
import unnamed.DoneTaskCallback;
import unnamed.EmptyCollections;
import unnamed.EnterAnimationListener;
import unnamed.ErrorPolicy;
import unnamed.ErrorReporter2;
import unnamed.ExamTypeBinding;
import unnamed.Exceptions2;
import unnamed.CachePolicy;
import unnamed.JalaliDate;
import unnamed.LazyValue;
import unnamed.LoadDayTasksBlock;
import unnamed.LoadFailureHandler;
import unnamed.Logger2;
import unnamed.CallRegistry;
import unnamed.MultiCallbackAdapter;
import unnamed.GoalDialogBinding;
import unnamed.PlanningAlarmUtils;
import unnamed.PlanningDayAdapter;
import unnamed.PlanningDayListToken;
import unnamed.PlanningDaysToken;
import unnamed.PlanningPreDrawListener;
import unnamed.PlanningSnapHelper;
import unnamed.PreviousPlanningDaysToken;
import unnamed.QuestionCountListener;
import unnamed.ReferenceDay;
import unnamed.ResponseHandler;
import unnamed.AlwaysFresh;
import unnamed.ScopeProvider;
import unnamed.SnapLayoutListener;
import unnamed.StudentTodayCallback;
import unnamed.CacheFirst;
import unnamed.TodayDayStore;
import unnamed.UnaryMethodReference;
import unnamed.ViewUtils;
import unnamed.PlanningDayItem;
import unnamed.ViewFinder;
import unnamed.WeekApiFetcher;
import unnamed.WeekButtonClickListener;
import unnamed.WeekState;
import unnamed.WeeklyPlanningCallback;
import unnamed.WeeklyPlanningRunnable;
import unnamed.WeeklyPlanningSupplier;

public final class WeeklyPlanningFragment extends BaseFragment {
    /**
     * Seven-entry list built once in the static initializer at class load.
     */
    public static final List weekdayNames;
    /**
     * When true, posts() keeps startButton disabled even if a week id is available.
     */
    public boolean addLocked;
    /**
     * Coroutine started by loadDayTasks. It is cancelled before a new one starts and on refresh,
     * week shift and view teardown.
     */
    public Job loadJob;
    /**
     * Built once in the constructor and kept across view recreations. onDestroyView only detaches
     * it from the list.
     */
    public final PlanningDayAdapter adapter;
    /**
     * Non-null only between onCreateView and onDestroyView. Callers that call binding.getClass()
     * throw a NullPointerException outside that window.
     */
    public ExamTypeBinding binding;
    /**
     * Reset to null on refresh, week shift and teardown.
     */
    public Call currentCall;
    /**
     * The most recent load request. It is cancelled before the next refresh or shift starts a new
     * chain.
     */
    public Call currentRequest;
    /**
     * Lazily resolved holder. refreshPlanning reads it as a TodayDayStore before looking up
     * today's day id.
     */
    public final LazyValue dayIdStore;
    /**
     * True while a load chain is in flight. shiftWeek ignores clicks while it is set, and posts()
     * disables week navigation.
     */
    public boolean isLoading;
    /**
     * Set true at construction and in onViewCreated, and false in onDestroyView.
     */
    public boolean isViewActive;
    /**
     * Lazily computed once from WeeklyPlanningSupplier. Every call this fragment makes is
     * registered under this key in the CallRegistry.
     */
    public final LazyValue sessionKey;
    /**
     * Days of the loaded week, null until a load succeeds. Week ids are read from it for
     * navigation, and the first day's id is used for task loading.
     */
    public List planningDays;
    /**
     * Report days keyed by day id, consulted first by formatDayDate. Cleared to the empty map at
     * the start of each refresh.
     */
    public Map reportDays;
    /**
     * Cancelled on refresh, week shift and teardown, like loadJob.
     */
    public Job reportJob;
    /**
     * Day passed in through the fragment arguments. When it carries a date, the report fetch is
     * skipped and dates are computed by walking the calendar from it.
     */
    public ReferenceDay referenceDay;
    /**
     * Cleared in onViewCreated and onDestroyView.
     */
    public boolean refreshPending;
    /**
     * When true, posts() keeps endButton disabled even if a week id is available.
     */
    public boolean reorderLocked;
    /**
     * The goal dialog. It also serves as a guard, so showGoalDialog opens at most one at a time.
     */
    public AlertDialog secondaryDialog;
    /**
     * Today's day id, resolved in refreshPlanning from the store or the arguments. When both are
     * missing it stays null, and a server request supplies it.
     */
    public Long todayDayId;
    /**
     * Incremented by refreshPlanning, shiftWeek and onDestroyView. Its value at request time is
     * passed to the loaders and their failure handlers, so a later increment makes that value
     * differ from the current one.
     */
    public long requestToken;
    /**
     * Offset in weeks from the current week, the last shift direction (-1, 0 or 1) and a student
     * week id. The initial (0, 0, null) selects the current week in loadPlanningDays.
     */
    public WeekState weekState = new WeekState(0, 0, null);
    /**
     * Dismissed and cleared in onDestroyView along with the goal dialog.
     */
    public AlertDialog primaryDialog;
    /**
     * Pre-draw listener on the list. removePreDrawListener detaches it before each reload, before
     * an error is shown and on teardown.
     */
    public PlanningPreDrawListener preDrawListener;
    /**
     * Set when an enter animation is created and reset in onViewCreated.
     */
    public boolean animationStarted;

    public WeeklyPlanningFragment() {
        // The session key supplier captures this fragment, so the key is computed from its state
        // on first use, not at construction.
        WeeklyPlanningSupplier supplier = new WeeklyPlanningSupplier(this, 0);
        this.sessionKey = new LazyValue(supplier);
        this.isViewActive = true;
        this.reportDays = EmptyCollections.EMPTY_MAP;
        ErrorPolicy policy = new ErrorPolicy(22);
        this.dayIdStore = new LazyValue(policy);
        // The adapter receives six bound method references, one per card action. Each reference
        // calls back into the fragment method named in it, so renaming one of those methods means
        // updating the reference here as well.
        UnaryMethodReference addTaskClicked = new UnaryMethodReference(1, this, WeeklyPlanningFragment.class, "onAddTaskClicked", "onAddTaskClicked(Lir/privitra/app/WeeklyPlanningDayUi;)V", 0, 11);
        PlanningFunctionReference toggleTask = new PlanningFunctionReference(2, this, WeeklyPlanningFragment.class,
                "toggleTaskStatus", "toggleTaskStatus(Lir/privitra/app/model/res/PlanningDayTask;Lkotlin/jvm/functions/Function1;)V", 0, 4);
        PlanningFunctionReference editTask = new PlanningFunctionReference(2, this, WeeklyPlanningFragment.class,
                "editTask", "editTask(Lir/privitra/app/WeeklyPlanningDayUi;Lir/privitra/app/model/res/PlanningDayTask;)V", 0, 5);
        PlanningFunctionReference deleteTask = new PlanningFunctionReference(2, this, WeeklyPlanningFragment.class,
                "confirmDeleteTask", "confirmDeleteTask(Lir/privitra/app/model/res/PlanningDayTask;Lkotlin/jvm/functions/Function1;)V", 0, 6);
        PlanningFunctionReference completedTasks = new PlanningFunctionReference(2, this, WeeklyPlanningFragment.class,
                "showCompletedTasks", "showCompletedTasks(Lir/privitra/app/WeeklyPlanningDayUi;Ljava/util/List;)V", 0, 7);
        UnaryMethodReference goalDialog = new UnaryMethodReference(1, this, WeeklyPlanningFragment.class, "showGoalDialog", "showGoalDialog(Lir/privitra/app/WeeklyPlanningDayUi;)V", 0, 12);
        this.adapter = new PlanningDayAdapter(addTaskClicked, toggleTask, editTask, deleteTask, completedTasks, goalDialog);
    }

    /**
     * Failure path of the planning load. With a plan already on screen (hasPlan true), it ends the
     * loading state, redraws the header, reloads tasks without forcing a refresh and shows a short
     * toast. Without a plan, it switches to the error screen instead.
     */
    public static final void onPlanLoadFailed(boolean hasPlan, WeeklyPlanningFragment fragment) {
        if (hasPlan) {
            fragment.isLoading = false;
            fragment.posts();
            fragment.loadDayTasks(false);
            Toast.makeText(fragment.requireContext(),
                    "\u062f\u0631\u06cc\u0627\u0641\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                    0).show();
            return;
        }
        fragment.showError("\u062f\u0631\u06cc\u0627\u0641\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
                "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
    }

    /**
     * Locks the goal dialog while a submission is pending. The input, the positive (-1) and
     * negative (-2) buttons, back-cancel and outside-touch cancel are all disabled together, and
     * the positive label is switched. Passing false restores all of them.
     */
    public static final void setGoalSubmitting(GoalDialogBinding goalView, AlertDialog dialog, boolean submitting) {
        boolean enabled = !submitting;
        ((TextInputEditText) goalView.secondary).setEnabled(enabled);
        Button submitButton = dialog.getButton(-1);
        submitButton.setEnabled(enabled);
        String label;
        if (submitting) {
            label = "\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a\u2026";
        } else {
            label = "\u062b\u0628\u062a \u0647\u062f\u0641";
        }

        submitButton.setText(label);
        dialog.getButton(-2).setEnabled(enabled);
        dialog.setCancelable(enabled);
        dialog.setCanceledOnTouchOutside(enabled);
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter) {
        // Only enter transitions whose resource type is "anim" get a custom animation. Any other
        // case returns null, leaving the default behaviour.
        if (enter
                && transit != 0
                && PlanningAlarmUtils.safeEquals(this.getResources().getResourceTypeName(transit), "anim")) {
            View view = this.rootView;
            Animation animation = AnimationUtils.loadAnimation(this.requireContext(), transit);
            this.animationStarted = true;
            // The listener receives the root view and the fragment, and is notified of the
            // animation's lifecycle events.
            animation.setAnimationListener(new EnterAnimationListener(view, this));
            return animation;
        } else {
            return null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // getClass() on the inflater acts as a null check and throws if it is null.
        inflater.getClass();
        View view = inflater.inflate(2131558516, container, false);
        // missingId is updated before each lookup, so when one fails the logged error names the
        // first absent view.
        int missingId = 2131362058;
        MaterialButton endButton = (MaterialButton) ViewFinder.findChildView(view, 2131362058);
        if (endButton != null) {
            missingId = 2131362071;
            MaterialButton startButton = (MaterialButton) ViewFinder.findChildView(view, 2131362071);
            if (startButton != null) {
                missingId = 2131362074;
                MaterialButton actionButton = (MaterialButton) ViewFinder.findChildView(view, 2131362074);
                if (actionButton != null) {
                    missingId = 2131362190;
                    DirectionLockedRecyclerView list = (DirectionLockedRecyclerView) ViewFinder.findChildView(view, 2131362190);
                    if (list != null) {
                        missingId = 2131362701;
                        ProgressBar progress = (ProgressBar) ViewFinder.findChildView(view, 2131362701);
                        if (progress != null) {
                            missingId = 2131362870;
                            LinearLayout emptyState = (LinearLayout) ViewFinder.findChildView(view, 2131362870);
                            if (emptyState != null) {
                                missingId = 2131363064;
                                TextView emptyMessage = (TextView) ViewFinder.findChildView(view, 2131363064);
                                if (emptyMessage != null) {
                                    missingId = 2131363065;
                                    TextView emptyTitle = (TextView) ViewFinder.findChildView(view, 2131363065);
                                    if (emptyTitle != null) {
                                        missingId = 2131363074;
                                        TextView weekTitle = (TextView) ViewFinder.findChildView(view, 2131363074);
                                        if (weekTitle != null) {
                                            missingId = 2131363075;
                                            TextView extraText = (TextView) ViewFinder.findChildView(view, 2131363075);
                                            if (extraText != null) {
                                                missingId = 2131363204;
                                                // This card is required to be present, but it is not
                                                // stored in the binding.
                                                if ((MaterialCardView) ViewFinder.findChildView(view, 2131363204) != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    this.binding = new ExamTypeBinding(root, endButton, startButton,
                                                            actionButton, list, progress, emptyState, emptyMessage,
                                                            emptyTitle, weekTitle, extraText);
                                                    root.getClass();
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any absent child ends here: the error is logged and null is returned instead of a view.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The pre-draw listener is detached while binding is still set, because
        // removePreDrawListener needs the list's ViewTreeObserver.
        this.removePreDrawListener();
        this.isViewActive = false;
        // Incrementing the token makes the value held by any pending callback differ from the
        // fragment's current one.
        this.requestToken += 1L;
        this.currentRequest = null;
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        this.loadJob = null;
        Job reportJob = this.reportJob;
        if (reportJob != null) {
            reportJob.cancel(null);
        }

        this.reportJob = null;
        this.currentCall = null;
        this.refreshPending = false;
        MainActivity activity = MainActivity.instance;
        // Cancels every call registered under this fragment's session key. This covers the today,
        // report and planning loads as well as goal and task-done submissions.
        AppContainer.getCallRegistry().cancel(this.getSessionKey());
        AlertDialog primaryDialog = this.primaryDialog;
        if (primaryDialog != null) {
            primaryDialog.dismiss();
        }

        this.primaryDialog = null;
        AlertDialog secondaryDialog = this.secondaryDialog;
        if (secondaryDialog != null) {
            secondaryDialog.dismiss();
        }

        this.secondaryDialog = null;
        ExamTypeBinding binding = this.binding;
        binding.getClass();
        ((DirectionLockedRecyclerView) binding.list).setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.isViewActive = true;
        this.refreshPending = false;
        this.animationStarted = false;
        // The runnable is posted to run after the view's current layout pass.
        view.post(new WeeklyPlanningRunnable(this, view, 0));
        // The listener is tied to the view lifecycle, so results delivered under
        // "planningTaskAdded" are ignored once the view is destroyed.
        this.getParentFragmentManager().setFragmentResultListener("planningTaskAdded", this.getViewLifecycleOwner(), new MultiCallbackAdapter(17, this));
        ExamTypeBinding binding = this.binding;
        binding.getClass();
        DirectionLockedRecyclerView list = (DirectionLockedRecyclerView) binding.list;
        // Orientation 0 is horizontal, so day cards scroll side by side. The layout change
        // listener lets the snap helper react to size changes of the list.
        list.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
        list.setItemAnimator(null);
        list.setHasFixedSize(true);
        list.setAdapter(this.adapter);
        PlanningSnapHelper snapHelper = new PlanningSnapHelper(list);
        snapHelper.attach(list);
        list.addOnLayoutChangeListener(new SnapLayoutListener(list, snapHelper));
        ((MaterialButton) binding.actionButton).setOnClickListener(new WeekButtonClickListener(this, 0));
        ((MaterialButton) binding.startButton).setOnClickListener(new WeekButtonClickListener(this, 1));
        ((MaterialButton) binding.endButton).setOnClickListener(new WeekButtonClickListener(this, 2));
        // Must run after the binding exists, because refreshPlanning shows the progress bar
        // through it.
        this.refreshPlanning();
    }

    public final void removePreDrawListener() {
        PlanningPreDrawListener listener = this.preDrawListener;
        if (listener == null) {
            return;
        }

        ExamTypeBinding binding = this.binding;
        if (binding != null) {
            ViewTreeObserver observer = ((DirectionLockedRecyclerView) binding.list).getViewTreeObserver();
            // A dead observer cannot be used, so removal is skipped there. The field is still
            // cleared below, so the listener is not removed twice.
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(listener);
            }
        }

        this.preDrawListener = null;
    }

    public final void loadCurrentWeekReport(long token) {
        ReferenceDay referenceDay = this.referenceDay;
        // A known reference date lets the calendar be computed locally, so the report is not needed.
        if ((referenceDay != null ? referenceDay.date : null) != null) {
            this.loadPlanningDays(token, this.weekState, false);
            return;
        }

        // Without a reference date the calendar comes from the current-week report, fetched with
        // the AlwaysFresh policy.
        MainActivity activity = MainActivity.instance;
        ApiClient apiClient = AppContainer.getApiClient();
        Base base = Base.instance;
        String authToken = AppSettings.getAuthorizationHeader();
        // The cache key includes ApiClient.currentDate(), so a report cached under one key is
        // not reused under another.
        String cacheKey = ApiClient.cacheKey(authToken, "current-week-report:calendar:" + ApiClient.currentDate());
        Type type = new CurrentWeekReportToken().type;
        ApiFetcher fetcher = new ApiFetcher(apiClient, authToken, 5);
        CachedCall call = apiClient.cachedCall(cacheKey, type, AlwaysFresh.INSTANCE, fetcher);
        // The call is stored as currentRequest so the next refresh or shift cancels it, and
        // registered under the session key so teardown cancels it.
        this.currentRequest = call;
        AppContainer.getCallRegistry().register(this.getSessionKey(), call);
        String key = this.getSessionKey();
        // The failure handler's kind 1 identifies this step. The token ties it to the load chain
        // that started it.
        LoadFailureHandler onFailure = new LoadFailureHandler(this, token, 1);
        call.enqueue(new CurrentWeekReportCallback(this, token, key, onFailure));
    }

    /**
     * Chooses the request by state.direction. -1 fetches the week before state.weekId, 1 fetches
     * the week after it, and any other value fetches the current week under the DEFAULT_SPRING
     * policy. The previous and next branches use CacheFirst and put the week id in the cache key;
     * for example, weekId 42 and direction 1 give "planning-days:next:42:1".
     */
    public final void loadPlanningDays(long token, WeekState state, boolean shifting) {
        Base base = Base.instance;
        String authToken = AppSettings.getAuthorizationHeader();
        int direction = state.direction;
        Number weekId = state.weekId;
        CacheFirst noCache = CacheFirst.INSTANCE;
        CachedCall call;
        if (direction != -1) {
            if (direction != 1) {
                MainActivity activity = MainActivity.instance;
                ApiClient apiClient = AppContainer.getApiClient();
                CachePolicy freshness = Defaults.DEFAULT_SPRING;
                String cacheKey = ApiClient.cacheKey(authToken, "planning-days:1");
                Type type = new PlanningDaysToken().type;
                call = apiClient.cachedCall(cacheKey, type, freshness, new ApiFetcher(apiClient, authToken, 4));
            } else {
                MainActivity activity = MainActivity.instance;
                ApiClient apiClient = AppContainer.getApiClient();
                // Previous and next requests need a week id. A null one is reported as an illegal
                // argument and no request is sent.
                if (weekId == null) {
                    ErrorReporter2.throwIllegalArgument("Required value was null.");
                    return;
                }

                long id = weekId.longValue();
                String cacheKey = ApiClient.cacheKey(authToken, "planning-days:next:" + id + ":1");
                Type type = new PlanningDayListToken().getType();
                call = apiClient.cachedCall(cacheKey, type, noCache, new WeekApiFetcher(apiClient, authToken, id, 2));
            }
        } else {
            MainActivity activity = MainActivity.instance;
            ApiClient apiClient = AppContainer.getApiClient();
            if (weekId == null) {
                ErrorReporter2.throwIllegalArgument("Required value was null.");
                return;
            }

            long id = weekId.longValue();
            String cacheKey = ApiClient.cacheKey(authToken, "planning-days:previous:" + id + ":1");
            Type type = new PreviousPlanningDaysToken().type;
            call = apiClient.cachedCall(cacheKey, type, noCache, new WeekApiFetcher(apiClient, authToken, id, 1));
        }

        this.currentRequest = call;
        AppContainer.getCallRegistry().register(this.getSessionKey(), call);
        String key = this.getSessionKey();
        LoadFailureHandler onFailure = new LoadFailureHandler(this, token, 2);
        // shifting and the new state travel with the callback. The fragment's weekState is not
        // changed here.
        call.enqueue(new WeeklyPlanningCallback(shifting, state, this, key, onFailure));
    }

    /**
     * The key is computed once and then reused, so calls registered at different times share one
     * group in the CallRegistry.
     */
    public final String getSessionKey() {
        return (String) this.sessionKey.getValue();
    }

    public final void refreshPlanning() {
        Base base = Base.instance;
        // Signed-out users get the error screen and no request is made.
        if (!AppSettings.isLoggedIn()) {
            this.showError("\u0627\u0628\u062a\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f",
                    "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0641\u062a\u06af\u06cc \u0628\u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u062f\u0627\u0646\u0634\u200c\u0622\u0645\u0648\u0632\u06cc \u0634\u0648\u06cc\u062f.");
            return;
        }

        // Starts a new chain: the token is incremented, and the request and both jobs from the
        // previous chain are cancelled before anything new is sent.
        this.requestToken += 1L;
        Call request = this.currentRequest;
        if (request != null) {
            request.cancel();
        }

        Job reportJob = this.reportJob;
        Long todayFallback = null;
        if (reportJob != null) {
            reportJob.cancel(null);
        }

        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        this.currentCall = null;
        BaseBundle arguments = getArguments();
        ReferenceDay reference;
        if (arguments != null) {
            // Long.MIN_VALUE marks an absent argument. A reference day is built only when an id is
            // present and the name is not blank. Its date is whatever the date argument parses to,
            // and later checks test that date for null.
            long referenceId = arguments.getLong("planningReferenceDayId", Long.MIN_VALUE);
            Long referenceDayId = referenceId;
            if (referenceId == Long.MIN_VALUE) {
                referenceDayId = null;
            }

            if (referenceDayId != null) {
                long dayId = referenceDayId;
                String name = Exceptions2.blankToNull(arguments.getString("planningReferenceDayName"));
                if (name != null) {
                    JalaliDate date = Exceptions2.parseJalaliDate(arguments.getString("planningReferenceDayDate"));
                    reference = new ReferenceDay(dayId, name, date);
                } else {
                    reference = null;
                }
            } else {
                reference = null;
            }
        } else {
            reference = null;
        }

        this.referenceDay = reference;
        this.reportDays = EmptyCollections.EMPTY_MAP;
        TodayDayStore store = (TodayDayStore) this.dayIdStore.getValue();
        String authToken = AppSettings.getAuthorizationHeader();
        store.getClass();
        // Today's id is looked up for the current auth header first. The "planningTodayDayId"
        // argument is used only when the store has nothing, with the same Long.MIN_VALUE sentinel.
        Long todayId = TodayDayStore.getTodayDayId(authToken);
        if (todayId == null) {
            BaseBundle todayArguments = getArguments();
            if (todayArguments != null) {
                long argumentTodayId = todayArguments.getLong("planningTodayDayId", Long.MIN_VALUE);
                if (argumentTodayId != Long.MIN_VALUE) {
                    todayFallback = argumentTodayId;
                }
            }

            todayId = todayFallback;
        }

        this.todayDayId = todayId;
        this.removePreDrawListener();
        ExamTypeBinding binding = this.binding;
        binding.getClass();
        ((ProgressBar) binding.progress).setVisibility(0);
        ((DirectionLockedRecyclerView) binding.list).setVisibility(4);
        ((LinearLayout) binding.emptyState).setVisibility(8);
        this.isLoading = true;
        this.posts();
        Long today = this.todayDayId;
        long token = this.requestToken;
        // Without a known today id, the chain starts with a server request for today, and
        // StudentTodayCallback receives the token. Otherwise it continues directly with the week
        // report.
        if (today == null) {
            String authHeader = AppSettings.getAuthorizationHeader();
            MainActivity activity = MainActivity.instance;
            ApiClient apiClient = AppContainer.getApiClient();
            Call<StudentTodayRes> todayCall = apiClient.service.getToday(authHeader);
            this.currentRequest = todayCall;
            AppContainer.getCallRegistry().register(this.getSessionKey(), todayCall);
            String key = this.getSessionKey();
            LoadFailureHandler onFailure = new LoadFailureHandler(this, token, 0);
            todayCall.enqueue(new StudentTodayCallback(this, authHeader, token, key, onFailure));
            return;
        }

        this.loadCurrentWeekReport(token);
    }

    /**
     * direction is added to weekState.offset; for example, offset 0 with direction -1 gives
     * WeekState(-1, -1, weekId), which loadPlanningDays turns into a previous-week request. Clicks
     * during a load, or before any days exist, are ignored.
     */
    public final void shiftWeek(int direction) {
        if (this.isLoading) {
            return;
        }

        List planningDays = this.planningDays;
        if (planningDays == null) {
            return;
        }

        // Finds the first day carrying a student week id. If no day has one, there is nothing to
        // navigate from and the method returns.
        Iterator iterator = planningDays.iterator();
        Long studentWeekId;
        do {
            if (!iterator.hasNext()) {
                studentWeekId = null;
                break;
            }

            studentWeekId = ((PlanningDayRes) iterator.next()).getStudentWeekId();
        } while (studentWeekId == null);

        if (studentWeekId == null) {
            return;
        }

        this.requestToken += 1L;
        Call request = this.currentRequest;
        if (request != null) {
            request.cancel();
        }

        Job reportJob = this.reportJob;
        if (reportJob != null) {
            reportJob.cancel(null);
        }

        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        this.currentCall = null;
        this.removePreDrawListener();
        this.isLoading = true;
        // posts() runs with isLoading already true, so both navigation buttons are disabled until
        // the load finishes.
        this.posts();
        ExamTypeBinding binding = this.binding;
        binding.getClass();
        ((ProgressBar) binding.progress).setVisibility(0);
        ((DirectionLockedRecyclerView) binding.list).setVisibility(4);
        ((LinearLayout) binding.emptyState).setVisibility(8);
        this.loadPlanningDays(this.requestToken, new WeekState(this.weekState.offset + direction, direction, studentWeekId), true);
    }

    /**
     * Needs a first day with a day id; otherwise nothing is started. Any running task load is
     * cancelled, and a new coroutine is launched in the view lifecycle scope with all days, the
     * first day's id and the refresh flag.
     */
    public final void loadDayTasks(boolean refresh) {
        List planningDays = this.planningDays;
        if (planningDays != null) {
            PlanningDayRes firstDay = (PlanningDayRes) CollectionUtils.firstOrNull(planningDays);
            if (firstDay != null) {
                Long dayId = firstDay.getDayId();
                if (dayId != null) {
                    long firstDayId = dayId;
                    Job loadJob = this.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }

                    // getViewLifecycleOwner throws when no view exists, so this may only run while
                    // the view is alive.
                    this.loadJob = PlanningAlarmUtils.launchCoroutine(ScopeProvider.lifecycleScope(this.getViewLifecycleOwner()), null, new LoadDayTasksBlock(this, planningDays, firstDayId, refresh, null), 3);
                }
            }
        }
    }

    public final String formatDayDate(long dayId) {
        // The report entry for the day wins when present. If it has a date string that fails to
        // parse, the result is null without falling back to the reference day.
        CurrentWeekReportDay reportDay = (CurrentWeekReportDay) this.reportDays.get(dayId);
        if (reportDay != null) {
            String jalaliDate = reportDay.getJalaliDate();
            if (jalaliDate != null) {
                JalaliDate date = Exceptions2.parseJalaliDate(jalaliDate);
                if (date != null) {
                    // Zero-padded to year/month/day; for example, year 1403, month 7 and day 1
                    // give "1403/07/01".
                    return String.format("%04d/%02d/%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(date.year), Integer.valueOf(date.month),
                                    Integer.valueOf(date.day)}, 3));
                }
                return null;
            }
        }

        ReferenceDay referenceDay = this.referenceDay;
        if ((referenceDay != null ? referenceDay.date : null) != null) {
            JalaliDate start = referenceDay.date;
            // The offset is the difference in day ids, so ids are treated as consecutive calendar
            // days from the reference day. Its sign picks the walking direction and its magnitude
            // the number of steps.
            int offset = (int) (dayId - referenceDay.dayId);
            int year = start.year;
            int month = start.month;
            int day = start.day;
            int steps = Math.abs(offset);
            // Walk the Jalali calendar one day at a time from the reference date.
            for (int step = 0; step < steps; step++) {
                int previousMonth = 12;
                if (offset >= 0) {
                    day++;
                    // Forward overflow moves to day 1 of the next month, and past month 12 to
                    // month 1 of the next year. For example, if daysInMonth(1403, 6) returns 31,
                    // one step from 1403/06/31 gives 1403/07/01.
                    if (day > Exceptions2.daysInMonth(year, month)) {
                        if (++month > 12) {
                            year++;
                            month = 1;
                            day = 1;
                        } else {
                            day = 1;
                        }
                    }
                } else if (--day < 1) {
                    if (--month < 1) {
                        year--;
                    } else {
                        previousMonth = month;
                    }

                    day = Exceptions2.daysInMonth(year, previousMonth);
                    month = previousMonth;
                }
            }

            return String.format("%04d/%02d/%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day)}, 3));
        }

        return null;
    }

    public final void showError(String title, String message) {
        // Without a view there is nothing to show, so the call does nothing.
        if (this.binding == null) {
            return;
        }

        // Ends the loading state before posts(), so the header is redrawn with navigation
        // reevaluated. The progress bar and list are removed from layout, and only the empty state
        // with the given texts remains.
        this.isLoading = false;
        this.posts();
        this.removePreDrawListener();
        ExamTypeBinding binding = this.binding;
        binding.getClass();
        ((ProgressBar) binding.progress).setVisibility(8);
        ((DirectionLockedRecyclerView) binding.list).setVisibility(8);
        ((LinearLayout) binding.emptyState).setVisibility(0);
        ((TextView) binding.emptyTitle).setText(title);
        ((TextView) binding.emptyMessage).setText(message);
    }

    /**
     * "Add task" on a day's card: the task form opens for that day (its week-day id, name and
     * date), as editing a task does with the task's own fields. A day without an id opens nothing.
     */
    public final void onAddTaskClicked(PlanningDayItem day) {
        Long studentWeekDayId = day.dayRes.getStudentWeekDayId();
        if (studentWeekDayId == null) {
            return;
        }
        // The bottom sheet receives the week-day id, the card's title and date under these keys.
        Bundle bundle = new Bundle();
        bundle.putLong("studentWeekDayId", studentWeekDayId);
        bundle.putString("dayName", day.title);
        bundle.putString("dayDate", day.date);
        ViewUtils.findNavigationController(this).navigate(R.id.action_weeklyPlanningFragment_to_addPlanningTaskBottomSheet, bundle, null);
    }

    /**
     * The goal of a day, added or edited in a dialog (one dialog at a time): the typed goal is
     * checked as on the dashboard (not empty, at most 191 characters), sent for the day, and the
     * day is patched in the list once the server has it (WeeklyPlanningSaveCallback). A day
     * without an id opens nothing.
     */
    public final void showGoalDialog(PlanningDayItem day) {
        Long studentWeekDayId = day.dayRes.getStudentWeekDayId();
        if (studentWeekDayId == null) {
            return;
        }
        // An already showing goal dialog blocks a second one from opening on top of it.
        AlertDialog shown = this.secondaryDialog;
        if (shown != null && shown.isShowing()) {
            return;
        }
        long weekDayId = studentWeekDayId;
        GoalDialogBinding goalView = GoalDialogBinding.inflate(getLayoutInflater());
        TextInputEditText input = (TextInputEditText) goalView.secondary;
        String goal = day.dayRes.getGoal();
        if (goal == null) {
            goal = "";
        }
        // The title depends on whether the day already has a non-blank goal. Both buttons start
        // without listeners.
        AlertDialog dialog = new unnamed.AlertDialogBuilder(requireContext(), 2132082692)
                .setTitle(unnamed.StringUtils.isBlank(goal) ? "\u0627\u0641\u0632\u0648\u062f\u0646 \u0647\u062f\u0641 \u0631\u0648\u0632" : "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0647\u062f\u0641 \u0631\u0648\u0632")
                .setView((android.widget.FrameLayout) goalView.primary)
                .setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641", null)
                .setPositiveButton("\u062b\u0628\u062a \u0647\u062f\u0641", null)
                .create();
        this.secondaryDialog = dialog;
        input.addTextChangedListener(new unnamed.GoalTextWatcher(goalView, 0));
        // The prefilled goal is set after the watcher is attached, so the watcher also sees the
        // initial text. The cursor is then moved to the end.
        input.setText(goal);
        input.setSelection(input.getText() != null ? input.getText().length() : 0);
        // The positive button exists only once the dialog is shown, so its listener is replaced
        // here. Replacing it overrides AlertDialog's automatic dismiss, so the dialog stays open
        // when validation fails or while the request runs.
        dialog.setOnShowListener(shownDialog -> dialog.getButton(-1).setOnClickListener(view -> submitGoal(goalView, dialog, weekDayId)));
        dialog.setOnDismissListener(new unnamed.DialogDismissAction(this, dialog, 0));
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            // The keyboard opens with the dialog and the window resizes around it.
            window.setSoftInputMode(21);
        }
        dialog.show();
    }

    /** Checks the typed goal and sends it for the week day; the dialog stays locked meanwhile. */
    public final void submitGoal(GoalDialogBinding goalView, AlertDialog dialog, long weekDayId) {
        TextInputEditText input = (TextInputEditText) goalView.secondary;
        com.google.android.material.textfield.TextInputLayout layout = goalView.inputLayout;
        // The text is trimmed before checking, so a goal of only spaces counts as empty. A
        // 200-character goal fails the 191 limit.
        String goal = input.getText() != null ? input.getText().toString().trim() : "";
        if (goal.length() == 0) {
            layout.setError("\u0647\u062f\u0641 \u0631\u0648\u0632 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.");
            input.requestFocus();
            return;
        }
        if (goal.length() > 191) {
            layout.setError("\u0647\u062f\u0641 \u0628\u0627\u06cc\u062f \u062d\u062f\u0627\u06a9\u062b\u0631 \u06f1\u06f9\u06f1 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f.");
            return;
        }
        // The dialog is locked before the request is built, so it cannot be submitted twice or
        // dismissed mid-flight.
        DashboardFragment.setGoalDialogBusy(goalView, dialog, true);
        ApiClient api = AppContainer.getApiClient();
        String auth = AppSettings.getAuthorizationHeader();
        Call<Void> call = api.service.addGoal(auth, new ir.privitra.app.model.req.AddPlanningGoalReq(weekDayId, goal));
        // The save is wrapped so that success invalidates cached data under the auth header's
        // "planning-days:" key. Both the previous- and current-week loaders build their keys from
        // that same stem.
        CallHandle handle = api.invalidateOnSuccess(call, ApiClient.cacheKey(auth, "planning-days:"));
        String key = getSessionKey();
        AppContainer.getCallRegistry().register(key, handle);
        handle.enqueue(new unnamed.WeeklyPlanningSaveCallback(goalView, this, dialog, weekDayId, goal, key, null));
    }

    /**
     * Marks one task as done and reports the outcome through callback.
     */
    public final void completeTask(PlanningDayTask task, QuestionCountListener callback) {
        Long studentTaskId = task.getStudentTaskId();
        if (studentTaskId == null) {
            // A task without a student task id fails at once. A short toast is shown, and callback
            // gets false without any request being sent.
            Toast.makeText(this.requireContext(),
                    "\u0634\u0646\u0627\u0633\u0647 \u06a9\u0627\u0631 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a.",
                    0).show();
            callback.invoke(Boolean.FALSE);
            return;
        }

        MainActivity activity = MainActivity.instance;
        CallRegistry registry = AppContainer.getCallRegistry();
        String key = this.getSessionKey();
        ApiClient apiClient = AppContainer.getApiClient();
        Base base = Base.instance;
        String[] invalidatedKeys = new String[1];
        String authToken = AppSettings.getAuthorizationHeader();
        DonePlanningTaskReq request = new DonePlanningTaskReq(studentTaskId);
        Call<NewStudyRes> doneCall = apiClient.service.markTaskDone(authToken, request);
        // As with goal saves, a successful completion invalidates cached data under the
        // "planning-days:" key.
        invalidatedKeys[0] = ApiClient.cacheKey(authToken, "planning-days:");
        CallHandle handle = apiClient.invalidateOnSuccess(doneCall, invalidatedKeys);
        registry.register(key, handle);
        String callbackKey = this.getSessionKey();
        // Supplier kind 1 is the failure action, and DoneTaskCallback gets the task, its id and
        // the caller's callback.
        WeeklyPlanningSupplier onFailure = new WeeklyPlanningSupplier(this, 1);
        handle.enqueue(new DoneTaskCallback(task, this, studentTaskId, callback, callbackKey, onFailure));
    }

    /**
     * Redraws the week header and the navigation buttons from weekState, isLoading and
     * planningDays. Without a view it does nothing.
     */
    public final void posts() {
        ExamTypeBinding binding = this.binding;
        if (binding == null) {
            return;
        }

        TextView weekTitle = (TextView) binding.weekTitle;
        int offset = this.weekState.offset;
        String title;
        // Offset 0 has its own title. Otherwise the formatted count of weeks is followed by one of
        // two suffixes chosen by sign; for example, offset -2 formats 2 with the second suffix.
        if (offset == 0) {
            title = "\u0647\u0641\u062a\u0647 \u062c\u0627\u0631\u06cc";
        } else if (offset > 0) {
            title = ScopeProvider.formatNumber(offset).concat(" \u0647\u0641\u062a\u0647 \u0628\u0639\u062f");
        } else {
            // The offset is widened to long before negation, so even Integer.MIN_VALUE negates
            // without overflow.
            title = ScopeProvider.formatNumber(-(long) offset).concat(" \u0647\u0641\u062a\u0647 \u0642\u0628\u0644");
        }

        weekTitle.setText(title);
        // Week navigation is possible only once a loaded day carries a student week id.
        boolean hasWeek = false;
        if (!this.isLoading) {
            List planningDays = this.planningDays;
            if (planningDays != null && !planningDays.isEmpty()) {
                Iterator iterator = planningDays.iterator();
                while (iterator.hasNext()) {
                    if (((PlanningDayRes) iterator.next()).getStudentWeekId() != null) {
                        hasWeek = true;
                        break;
                    }
                }
            }
        }

        ((MaterialButton) binding.startButton).setEnabled(hasWeek && !this.addLocked);
        ((MaterialButton) binding.endButton).setEnabled(hasWeek && !this.reorderLocked);
    }

    static {
        // Seven fixed strings, indexed 0 to 6 in the order given.
        weekdayNames = CollectionUtils.listOf(new String[]{"\u0634\u0646\u0628\u0647", "\u06cc\u06a9\u0634\u0646\u0628\u0647",
                "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0647\u200c\u0634\u0646\u0628\u0647",
                "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "\u067e\u0646\u062c\u200c\u0634\u0646\u0628\u0647",
                "\u062c\u0645\u0639\u0647"});
    }
}
