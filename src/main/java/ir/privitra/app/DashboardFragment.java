/*
 * Drives a student dashboard screen: it checks for a chosen grade, gates a planning area behind
 * login and access checks, and then loads a weekly report and today's planned tasks into charts
 * and a task list. onViewCreated wires the views and calls resolvePlanningAccess. That method
 * takes one of three paths: a login prompt, a network access check, or cached access data passed
 * to applyAccess. applyAccess either unlocks the content and starts loadTodayReport and
 * loadPlanningDays, or shows a locked state through showStatePanel. Response handlers feed results
 * back into methods such as bindDayData, showMessage and showReportError. All shared state lives
 * in instance fields tied to the view lifetime. Every network call is registered under
 * getAccountKey() so that onDestroyView can cancel them all together.
 */
package ir.privitra.app;

import unnamed.AccountStore;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.patrykandpatrick.vico.views.cartesian.CartesianChartView;

import ir.privitra.app.model.req.DonePlanningTaskReq;
import ir.privitra.app.model.res.NewStudyRes;
import ir.privitra.app.model.res.PlanningAccessData;
import ir.privitra.app.model.res.PlanningAccessRes;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;
import ir.privitra.app.model.res.StudentTodayRes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AccessResponseHandler;
import unnamed.Action;
import unnamed.ActionClickListener;
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer;
import unnamed.AlertDialogBuilder;
import unnamed.AlwaysFresh;
import retrofit2.Call;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.CollectionUtils;
import unnamed.ByteTransform;
import unnamed.BaseFragment;
import unnamed.PlanningFunctionReference;
import unnamed.CacheFetcher;
import unnamed.CachedCall;
import unnamed.CallHandle;
import unnamed.CartesianChart;
import unnamed.ChartLayer;
import unnamed.ColorFill;
import unnamed.ColumnEntry;
import kotlin.jvm.internal.Reflection;
import unnamed.CompletedWorkDialog;
import unnamed.ConcurrencyUtils;
import unnamed.Controller;
import unnamed.CurrentWeekReportListType;
import unnamed.DashboardCallback;
import unnamed.DashboardClickListener;
import unnamed.DashboardFactory;
import unnamed.DashboardLinkSpan;
import unnamed.DashboardViewModel;
import unnamed.DeferredCheck;
import unnamed.DialogClickAction;
import androidx.appcompat.app.AlertDialog;
import unnamed.DialogDismissListener;
import unnamed.DialogShowListener;
import unnamed.DraftResumeListener;
import unnamed.EmojiInitCallback;
import unnamed.EmptyItems;
import unnamed.Encoder2;
import unnamed.TaskDoneResponseHandler;
import unnamed.ErrorPolicy;
import unnamed.FragmentBinding;
import unnamed.GoalDialogBinding;
import unnamed.GoalTextWatcher;
import unnamed.GradeSelectionDialog;
import unnamed.HandlerHolder;
import kotlin.reflect.KClass;
import unnamed.LazyValue;
import unnamed.EdgeInsets;
import unnamed.Logger2;
import unnamed.CallRegistry;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import unnamed.PersianDate;
import unnamed.PlanningAccessStore;
import unnamed.PlanningDaysType;
import unnamed.PlanningSectionBinding;
import unnamed.QuestionCountListener;
import unnamed.RefreshTask;
import unnamed.RenderEffectHelper;
import unnamed.SeriesModel;
import unnamed.DashboardResponseHandler;
import unnamed.SectionCallback;
import unnamed.ValueFormatter;
import unnamed.SnackbarHelper;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.TextAutoSizeConfigurable;
import unnamed.TextSizeCompat;
import unnamed.ViewFinder;
import unnamed.ViewModelHolder;
import unnamed.ViewUtils;

/**
 * Fragment whose view state lives in binding, which is non-null only between onCreateView and
 * onDestroyView. Nearly every method that touches views assumes a live binding.
 */
public final class DashboardFragment extends BaseFragment {

        /**
         * Last value read from AppSettings.getStudentEdu(); -1 means no grade is chosen yet. Static,
         * so the value is shared by every instance of this fragment.
         */
        public static int lastPlanningState = -1;
        /**
         * Three fixed Persian labels: last week, yesterday and today.
         */
        public static final List dayLabels = CollectionUtils.listOf(new String[]{"هفته گذشته", "دیروز", "امروز"});
        /**
         * All views of the screen, grouped into nested bindings. Set at the end of onCreateView
         * and set back to null in onDestroyView, so a callback that arrives later must check for
         * null first.
         */
        public HandlerHolder binding;
        public AlertDialog activityDialog;
        /**
         * True only after applyAccess has confirmed access, and reset by showStatePanel.
         * loadPlanningDays, openTodayAddTask, showGoalEditor, toggleTodayTask and
         * checkIncompleteActivity all do nothing while it is false.
         */
        public boolean hasAccess;
        /**
         * Keeps applyAccess from starting the report and day loads twice for the same access
         * state. Cleared on login prompt, on denied access and on a refresh after resume.
         */
        public boolean dataRequested;
        /**
         * Set by onPause while a view exists, so that the next onResume checks access again from
         * scratch.
         */
        public boolean pendingRefresh;
        /**
         * Day data currently shown. Cleared when a reload starts and on view destruction; the goal
         * editor, add-task navigation and task toggling need it to be non-null.
         */
        public PlanningDayRes planningDay;
        /**
         * The in-flight planning-days request. While it is non-null, loadPlanningDays returns
         * early, so only one request runs at a time. showStatePanel cancels it and clears it.
         */
        public CachedCall dayRequest;
        public ViewModelHolder taskAdapter;
        public CompletedWorkDialog loadingHelper;
        /**
         * Date string, from formatToday, that the current day data was requested for. Compared
         * with a fresh formatToday() to detect that the day has changed since loading.
         */
        public String todayDate;
        public AlertDialog goalDialog;
        /**
         * View model built from the DashboardViewModel class and three factories created with
         * selectors 0, 1 and 2.
         */
        public final Encoder2 viewModel;
        public final LazyValue accessStore;
        /**
         * Key under which every call this fragment starts is registered with the CallRegistry. It
         * is computed lazily, once, by DashboardCallback selector 2.
         */
        public final LazyValue accountKey;
        /**
         * Data producers for the two charts; onViewCreated attaches them to the chart views.
         */
        public final CartesianChartModelProducer primaryChartModel;
        public final CartesianChartModelProducer secondaryChartModel;
        /**
         * Set true on creation, view creation and resume, and false in onDestroyView.
         */
        public boolean resumed;
        /**
         * Posted 300 ms later by scheduleDeferredCheck, and removed on pause and on view
         * destruction.
         */
        public final DeferredCheck deferredCheckRunnable;
        /**
         * Posted once each time the fragment resumes, and removed on pause and on view
         * destruction.
         */
        public final RefreshTask refreshRunnable;

        /**
         * Only builds lazy holders and runnables here. Nothing touches the view or the network
         * until onCreateView.
         */
        public DashboardFragment() {
            final KClass viewModelClass = Reflection.getOrCreateKotlinClass(DashboardViewModel.class);
            final DashboardFactory factory0 = new DashboardFactory(this, 0);
            final DashboardFactory factory1 = new DashboardFactory(this, 1);
            final DashboardFactory factory2 = new DashboardFactory(this, 2);
            this.viewModel = new Encoder2(viewModelClass, factory0, factory2, factory1);
            // The access store is created lazily, with ErrorPolicy mode 4, the first time
            // getAccessStore() is called.
            final ErrorPolicy policy = new ErrorPolicy(4);
            this.accessStore = new LazyValue(policy);
            final DashboardCallback accountKeySupplier = new DashboardCallback(this, 2);
            this.accountKey = new LazyValue(accountKeySupplier);
            this.primaryChartModel = new CartesianChartModelProducer();
            this.secondaryChartModel = new CartesianChartModelProducer();
            this.resumed = true;
            this.deferredCheckRunnable = new DeferredCheck(this, 1);
            this.refreshRunnable = new RefreshTask(6, this);
        }

