/*
 * One callback class handles the Retrofit results for a dozen screens. The int kind is fixed at
 * construction and picks a branch of the switch in onSuccess and onFailure, and target is cast to
 * the owner type that branch expects. Each branch reads the response body and then fills the
 * owner's lists, adapters or binding views, or wires a retry listener onto them. On success, kinds
 * 9 and 10 delegate to handleUpdateResponse and handleSupportResponse. All mutable state lives in
 * the target objects; the only fields declared here are kind and target.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.Base;
import ir.privitra.app.ChapterMultiDetailsFragment;
import ir.privitra.app.DarslogFragment;
import ir.privitra.app.DashboardFragment;
import ir.privitra.app.LoginFragment;
import ir.privitra.app.MainActivity;
import ir.privitra.app.MyItem;
import ir.privitra.app.NewStudyFragment;
import ir.privitra.app.QuizExamAnalysisListFragment;
import ir.privitra.app.SettingFragment;
import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.res.Book;
import ir.privitra.app.model.res.BookData;
import ir.privitra.app.model.res.BooksRes;
import ir.privitra.app.model.res.CurrentWeekReportDay;
import ir.privitra.app.model.res.CurrentWeekReportItem;
import ir.privitra.app.model.res.Data;
import ir.privitra.app.model.res.DayDuration;
import ir.privitra.app.model.res.ExamDurationDetail;
import ir.privitra.app.model.res.QuizDurationDetail;
import ir.privitra.app.model.res.QuizExamData;
import ir.privitra.app.model.res.QuizExamListRes;
import ir.privitra.app.model.res.QuizExamWeek;
import ir.privitra.app.model.res.SupportData;
import ir.privitra.app.model.res.SupportMessage;
import ir.privitra.app.model.res.SupportMessageRes;
import ir.privitra.app.model.res.TodayDurationRes;
import ir.privitra.app.model.res.UpdateApplicationRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

/**
 * Handles API results for several screens; {@code kind} selects the screen and {@code target} is its owner.
 */
public final class ApiCallback extends BaseCallback {
    /**
     * Selects the branch. 0 is AddStudyFragment, 1 ChapterMultiDetailsFragment, 2 DarslogFragment,
     * 3 DashboardFragment, 4 LoginFragment, 5 MainActivity, 6 NewStudyFragment, 7
     * PlanningFragment, 8 QuizExamAnalysisListFragment, 9 SettingFragment and 10 SupportFragment.
     * Any other value means a SupportMessageAdapter. If kind and the runtime type of target
     * disagree, the first cast in the branch throws ClassCastException.
     */
    public final int kind;
    /**
     * The branches read and overwrite this object's fields directly (lists, adapters, bindings),
     * so a response always lands on the owner's current state.
     */
    public final Object target;

    /**
     * Used for the app-update check run from MainActivity. It fixes kind to 5, so only the case 5
     * branches apply, and uses a fixed callback tag.
     */
    public ApiCallback(MainActivity activity, ErrorPolicy fallback) {
        super("MainActivity-app-update", fallback, true);
        this.kind = 5;
        this.target = activity;
    }

    /**
     * General constructor. The caller must pass a target whose type matches kind, as listed on the
     * kind field.
     */
    public ApiCallback(Object target, String tag, Action action, int kind) {
        super(tag, action, true);
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFailure(Call call, Throwable error) {
    }

    private final void ignoreFailureQuietly(Call call, Throwable error) {
    }

    /**
     * Success handler for kind 9, called from onSuccess. It has three outcomes: a body message of
     * "404" shows a snackbar, a body with data shows the update sheet, and anything else,
     * including a non-2xx status or a null body, leaves the screen unchanged apart from the
     * setEnabled call on button8.
     */
    private final void handleUpdateResponse(Call call, Response response) {
        // getClass() on call throws NullPointerException when call is null, so a null call stops
        // here before any view is touched.
        call.getClass();
        // The settings binding is required. If it is null, throwUninitialized is called, and the
        // following throw null raises NullPointerException in case that helper returns.
        SearchFieldHolder binding = ((SettingFragment) this.target).binding;
        if (binding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        MaterialButton updateButton = (MaterialButton) binding.button8;
        boolean forceUpdate = false;
        // This runs before the status is inspected, so button8 gets the same setEnabled(false)
        // call on every outcome.
        ViewUtils.setEnabled(updateButton, false);
        // raw() is the underlying OkHttp response; isSuccessful() is true only for 2xx status
        // codes.
        if (response.raw().isSuccessful()) {
            UpdateApplicationRes body = (UpdateApplicationRes) response.body();
            if (body != null) {
                // The message "404" marks the snackbar branch at 137. Any other message, including
                // null, goes on to read data.
                if (!PlanningAlarmUtils.safeEquals(body.getMessage(), "404")) {
                    Data data = body.getData();
                    if (data != null) {
                        Integer forceDownload = data.getForce_download();
                        // Only a force_download value of exactly 1 forces the update. Null, 0 or 2
                        // all give the optional variant.
                        if (forceDownload != null && forceDownload.intValue() == 1) {
                            forceUpdate = true;
                        }
                        if (forceUpdate) {
                            // Only a forced update writes the "update_app" preference; an optional
                            // update leaves it untouched.
                            Base base = Base.instance;
                            AppSettings.putIntPref(9, "update_app");
                        }
                        MainActivity mainActivity = MainActivity.instance;
                        AppActivity activity = AppContainer.getMainActivity();
                        // The title is one of two fixed strings chosen by forceUpdate. The changes
                        // text from data becomes the sheet's message, and it may be null.
                        String title = forceUpdate
                                ? "\u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc"
                                : "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0631\u0633\u06cc\u062f!";
                        String changes = data.getChanges();
                        // The tag lookup keeps a single update sheet. If a fragment with the tag
                        // "ApplicationUpdateBottomSheet" is already attached, nothing new is
                        // shown.
                        if (activity.getSupportFragmentManager().findFragmentByTag("ApplicationUpdateBottomSheet") == null) {
                            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("message", changes);
                            // The flag travels in the arguments bundle under "force_update",
                            // alongside "title" and "message". The sheet reads them from there,
                            // not from this callback.
                            bundle.putBoolean("force_update", forceUpdate);
                            updateDialogFragment.setArguments(bundle);
                            updateDialogFragment.show(activity.getSupportFragmentManager(), "ApplicationUpdateBottomSheet");
                            return;
                        }
                    }
                } else {
                    // The "404" branch shows a fixed snackbar message. It uses the main activity
                    // binding's third view (the bottom navigation) and first view (the coordinator
                    // layout) as its arguments.
                    MainActivity mainActivity = MainActivity.instance;
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) AppContainer.getMainActivity().getBinding().third;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) AppContainer.getMainActivity().getBinding().first;
                    coordinatorLayout.getClass();
                    SnackbarHelper.show("\u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0634\u0645\u0627 \u0628\u0631\u0648\u0632 \u0627\u0633\u062a!",
                            bottomNavigationView, coordinatorLayout);
                }
            }
        }
    }