        /**
         * Builds today's date in the Persian calendar as zero-padded year/month/day, so month 5
         * becomes "05". Locale.US keeps the digits ASCII, so strings stay comparable with
         * safeEquals. toPersianDigits converts them only for display.
         */
        public static String formatToday() {
            final PersianDate date = new PersianDate();
            return String.format(Locale.US, "%04d/%02d/%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(date.year), Integer.valueOf(date.month), Integer.valueOf(date.day)}, 3));
        }

        // flags: 8 drops the action text, 16 shows the icon instead of the progress, 32 drops the action
        public static void showStatePanel(DashboardFragment fragment, int iconRes, String title, String subtitle,
                                          String actionText, Action action, int flags) {
            // Bit 8 forces the button to be hidden. Flags 40 (8 + 32) therefore give a text-only
            // panel with no button and no action, while 16 alone keeps the button and shows the
            // icon.
            final boolean isActionTextNull = (flags & 0x8) != 0;

            if (isActionTextNull) {
                actionText = null;
            }

            // Bit 16 decides whether the panel shows the icon or the progress spinner; the two are
            // never visible together. The access-check panel passes 40, which lacks bit 16, so it
            // spins.
            boolean showIcon = (flags & 0x10) != 0;

            final boolean needAction = (flags & 0x20) != 0;

            if (needAction) {
                action = null;
            }

            HandlerHolder bind = fragment.binding;

            final ImageView imageView = bind.stateIcon;
            int visibility;

            final MaterialButton materialButton = bind.stateActionButton;

            // binding is read again, but it is the same object as above. Every later view comes
            // from it.
            bind = fragment.binding;

            final LinearLayout linearLayout = bind.planningContent;

            // Locking the planning area first tears down anything that acts on today's data: the
            // goal dialog, the pending day request, the loading helper and the draft dialog.
            final AlertDialog goalDialog = fragment.goalDialog;
            if (goalDialog != null) {
                goalDialog.dismiss();
            }

            final CachedCall dayRequest = fragment.dayRequest;
            if (dayRequest != null) {
                dayRequest.cancel();
            }

            // Clearing the request lets loadPlanningDays start a fresh one once access is granted
            // again.
            fragment.dayRequest = null;

            final CompletedWorkDialog loadingHelper = fragment.loadingHelper;
            if (loadingHelper != null) {
                loadingHelper.dismissSafely();
            }

            ((MaterialCardView) bind.todayCard.root).setVisibility(8);

            final AlertDialog activityDialog = fragment.activityDialog;
            if (activityDialog != null) {
                activityDialog.dismiss();
            }

            fragment.activityDialog = null;
            // With access false, every task, goal and draft action returns early until applyAccess
            // succeeds again.
            fragment.hasAccess = false;
            linearLayout.setEnabled(false);
            // Blocks focus for every child of the locked content (FOCUS_BLOCK_DESCENDANTS), so
            // keyboard and accessibility focus cannot reach controls under the overlay.
            linearLayout.setDescendantFocusability(393216);

            float n;
            // On API 31 and later the content is also blurred, so a lighter dim is enough. Older
            // devices cannot blur and get a stronger dim instead.
            if (Build.VERSION.SDK_INT >= 31) {
                n = 0.82f;
            }
            else {
                n = 0.48f;
            }

            linearLayout.setAlpha(n);

            if (Build.VERSION.SDK_INT >= 31) {
                final Shader.TileMode clamp = Shader.TileMode.CLAMP;
                linearLayout.setRenderEffect(RenderEffectHelper.createBlurEffect());
            }

            // The overlay shows over the dimmed content. applyAccess hides it again.
            bind.stateOverlay.setVisibility(0);

            imageView.setImageResource(iconRes);

            if (showIcon) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }

            imageView.setVisibility(visibility);

            if (showIcon) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }

            bind.stateProgress.setVisibility(visibility);

            bind.stateTitleText.setText(title);

            bind.stateSubtitleText.setText(subtitle);

            if (actionText == null) {
                visibility = 8;
            }
            else {
                visibility = 0;
            }

            materialButton.setVisibility(visibility);

            // The button is already hidden when there is no text. An empty string just avoids
            // setting null text.
            if (actionText == null) {
                actionText = "";
            }

            materialButton.setText(actionText);