    /**
     * Success handler for kind 10. It builds the first page of support messages: status
     * normalisation, list setup, adapter, swipe handling, and a focus hint for short threads.
     */
    private final void handleSupportResponse(Call call, Response response) {
        call.getClass();
        SupportFragment supportFragment = (SupportFragment) this.target;
        // setEnabled(false) on the message list happens before the status check, so it also runs
        // for error responses.
        ViewUtils.setEnabled(supportFragment.getBinding().messageList, false);
        if (response.raw().isSuccessful()) {
            SupportMessageRes supportMessageRes = (SupportMessageRes) response.body();
            SupportData data;
            if (supportMessageRes != null) {
                data = supportMessageRes.getData();
            } else {
                data = null;
            }
            ArrayList<SupportMessage> product_comments;
            // Each level may be null: the body, its data, or product_comments. In any of those
            // cases nothing more happens. A non-null product_comments therefore implies a non-null
            // data, which the per_page read at 185 relies on.
            if (data != null) {
                product_comments = data.getProduct_comments();
            } else {
                product_comments = null;
            }
            if (product_comments != null) {
                for (SupportMessage supportMessage : product_comments) {
                    // A status of 0 is rewritten to 50 in place. The paging branch in onSuccess
                    // applies the same rewrite to later pages, so every loaded message follows one
                    // status rule.
                    if (supportMessage != null && supportMessage.getStatus() == 0) {
                        supportMessage.setStatus(50);
                    }
                }
                // fragment.messages, the list reversed at 178 and adapter.messages are all the
                // same list object. The in-place reversal is therefore seen through all three
                // references.
                supportFragment.messages = product_comments;
                MainActivity mainActivity = MainActivity.instance;
                AppContainer.getMainActivity();
                // The list is vertical and not reversed, while stackFromEnd makes items fill from
                // the bottom of the view upward.
                LinearLayoutManager layoutManager = new LinearLayoutManager(supportFragment.requireContext(), 1, false);
                layoutManager.setStackFromEnd(true);
                supportFragment.getBinding().messageList.setLayoutManager(layoutManager);
                Collections.reverse(product_comments);
                SupportMessageAdapter supportMessageAdapter = new SupportMessageAdapter();
                supportMessageAdapter.messages = product_comments;
                supportMessageAdapter.fragment = supportFragment;
                // These are placeholder values: minCount starts at 15 and is replaced by the
                // server's per_page at 187. A null per_page throws NullPointerException at 186,
                // after the adapter is already stored on the fragment.
                supportMessageAdapter.minCount = 15;
                supportMessageAdapter.currentPage = 1;
                supportFragment.adapter = supportMessageAdapter;
                Integer per_page = data.getPer_page();
                per_page.getClass();
                supportMessageAdapter.minCount = per_page;
                SupportMessageAdapter supportMessageAdapter2 = supportFragment.adapter;
                supportMessageAdapter2.getClass();
                // The adapter's policy is bound to the fragment before the adapter is attached at
                // 191.
                supportMessageAdapter2.policy = new ConnectionPolicy(supportFragment);
                supportFragment.getBinding().messageList.setAdapter(supportFragment.adapter);
                // Sizes for the swipe drawing are converted from dp to pixels. With density 2.0,
                // 76, 20 and 24 dp become 152, 40 and 48 px.
                float density = supportFragment.getResources().getDisplayMetrics().density;
                float f2 = density * 76.0F;
                float f3 = density * 20.0F;
                float f4 = density * 24.0F;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG. The colour comes from a resource id through the
                // fragment's context.
                Paint paint = new Paint(1);
                paint.setColor(supportFragment.requireContext().getColor(2131099779));
                Drawable drawable = supportFragment.requireContext().getDrawable(2131231060);
                // mutate() gives this drawable its own state, so changes ScrollStrategy makes to
                // it do not reach other users of the same resource. A missing drawable is passed
                // on as null.
                Drawable mutatedDrawable = drawable != null ? drawable.mutate() : null;
                ScrollStrategy scrollStrategy = new ScrollStrategy(supportFragment, f2, f4, paint, f3, mutatedDrawable, density);
                // Swiping a message (ScrollStrategy) is handled by an ItemTouchHelper on the list.
                new ItemTouchHelper(scrollStrategy).attachToRecyclerView(supportFragment.getBinding().messageList);
                // The two thresholds differ. With 4 messages, statusText becomes visible (0 is
                // View.VISIBLE) but the input is not focused. With 2 messages, both happen.
                if (product_comments.size() < 5) {
                    supportFragment.getBinding().statusText.setVisibility(0);
                }
                if (product_comments.size() <= 3) {
                    supportFragment.getBinding().messageInput.requestFocus();
                    EditText editText = supportFragment.getBinding().messageInput;
                    MainActivity mainActivity2 = MainActivity.instance;
                    ViewUtils2.focusEditText(editText, AppContainer.getMainActivity());
                }
            }
        }
    }

    /**
     * Failure path for network or conversion errors. Each kind restores its own screen state,
     * usually by stopping progress and offering a retry action. Kinds 5 and 9 do nothing.
     */
    @Override
    public final void onFailure(Call call, Throwable error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AddStudyFragment addStudyFragment = (AddStudyFragment) target;
                    // All view changes are skipped unless the fragment is resumed. This avoids
                    // touching a binding that may already be gone.
                    if (addStudyFragment.resumed) {
                        ConstraintLayout constraintLayout = addStudyFragment.getBinding().root;
                        constraintLayout.getClass();
                        ViewUtils.setEnabled(constraintLayout, false);
                        // Progress and empty views are hidden (8 is View.GONE) only when the
                        // progress view is currently visible. The retry button is then shown with
                        // a ClickListenerFactory(fragment, 6) listener.
                        if (addStudyFragment.getBinding().progressView.getVisibility() == 0) {
                            addStudyFragment.getBinding().progressView.setVisibility(8);
                            addStudyFragment.getBinding().emptyView.setVisibility(8);
                        }
                        View retryButton = addStudyFragment.getBinding().retryButton;
                        retryButton.setVisibility(0);
                        retryButton.setOnClickListener(new ClickListenerFactory(addStudyFragment, 6));
                    }
                    return;
                }
            case 1:
                {
                    // The binding must exist; a null binding ends in throwUninitialized, as in the
                    // other required-binding checks.
                    FragmentChapterMultiDetailsBinding providerBundle = ((ChapterMultiDetailsFragment) target).binding;
                    if (providerBundle == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) providerBundle.root;
                    constraintLayout2.getClass();
                    ViewUtils.setEnabled(constraintLayout2, false);
                    MainActivity mainActivity = MainActivity.instance;
                    // Only a fixed error message is shown, with colour 0. No retry action is
                    // attached, so the user must submit again.
                    AppContainer.showMessage(0, 28, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644",
                            "\u0645\u062c\u062f\u062f \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f!");
                    return;
                }
            case 2:
                {
                    DarslogFragment darslogFragment = (DarslogFragment) target;
                    // The panel is shown only while the fragment is resumed and its view holder
                    // exists. The Controller wraps a reference to fetchCurrentWeekReport, so the
                    // panel's button reruns the request. The same panel appears in onSuccess for
                    // non-2xx responses.
                    if (darslogFragment.isResumed && darslogFragment.viewHolder != null) {
                        darslogFragment.showMessagePanel("\u062f\u0631\u06cc\u0627\u0641\u062a \u06af\u0632\u0627\u0631\u0634 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
                                "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                                "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                                new Controller(0, darslogFragment, DarslogFragment.class, "fetchCurrentWeekReport",
                                "fetchCurrentWeekReport()V", 0, 8));
                    }
                    return;
                }
            case 3:
                {
                    DashboardFragment dashboardFragment = (DashboardFragment) target;
                    // This is the same error display as onSuccess uses for a failed report,
                    // guarded by the resumed flag and a non-null binding.
                    if (dashboardFragment.resumed && dashboardFragment.binding != null) {
                        dashboardFragment.showReportError();
                    }
                    return;
                }
            case 4:
                // Only the footer text gets setEnabled(false); no message is shown for a failed
                // login-screen request.
                ViewUtils.setEnabled((TextView) ((LoginFragment) target).getBinding().footerText, false);
                return;
            case 5:
                // The app-update check of kind 5 fails silently.
                break;
            case 6:
                {
                    NewStudyFragment newStudyFragment = (NewStudyFragment) target;
                    Encoder2 binding = newStudyFragment.getBinding();
                    // Both lists get setEnabled(false) and are then made INVISIBLE (4), so they
                    // keep their layout space. The add button is shown with a BindingClickListener
                    // that holds this binding.
                    View studyList = (RecyclerView) binding.fifth;
                    ViewUtils.setEnabled(studyList, false);
                    View pastList = (RecyclerView) binding.third;
                    ViewUtils.setEnabled(pastList, false);
                    studyList.setVisibility(4);
                    pastList.setVisibility(4);
                    View addButton = (MaterialButton) binding.second;
                    addButton.setVisibility(0);
                    addButton.setOnClickListener(new BindingClickListener(6, newStudyFragment, binding));
                    break;
                }
            case 7:
                {
                    PlanningFragment planningFragment = (PlanningFragment) target;
                    PlanningBinding binding = planningFragment.binding;
                    // getClass() on the binding throws NullPointerException if the view is gone.
                    // Otherwise progress is hidden, a fixed error message is shown, and tapping
                    // errorText triggers PlanningClickListener(fragment, 1).
                    binding.getClass();
                    binding.progressBar.setVisibility(8);
                    planningFragment.showErrorMessage("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062a\u0627\u0628\u200c\u0647\u0627 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u061b \u0628\u0631\u0627\u06cc \u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647 \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f.");
                    PlanningBinding binding2 = planningFragment.binding;
                    binding2.getClass();
                    binding2.errorText.setOnClickListener(new PlanningClickListener(planningFragment, 1));
                    return;
                }
            case 8:
                {
                    QuizExamAnalysisListFragment quizExamAnalysisListFragment = (QuizExamAnalysisListFragment) target;
                    // This runs only while isViewAlive is set. It shows the action button with a
                    // MultiActionClickListener(19) as its retry handler.
                    if (quizExamAnalysisListFragment.isViewAlive) {
                        Request2 binding = quizExamAnalysisListFragment.binding;
                        binding.getClass();
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.root;
                        constraintLayout3.getClass();
                        ViewUtils.setEnabled(constraintLayout3, false);
                        Request2 binding2 = quizExamAnalysisListFragment.binding;
                        binding2.getClass();
                        ((MaterialButton) binding2.actionView).setVisibility(0);
                        Request2 binding3 = quizExamAnalysisListFragment.binding;
                        binding3.getClass();
                        ((MaterialButton) binding3.actionView).setOnClickListener(new MultiActionClickListener(19, quizExamAnalysisListFragment));
                    }
                    return;
                }
            case 10:
                {
                    SupportFragment supportFragment = (SupportFragment) target;
                    ViewUtils.setEnabled(supportFragment.getBinding().messageList, false);
                    // If the first support page fails, onDestroyView is called directly on the
                    // fragment and a back press is dispatched through the main activity. The user
                    // leaves the screen. Execution then falls into case 9 and returns.
                    supportFragment.onDestroyView();
                    MainActivity mainActivity = MainActivity.instance;
                    AppContainer.getMainActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                // falls through
            case 9:
                // Kind 9 failures, and the end of the kind 10 path, need no view changes.
                return;
            default:
                // Paging requests made by a SupportMessageAdapter only get setEnabled(false) on
                // the list; messages already loaded stay in place.
                ViewUtils.setEnabled(((SupportMessageAdapter) target).fragment.getBinding().messageList, false);
                return;
        }
    }

    @Override
    public final void onSuccess(Call call, Response response) {
        int kind = this.kind;
        List emptyList = EmptyCollections.LIST;
        int minCapacity = 16;
        List<Book> bookList = null;
        String noMessage = null;
        Object target = this.target;
        boolean forceUpdate = true;
        switch (kind) {
            case 0:
                {
                    call.getClass();
                    AddStudyFragment addStudyFragment = (AddStudyFragment) target;
                    ArrayList timeBlocks = addStudyFragment.timeBlocks;
                    // The whole branch is skipped unless the fragment is resumed. In that case
                    // timeBlocks is not even cleared.
                    if (addStudyFragment.resumed) {
                        ConstraintLayout constraintLayout = addStudyFragment.getBinding().root;
                        constraintLayout.getClass();
                        ViewUtils.setEnabled(constraintLayout, false);
                        // Outside chapter selection, the progress view is shown, and timerMode
                        // decides whether the content view or the empty view is visible.
                        if (!addStudyFragment.chapterSelection) {
                            addStudyFragment.getBinding().progressView.setVisibility(0);
                            if (addStudyFragment.timerMode) {
                                addStudyFragment.getBinding().contentView.setVisibility(0);
                                addStudyFragment.getBinding().emptyView.setVisibility(8);
                            } else {
                                addStudyFragment.getBinding().contentView.setVisibility(8);
                                addStudyFragment.getBinding().emptyView.setVisibility(0);
                            }
                        }
                        // timeBlocks is cleared and refilled only on a 2xx status. After an error
                        // status the old blocks stay, and updateTimeline at 387 redraws them.
                        if (response.raw().isSuccessful()) {
                            timeBlocks.clear();
                            Iterable body = (List) response.body();
                            if (body != null) {
                                for (TodayDurationRes todayDurationRes : (Iterable<TodayDurationRes>) body) {
                                    String from = todayDurationRes.getFrom();
                                    String toTime = "00:00";
                                    // Only the first two colon-separated fields are kept and
                                    // rejoined with ":". For example, "08:30:00" becomes "08:30"
                                    // and "8" stays "8". A null from or to becomes "00:00".
                                    String fromTime = from != null
                                            ? CollectionUtils.joinToString(CollectionUtils.take(2, StringUtils.split(from, new String[]{":"})), ":", null, null, null,
                                            62) : "00:00";
                                    String to = todayDurationRes.getTo();
                                    if (to != null) {
                                        toTime = CollectionUtils.joinToString(CollectionUtils.take(2, StringUtils.split(to, new String[]{":"})), ":", null, null, null, 62);
                                    }
                                    // Each block is stored as a LabelPair of start then end, in
                                    // the order the server returned them.
                                    timeBlocks.add(new LabelPair(fromTime, toTime));
                                }
                            }
                        }
                        addStudyFragment.updateTimeline();
                    }
                    return;
                }
            case 1:
                {
                    call.getClass();
                    // The binding is required, and setEnabled(false) runs on the root before the
                    // status is read, so it applies to every status.
                    ChapterMultiDetailsFragment chapterMultiDetailsFragment = (ChapterMultiDetailsFragment) target;
                    FragmentChapterMultiDetailsBinding providerBundle = chapterMultiDetailsFragment.binding;
                    if (providerBundle == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) providerBundle.root;
                    constraintLayout2.getClass();
                    ViewUtils.setEnabled(constraintLayout2, false);
                    okhttp3.Response responseMeta = response.raw();
                    // On a 2xx status, the fragment is marked submitted and the static draft flag
                    // is cleared. The "draft" key is removed with commit(), which writes
                    // synchronously, and the draft notification is cancelled. This all happens
                    // before the fragment navigates away.
                    if (responseMeta.isSuccessful()) {
                        chapterMultiDetailsFragment.submitted = true;
                        Context requireContext = chapterMultiDetailsFragment.requireContext();
                        EmojiInitCallback.draftPending = false;
                        requireContext.getSharedPreferences("darslog_pending_activity_v1", 0).edit().remove("draft").commit();
                        boolean notifierActive = DraftNotifier.silenced;
                        DraftNotifier.cancelDraftNotification(requireContext);
                        MainActivity mainActivity = MainActivity.instance;
                        // Green rgb(0,195,0) confirms success. popBackStack with inclusive=false
                        // returns to that destination and keeps it on the stack.
                        AppContainer.showMessage(Color.rgb(0, 195, 0), 16, "\u062b\u0628\u062a \u0645\u0648\u0641\u0642",
                                "\u0645\u0637\u0627\u0644\u0639\u0647 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.");
                        ViewUtils.findNavController(chapterMultiDetailsFragment).popBackStack(2131362183, false);
                    } else if (responseMeta.code() == 422) {
                        MainActivity mainActivity = MainActivity.instance;
                        AppContainer.showMessage(Color.rgb(255, 80, 0), 24,
                                "\u062a\u062f\u0627\u062e\u0644 \u0632\u0645\u0627\u0646\u06cc!",
                                "\u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0628\u0627\u0632\u0647\u060c \u06cc\u06a9 \u0628\u0627\u0631 \u0645\u0637\u0627\u0644\u0639\u0647 \u062f\u0627\u0634\u062a\u0647\u200c\u0627\u06cc\u062f!\n\u0644\u062d\u0638\u0647 \u0634\u0631\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647 (\u0627\u0632) \u0631\u0627 \u062c\u0644\u0648\u062a\u0631 (\u06cc\u0627 \u0639\u0642\u0628\u200c\u062a\u0631) \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f.");
                    } else {
                        // Any other status shows a generic fixed error message with colour 0 and
                        // leaves the fragment open.
                        MainActivity mainActivity = MainActivity.instance;
                        AppContainer.showMessage(0, 28,
                                "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a",
                                "\u0645\u062c\u062f\u062f \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f!");
                    }
                    return;
                }
            case 2:
                {
                    DarslogFragment darslogFragment = (DarslogFragment) target;
                    call.getClass();
                    List body = (List) response.body();
                    // Both a 2xx status and a non-null body are required. A 2xx response with a
                    // null body takes the failure panel at 571.
                    if (response.raw().isSuccessful() && body != null) {
                        if (!body.isEmpty()) {
                            List dayLabels = DarslogFragment.weekdayNames;
                            // Items are sorted with SortOrderComparator(6) and only the first
                            // seven are kept. For example, nine items become seven. The result is
                            // stored as chartData and drives every list below.
                            List weekItems = CollectionUtils.take(7, CollectionUtils.sortedWith(body, new SortOrderComparator(6)));
                            darslogFragment.chartData = weekItems;
                            // collectionSizeOrDefault gives the initial capacity, with 10 as the
                            // fallback. It affects allocation only, not the result.
                            int timeCapacity = CollectionUtils.collectionSizeOrDefault(weekItems, 10);
                            ArrayList studySeconds = new ArrayList<>(timeCapacity);
                            Iterator timeIterator = weekItems.iterator();
                            while (timeIterator.hasNext()) {
                                String time = ((CurrentWeekReportItem) timeIterator.next()).getTime();
                                long totalSeconds;
                                // Hours, minutes and seconds; anything malformed counts as zero.
                                parse: {
                                    if (time != null) {
                                        String trimmed = StringUtils.trim(time).toString();
                                        if (trimmed != null) {
                                            List parts = StringUtils.split(trimmed, new char[]{});
                                            if (parts.size() == 3) {
                                                Long hoursValue = kotlin.text.StringsKt.toLongOrNull((String) parts.get(0));
                                                if (hoursValue != null) {
                                                    long hours = hoursValue;
                                                    Long minutesValue = kotlin.text.StringsKt.toLongOrNull((String) parts.get(1));
                                                    if (minutesValue != null) {
                                                        long minutes = minutesValue;
                                                        Long secondsValue = kotlin.text.StringsKt.toLongOrNull((String) parts.get(2));
                                                        if (secondsValue != null) {
                                                            long seconds = secondsValue;
                                                            // Minutes and seconds must be 0–59 and hours must
                                                            // not be negative. Hours above 23 are accepted.
                                                            // Parts 1, 30, 15 give 3600+1800+15 = 5415 seconds,
                                                            // and 30, 0, 0 gives 108000.
                                                            if (hours >= 0L && 0L <= minutes && minutes < 60L
                                                                    && 0L <= seconds && seconds < 60L) {
                                                                totalSeconds = minutes * 60L + hours * 3600L + seconds;
                                                                break parse;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    totalSeconds = 0L;
                                }
                                studySeconds.add(Long.valueOf(totalSeconds));
                            }
                            int questionCapacity = CollectionUtils.collectionSizeOrDefault(weekItems, 10);
                            ArrayList questionCounts = new ArrayList<>(questionCapacity);
                            Iterator questionIterator = weekItems.iterator();
                            while (questionIterator.hasNext()) {
                                Integer question = ((CurrentWeekReportItem) questionIterator.next()).getQuestion();
                                int count;
                                // A null question count becomes 0, and so does a negative one. A
                                // count of -3 therefore adds nothing to the total.
                                if (question != null) {
                                    count = question;
                                } else {
                                    count = 0;
                                }
                                if (count < 0) {
                                    count = 0;
                                }
                                questionCounts.add(Long.valueOf(count));
                            }
                            // The totals are plain sums. For example, 5415 and 1800 seconds give
                            // 7215, which formatDuration renders for the header.
                            long totalTime = 0L;
                            for (Number number : (ArrayList<Number>) studySeconds) {
                                totalTime += number.longValue();
                            }
                            long totalQuestions = 0L;
                            for (Number number : (ArrayList<Number>) questionCounts) {
                                totalQuestions += number.longValue();
                            }
                            int rtl;
                            // Layout direction 1 is right-to-left. In that case the chart values
                            // are wrapped in ReversedListView; otherwise the lists are used as
                            // they are.
                            if (darslogFragment.getResources().getConfiguration().getLayoutDirection() == 1) {
                                rtl = 1;
                            } else {
                                rtl = 0;
                            }
                            Object timeValues = rtl != 0 ? new ReversedListView(1, studySeconds) : studySeconds;
                            Object questionValues = rtl != 0 ? new ReversedListView(1, questionCounts) : questionCounts;
                            // The view holder must be present; getClass() throws if it is null.
                            // Progress and the message card are hidden and the week section is
                            // shown.
                            DarslogBinding viewHolder = darslogFragment.viewHolder;
                            viewHolder.getClass();
                            viewHolder.progressBar.setVisibility(8);
                            viewHolder.messageCard.setVisibility(8);
                            viewHolder.weekSection.setVisibility(0);
                            viewHolder.totalTimeText.setText(DarslogFragment.formatDuration(totalTime));
                            viewHolder.totalQuestionsText.setText(DarslogFragment.toPersianDigits(Long.valueOf(totalQuestions).toString())
                                    .concat(""));
                            TextView dateRangeText = viewHolder.dateRangeText;
                            ArrayList dates = new ArrayList<>();
                            Iterator dayIterator = weekItems.iterator();
                            while (dayIterator.hasNext()) {
                                // A date is taken from day.jalaliDate after trimming. A missing
                                // day, a null date or a blank date is skipped, so dates can be
                                // shorter than weekItems.
                                CurrentWeekReportDay day = ((CurrentWeekReportItem) dayIterator.next()).getDay();
                                String jalaliDate;
                                String date;
                                if (day == null || (jalaliDate = day.getJalaliDate()) == null
                                        || (date = StringUtils.trim(jalaliDate).toString()) == null || date.length() <= 0) {
                                    date = null;
                                }
                                if (date != null) {
                                    dates.add(date);
                                }
                            }
                            // There are three cases. With no dates, fixed text is shown. If the
                            // first and last dates are equal, that one date is shown. Otherwise
                            // the first and last are joined, each passed through toPersianDigits.
                            dateRangeText.setText(dates.isEmpty()
                                    ? "\u0627\u0632 \u0634\u0646\u0628\u0647 \u062a\u0627 \u0627\u0645\u0631\u0648\u0632"
                                    : PlanningAlarmUtils.safeEquals(CollectionUtils.first(dates), CollectionUtils.last(dates))
                                    ? ""
                                    .concat(DarslogFragment.toPersianDigits((String) CollectionUtils.first(dates)))
                                    : "" + DarslogFragment.toPersianDigits((String) CollectionUtils.first(dates)) + ""
                                    + DarslogFragment.toPersianDigits((String) CollectionUtils.last(dates)));
                            // The content descriptions give both charts their totals in text,
                            // using the same formatDuration and toPersianDigits outputs as the
                            // headers.
                            viewHolder.weekChart.setContentDescription("\u0646\u0645\u0648\u062f\u0627\u0631 \u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647 \u0647\u0641\u062a\u0647 \u062c\u0627\u0631\u06cc\u061b \u0645\u062c\u0645\u0648\u0639 "
                                    .concat(DarslogFragment.formatDuration(totalTime)));
                            viewHolder.trendChart.setContentDescription("\u0646\u0645\u0648\u062f\u0627\u0631 \u0633\u0624\u0627\u0644\u0627\u062a \u0647\u0641\u062a\u0647 \u062c\u0627\u0631\u06cc\u061b \u0645\u062c\u0645\u0648\u0639 "
                                    + DarslogFragment.toPersianDigits(Long.valueOf(totalQuestions).toString()) + "");
                            LinearLayout timeChart = viewHolder.timeChart;
                            int timeLabelCapacity = CollectionUtils.collectionSizeOrDefault(studySeconds, 10);
                            ArrayList timeLabels = new ArrayList<>(timeLabelCapacity);
                            for (Number number : (ArrayList<Number>) studySeconds) {
                                long value = number.longValue();
                                // Each bar label uses whole hours and remaining minutes; seconds
                                // are dropped. For example, 5415 gives 1 and 30.
                                long valueHours = value / 3600L;
                                long valueMinutes = value % 3600L / 60L;
                                timeLabels.add(DarslogFragment.toPersianDigits(String.format("",
                                        Arrays.copyOf(new Object[]{Long.valueOf(valueHours), Long.valueOf(valueMinutes)}, 2))));
                            }
                            // Both label rows are built against weekItems, so each label lines up
                            // with the day it came from.
                            darslogFragment.populateWeekdayRow(timeChart, weekItems, timeLabels, 2131100502);
                            LinearLayout questionChart = viewHolder.questionChart;
                            int questionLabelCapacity = CollectionUtils.collectionSizeOrDefault(questionCounts, 10);
                            ArrayList questionLabels = new ArrayList<>(questionLabelCapacity);
                            for (Number number : (ArrayList<Number>) questionCounts) {
                                questionLabels.add(DarslogFragment.toPersianDigits(Long.valueOf(number.longValue()).toString()));
                            }
                            darslogFragment.populateWeekdayRow(questionChart, weekItems, questionLabels, 2131100501);
                            // The chart values, reversed or not, are handed to a
                            // SuspendingFragmentAction (mode 2) launched in a scope taken from the
                            // fragment's view lifecycle owner.
                            PlanningAlarmUtils.launchCoroutine(ScopeProvider.lifecycleScope(darslogFragment.getViewLifecycleOwner()), null,
                                    new SuspendingFragmentAction(darslogFragment, timeValues, questionValues, null, 2), 3);
                            return;
                        }
                        List dayLabels = DarslogFragment.weekdayNames;
                        // An empty 2xx list resets chartData to the shared empty list. It shows a
                        // panel whose Controller (mode 7) reruns fetchCurrentWeekReport.
                        darslogFragment.chartData = emptyList;
                        darslogFragment.showMessagePanel("\u06af\u0632\u0627\u0631\u0634\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0647\u0641\u062a\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                                "\u0628\u0631\u0627\u06cc \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0631\u0648\u0632\u06cc \u062f\u0631 \u0647\u0641\u062a\u0647 \u062c\u0627\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u061b \u0648\u0636\u0639\u06cc\u062a \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.",
                                "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                                new Controller(0, darslogFragment, DarslogFragment.class, "fetchCurrentWeekReport",
                                "fetchCurrentWeekReport()V", 0, 7));
                    } else {
                        List dayLabels = DarslogFragment.weekdayNames;
                        // Non-2xx status or null body: the same failure panel and retry Controller
                        // (mode 8) as onFailure uses for this kind.
                        darslogFragment.showMessagePanel("\u062f\u0631\u06cc\u0627\u0641\u062a \u06af\u0632\u0627\u0631\u0634 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
                                "\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                                "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
                                new Controller(0, darslogFragment, DarslogFragment.class, "fetchCurrentWeekReport",
                                "fetchCurrentWeekReport()V", 0, 8));
                    }
                    return;
                }
            case 3:
                {
                    DashboardFragment dashboardFragment = (DashboardFragment) target;
                    call.getClass();
                    List body = (List) response.body();
                    // Both a 2xx status and a non-null body are required; otherwise
                    // showReportError runs at 795.
                    if (response.raw().isSuccessful() && body != null) {
                        List dayLabels = DashboardFragment.dayLabels;
                        PlanningAccessStore accessStore = dashboardFragment.getAccessStore();
                        Base base = Base.instance;
                        // The account id is parsed from the stored authorization header and may be
                        // null. A null id rules out the day-offset lookup at 628.
                        String authorizationHeader = AppSettings.getAuthorizationHeader();
                        accessStore.getClass();
                        Long accountId = PlanningAccessStore.parseAccountId(authorizationHeader);
                        Iterable summaryIds = CollectionUtils.listOf(new Long[]{1L, 2L, 3L});
                        ArrayList selectedItems;
                        // Three entries: looked up by summary id, by day offset, or the latest ones padded with nulls.
                        selection: {
                            // The do-while walks the items until one has an id outside {1, 2, 3}.
                            // If every id is in that set, or the body is empty, control leaves
                            // byId and the id lookup at 666 is used.
                            byId: {
                                if (!body.isEmpty()) {
                                    Iterator idIterator = body.iterator();
                                    do {
                                        if (!idIterator.hasNext()) {
                                            break byId;
                                        }
                                    } while (CollectionUtils.contains(summaryIds, ((CurrentWeekReportItem) idIterator.next()).getId()));
                                    Iterable dayOffsets = CollectionUtils.listOf(new Long[]{-7L, -1L, 0L});
                                    ArrayList dayPairs = new ArrayList<>();
                                    // Each item is keyed by dayId, or by day.id when dayId is
                                    // null; items with neither are dropped. toMap keeps the last
                                    // item seen for a repeated key.
                                    for (CurrentWeekReportItem item : (List<CurrentWeekReportItem>) body) {
                                        Number dayId = item.getDayId();
                                        if (dayId == null) {
                                            CurrentWeekReportDay day = item.getDay();
                                            if (day != null) {
                                                dayId = day.getId();
                                            } else {
                                                dayId = null;
                                            }
                                        }
                                        kotlin.Pair labelPair;
                                        if (dayId != null) {
                                            Long key = dayId.longValue();
                                            labelPair = new kotlin.Pair(key, item);
                                        } else {
                                            labelPair = null;
                                        }
                                        if (labelPair != null) {
                                            dayPairs.add(labelPair);
                                        }
                                    }
                                    Map itemsByDay = kotlin.collections.MapsKt.toMap(dayPairs);
                                    // With an account id and at least one keyed item, the entries
                                    // are looked up at accountId-7, accountId-1 and accountId. For
                                    // example, 100 gives keys 93, 99 and 100, and a missing key
                                    // yields null.
                                    if (accountId != null && !itemsByDay.isEmpty()) {
                                        int offsetCapacity = CollectionUtils.collectionSizeOrDefault(dayOffsets, 10);
                                        selectedItems = new ArrayList<>(offsetCapacity);
                                        for (Number number : (Iterable<Number>) dayOffsets) {
                                            long offset = number.longValue();
                                            selectedItems.add((CurrentWeekReportItem) itemsByDay.get(Long.valueOf(accountId.longValue()
                                                    + offset)));
                                        }
                                        break selection;
                                    }
                                    // Otherwise the items are sorted with SortOrderComparator(16)
                                    // and the last three are taken, using index access for
                                    // RandomAccess lists and a list iterator for the rest.
                                    List sortedItems = CollectionUtils.sortedWith(body, new SortOrderComparator(16));
                                    int size = sortedItems.size();
                                    List lastItems;
                                    if (3 >= size) {
                                        lastItems = CollectionUtils.toList(sortedItems);
                                    } else {
                                        ArrayList tail = new ArrayList<>(3);
                                        if (sortedItems instanceof RandomAccess) {
                                            for (int index = size - 3; index < size; index++) {
                                                tail.add(sortedItems.get(index));
                                            }
                                        } else {
                                            Iterator tailIterator = sortedItems.listIterator(size - 3);
                                            while (tailIterator.hasNext()) {
                                                tail.add(tailIterator.next());
                                            }
                                        }
                                        lastItems = tail;
                                    }
                                    // Short results are padded at the front with nulls. For
                                    // example, [a, b] becomes [null, a, b], so the newest item
                                    // stays in the last slot.
                                    int missing = 3 - lastItems.size();
                                    ArrayList padding = new ArrayList<>(missing);
                                    for (int index = 0; index < missing; index++) {
                                        padding.add(null);
                                    }
                                    selectedItems = CollectionUtils.plus(padding, lastItems);
                                    break selection;
                                }
                            }
                            // The map capacity is mapCapacity for the body size, with a floor of
                            // 16 from minCapacity.
                            int mapCapacity = kotlin.collections.MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(body, 10));
                            int initialCapacity = mapCapacity >= 16 ? mapCapacity : minCapacity;
                            LinkedHashMap itemsById = new LinkedHashMap<>(initialCapacity);
                            Iterator itemIterator = body.iterator();
                            while (itemIterator.hasNext()) {
                                Object item = itemIterator.next();
                                // A repeated id overwrites the earlier item, so the later item in
                                // the body wins.
                                itemsById.put(((CurrentWeekReportItem) item).getId(), item);
                            }
                            int idCapacity = CollectionUtils.collectionSizeOrDefault(summaryIds, 10);
                            selectedItems = new ArrayList<>(idCapacity);
                            // Ids 1, 2 and 3 are looked up in order; an id with no item gives
                            // null.
                            for (Number number : (Iterable<Number>) summaryIds) {
                                selectedItems.add((CurrentWeekReportItem) itemsById.get(Long.valueOf(number.longValue())));
                            }
                        }
                        // Each of the three selection paths yields exactly three entries. This is
                        // why last() at 736 and 737 always finds an element. Null entries count as
                        // 0 seconds and 0 questions.
                        int timeCapacity = CollectionUtils.collectionSizeOrDefault(selectedItems, 10);
                        ArrayList studySeconds = new ArrayList<>(timeCapacity);
                        for (CurrentWeekReportItem item : (ArrayList<CurrentWeekReportItem>) selectedItems) {
                            String time;
                            if (item != null) {
                                time = item.getTime();
                            } else {
                                time = null;
                            }
                            long totalSeconds;
                            // Hours, minutes and seconds; anything malformed counts as zero.
                            parse: {
                                if (time != null) {
                                    String trimmed = StringUtils.trim(time).toString();
                                    if (trimmed != null) {
                                        List parts = StringUtils.split(trimmed, new char[]{});
                                        if (parts.size() == 3) {
                                            Long hoursValue = kotlin.text.StringsKt.toLongOrNull((String) parts.get(0));
                                            if (hoursValue != null) {
                                                long hours = hoursValue;
                                                Long minutesValue = kotlin.text.StringsKt.toLongOrNull((String) parts.get(1));
                                                if (minutesValue != null) {
                                                    long minutes = minutesValue;
                                                    Long secondsValue = kotlin.text.StringsKt.toLongOrNull((String) parts.get(2));
                                                    if (secondsValue != null) {
                                                        long seconds = secondsValue;
                                                        if (hours >= 0L && 0L <= minutes && minutes < 60L
                                                                && 0L <= seconds && seconds < 60L) {
                                                            totalSeconds = minutes * 60L + hours * 3600L + seconds;
                                                            break parse;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                totalSeconds = 0L;
                            }
                            studySeconds.add(Long.valueOf(totalSeconds));
                        }
                        int questionCapacity = CollectionUtils.collectionSizeOrDefault(selectedItems, 10);
                        ArrayList questionCounts = new ArrayList<>(questionCapacity);
                        for (CurrentWeekReportItem item : (ArrayList<CurrentWeekReportItem>) selectedItems) {
                            Integer question;
                            int count;
                            // A null entry or a null question count gives 0, and so does a
                            // negative count.
                            if (item != null && (question = item.getQuestion()) != null) {
                                count = question;
                            } else {
                                count = 0;
                            }
                            if (count < 0) {
                                count = 0;
                            }
                            questionCounts.add(Long.valueOf(count));
                        }
                        // The last entry is treated as today for both the time and the question
                        // figures in the descriptions.
                        long todaySeconds = ((Number) CollectionUtils.last(studySeconds)).longValue();
                        long todayQuestions = ((Number) CollectionUtils.last(questionCounts)).longValue();
                        int rtl;
                        if (dashboardFragment.getResources().getConfiguration().getLayoutDirection() == 1) {
                            rtl = 1;
                        } else {
                            rtl = 0;
                        }
                        Object timeValues = rtl != 0 ? new ReversedListView(1, studySeconds) : studySeconds;
                        Object questionValues = rtl != 0 ? new ReversedListView(1, questionCounts) : questionCounts;
                        HandlerHolder binding = dashboardFragment.binding;
                        binding.getClass();
                        binding.reportProgress.setVisibility(8);
                        binding.reportErrorCard.setVisibility(8);
                        binding.reportContent.setVisibility(0);
                        View timeRow = binding.primaryChart;
                        long todayHours = todaySeconds / 3600L;
                        long todayMinutes = todaySeconds % 3600L / 60L;
                        String todayTime;
                        // There are four cases. Under one minute gives empty text. 1800 seconds
                        // gives minutes only (30). 7200 gives hours only (2). 5415 gives both (1
                        // and 30).
                        if (todayHours == 0L && todayMinutes == 0L) {
                            todayTime = "";
                        } else if (todayHours == 0L) {
                            todayTime = DashboardFragment.toPersianDigits(Long.valueOf(todayMinutes).toString())
                                    .concat("");
                        } else if (todayMinutes == 0L) {
                            todayTime = DashboardFragment.toPersianDigits(Long.valueOf(todayHours).toString()).concat("");
                        } else {
                            String hoursText = DashboardFragment.toPersianDigits(Long.valueOf(todayHours).toString());
                            String minutesText = DashboardFragment.toPersianDigits(Long.valueOf(todayMinutes).toString());
                            todayTime = new StringBuilder(hoursText).append("").append(minutesText)
                                    .append("").toString();
                        }
                        timeRow.setContentDescription("\u0645\u0642\u0627\u06cc\u0633\u0647 \u0632\u0645\u0627\u0646 \u0645\u0637\u0627\u0644\u0639\u0647\u061b \u0627\u0645\u0631\u0648\u0632 "
                                .concat(todayTime));
                        binding.secondaryChart.setContentDescription("\u0645\u0642\u0627\u06cc\u0633\u0647 \u0633\u0624\u0627\u0644\u0627\u062a\u061b \u0627\u0645\u0631\u0648\u0632 "
                                + DashboardFragment.toPersianDigits(Long.valueOf(todayQuestions).toString())
                                + "");
                        LinearLayout timeChart = binding.primaryChartContainer;
                        int timeLabelCapacity = CollectionUtils.collectionSizeOrDefault(studySeconds, 10);
                        ArrayList timeLabels = new ArrayList<>(timeLabelCapacity);
                        for (Number number : (ArrayList<Number>) studySeconds) {
                            long value = number.longValue();
                            long valueHours = value / 3600L;
                            long valueMinutes = value % 3600L / 60L;
                            timeLabels.add(DashboardFragment.toPersianDigits(String.format("",
                                    Arrays.copyOf(new Object[]{Long.valueOf(valueHours), Long.valueOf(valueMinutes)}, 2))));
                        }
                        // Both rows use the fixed DashboardFragment.dayLabels, not the items' own
                        // days, paired with the three labels computed here.
                        dashboardFragment.renderTaskList(timeChart, dayLabels, timeLabels, 2131100502);
                        LinearLayout questionChart = binding.secondaryChartContainer;
                        int questionLabelCapacity = CollectionUtils.collectionSizeOrDefault(questionCounts, 10);
                        ArrayList questionLabels = new ArrayList<>(questionLabelCapacity);
                        for (Number number : (ArrayList<Number>) questionCounts) {
                            questionLabels.add(DashboardFragment.toPersianDigits(Long.valueOf(number.longValue()).toString()));
                        }
                        dashboardFragment.renderTaskList(questionChart, dayLabels, questionLabels, 2131100501);
                        // The chart values are animated through SuspendingFragmentAction (mode 3),
                        // launched in a scope from the view lifecycle owner.
                        PlanningAlarmUtils.launchCoroutine(ScopeProvider.lifecycleScope(dashboardFragment.getViewLifecycleOwner()), null,
                                new SuspendingFragmentAction(dashboardFragment, timeValues, questionValues, null, 3), 3);
                    } else {
                        int errorState = DashboardFragment.lastPlanningState;
                        dashboardFragment.showReportError();
                    }
                    return;
                }
            case 4:
                {
                    call.getClass();
                    // The footer gets setEnabled(false) on every status. Only a 2xx status goes on
                    // to show the dialog.
                    ViewUtils.setEnabled((TextView) ((LoginFragment) target).getBinding().footerText, false);
                    if (response.raw().isSuccessful()) {
                        MainActivity mainActivity = MainActivity.instance;
                        MainActivity current = AppContainer.getMainActivity();
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(current);
                        // The dialog uses an icon resource id and a fixed title. Its message is
                        // MyItem.getName(), or null when the body is null.
                        alertDialogBuilder.params.iconId = 2131231023;
                        AlertDialogBuilder titledBuilder = alertDialogBuilder.setTitle("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc");
                        MyItem myItem = (MyItem) response.body();
                        Dialog dialog = titledBuilder.setMessage(myItem != null ? myItem.getName() : noMessage)
                                .setPositiveButton("\u0628\u0633\u06cc\u0627\u0631 \u062e\u0648\u0628", new DialogDismissListener(0)).create();
                        dialog.getClass();
                        dialog.show();
                    }
                    return;
                }
            case 5:
                {
                    call.getClass();
                    // This is the same update logic as handleUpdateResponse, but target is
                    // MainActivity. Here the "404" message shows nothing instead of a snackbar.
                    if (response.raw().isSuccessful()) {
                        UpdateApplicationRes body = (UpdateApplicationRes) response.body();
                        if (body != null) {
                            AppActivity activity = (MainActivity) target;
                            if (!PlanningAlarmUtils.safeEquals(body.getMessage(), "404")) {
                                Data data = body.getData();
                                if (data != null) {
                                    Integer forceDownload = data.getForce_download();
                                    // forceUpdate starts out true and is cleared unless
                                    // force_download is exactly 1.
                                    if (forceDownload == null || forceDownload.intValue() != 1) {
                                        forceUpdate = false;
                                    }
                                    if (forceUpdate) {
                                        Base base = Base.instance;
                                        AppSettings.putIntPref(9, "update_app");
                                    }
                                    String title = forceUpdate
                                            ? "\u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc"
                                            : "\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0631\u0633\u06cc\u062f!";
                                    String changes = data.getChanges();
                                    // The tag check prevents a second sheet while one is attached.
                                    // This matters when the activity and the settings screen both
                                    // run the check.
                                    if (activity.getSupportFragmentManager().findFragmentByTag("ApplicationUpdateBottomSheet") == null) {
                                        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("message", changes);
                                        bundle.putBoolean("force_update", forceUpdate);
                                        updateDialogFragment.setArguments(bundle);
                                        updateDialogFragment.show(activity.getSupportFragmentManager(), "ApplicationUpdateBottomSheet");
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    call.getClass();
                    NewStudyFragment newStudyFragment = (NewStudyFragment) target;
                    // Both lists get setEnabled(false) before the status is checked, matching what
                    // onFailure does for this kind.
                    ViewUtils.setEnabled((RecyclerView) newStudyFragment.getBinding().fifth, false);
                    ViewUtils.setEnabled((RecyclerView) newStudyFragment.getBinding().third, false);
                    if (response.raw().isSuccessful()) {
                        BooksRes booksRes = (BooksRes) response.body();
                        if (booksRes != null) {
                            ArrayList recentList = newStudyFragment.recentList;
                            ArrayList allList = newStudyFragment.allList;
                            // The lists are cleared only for a 2xx status with a body, so an error
                            // response keeps the previous books.
                            recentList.clear();
                            allList.clear();
                            BookData data = booksRes.getData();
                            // data and the books list must be non-null; either being null throws
                            // NullPointerException after the lists were cleared.
                            data.getClass();
                            List<Book> books = data.getBooks();
                            books.getClass();
                            for (Book book : books) {
                                ExamBook bookItem = new ExamBook();
                                book.getClass();
                                bookItem.title = book.getName();
                                bookItem.imageUrl = book.getImage_url();
                                bookItem.baromImageUrl = book.getBarom_image_url();
                                // A sum_q_count that is null or not a plain integer throws
                                // NumberFormatException, which stops the loop partway through.
                                bookItem.questionCount = Integer.parseInt(book.getSum_q_count());
                                bookItem.examCount = book.getExam_count();
                                Long id = book.getId();
                                id.getClass();
                                // The long id is cast to int, which keeps the low 32 bits. For
                                // example, 4294967297 becomes 1.
                                bookItem.id = (int) id.longValue();
                                Integer is_general = book.is_general();
                                // A book with is_general equal to 1 goes to recentList; any other
                                // value, including null, goes to allList.
                                if (is_general == null || is_general.intValue() != 1) {
                                    allList.add(bookItem);
                                    continue;
                                }
                                recentList.add(bookItem);
                            }
                            ((RecyclerView) newStudyFragment.getBinding().fifth).setLayoutManager(new LinearLayoutManager(newStudyFragment.requireContext(), 1, false));
                            AppActivity requireActivity = (AppActivity) newStudyFragment.requireActivity();
                            newStudyFragment.studyAdapter = new BookAdapter(requireActivity, recentList);
                            ((RecyclerView) newStudyFragment.getBinding().fifth).setAdapter(newStudyFragment.studyAdapter);
                            ((RecyclerView) newStudyFragment.getBinding().third).setLayoutManager(new LinearLayoutManager(newStudyFragment.requireContext(), 1, false));
                            AppActivity requireActivity2 = (AppActivity) newStudyFragment.requireActivity();
                            newStudyFragment.pastAdapter = new BookAdapter(requireActivity2, allList);
                            ((RecyclerView) newStudyFragment.getBinding().third).setAdapter(newStudyFragment.pastAdapter);
                        }
                    }
                    return;
                }
            case 7:
                {
                    call.getClass();
                    PlanningFragment planningFragment = (PlanningFragment) target;
                    PlanningBinding binding = planningFragment.binding;
                    binding.getClass();
                    // Progress is hidden on every status. There is no isSuccessful check: a
                    // non-2xx Retrofit response has a null body, which becomes an empty book list
                    // and the error message at 927.
                    binding.progressBar.setVisibility(8);
                    BooksRes booksRes = (BooksRes) response.body();
                    if (booksRes != null) {
                        BookData data = booksRes.getData();
                        if (data != null) {
                            bookList = data.getBooks();
                        }
                    }
                    // Null entries are removed, then a book is kept only if it has an id and a
                    // name that is not blank.
                    ArrayList allBooks = CollectionUtils.filterNotNull(bookList != null ? bookList : emptyList);
                    ArrayList validBooks = new ArrayList<>();
                    for (Object element : allBooks) {
                        Book book = (Book) element;
                        if (book.getId() != null) {
                            String name = book.getName();
                            if (name != null && !StringUtils.isBlank(name)) {
                                validBooks.add(element);
                            }
                        }
                    }
                    // If no book survives the filter, a fixed message is shown. Unlike the failure
                    // path, no click listener is attached for a retry.
                    if (validBooks.isEmpty()) {
                        planningFragment.showErrorMessage("\u06a9\u062a\u0627\u0628\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u067e\u0627\u06cc\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.");
                    } else {
                        PlanningBinding binding2 = planningFragment.binding;
                        binding2.getClass();
                        binding2.layout.setVisibility(0);
                        PlanningBinding binding3 = planningFragment.binding;
                        binding3.getClass();
                        RecyclerView booksList = (RecyclerView) binding3.subjectList;
                        // Books with is_general equal to 1 go to subjectList. Each row selects
                        // through a BookSelectReference bound to selectBook.
                        ArrayList generalBooks = new ArrayList<>();
                        for (Object element : validBooks) {
                            Integer is_general = ((Book) element).is_general();
                            if (is_general == null || is_general.intValue() != 1) {
                                continue;
                            }
                            generalBooks.add(element);
                        }
                        BookSelectReference generalSelect = new BookSelectReference(1, planningFragment, PlanningFragment.class, "selectBook",
                                "selectBook(Lir/privitra/app/model/res/Book;)V", 0, 7);
                        booksList.setAdapter(new ContentAdapter(generalBooks, generalSelect, 4));
                        PlanningBinding binding4 = planningFragment.binding;
                        binding4.getClass();
                        RecyclerView otherBooksList = binding4.bookList;
                        ArrayList otherBooks = new ArrayList<>();
                        // Every other valid book goes to bookList with its own BookSelectReference
                        // to selectBook. The two lists never share a book.
                        for (Object element : validBooks) {
                            Integer is_general = ((Book) element).is_general();
                            if (is_general == null || is_general.intValue() != 1) {
                                otherBooks.add(element);
                            }
                        }
                        BookSelectReference otherSelect = new BookSelectReference(1, planningFragment, PlanningFragment.class, "selectBook",
                                "selectBook(Lir/privitra/app/model/res/Book;)V", 0, 8);
                        otherBooksList.setAdapter(new ContentAdapter(otherBooks, otherSelect, 4));
                    }
                    return;
                }
            case 8:
                {
                    call.getClass();
                    // The body is read before the alive check, but nothing is done with it unless
                    // isViewAlive is set.
                    Object body = response.body();
                    QuizExamAnalysisListFragment quizExamAnalysisListFragment = (QuizExamAnalysisListFragment) target;
                    ArrayList tabThreeItems = quizExamAnalysisListFragment.tabThreeItems;
                    ArrayList tabTwoItems = quizExamAnalysisListFragment.tabTwoItems;
                    ArrayList tabOneItems = quizExamAnalysisListFragment.tabOneItems;
                    if (quizExamAnalysisListFragment.isViewAlive) {
                        Request2 binding = quizExamAnalysisListFragment.binding;
                        binding.getClass();
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.root;
                        constraintLayout3.getClass();
                        ViewUtils.setEnabled(constraintLayout3, false);
                        // Only a 2xx status with non-null data and weeks rebuilds the tabs. Every
                        // other response clears them at 1136.
                        if (response.raw().isSuccessful()) {
                            QuizExamListRes quizExamListRes = (QuizExamListRes) body;
                            QuizExamData data;
                            List<QuizExamWeek> weeks;
                            if (quizExamListRes != null && (data = quizExamListRes.getData()) != null) {
                                weeks = data.getWeeks();
                            } else {
                                weeks = null;
                            }
                            if (weeks != null) {
                                body.getClass();
                                QuizExamData weekData = ((QuizExamListRes) body).getData();
                                weekData.getClass();
                                Iterable allWeeks = weekData.getWeeks();
                                allWeeks.getClass();
                                // All three lists are cleared before refilling, so repeated
                                // responses do not duplicate rows.
                                tabOneItems.clear();
                                tabTwoItems.clear();
                                tabThreeItems.clear();
                                for (QuizExamWeek quizExamWeek : (Iterable<QuizExamWeek>) allWeeks) {
                                    Iterable day_durations = quizExamWeek.getDay_durations();
                                    if (day_durations != null) {
                                        for (DayDuration dayDuration : (Iterable<DayDuration>) day_durations) {
                                            // A day duration can add an exam entry, a quiz entry,
                                            // both or neither, depending on which detail is
                                            // present.
                                            ExamDurationDetail exam_duration = dayDuration.getExam_duration();
                                            // quizTime is reset to an empty string for every day
                                            // duration. When no time can be found it stays empty
                                            // instead of carrying over from the previous day.
                                            String quizTime = "";
                                            if (exam_duration != null) {
                                                // A missing id or analysis count becomes 0, and a
                                                // missing name becomes an empty string, so rows are
                                                // never built from nulls.
                                                Integer id = exam_duration.getId();
                                                int examId;
                                                if (id != null) {
                                                    examId = id;
                                                } else {
                                                    examId = 0;
                                                }
                                                String name = exam_duration.getName();
                                                if (name == null) {
                                                    name = "";
                                                }
                                                Integer analysis_count = exam_duration.getAnalysis_count();
                                                int examAnalysisCount;
                                                if (analysis_count != null) {
                                                    examAnalysisCount = analysis_count;
                                                } else {
                                                    examAnalysisCount = 0;
                                                }
                                                // The date comes from the exam's created_at, then
                                                // from the day's created_at, and finally from an
                                                // empty string.
                                                String created_at = exam_duration.getCreated_at();
                                                if (created_at == null) {
                                                    created_at = dayDuration.getCreated_at();
                                                    if (created_at == null) {
                                                        created_at = "";
                                                    }
                                                }
                                                String date = QuizExamAnalysisListFragment.formatPersianDate(created_at);
                                                String from = dayDuration.getFrom();
                                                String examTime;
                                                // from is cut to five characters, so "14:05:00"
                                                // becomes "14:05". Without from, the time parsed
                                                // from created_at is used, and an empty string if
                                                // parsing fails.
                                                if (from != null) {
                                                    examTime = StringUtils.take(5, from);
                                                } else {
                                                    DateParts dateParts = PlanningAlarmUtils.parseDateTime(created_at);
                                                    if (dateParts != null) {
                                                        examTime = dateParts.time;
                                                    } else {
                                                        examTime = null;
                                                    }
                                                    if (examTime == null) {
                                                        examTime = "";
                                                    }
                                                }
                                                // Every exam goes to tab two. Exams with zero
                                                // analyses are also added to tab one, flagged true.
                                                tabTwoItems.add(new ExamAnalysisItem(examId, examAnalysisCount, name, date, examTime));
                                                if (examAnalysisCount == 0) {
                                                    tabOneItems.add(new AnalysisSummaryItem(examId, true, name, date, examTime));
                                                }
                                            }
                                            QuizDurationDetail quiz_duration = dayDuration.getQuiz_duration();
                                            if (quiz_duration != null) {
                                                Integer id = quiz_duration.getId();
                                                int quizId;
                                                if (id != null) {
                                                    quizId = id;
                                                } else {
                                                    quizId = 0;
                                                }
                                                Integer analysis_count = quiz_duration.getAnalysis_count();
                                                int quizAnalysisCount;
                                                if (analysis_count != null) {
                                                    quizAnalysisCount = analysis_count;
                                                } else {
                                                    quizAnalysisCount = 0;
                                                }
                                                String book_name = quiz_duration.getBook_name();
                                                if (book_name == null) {
                                                    book_name = "";
                                                }
                                                String created_at = quiz_duration.getCreated_at();
                                                if (created_at == null) {
                                                    created_at = dayDuration.getCreated_at();
                                                    if (created_at == null) {
                                                        created_at = "";
                                                    }
                                                }
                                                String date = QuizExamAnalysisListFragment.formatPersianDate(created_at);
                                                String from = dayDuration.getFrom();
                                                if (from != null) {
                                                    quizTime = StringUtils.take(5, from);
                                                } else {
                                                    DateParts dateParts = PlanningAlarmUtils.parseDateTime(created_at);
                                                    String formatted;
                                                    if (dateParts != null) {
                                                        formatted = dateParts.time;
                                                    } else {
                                                        formatted = null;
                                                    }
                                                    if (formatted != null) {
                                                        quizTime = formatted;
                                                    }
                                                }
                                                // Every quiz goes to tab three. Quizzes with zero
                                                // analyses also go to tab one, flagged false, so tab
                                                // one mixes both kinds.
                                                tabThreeItems.add(new QuizAnalysisItem(quizId, quizAnalysisCount, book_name, date, quizTime));
                                                if (quizAnalysisCount == 0) {
                                                    tabOneItems.add(new AnalysisSummaryItem(quizId, false, book_name, date, quizTime));
                                                }
                                            }
                                        }
                                    }
                                }
                                // All three lists are sorted before their adapters are notified,
                                // so each adapter rebinds the ordered data.
                                CollectionUtils.sort(tabOneItems);
                                CollectionUtils.sort(tabTwoItems);
                                CollectionUtils.sort(tabThreeItems);
                                // Each tab adapter must already exist; a null one ends in
                                // throwUninitialized with that adapter's label.
                                ContentAdapter tabOneAdapter = quizExamAnalysisListFragment.tabOneAdapter;
                                if (tabOneAdapter == null) {
                                    PlanningAlarmUtils.throwUninitialized("pendingAdapter");
                                    throw null;
                                }
                                tabOneAdapter.notifyDataSetChanged();
                                ContentAdapter tabTwoAdapter = quizExamAnalysisListFragment.tabTwoAdapter;
                                if (tabTwoAdapter == null) {
                                    PlanningAlarmUtils.throwUninitialized("examsAdapter");
                                    throw null;
                                }
                                tabTwoAdapter.notifyDataSetChanged();
                                ContentAdapter tabThreeAdapter = quizExamAnalysisListFragment.tabThreeAdapter;
                                if (tabThreeAdapter == null) {
                                    PlanningAlarmUtils.throwUninitialized("quizzesAdapter");
                                    throw null;
                                }
                                tabThreeAdapter.notifyDataSetChanged();
                                // The pager is notified and the tab mediator is detached and
                                // reattached, which rebuilds the tabs. Both mediator steps are
                                // skipped when no mediator is set.
                                AdapterBase pagerAdapter = quizExamAnalysisListFragment.pagerAdapter;
                                if (pagerAdapter == null) {
                                    PlanningAlarmUtils.throwUninitialized("pagerAdapter");
                                    throw null;
                                }
                                pagerAdapter.notifyDataSetChanged();
                                com.google.android.material.tabs.TabLayoutMediator tabMediator = quizExamAnalysisListFragment.tabMediator;
                                if (tabMediator != null) {
                                    tabMediator.detach();
                                }
                                com.google.android.material.tabs.TabLayoutMediator tabMediator2 = quizExamAnalysisListFragment.tabMediator;
                                if (tabMediator2 != null) {
                                    tabMediator2.attach();
                                }
                                return;
                            }
                        }
                        // On an error status or missing weeks, all tabs are emptied. Only the
                        // pager is notified; the three tab adapters are not.
                        tabOneItems.clear();
                        tabTwoItems.clear();
                        tabThreeItems.clear();
                        AdapterBase pagerAdapter = quizExamAnalysisListFragment.pagerAdapter;
                        if (pagerAdapter == null) {
                            PlanningAlarmUtils.throwUninitialized("pagerAdapter");
                            throw null;
                        }
                        pagerAdapter.notifyDataSetChanged();
                        com.google.android.material.tabs.TabLayoutMediator tabMediator = quizExamAnalysisListFragment.tabMediator;
                        if (tabMediator != null) {
                            tabMediator.detach();
                        }
                        com.google.android.material.tabs.TabLayoutMediator tabMediator2 = quizExamAnalysisListFragment.tabMediator;
                        if (tabMediator2 != null) {
                            tabMediator2.attach();
                        }
                    }
                    return;
                }
            case 9:
                // Kind 9 success is handled entirely in handleUpdateResponse.
                handleUpdateResponse(call, response);
                return;
            case 10:
                // Kind 10 success is handled entirely in handleSupportResponse.
                handleSupportResponse(call, response);
                return;
            default:
                {
                    // Paging for the support thread. Each response holds an older page that is
                    // inserted at the front of the adapter's existing messages.
                    call.getClass();
                    SupportMessageAdapter supportMessageAdapter = (SupportMessageAdapter) target;
                    ViewUtils.setEnabled(supportMessageAdapter.fragment.getBinding().messageList, false);
                    if (response.raw().isSuccessful()) {
                        SupportMessageRes supportMessageRes = (SupportMessageRes) response.body();
                        if (supportMessageRes != null) {
                            SupportData data = supportMessageRes.getData();
                            if (data != null) {
                                // per_page and current_page must be non-null; either being null
                                // throws NullPointerException before any message is added.
                                Integer per_page = data.getPer_page();
                                per_page.getClass();
                                supportMessageAdapter.minCount = per_page;
                                ArrayList messages = supportMessageAdapter.messages;
                                Integer current_page = data.getCurrent_page();
                                current_page.getClass();
                                supportMessageAdapter.currentPage = current_page;
                                if (data.getProduct_comments() != null) {
                                    for (SupportMessage supportMessage : data.getProduct_comments()) {
                                        if (supportMessage != null && supportMessage.getStatus() == 0) {
                                            supportMessage.setStatus(50);
                                        }
                                    }
                                    // The page is sorted and then inserted at index 0, ahead of
                                    // the messages already shown.
                                    CollectionUtils.sort(data.getProduct_comments());
                                    ArrayList<SupportMessage> olderMessages = data.getProduct_comments();
                                    olderMessages.getClass();
                                    messages.addAll(0, olderMessages);
                                }
                                ArrayList<SupportMessage> pageMessages = data.getProduct_comments();
                                pageMessages.getClass();
                                // With 10 existing messages and 15 new ones, positions 0–14 are
                                // inserted, then the 10 rows now at positions 15–24 are marked
                                // changed.
                                supportMessageAdapter.notifyItemRangeInserted(0, pageMessages.size());
                                supportMessageAdapter.notifyItemRangeChanged(data.getProduct_comments().size(), messages.size() - data.getProduct_comments().size(),
                                        null);
                                // loadingMore is set when the page is shorter than per_page and
                                // cleared otherwise. For example, 9 rows against a per_page of 15
                                // sets it.
                                if (data.getProduct_comments().size() < supportMessageAdapter.minCount) {
                                    supportMessageAdapter.loadingMore = true;
                                } else {
                                    supportMessageAdapter.loadingMore = false;
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