            // The click listener is attached even when action is null; with flags 32 or a null
            // argument the button is hidden anyway.
            materialButton.setOnClickListener(new ActionClickListener(3, action));
        }

        /**
         * Locks or unlocks the goal dialog while a save is running. While busy, the input, both
         * buttons (-1 positive, -2 negative) and both ways of cancelling are disabled, and the
         * positive label changes to a "saving…" text.
         */
        public static final void setGoalDialogBusy(final GoalDialogBinding dialogBinding,
                                final AlertDialog dialog, final boolean isBusy) {
            final View input = (TextInputEditText) dialogBinding.secondary;
            boolean enabled = !isBusy;
            input.setEnabled(enabled);
            final Button positiveButton = dialog.getButton(-1);
            String text = "ثبت هدف";

            positiveButton.setEnabled(enabled);

            if (isBusy) {
                text = "در حال ثبت…";
            }

            positiveButton.setText(text);
            dialog.getButton(-2).setEnabled(enabled);
            dialog.setCancelable(enabled);
            dialog.setCanceledOnTouchOutside(enabled);
        }

        /**
         * Makes the first occurrence of s inside the text clickable, using a case-sensitive search
         * from index 0. The caller must pass a phrase that occurs in the text, since its start
         * index sets the span range. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so typing next to the
         * span does not extend it.
         */
        public static final void addClickableSpan(
                final SpannableString spannableString, final DashboardFragment dashboardFragment,
                final TextView textView, final String s, final Action action
        ) {
            final String string = spannableString.toString();
            final int indexOf = StringUtils.indexOf(string, s, 0, false, 6);
            final DashboardLinkSpan dashboardLinkSpan = new DashboardLinkSpan(dashboardFragment, action, textView);
            spannableString.setSpan(dashboardLinkSpan, indexOf, s.length() + indexOf, 33);
        }

        // maps ASCII digits to Persian digits
        public static String toPersianDigits(final String s) {
            // The builder is sized to the input because the mapping is one char for one char.
            final int length = s.length();
            final StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < s.length(); i++) {
                int ch = s.charAt(i);
                // Only '0' to '9' (codes 48 to 57) are replaced. The code minus 48 indexes the
                // ten-char table, so "75/4" keeps its slash and only the three digits change.
                if (48 <= ch && ch < 58) {
                    ch -= 48;
                    ch = "\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".charAt(ch);
                }
                builder.append((char) ch);
            }
            return builder.toString();
        }

        @Override
        public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
            // Every required view is looked up before any binding is built. If any one is missing,
            // the lookup logs its resource name and returns null, so no half-built binding is ever
            // stored.
            final View inflate = inflater.inflate(2131558489, container, false);
            final int n = 2131362020;
            final MaterialButton materialButton = (MaterialButton)ViewFinder.findChild(inflate, 2131362020);
            if (materialButton == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName((int)n)));
                return null;
            }
            final int n2 = 2131362022;
            final MaterialButton materialButton2 = (MaterialButton)ViewFinder.findChild(inflate, 2131362022);
            if (materialButton2 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName((int)n2)));
                return null;
            }
            final int n3 = 2131362023;
            final MaterialButton materialButton3 = (MaterialButton)ViewFinder.findChild(inflate, 2131362023);
            if (materialButton3 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName((int)n3)));
                return null;
            }
            final int n4 = 2131362065;
            final MaterialButton materialButton4 = (MaterialButton)ViewFinder.findChild(inflate, 2131362065);
            if (materialButton4 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName((int)n4)));
                return null;
            }
            final int n5 = 2131362500;
            final MaterialCardView materialCardView = (MaterialCardView)ViewFinder.findChild(inflate, 2131362500);
            if (materialCardView == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n5)));
                return null;
            }
            final int n6 = 2131362662;
            final MaterialButton materialButton5 = (MaterialButton)ViewFinder.findChild(inflate, 2131362662);
            if (materialButton5 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n6)));
                return null;
            }
            final int n7 = 2131362663;
            final TextView textView = (TextView)ViewFinder.findChild(inflate, 2131362663);
            if (textView == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n7)));
                return null;
            }
            final int n8 = 2131362664;
            final ImageView imageView = (ImageView)ViewFinder.findChild(inflate, 2131362664);
            if (imageView == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n8)));
                return null;
            }
            final int n9 = 2131362665;
            final FrameLayout frameLayout = (FrameLayout)ViewFinder.findChild(inflate, 2131362665);
            if (frameLayout == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n9)));
                return null;
            }
            final int n10 = 2131362666;
            final ProgressBar progressBar = (ProgressBar)ViewFinder.findChild(inflate, 2131362666);
            if (progressBar == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n10)));
                return null;
            }
            final int n11 = 2131362667;
            final TextView textView2 = (TextView)ViewFinder.findChild(inflate, 2131362667);
            if (textView2 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n11)));
                return null;
            }
            final int n12 = 2131362668;
            final LinearLayout linearLayout = (LinearLayout)ViewFinder.findChild(inflate, 2131362668);
            if (linearLayout == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n12)));
                return null;
            }
            final int n13 = 2131362673;
            final ProgressBar progressBar2 = (ProgressBar)ViewFinder.findChild(inflate, 2131362673);
            if (progressBar2 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n13)));
                return null;
            }
            final int n14 = 2131362674;
            final MaterialCardView materialCardView2 = (MaterialCardView)ViewFinder.findChild(inflate, 2131362674);
            if (materialCardView2 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n14)));
                return null;
            }
            final int n15 = 2131362675;
            final TextView textView3 = (TextView)ViewFinder.findChild(inflate, 2131362675);
            if (textView3 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n15)));
                return null;
            }
            final int n16 = 2131362676;
            final TextView textView4 = (TextView)ViewFinder.findChild(inflate, 2131362676);
            if (textView4 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n16)));
                return null;
            }
            final int n17 = 2131362677;
            final LinearLayout linearLayout2 = (LinearLayout)ViewFinder.findChild(inflate, 2131362677);
            if (linearLayout2 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n17)));
                return null;
            }
            final int n18 = 2131362678;
            // This view and the one at the next such check are only checked for presence; they are
            // not kept in the binding.
            if ((FrameLayout)ViewFinder.findChild(inflate, 2131362678) == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n18)));
                return null;
            }
            final int n19 = 2131362735;
            final CartesianChartView cartesianChartView = (CartesianChartView)ViewFinder.findChild(inflate, 2131362735);
            if (cartesianChartView == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n19)));
                return null;
            }
            final int n20 = 2131362736;
            final LinearLayout linearLayout3 = (LinearLayout)ViewFinder.findChild(inflate, 2131362736);
            if (linearLayout3 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n20)));
                return null;
            }
            final int n21 = 2131362737;
            final CartesianChartView cartesianChartView2 = (CartesianChartView)ViewFinder.findChild(inflate, 2131362737);
            if (cartesianChartView2 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n21)));
                return null;
            }
            final int n22 = 2131362738;
            final LinearLayout linearLayout4 = (LinearLayout)ViewFinder.findChild(inflate, 2131362738);
            if (linearLayout4 == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n22)));
                return null;
            }
            final int n23 = 2131362979;
            // The today card is a nested layout. The views after it are looked up inside it, and
            // the planning section inside that card.
            final View child = ViewFinder.findChild(inflate, 2131362979);
            if (child == null) {
                Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n23)));
                return null;
            }
            final int n24 = 2131362074;
            final MaterialButton materialButton6 = (MaterialButton)ViewFinder.findChild(child, 2131362074);
            if (materialButton6 == null) {
                Logger2.error("Missing required view with ID: ".concat(child.getResources().getResourceName(n24)));
                return null;
            }
            final int n25 = 2131362189;
            final View child2 = ViewFinder.findChild(child, 2131362189);
            if (child2 == null) {
                Logger2.error("Missing required view with ID: ".concat(child.getResources().getResourceName(n25)));
                return null;
            }
            final int n26 = 2131362021;
            final MaterialButton materialButton7 = (MaterialButton)ViewFinder.findChild(child2, 2131362021);
            if (materialButton7 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n26)));
                return null;
            }
            final int n27 = 2131362024;
            final MaterialButton materialButton8 = (MaterialButton)ViewFinder.findChild(child2, 2131362024);
            if (materialButton8 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n27)));
                return null;
            }
            final int n28 = 2131362037;
            final MaterialButton materialButton9 = (MaterialButton)ViewFinder.findChild(child2, 2131362037);
            if (materialButton9 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n28)));
                return null;
            }
            final int n29 = 2131362151;
            final FrameLayout frameLayout3 = (FrameLayout)ViewFinder.findChild(child2, 2131362151);
            if (frameLayout3 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n29)));
                return null;
            }
            final int n30 = 2131362152;
            final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewFinder.findChild(child2, 2131362152);
            if (circularProgressIndicator == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n30)));
                return null;
            }
            final int n31 = 2131362153;
            if ((LinearLayout)ViewFinder.findChild(child2, 2131362153) == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n31)));
                return null;
            }
            final int n32 = 2131363050;
            final TextView textView5 = (TextView)ViewFinder.findChild(child2, 2131363050);
            if (textView5 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n32)));
                return null;
            }
            final int n33 = 2131363052;
            final TextView textView6 = (TextView)ViewFinder.findChild(child2, 2131363052);
            if (textView6 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n33)));
                return null;
            }
            final int n34 = 2131363053;
            final TextView textView7 = (TextView)ViewFinder.findChild(child2, 2131363053);
            if (textView7 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n34)));
                return null;
            }
            final int n35 = 2131363058;
            final TextView textView8 = (TextView)ViewFinder.findChild(child2, 2131363058);
            if (textView8 == null) {
                Logger2.error("Missing required view with ID: ".concat(child2.getResources().getResourceName(n35)));
                return null;
            }
            // Views of the today card's planning section; the outer today-card binding holds this
            // section.
            final PlanningSectionBinding sectionBinding = new PlanningSectionBinding((LinearLayout)child2, materialButton7,
                    materialButton8, materialButton9, frameLayout3, circularProgressIndicator,
                    textView5, textView6, textView7, textView8);
            final int id = 2131362501;
            final ProgressBar progressBar3 = (ProgressBar)ViewFinder.findChild(child, id);
            if (progressBar3 == null) {
                Logger2.error("Missing required view with ID: ".concat(child.getResources().getResourceName(id)));
                return null;
            }
            final int id2 = 2131362916;
            final RecyclerView recyclerView = (RecyclerView)ViewFinder.findChild(child, id2);
            if (recyclerView == null) {
                Logger2.error("Missing required view with ID: ".concat(child.getResources().getResourceName(id2)));
                return null;
            }
            final int id3 = 2131363063;
            final TextView textView9 = (TextView)ViewFinder.findChild(child, id3);
            if (textView9 == null) {
                Logger2.error("Missing required view with ID: ".concat(child.getResources().getResourceName(id3)));
                return null;
            }
            final FragmentBinding fragmentBinding = new FragmentBinding((MaterialCardView)child, materialButton6, sectionBinding, progressBar3, recyclerView, textView9, 17);
            this.binding = new HandlerHolder((FrameLayout)inflate, materialButton, materialButton2, materialButton3, materialButton4, materialCardView, materialButton5, textView, imageView, frameLayout, progressBar, textView2, linearLayout, progressBar2, materialCardView2, textView3, textView4, linearLayout2, cartesianChartView, linearLayout3, cartesianChartView2, linearLayout4, fragmentBinding);
            // Reads the stored grade. -1 means none is chosen yet, and the value is also cached in
            // the static lastPlanningState.
            final Base localApp = Base.instance;
            final int b = AppSettings.getStudentEdu();
            DashboardFragment.lastPlanningState = b;
            // With no grade, the whole screen stays invisible (4, which keeps its layout) and a
            // grade picker is shown under the tag "force". updateToolbarState is what makes the
            // root visible again once a grade exists.
            if (b == -1) {
                this.binding.root.setVisibility(4);
                final GradeSelectionDialog gradeSelectionDialog = new GradeSelectionDialog();
                gradeSelectionDialog.sectionHost = new SectionCallback(this, 1);
                gradeSelectionDialog.show(getParentFragmentManager(), "force");
            }
            final FrameLayout root2 = this.binding.root;
            return root2;
        }

        @Override
        public final void onDestroyView() {
            // Both posted runnables are removed before binding is cleared, so neither can run
            // against a destroyed view.
            final HandlerHolder binding = this.binding;
            if (binding != null) {
                final FrameLayout a = binding.root;
                if (a != null) {
                    a.removeCallbacks(this.deferredCheckRunnable);
                }
            }
            final AlertDialog goalDialog = this.goalDialog;
            if (goalDialog != null) {
                goalDialog.dismiss();
            }
            this.goalDialog = null;
            final HandlerHolder binding2 = this.binding;
            if (binding2 != null) {
                final FrameLayout a2 = binding2.root;
                if (a2 != null) {
                    a2.removeCallbacks(this.refreshRunnable);
                }
            }
            // Day state is dropped, so a new view starts with loadPlanningDays from nothing.
            this.dayRequest = null;
            this.planningDay = null;
            this.taskAdapter = null;
            final CompletedWorkDialog loadingHelper = this.loadingHelper;
            if (loadingHelper != null) {
                loadingHelper.dismissSafely();
            }
            this.loadingHelper = null;
            final AlertDialog activityDialog = this.activityDialog;
            if (activityDialog != null) {
                activityDialog.dismiss();
            }
            this.activityDialog = null;
            this.resumed = false;
            final MainActivity instance = MainActivity.instance;
            // Cancels every call registered under this fragment's key, so no response handler
            // reaches the binding after it is set to null below.
            AppContainer.getCallRegistry().cancel(this.getAccountKey());
            this.binding = null;
            super.onDestroyView();
        }

        @Override
        public final void onPause() {
            final HandlerHolder binding = this.binding;
            if (binding != null) {
                final FrameLayout a = binding.root;
                if (a != null) {
                    a.removeCallbacks(this.deferredCheckRunnable);
                }
            }
            final HandlerHolder binding2 = this.binding;
            if (binding2 != null) {
                final FrameLayout a2 = binding2.root;
                if (a2 != null) {
                    a2.removeCallbacks(this.refreshRunnable);
                }
            }
            // Marks a refresh only when a view exists. onResume then rechecks access, because
            // login or access may have changed while paused.
            if (this.binding != null) {
                this.pendingRefresh = true;
            }
            super.onPause();
        }

        @Override
        public final void onResume() {
            super.onResume();
            this.resumed = true;
            final Base localApp = Base.instance;
            final int b = AppSettings.getStudentEdu();
            // A grade picked elsewhere while the screen was hidden shows up here. The screen is
            // revealed only when the grade changed to a real value; an unchanged or -1 grade is
            // skipped.
            if (b != -1 && b != DashboardFragment.lastPlanningState) {
                DashboardFragment.lastPlanningState = b;
                this.updateToolbarState();
            }
            if (this.pendingRefresh && this.binding != null) {
                this.pendingRefresh = false;
                // Clearing dataRequested lets applyAccess load the report and day data again after
                // the recheck.
                this.dataRequested = false;
                this.resolvePlanningAccess();
            }
            final HandlerHolder binding = this.binding;
            if (binding != null) {
                final FrameLayout a = binding.root;
                if (a != null) {
                    // The refresh runnable is removed before it is posted, so repeated resumes
                    // leave at most one copy queued.
                    a.removeCallbacks(this.refreshRunnable);
                }
            }
            final HandlerHolder binding2 = this.binding;
            if (binding2 != null) {
                final FrameLayout a2 = binding2.root;
                if (a2 != null) {
                    a2.post(this.refreshRunnable);
                }
            }
            // The draft check runs now and also again later through the deferred runnable. The
            // direct call may be skipped while a dialog or another destination is on top.
            this.scheduleDeferredCheck();
            this.checkIncompleteActivity();
        }

        @Override
        public final void onViewCreated(final View view, final Bundle bundle) {
            this.resumed = true;
            this.dataRequested = false;
            this.pendingRefresh = false;
            final Base localApp = Base.instance;
            // Unless the device setting equals 1, the main activity's root is set to fit system
            // windows with a light status bar. The systemWindowsApplied flag keeps this to a
            // single time per activity.
            if (AppSettings.getDeviceBBs() != 1) {
                final MainActivity instance = MainActivity.instance;
                if (!AppContainer.getMainActivity().systemWindowsApplied) {
                    ((CoordinatorLayout)AppContainer.getMainActivity().getBinding().first).setFitsSystemWindows(true);
                    SnackbarHelper.setLightStatusBar(AppContainer.getMainActivity().getWindow(), true);
                    AppContainer.getMainActivity().systemWindowsApplied = true;
                }
            }
            final HandlerHolder binding = this.binding;
            final CartesianChartView primaryChart = binding.primaryChart;
            // The two charts share the same style builder and differ only in the color resource
            // passed.
            primaryChart.setChart(this.buildChartStyle(2131100502));
            primaryChart.setModelProducer(this.primaryChartModel);
            final CartesianChartView secondaryChart = binding.secondaryChart;
            secondaryChart.setChart(this.buildChartStyle(2131100501));
            secondaryChart.setModelProducer(this.secondaryChartModel);
            binding.thirdShortcutButton.setOnClickListener(new DashboardClickListener(this, 0));
            binding.firstShortcutButton.setOnClickListener(new DashboardClickListener(this, 1));
            binding.secondShortcutButton.setOnClickListener(new DashboardClickListener(this, 2));
            final HandlerHolder binding2 = this.binding;
            final FragmentBinding w = binding2.todayCard;
            final RecyclerView recyclerView = (RecyclerView)w.taskList;
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
            // With no item animator, rows that a toggle removes vanish at once instead of
            // animating.
            recyclerView.setItemAnimator(null);
            // Callback that routes each row's toggle to toggleTodayTask, passing the task and a
            // completion callback.
            final PlanningFunctionReference toggleReference = new PlanningFunctionReference(2, this, DashboardFragment.class, "toggleTodayTask",
                    "toggleTodayTask(Lir/privitra/app/model/res/PlanningDayTask;Lkotlin/jvm/functions/Function1;)V", 0, 0);
            final EmptyItems emptyItems = EmptyItems.INSTANCE;
            // The adapter starts with an empty list; bindDayData later submits only the tasks that
            // are not done.
            recyclerView.setAdapter(this.taskAdapter = new ViewModelHolder(emptyItems, false, true, toggleReference));
            ((MaterialButton)w.retryButton).setOnClickListener(new DashboardClickListener(this, 3));
            final PlanningSectionBinding d = (PlanningSectionBinding)w.section;
            ((MaterialButton)d.addTaskButton).setOnClickListener(new DashboardClickListener(this, 4));
            ((MaterialButton)d.addGoalButton).setOnClickListener(new DashboardClickListener(this, 5));
            ((TextView)d.goalText).setOnClickListener(new DashboardClickListener(this, 6));
            ((MaterialButton)d.doneTasksButton).setOnClickListener(new DashboardClickListener(this, 7));
            // Listens for the help video closing, and on the parent manager for a task added on
            // another screen. Both use the view lifecycle, so they are removed with the view.
            this.getChildFragmentManager().setFragmentResultListener("home-help-video-closed", this.getViewLifecycleOwner(), new SectionCallback(this, 2));
            this.getParentFragmentManager().setFragmentResultListener("planningTaskAdded", this.getViewLifecycleOwner(), new SectionCallback(this, 0));
            this.updateToolbarState();
            // The toolbar and grade notice are set up before the access check, which may then
            // cover the planning area with a state panel.
            this.resolvePlanningAccess();
        }

        /**
         * Replaces the layout's children with one equal-width column per entry of items. The top
         * cell shows the item in a fixed color; the bottom cell shows the same index of list in
         * bold, using backgroundRes as its text color. list must have at least as many entries as
         * items.
         */
        public final void renderTaskList(final LinearLayout linearLayout, final List items,
                final ArrayList list, final int backgroundRes) {
            linearLayout.removeAllViews();
            final Iterator iterator = items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final int nextIndex = index + 1;
                // Guards the running index against int overflow before it is used.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                final String item = (String)next;
                final LinearLayout linearLayout2 = new LinearLayout(this.requireContext());
                linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                linearLayout2.setGravity(17);
                linearLayout2.setOrientation(1);
                linearLayout2.addView(this.createTextCell(item, 2131099781, 7, 9, false));
                linearLayout2.addView(this.createTextCell((String)list.get(index), backgroundRes, 8, 10, true));
                linearLayout.addView(linearLayout2);
                index = nextIndex;
            }
        }

        /**
         * Builds a chart with one column layer filled with the given color resource, resolved to
         * an ARGB value first. The other constructor arguments are fixed, so both charts share the
         * same layout.
         */
        public final CartesianChart buildChartStyle(int color) {
            color = this.requireContext().getColor(color);
            final ColorFill lineFill = new ColorFill(color);
            final int defaultValue = EdgeInsets.UNSET;
            final EdgeInsets padding = ConcurrencyUtils.createFourStops(35, 35, 35, 35);
            final List listOfArray = CollectionUtils.listOf(new ColumnEntry[]{new ColumnEntry(lineFill, 16.0f, padding, null, 0.0f, 120)});
            final SeriesModel data = new SeriesModel(listOfArray);
            final ValueFormatter sentinel = new ValueFormatter(25);
            final ChartLayer[] series = { new ChartLayer(data, 12.0f, null, null, null, 0.0f, sentinel, 892) };
            final ByteTransform axis = new ByteTransform(4);
            return new CartesianChart(series, null, null, null, null, axis, null, 16254);
        }

        /**
         * Makes a centered single-line label that shrinks its text between minTextSize and
         * maxTextSize in steps of 1 sp (unit 2). API 27 and later use the platform call; older
         * versions work only through the compat interface.
         */
        public final TextView createTextCell(final String text, final int textColor, final int minTextSize,
                final int maxTextSize, final boolean bold) {
            final TextView textView = new TextView(this.requireContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView.setGravity(17);
            textView.setMaxLines(1);
            textView.setText(text);
            textView.setTextColor(this.requireContext().getColor(textColor));
            if (Build.VERSION.SDK_INT >= 27) {
                TextSizeCompat.applyAutoSize(textView, minTextSize, maxTextSize);
            }
            else if (textView instanceof TextAutoSizeConfigurable) {
                ((TextAutoSizeConfigurable)textView).setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, 2);
            }
            if (bold) {
                // Style 1 is bold, kept on top of the view's current typeface.
                textView.setTypeface(textView.getTypeface(), 1);
            }
            return textView;
        }

        /**
         * Asks the server about planning access for the authorization header s. The check time n
         * and any cached data (null on a first check) go to the handler, which decides what to
         * show.
         */
        public final void fetchPlanningAccess(final String s, final long n, final PlanningAccessData planningAccessData) {
            final MainActivity instance = MainActivity.instance;
            final CallRegistry logger = AppContainer.getCallRegistry();
            final String accountKey = this.getAccountKey();
            final Call<PlanningAccessRes> planningAccess = AppContainer.getApiClient().service.checkPlanningAccess(s, 1);
            logger.register(accountKey, planningAccess);
            planningAccess.enqueue(new AccessResponseHandler(this, planningAccessData, s, n));
        }

        public final void loadTodayReport() {
            final Base localApp = Base.instance;
            // Without a login, the report cannot be fetched and the login panel replaces the
            // planning area.
            if (!AppSettings.isLoggedIn()) {
                this.showLoginPrompt();
                return;
            }
            final HandlerHolder binding = this.binding;
            // The content is set invisible rather than gone, so the layout does not jump while the
            // spinner shows.
            binding.reportContent.setVisibility(4);
            binding.reportErrorCard.setVisibility(8);
            binding.reportProgress.setVisibility(0);
            final MainActivity instance = MainActivity.instance;
            final CallRegistry logger = AppContainer.getCallRegistry();
            final String accountKey = this.getAccountKey();
            final ApiClient apiClient = AppContainer.getApiClient();
            final String authorizationHeader = AppSettings.getAuthorizationHeader();
            // The cache key joins the authorization header and today's date, so each account gets
            // its own entry per day. AlwaysFresh makes the call fetch from the server.
            final String cacheKey = ApiClient.cacheKey(authorizationHeader, "today-report:" + ApiClient.currentDate());
            final Type type = new CurrentWeekReportListType().getType();
            final CacheFetcher fetcher = new CacheFetcher(apiClient, authorizationHeader, 6);
            final CachedCall call = apiClient.cachedCall(cacheKey, type, AlwaysFresh.INSTANCE, fetcher);
            logger.register(accountKey, call);
            final String trackKey = this.getAccountKey();
            final DashboardCallback onLoaded = new DashboardCallback(this, 0);
            // The result goes to DashboardCallback selector 0, through an ApiCallback that also
            // carries the account key.
            call.enqueue(new ApiCallback(this, trackKey, onLoaded, 3));
        }

        public final void loadPlanningDays() {
            // Loads only with access, a live view and no request already in flight; otherwise it
            // returns at once.
            if (!this.hasAccess) {
                return;
            }
            if (this.binding == null) {
                return;
            }
            if (this.dayRequest != null) {
                return;
            }
            final String formatToday = formatToday();
            // The date is recorded before the request, so actions taken later can tell whether the
            // data still belongs to today.
            this.todayDate = formatToday;
            this.planningDay = null;
            // Open dialogs would act on the previous day's data, so they are closed before
            // reloading.
            final AlertDialog goalDialog = this.goalDialog;
            if (goalDialog != null) {
                goalDialog.dismiss();
            }
            final CompletedWorkDialog loadingHelper = this.loadingHelper;
            if (loadingHelper != null) {
                loadingHelper.dismissSafely();
            }
            final HandlerHolder binding = this.binding;
            final FragmentBinding w = binding.todayCard;
            // Calendar field 7 is DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday. The empty
            // string at index 0 lines the list up, so Monday (2) picks the second name.
            final String s = (String)CollectionUtils.listOf(new String[]{"", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"}).get(Calendar.getInstance().get(7));
            final PlanningSectionBinding d = (PlanningSectionBinding)w.section;
            ((TextView)d.dayNameText).setText(s);
            ((TextView)d.dateText).setText(DashboardFragment.toPersianDigits(formatToday));
            ((ProgressBar)w.progressBar).setVisibility(0);
            ((LinearLayout)d.root).setVisibility(8);
            ((RecyclerView)w.taskList).setVisibility(8);
            ((TextView)w.messageText).setVisibility(8);
            ((MaterialButton)w.retryButton).setVisibility(8);
            ((MaterialButton)d.addTaskButton).setVisibility(8);
            final MainActivity instance = MainActivity.instance;
            final ApiClient apiClient = AppContainer.getApiClient();
            final Base localApp = Base.instance;
            final String authorizationHeader = AppSettings.getAuthorizationHeader();
            // Cache entry per account and day for today's plan. The trailing ":1" is part of the
            // key.
            final String cacheKey = ApiClient.cacheKey(authorizationHeader, "planning-days:today:" + ApiClient.currentDate() + ":1");
            final Type type = new PlanningDaysType().type;
            final CacheFetcher fetcher = new CacheFetcher(apiClient, authorizationHeader, 2);
            final CachedCall call = apiClient.cachedCall(cacheKey, type, AlwaysFresh.INSTANCE, fetcher);
            // The request is stored before it is enqueued, so a second call during loading sees it
            // and returns.
            this.dayRequest = call;
            AppContainer.getCallRegistry().register(this.getAccountKey(), call);
            call.enqueue(new DashboardResponseHandler(this, formatToday, 1));
        }

        public final PlanningAccessStore getAccessStore() {
            return (PlanningAccessStore)this.accessStore.getValue();
        }

        public final String getAccountKey() {
            return (String)this.accountKey.getValue();
        }

        /**
         * Removes the stored student token with apply (an asynchronous write), shows a long toast
         * asking the user to log in again, and switches to the login panel.
         */
        public final void clearStudentToken() {
            final Base localApp = Base.instance;
            final SharedPreferences.Editor edit = AppSettings.getPrefs().edit();
            edit.remove("student_token");
            edit.apply();
            Toast.makeText(this.requireContext(), "لطفاً دوباره وارد شوید.", 1).show();
            this.showLoginPrompt();
        }

        public final void openTodayAddTask() {
            // Opens the add-task screen only when today's plan has a week-day id, access holds,
            // the view exists and the dashboard destination is current.
            final PlanningDayRes planningDay = this.planningDay;
            if (planningDay == null) {
                return;
            }
            final Long studentWeekDayId = planningDay.getStudentWeekDayId();
            if (studentWeekDayId == null) {
                return;
            }
            final long longValue = studentWeekDayId;
            if (!this.hasAccess) {
                return;
            }
            if (this.binding == null) {
                return;
            }
            final NavBackStackEntry currentEntry = ViewUtils.findNavController(this).getCurrentBackStackEntry();
            if (currentEntry == null) {
                return;
            }
            // Navigation happens only from this one destination, so a second tap after leaving
            // does nothing.
            if (currentEntry.getDestination().getId() != 2131362183) {
                return;
            }
            // If the date changed since loading, the day id is stale. The data is reloaded instead
            // of opening the screen.
            if (!StringUtils2.safeEquals(this.todayDate, DashboardFragment.formatToday())) {
                this.loadPlanningDays();
                return;
            }
            final NavController navController = ViewUtils.findNavController(this);
            final Bundle bundle = new Bundle();
            bundle.putLong("studentWeekDayId", longValue);
            bundle.putString("dayName", "امروز");
            bundle.putString("dayDate", this.todayDate);
            navController.navigate(2131361920, bundle, null);
        }

        /**
         * Access is valid only when active_to is present and the check time n is not after it. For
         * example, n 100 with active_to 150 unlocks, while n 200 or a missing active_to shows the
         * denied panel.
         */
        public final void applyAccess(final PlanningAccessData planningAccessData, final long n) {
            final Number active_to = planningAccessData.getActive_to();
            if (active_to != null) {
                if (n <= active_to.longValue()) {
                    final HandlerHolder binding = this.binding;
                    this.hasAccess = true;
                    final LinearLayout r = binding.planningContent;
                    r.setEnabled(true);
                    // FOCUS_AFTER_DESCENDANTS undoes the focus block that showStatePanel set.
                    r.setDescendantFocusability(262144);
                    float alpha = 1.0f;
                    r.setAlpha(alpha);
                    if (Build.VERSION.SDK_INT >= 31) {
                        RenderEffectHelper.clearRenderEffect(r);
                    }
                    binding.stateOverlay.setVisibility(8);
                    ((MaterialCardView)binding.todayCard.root).setVisibility(0);
                    this.checkIncompleteActivity();
                    // Repeated grants, such as the cached apply followed by a background refresh,
                    // do not fetch the report and day twice.
                    if (this.dataRequested) {
                        return;
                    }
                    this.dataRequested = true;
                    this.loadTodayReport();
                    this.loadPlanningDays();
                    return;
                }
            }
            this.dataRequested = false;
            // Flags 16 show the icon with an action button that opens DashboardCallback selector
            // 4.
            showStatePanel(this, 2131231016, "دسترسی به سیستم برنامه‌ریزی ندارید", "برای دیدن گزارش‌ها و ثبت فعالیت، دسترسی برنامه‌ریزی را فعال کنید.", "مشاهده و فعال‌سازی", new DashboardCallback(this, 4), 16);
        }

        /**
         * Counts tasks whose isDone equals 1; a null or other value counts as pending. Only
         * pending tasks go to the list, while the counts drive the progress ring and the done
         * button.
         */
        public final void bindDayData(final PlanningDayRes planningDayRes) {
            final FragmentBinding w = this.binding.todayCard;
            List dayTasks = planningDayRes.getDayTasks();
            if (dayTasks == null) {
                dayTasks = EmptyItems.INSTANCE;
            }
            int size = 0;
            if (!dayTasks.isEmpty()) {
                final Iterator iterator = dayTasks.iterator();
                while (iterator.hasNext()) {
                    final Integer done = ((PlanningDayTask) iterator.next()).isDone();
                    // The count check guards against int overflow while counting.
                    if (done != null && done.intValue() == 1 && ++size < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            final ArrayList list = new ArrayList();
            for (Object item : dayTasks) {
                Integer done = ((PlanningDayTask) item).isDone();
                if (done == null || done.intValue() != 1) {
                    list.add(item);
                }
            }
            final ProgressBar e = (ProgressBar)w.progressBar;
            final PlanningSectionBinding d = (PlanningSectionBinding)w.section;
            final FrameLayout e2 = (FrameLayout)d.progressFrame;
            final TextView g = (TextView)d.progressText;
            final CircularProgressIndicator f = (CircularProgressIndicator)d.progressIndicator;
            final MaterialButton doneButton = (MaterialButton)d.doneTasksButton;
            final TextView j = (TextView)d.goalText;
            e.setVisibility(8);
            ((MaterialButton)w.retryButton).setVisibility(8);
            ((LinearLayout)d.root).setVisibility(0);
            ((MaterialButton)d.addTaskButton).setVisibility(0);
            // A goal that is null, empty or only spaces counts as no goal. The goal line is then
            // hidden and not clickable, and the add-goal button shows instead.
            final String goal = planningDayRes.getGoal();
            String trim;
            if (goal != null) {
                trim = StringUtils.trim(goal).toString();
            }
            else {
                trim = null;
            }
            String s;
            if (trim == null) {
                s = "";
            }
            else {
                s = trim;
            }
            j.setText("هدف: ".concat(s));
            j.setVisibility((s.length() == 0) ? 8 : 0);
            j.setClickable(s.length() > 0);
            j.setFocusable(s.length() > 0);
            j.setContentDescription((s.length() == 0) ? null : StringUtils2.concat("هدف: ", s, "؛ برای ویرایش لمس کنید"));
            ((MaterialButton)d.addGoalButton).setVisibility((s.length() == 0) ? 0 : 8);
            int v;
            // The percentage is done ÷ total × 100, rounded. For 3 of 4 done it is 75, shown with
            // Persian digits and a percent sign. With no tasks it is 0, which avoids dividing by
            // zero.
            if (dayTasks.isEmpty()) {
                v = 0;
            }
            else {
                v = ConcurrencyUtils.roundToInt(size * 100.0 / dayTasks.size());
            }
            f.setProgress(v);
            g.setText(DashboardFragment.toPersianDigits(String.valueOf(v)).concat("٪"));
            g.setContentDescription(DashboardFragment.toPersianDigits(String.valueOf(v)).concat(" درصد کارها انجام شده"));
            // The count sits between the Unicode left-to-right isolate and its closing mark, so
            // "3/4" keeps its order inside the right-to-left label.
            doneButton.setText("انجام‌شده‌ها (\u2066" + DashboardFragment.toPersianDigits(size + "/" + dayTasks.size()) + "\u2069)");
            final boolean b2 = dayTasks.isEmpty();
            final boolean enabled = !b2;
            doneButton.setEnabled(enabled);
            e2.setEnabled(enabled);
            f.setEnabled(enabled);
            // With no tasks at all, the done button and the ring are disabled and faded to 0.45.
            doneButton.setAlpha(!b2 ? 1.0f : 0.45f);
            e2.setAlpha(!b2 ? 1.0f : 0.45f);
            final ViewModelHolder taskAdapter = this.taskAdapter;
            if (taskAdapter != null) {
                taskAdapter.differ.submitList(list, null);
            }
            ((RecyclerView)w.taskList).setVisibility(list.isEmpty() ? 8 : 0);
            ((TextView)w.messageText).setVisibility(list.isEmpty() ? 0 : 8);
            // With no pending tasks, the message says either that nothing is planned or that
            // everything is done. Two phrases in it become links: one runs DashboardCallback
            // selector 1, the other calls openTodayAddTask.
            if (list.isEmpty()) {
                final boolean noTasks = dayTasks.isEmpty();
                final TextView textView = (TextView)this.binding.todayCard.messageText;
                String s2;
                if (noTasks) {
                    s2 = "هنوز کاری برای امروز ثبت نکرده‌اید.";
                }
                else {
                    s2 = "همه کارهای امروز انجام شده؛ خسته نباشید!";
                }
                final SpannableString spannableString = new SpannableString(s2.concat("\nاز برنامه هفتگی شروع کنید. یا یک کار اضافه کنید."));
                addClickableSpan(spannableString, this, textView, "برنامه هفتگی", new DashboardCallback(this, 1));
                addClickableSpan(spannableString, this, textView, "یک کار اضافه کنید", new Controller(0, this, DashboardFragment.class, "openTodayAddTask", "openTodayAddTask()V", 0, 10));
                textView.setText(spannableString);
                // LinkMovementMethod is needed for the clickable spans to receive taps.
                // showMessage removes it again.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }

        public final void resolvePlanningAccess() {
            final Base localApp = Base.instance;
            if (!AppSettings.isLoggedIn()) {
                this.showLoginPrompt();
                return;
            }
            final String authorizationHeader = AppSettings.getAuthorizationHeader();
            // Only forces the lazy store to be created; the lookups below are static calls keyed
            // by the header.
            this.getAccessStore();
            final Long checkedAt = PlanningAccessStore.getCheckedAt(authorizationHeader);
            // No recorded check time means access was never checked for this account. The spinner
            // panel shows (flags 40) while today's data is requested, and DashboardResponseHandler
            // mode 0 takes the result.
            if (checkedAt == null) {
                showStatePanel(this, 2131231016, "در حال بررسی دسترسی", "لطفاً چند لحظه صبر کنید.", null, null, 40);
                final MainActivity instance = MainActivity.instance;
                final CallRegistry logger = AppContainer.getCallRegistry();
                final String accountKey = this.getAccountKey();
                final Call<StudentTodayRes> studentToday = AppContainer.getApiClient().service.getToday(authorizationHeader);
                logger.register(accountKey, studentToday);
                studentToday.enqueue(new DashboardResponseHandler(this, authorizationHeader, 0));
                return;
            }
            final PlanningAccessData value = this.getAccessStore().get(authorizationHeader);
            // A check time without stored data triggers a fresh access request, passing no
            // previous data.
            if (value == null) {
                showStatePanel(this, 2131231016, "در حال بررسی دسترسی", "لطفاً چند لحظه صبر کنید.", null, null, 40);
                this.fetchPlanningAccess(authorizationHeader, (long)checkedAt, null);
                return;
            }
            // Cached access is applied at once, so the screen unlocks without waiting. Afterwards
            // a background check runs if the stored check date for this account differs from
            // today's key.
            this.applyAccess(value, (long)checkedAt);
            this.getAccessStore();
            final String string = AppSettings.getPrefs().getString("planning_access_checked_date_".concat(PlanningAccessStore.getAccessKey(authorizationHeader)), null);
            if (!StringUtils2.safeEquals(string, PlanningAccessStore.todayKey())) {
                this.fetchPlanningAccess(authorizationHeader, (long)checkedAt, value);
            }
        }

        public final void scheduleDeferredCheck() {
            // Uses the fragment's own isResumed(), not the resumed field.
            if (!this.isResumed()) {
                return;
            }
            final HandlerHolder binding = this.binding;
            if (binding == null) {
                return;
            }
            final FrameLayout a = binding.root;
            if (a == null) {
                return;
            }
            final DeferredCheck deferredCheck = this.deferredCheckRunnable;
            // Removing before posting collapses several calls within 300 ms into one run.
            a.removeCallbacks(deferredCheck);
            a.postDelayed(deferredCheck, 300L);
        }

        public final void updateToolbarState() {
            final Base localApp = Base.instance;
            final int b = AppSettings.getStudentEdu();
            DashboardFragment.lastPlanningState = b;
            // With no grade chosen, the screen stays hidden until the grade picker's callback runs
            // this method again.
            if (b == -1) {
                return;
            }
            this.binding.root.setVisibility(0);
            this.scheduleDeferredCheck();
            final MainActivity instance = MainActivity.instance;
            ((MaterialToolbar)AppContainer.getMainActivity().getBinding().fifth).setTitle("صفحه اصلی");
            // Grades up to 7 show a clickable notice card, while 8 and above hide it. For example,
            // grade 7 shows the card.
            if (b <= 7) {
                final HandlerHolder binding = this.binding;
                binding.gradeNoticeCard.setVisibility(0);
                final HandlerHolder binding2 = this.binding;
                binding2.gradeNoticeCard.setOnClickListener(new DashboardClickListener(this, 9));
            }
            else {
                final HandlerHolder binding3 = this.binding;
                binding3.gradeNoticeCard.setVisibility(8);
            }
        }

        /**
         * Clears dataRequested so a later successful access check loads data again. Flags 16 give
         * the icon and a login button that runs DashboardCallback selector 3.
         */
        public final void showLoginPrompt() {
            this.dataRequested = false;
            showStatePanel(this, 2131231018, "ورود به سیستم برنامه‌ریزی", "برای دیدن گزارش‌ها و ثبت فعالیت، لطفاً وارد حساب خود شوید.", "ورود / ثبت‌نام", new DashboardCallback(this, 3), 16);
        }

        /**
         * Offers to finish a saved but unsubmitted activity. It runs only with access, with no
         * draft dialog or help video showing, and on the dashboard destination.
         */
        public final void checkIncompleteActivity() {
            if (!this.hasAccess) {
                return;
            }
            final Dialog activityDialog = this.activityDialog;
            if ((activityDialog != null && activityDialog.isShowing()) || this.getChildFragmentManager().findFragmentByTag("home-help-video") != null) {
                return;
            }
            final NavBackStackEntry currentEntry = ViewUtils.findNavController(this).getCurrentBackStackEntry();
            if (currentEntry == null || currentEntry.getDestination().getId() != 2131362183) {
                return;
            }
            final Context context = this.requireContext();
            final Base localApp = Base.instance;
            final boolean loggedIn = AppSettings.isLoggedIn();
            JSONObject jsonObject = null;
            if (loggedIn) {
                // The draft counts only for a logged-in user, when it parses as JSON, has version
                // 1 and belongs to the current account. A draft that fails any of these is treated
                // as absent.
                final String draft = context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                if (draft != null) {
                    try {
                        final JSONObject jsonObject2 = new JSONObject(draft);
                        if (jsonObject2.optInt("version") == 1 && StringUtils2.safeEquals(jsonObject2.optString("account"), AccountStore.currentAccount())) {
                            jsonObject = jsonObject2;
                        }
                    }
                    catch (final Exception ex) {
                        // a malformed draft is ignored
                    }
                }
            }
            if (jsonObject == null) {
                return;
            }
            final int optInt = jsonObject.optInt("destination");
            // The draft's destination must be one of four known screen ids. Any other value,
            // including 0 for a missing key, ends the check.
            if (!ViewFinder.collectionOf(new Integer[]{2131361921, 2131362133, 2131362839, 2131362720}).contains(optInt)) {
                return;
            }
            final String optString = jsonObject.optString("kind");
            String s2;
            if (optString != null) {
                // Each hash case is confirmed with equals. Any other kind, or a hash match with
                // different text, falls back to the generic "activity" label.
                switch (optString.hashCode()) {
                    case 3127327: {
                        if (optString.equals("exam")) {
                            s2 = "آزمون/آزمونک";
                            break;
                        }
                        s2 = "فعالیت";
                        break;
                    }
                    case -1024445732: {
                        if (optString.equals("analysis")) {
                            s2 = "تحلیل آزمون/آزمونک";
                            break;
                        }
                        s2 = "فعالیت";
                        break;
                    }
                    case 109776329: {
                        if (optString.equals("study")) {
                            s2 = "مطالعه";
                            break;
                        }
                        s2 = "فعالیت";
                        break;
                    }
                    default:
                        s2 = "فعالیت";
                        break;
                }
            }
            else {
                s2 = "فعالیت";
            }
            // The dialog cannot be cancelled, so the user must choose. Continue passes the draft
            // and its destination to DraftResumeListener; discard runs DialogClickAction mode 3.
            this.activityDialog = new AlertDialogBuilder(this.requireContext(), 2132082692).setTitle("فعالیت ناتمام").setMessage("آخرین فعالیت شما (" + s2 + ") هنوز ثبت نهایی نشده است. می‌خواهید آن را تکمیل و ثبت کنید؟\nدر صورت صرف‌نظر، از بین خواهد رفت.").setCancelable(false).setPositiveButton("ادامه و ثبت", new DraftResumeListener(this, jsonObject, optInt, 1)).setNegativeButton("صرف‌نظر", new DialogClickAction(3, this)).show();
        }

        public final void showAccessError() {
            // The retry button calls resolvePlanningAccess again, with flags 16 giving the icon
            // and the button.
            showStatePanel(this, 2131231174, "بررسی دسترسی ناموفق بود", "اتصال اینترنت را بررسی کنید و دوباره تلاش کنید.", "تلاش دوباره", new Controller(0, this, DashboardFragment.class, "resolvePlanningAccess", "resolvePlanningAccess()V", 0, 9), 16);
        }

        public final void showReportError() {
            final HandlerHolder binding = this.binding;
            binding.reportContent.setVisibility(4);
            binding.reportProgress.setVisibility(8);
            binding.reportErrorCard.setVisibility(0);
            binding.reportErrorTitleText.setText("دریافت گزارش ناموفق بود");
            binding.reportErrorSubtitleText.setText("اتصال اینترنت را بررسی کنید و دوباره تلاش کنید.");
            // Retry runs DashboardClickListener selector 8.
            binding.reportRetryButton.setOnClickListener(new DashboardClickListener(this, 8));
        }

        /**
         * Opens the goal dialog under the same guards as add-task: day data with an id, access, no
         * goal dialog already showing, and a date that still matches today.
         */
        public final void showGoalEditor() {
            final PlanningDayRes planningDay = this.planningDay;
            if (planningDay == null) {
                return;
            }
            final Long studentWeekDayId = planningDay.getStudentWeekDayId();
            if (studentWeekDayId == null) {
                return;
            }
            final long longValue = studentWeekDayId;
            if (!this.hasAccess) {
                return;
            }
            final Dialog goalDialog = this.goalDialog;
            if (goalDialog != null && goalDialog.isShowing()) {
                return;
            }
            if (!StringUtils2.safeEquals(this.todayDate, formatToday())) {
                this.loadPlanningDays();
                return;
            }
            // The date is captured now and passed to the show listener, so the saved goal is tied
            // to the day the dialog was opened for.
            final String todayDate = this.todayDate;
            final GoalDialogBinding inflate = GoalDialogBinding.inflate(this.getLayoutInflater());
            final TextInputEditText input = (TextInputEditText)inflate.secondary;
            final String goal = planningDay.getGoal();
            String s;
            if (goal == null) {
                s = "";
            }
            else {
                s = goal;
            }
            // Both buttons get null listeners here. The show listener receives the day id, the
            // dialog, its binding and the date.
            final AlertDialog create = new AlertDialogBuilder(this.requireContext(), 2132082692).setTitle(StringUtils.isBlank(s) ? "افزودن هدف امروز" : "ویرایش هدف امروز").setView((FrameLayout)inflate.primary).setNegativeButton("انصراف", null).setPositiveButton("ثبت هدف", null).create();
            this.goalDialog = create;
            // The watcher is added before setText, so it sees the initial goal text as well.
            input.addTextChangedListener(new GoalTextWatcher(inflate, 0));
            input.setText(s);
            final CharSequence text = input.getText();
            int length;
            if (text != null) {
                length = text.length();
            }
            else {
                length = 0;
            }
            // Puts the cursor at the end of the current goal for editing.
            input.setSelection(length);
            create.setOnShowListener(new DialogShowListener(longValue, create, inflate, this, todayDate));
            create.setOnDismissListener(new DialogDismissListener(this, create, 2));
            final Window window = create.getWindow();
            if (window != null) {
                // Mode 21 combines always-visible keyboard (5) with adjust-resize (16), so the
                // keyboard opens with the dialog and does not cover it.
                window.setSoftInputMode(21);
            }
            create.show();
        }

        /**
         * Replaces the today card's content with a plain message, optionally with the retry
         * button. The section and the add-task button are hidden.
         */
        public final void showMessage(final String text, final boolean showRetry) {
            final FragmentBinding w = this.binding.todayCard;
            ((ProgressBar)w.progressBar).setVisibility(8);
            final PlanningSectionBinding d = (PlanningSectionBinding)w.section;
            ((LinearLayout)d.root).setVisibility(8);
            ((RecyclerView)w.taskList).setVisibility(8);
            final TextView g = (TextView)w.messageText;
            // Clears the link handling that bindDayData may have set, since this text has no
            // spans.
            g.setMovementMethod(null);
            g.setText(text);
            g.setVisibility(0);
            int visibility;
            if (showRetry) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            ((MaterialButton)w.retryButton).setVisibility(visibility);
            ((MaterialButton)d.addTaskButton).setVisibility(8);
        }

        /**
         * Marks a task done on the server only with access, a task id, loaded day data and an
         * unchanged date. When the call succeeds, the cache entry built from the planning-days key
         * is invalidated. TaskDoneResponseHandler reports the result to done.
         */
        public final void toggleTodayTask(final PlanningDayTask task, final QuestionCountListener done) {
            final Long studentTaskId = task.getStudentTaskId();
            final PlanningDayRes planningDay = this.planningDay;
            if (this.hasAccess && studentTaskId != null && planningDay != null && StringUtils2.safeEquals(this.todayDate, formatToday())) {
                final MainActivity instance = MainActivity.instance;
                final CallRegistry logger = AppContainer.getCallRegistry();
                final String accountKey = this.getAccountKey();
                final ApiClient apiClient = AppContainer.getApiClient();
                final Base localApp = Base.instance;
                final String[] cacheKeys = new String[1];
                final String authorizationHeader = AppSettings.getAuthorizationHeader();
                final DonePlanningTaskReq req = new DonePlanningTaskReq(studentTaskId);
                final Call<NewStudyRes> submitTaskDone = apiClient.service.markTaskDone(authorizationHeader, req);
                cacheKeys[0] = ApiClient.cacheKey(authorizationHeader, "planning-days:");
                final CallHandle call = apiClient.invalidateOnSuccess(submitTaskDone, cacheKeys);
                logger.register(accountKey, call);
                call.enqueue(new TaskDoneResponseHandler(this, done, task, studentTaskId, planningDay));
                return;
            }
            // Any failed precondition reports false at once, so the row can undo its toggle. With
            // access still held, the day data is also reloaded, which covers a day change or
            // missing data.
            done.invoke(Boolean.FALSE);
            if (this.hasAccess) {
                this.loadPlanningDays();
            }
        }
}
