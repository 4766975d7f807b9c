/*
 * Builds the analysis form of one quiz or exam in code and drives it through a chain of loads. The
 * first request's answer is bound into analysisRows by bindExamResponse or bindQuizResponse, and
 * onRowsLoaded then refreshes every part of the form in one pass. Edits go through rowsChanged or
 * a mode toggle into updateTotals and updateSubmitEnabled, and scheduleSave writes the draft 500
 * ms after the last change, while onPause and timer starts and stops write it at once. The timer
 * keeps wall-clock start and limit times, so a draft can bring back a running timer with the time
 * spent away. Every method that touches views returns early once binding is null.
 */
package ir.privitra.app;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import ir.privitra.app.model.res.ExamAnalysisBook;
import ir.privitra.app.model.res.ExamAnalysisRes;
import ir.privitra.app.model.res.QuizAnalysisQuestion;
import ir.privitra.app.model.res.QuizAnalysisRes;
import ir.privitra.app.model.res.QuizAnalysisSeason;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import retrofit2.Call;

import unnamed.Action;
import unnamed.ActionClickListener3;
import unnamed.AlertDialogBuilder;
import unnamed.AnalysisCallback;
import unnamed.AnalysisFormBinding;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.ChapterState;
import unnamed.ClickDispatcher2;
import unnamed.DismissClickListener;
import unnamed.LabelPair;
import unnamed.MultiTypeAdapter;
import unnamed.QuestionCountListener;
import unnamed.QuizAnalysisAction;
import unnamed.QuizAnalysisRunnable;
import unnamed.QuizAnalysisTimeCallback;
import unnamed.RunnableTask;
import unnamed.RunnableTask2;
import unnamed.SavedNavState;
import unnamed.ScoreEntry;
import unnamed.SnackbarHelper;
import unnamed.SortClickListener;
import unnamed.ThemedDialog;
import unnamed.TimeRangeClickListener;
import unnamed.TwoDigitFormatter;

/**
 * The analysis of a quiz or an exam (arguments "is_exam" and "exam_id" or "quiz_id"). The screen
 * loads the quiz or exam with its chapters (books of an exam), then today's recorded time ranges,
 * and asks for the time spent on the analysis, either as a manual range or with a timer, and,
 * for the first analysis, the figures of each chapter: questions, correct and wrong answers, or,
 * with the correction tool, the score of every question. An exam also takes the rank ("rotbe")
 * and the "taraz". An analysis that already exists only records the time once more. While the
 * form is filled a draft is kept, so the analysis can be finished after leaving the app.
 */
public final class QuizAnalysisFragment extends BaseFragment {
    /** Destination id of this screen in the navigation graph. */
    public static final int DESTINATION = 2131362720;
    /**
     * The kind under which SavedNavState stores the draft. matchingDraft then tells drafts apart
     * by destination and by the quiz or exam id in the stored arguments.
     */
    private static final String DRAFT_KIND = "analysis";
    /** The values the figure dropdowns offer, "0" to "200". */
    private static final ArrayList<String> FIGURES = new ArrayList<>();

    static {
        // 201 values, "0" through "200" inclusive, shared by every figure dropdown's adapter and
        // by the plus and minus buttons beside it.
        for (int i = 0; i <= 200; i++) {
            FIGURES.add(String.valueOf(i));
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Nearly every method returns at once
     * while it is null, so late answers and posted tasks cannot touch removed views.
     */
    public AnalysisFormBinding binding;

    /**
     * Whichever of the two answers matches isExam is kept so that saveState can store it as JSON
     * in the draft, letting restoreSavedState rebuild the form without the network.
     */
    public ExamAnalysisRes examResponse;
    public QuizAnalysisRes quizResponse;
    /** The chapters of the quiz, or the books of the exam, with what was typed for each. */
    public final ArrayList<ChapterState> analysisRows = new ArrayList<>();
    /** Today's recorded time ranges ("HH:mm" to "HH:mm"), which a new range may not overlap. */
    public final ArrayList<LabelPair> restrictedRanges = new ArrayList<>();

    /** 1 for an exam whose books always take their own figures; 0 for quizzes. */
    public int examType;
    /** An analysis was sent before: this time only the time spent is recorded. */
    public boolean hasAnalysis;
    /** Figures are typed per question (the correction tool) instead of per chapter. */
    public boolean correctionTool;
    /**
     * Set once rows are bound. saveState writes nothing before that, so a pause during loading
     * cannot drop or overwrite a draft with an empty form.
     */
    public boolean chaptersLoaded;
    /** A draft was applied, so the start picker does not open by itself. */
    public boolean dataLoaded;
    /** The analysis was sent and the screen is leaving: no draft is written any more. */
    public boolean reloading;
    /**
     * Holds what updateSubmitEnabled last found. The button stays clickable either way.
     */
    public boolean submittable;

    /**
     * true takes the time from the timer and false from the manual range.
     * getTimerValidationMessage checks only the chosen one.
     */
    public boolean timerMode;
    public boolean timerRunning;
    /**
     * Wall-clock start in millis. Elapsed time is always counted from it, so a running timer can
     * be restored from this value alone.
     */
    public long timerStartMillis;
    /**
     * Whole seconds, set by stopTimer and applySavedState and shown by updateTimerText.
     */
    public long elapsedSeconds;
    public Calendar timerStartTime;
    public Calendar timerEndTime;
    /** Where a running timer stops by itself: 12 hours, the end of the day or the next range. */
    public Calendar timerMaxTime;
    /** Start of the manual range. */
    public Calendar manualStart;
    /** End of the manual range. */
    public Calendar manualStartTime;

    /**
     * Bound to the main looper, so the tick and save tasks run on the thread that may touch the
     * views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removing it before each post keeps at most one of this class's tick
     * posts queued.
     */
    public final RunnableTask2 timerTick = new RunnableTask2(0, this);
    /** Opens the start picker once the first load showed the form without a draft. */
    public final QuizAnalysisRunnable keyboardDismissTask = new QuizAnalysisRunnable(this, 1);
    /**
     * A single instance, so scheduleSave's remove-then-post drops the earlier pending save each
     * time it is called.
     */
    public final QuizAnalysisRunnable saveTask = new QuizAnalysisRunnable(this, 0);
    /**
     * identityHashCode ignores any override of hashCode, so each instance gets its own key.
     */
    private final String sessionKey = "QuizAnalysisFragment:" + System.identityHashCode(this);

    // Views of the form that only this class touches.
    private ProgressBar progressView;
    private LinearLayout errorLayout;
    private TextView errorText;
    private TextView titleText;
    private LinearLayout modeLayout;
    private MaterialButton normalModeButton;
    private MaterialButton correctionModeButton;
    private MaterialButton manualModeButton;
    private MaterialButton timerModeButton;
    private LinearLayout manualPanel;
    private MaterialButton startTimeButton;
    private MaterialButton endTimeButton;
    private TextView manualDurationText;
    private LinearLayout timerPanel;
    private MaterialButton startTimerButton;
    private MaterialButton stopTimerButton;
    private TextView timerText;
    private TextView timerLimitText;
    private TextView rowsTitle;
    private LinearLayout rowsContainer;
    private TextView totalsText;
    private MaterialButton clearHighlightsButton;
    private LinearLayout commentsLayout;
    private MaterialButton submitButton;
    /** The card of each row, in the order of analysisRows, for the error highlights. */
    private final ArrayList<View> rowViews = new ArrayList<>();
    /** The question lines of each row in correction mode. */
    private final ArrayList<ArrayList<View>> entryViews = new ArrayList<>();

    // ---- small helpers the other classes call ----

    /** "HH:mm" of the time, with ASCII digits as the server takes them. */
    public static String formatTime(Calendar calendar) {
        // Locale.ENGLISH keeps the digits ASCII, and HOUR_OF_DAY gives a 24-hour clock: 9:05 in
        // the evening gives "21:05".
        return String.format(Locale.ENGLISH, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** The duration as hours and minutes, "HH:mm"; 2700 seconds give "00:45". */
    public static String formatDuration(long seconds) {
        // Negative durations count as zero and leftover seconds are dropped: 3659 seconds give 60
        // minutes, which is "01:00". Past 99 hours the hour field simply grows wider.
        long minutes = Math.max(0L, seconds) / 60L;
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60L, minutes % 60L);
    }

    /** A sum of scores without a needless fraction: 3.0 gives "3", 3.5 gives "3.5". */
    public static String formatNumber(double value) {
        // Equality with rint means the value is whole. Infinity is kept out of the long cast,
        // which would clamp it.
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        // stripTrailingZeros drops zeros after the point and toPlainString avoids exponent form:
        // 2.50 gives "2.5", and 0.00001 gives "0.00001" rather than "1E-5".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /** Minutes since midnight of "HH:mm" (seconds after it are ignored). */
    public static int parseMinutes(String time) {
        // "07:30:45" splits into three parts, and only the first two are read, giving 450. The
        // text needs at least one colon and numeric parts, otherwise this throws.
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /**
     * Moves the dropdown one value up or down its list (delta 1 or -1), staying within the list,
     * and hands the new value to the callback. An empty field starts from the first value.
     */
    public static void stepDropdownValue(ArrayList items, AutoCompleteTextView view, QuestionCountListener callback, int delta) {
        // An empty list leaves both the field and the callback untouched.
        if (items.isEmpty()) {
            return;
        }
        // A value that is not in the list, including an empty field, gives -1.
        int index = items.indexOf(view.getText().toString());
        // Text "7" with delta 1 gives index 8 (value "8"). Text "200" with delta 1 stays at 200,
        // the last index. An empty field jumps to "0" whatever the delta.
        int next = index < 0 ? 0 : Math.max(0, Math.min(items.size() - 1, index + delta));
        // No movement, as at either end of the list, means no setText and no callback, so nothing
        // is saved.
        if (index == next) {
            return;
        }
        String value = String.valueOf(items.get(next));
        // false turns off filtering, so setting the text does not open or narrow the dropdown.
        view.setText(value, false);
        callback.invoke(value);
    }

    public final int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public final boolean isExam() {
        Bundle arguments = getArguments();
        // Missing arguments count as a quiz.
        return arguments != null && arguments.getBoolean("is_exam");
    }

    public final int getExamId() {
        // requireArguments throws when the fragment has no arguments. A missing key reads as 0.
        return requireArguments().getInt("exam_id");
    }

    public final int getQuizId() {
        return requireArguments().getInt("quiz_id");
    }

    /** The key this screen's requests are tracked (and cancelled) under. */
    public final String getSessionKey() {
        return this.sessionKey;
    }

    /** The recorded range that holds the time of day, both ends included; null when none does. */
    public final LabelPair findRangeContaining(int hour, int minute) {
        // Minutes since midnight: 13:05 is 785.
        int current = hour * 60 + minute;
        for (LabelPair range : this.restrictedRanges) {
            int start = parseMinutes((String) range.first);
            int end = parseMinutes((String) range.second);
            // A range whose start lies after its end runs past midnight.
            boolean inside = start <= end ? start <= current && current <= end : current >= start || current <= end;
            // With "22:00" to "01:00" stored, both 23:30 and 00:30 are inside and 12:00 is not. A
            // time equal to either end is inside as well.
            if (inside) {
                return range;
            }
        }
        return null;
    }

    // ---- view ----

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);

        NestedScrollView scrollView = new NestedScrollView(context);
        root.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        content.setPadding(pad, pad, pad, pad);
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.titleText = text(context, 20f);
        content.addView(this.titleText, matchWrap());

        // How the figures are given: per chapter, or per question with the correction tool.
        this.modeLayout = horizontal(context);
        this.normalModeButton = button(context, "ثبت کلی");
        this.correctionModeButton = button(context, "ابزار تصحیح");
        this.modeLayout.addView(this.normalModeButton, weight());
        this.modeLayout.addView(this.correctionModeButton, weight());
        content.addView(this.modeLayout, matchWrap());

        // How the time is given: a range picked by hand, or a timer.
        LinearLayout timeMode = horizontal(context);
        this.manualModeButton = button(context, "ثبت دستی زمان");
        this.timerModeButton = button(context, "تایمر");
        timeMode.addView(this.manualModeButton, weight());
        timeMode.addView(this.timerModeButton, weight());
        content.addView(timeMode, matchWrap());

        // Both panels are always added. updateTimeModeViews shows only the one that timerMode
        // selects.
        this.manualPanel = new LinearLayout(context);
        this.manualPanel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout range = horizontal(context);
        this.startTimeButton = button(context, "از (شروع)");
        this.endTimeButton = button(context, "تا (پایان)");
        range.addView(this.startTimeButton, weight());
        range.addView(this.endTimeButton, weight());
        this.manualPanel.addView(range, matchWrap());
        this.manualDurationText = text(context, 14f);
        this.manualPanel.addView(this.manualDurationText, matchWrap());
        content.addView(this.manualPanel, matchWrap());

        this.timerPanel = new LinearLayout(context);
        this.timerPanel.setOrientation(LinearLayout.VERTICAL);
        this.timerText = text(context, 28f);
        this.timerText.setGravity(Gravity.CENTER);
        this.timerPanel.addView(this.timerText, matchWrap());
        this.timerLimitText = text(context, 12f);
        this.timerPanel.addView(this.timerLimitText, matchWrap());
        LinearLayout timerButtons = horizontal(context);
        this.startTimerButton = button(context, "شروع تایمر");
        this.stopTimerButton = button(context, "پایان");
        timerButtons.addView(this.startTimerButton, weight());
        timerButtons.addView(this.stopTimerButton, weight());
        this.timerPanel.addView(timerButtons, matchWrap());
        content.addView(this.timerPanel, matchWrap());

        this.rowsTitle = text(context, 16f);
        content.addView(this.rowsTitle, matchWrap());
        this.rowsContainer = new LinearLayout(context);
        this.rowsContainer.setOrientation(LinearLayout.VERTICAL);
        content.addView(this.rowsContainer, matchWrap());
        this.totalsText = text(context, 14f);
        content.addView(this.totalsText, matchWrap());
        this.clearHighlightsButton = button(context, "پاک کردن علامت خطاها");
        content.addView(this.clearHighlightsButton, matchWrap());

        // The rank and the taraz of an exam.
        this.commentsLayout = new LinearLayout(context);
        this.commentsLayout.setOrientation(LinearLayout.VERTICAL);
        // The two fields go into the binding as firstCommentInput and secondCommentInput.
        // bindExamResponse fills them, and saveState and applySavedState carry them in the draft.
        TextInputEditText firstComment = commentField(context, this.commentsLayout, "رتبه");
        TextInputEditText secondComment = commentField(context, this.commentsLayout, "تراز");
        content.addView(this.commentsLayout, matchWrap());

        this.submitButton = button(context, "ثبت تحلیل");
        content.addView(this.submitButton, matchWrap());

        // Added after the scroll view, so the FrameLayout draws it on top. The error panel added
        // later draws above both.
        this.progressView = new ProgressBar(context);
        FrameLayout.LayoutParams centered = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(this.progressView, centered);

        this.errorLayout = new LinearLayout(context);
        this.errorLayout.setOrientation(LinearLayout.VERTICAL);
        this.errorLayout.setGravity(Gravity.CENTER);
        this.errorText = text(context, 16f);
        this.errorText.setGravity(Gravity.CENTER);
        this.errorLayout.addView(this.errorText, matchWrap());
        MaterialButton retryButton = button(context, "تلاش مجدد");
        retryButton.setOnClickListener(new ActionClickListener3(this, 10));
        this.errorLayout.addView(retryButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(this.errorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        this.correctionModeButton.setOnClickListener(new ActionClickListener3(this, 0));
        this.normalModeButton.setOnClickListener(new ActionClickListener3(this, 1));
        this.timerModeButton.setOnClickListener(new ActionClickListener3(this, 2));
        this.manualModeButton.setOnClickListener(new ActionClickListener3(this, 3));
        this.startTimeButton.setOnClickListener(new ActionClickListener3(this, 4));
        this.endTimeButton.setOnClickListener(new ActionClickListener3(this, 5));
        this.startTimerButton.setOnClickListener(new ActionClickListener3(this, 6));
        this.stopTimerButton.setOnClickListener(new ActionClickListener3(this, 7));
        this.clearHighlightsButton.setOnClickListener(new ActionClickListener3(this, 8));
        this.submitButton.setOnClickListener(new ActionClickListener3(this, 9));
        // One watcher serves both fields. Any change schedules a draft save, including the setText
        // calls in bindExamResponse and applySavedState.
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                scheduleSave();
            }
        };
        firstComment.addTextChangedListener(commentWatcher);
        secondComment.addTextChangedListener(commentWatcher);

        // Built last. Its non-null value is what the other methods take to mean the view exists.
        this.binding = new AnalysisFormBinding(root, scrollView, content, firstComment, secondComment);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The rank and taraz fields are shown for exams only.
        this.commentsLayout.setVisibility(isExam() ? View.VISIBLE : View.GONE);
        this.titleText.setText(isExam() ? "تحلیل آزمون" : "تحلیل آزمونک");
        // Before any answer timerMode is false, so the manual panel is the one shown.
        updateTimeModeViews();
        loadAnalysis();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A running timer gets its ticks back after a pause. The remove before the post keeps a
        // single tick queued.
        if (this.timerRunning && this.binding != null) {
            this.mainHandler.removeCallbacks(this.timerTick);
            this.mainHandler.post(this.timerTick);
        }
    }

    @Override
    public final void onPause() {
        // Every pause keeps (or drops) the draft.
        this.mainHandler.removeCallbacks(this.saveTask);
        saveState();
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // Posted tasks are stopped before binding is cleared below, so none of them runs against a
        // torn-down form.
        this.mainHandler.removeCallbacks(this.timerTick);
        this.mainHandler.removeCallbacks(this.saveTask);
        if (this.binding != null) {
            // keyboardDismissTask was posted on the root view, so it has to be removed there while
            // binding still holds it.
            this.binding.root.removeCallbacks(this.keyboardDismissTask);
        }
        // Cancels every request of this screen still in flight: the quiz or exam and today's
        // ranges.
        AppContainer.getCallRegistry().cancel(getSessionKey());
        // From here on, every guard on binding returns early.
        this.binding = null;
        // The views of the rows are dropped with the view, but analysisRows stays, so a new view
        // rebuilds the same rows.
        this.rowViews.clear();
        this.entryViews.clear();
        super.onDestroyView();
    }

    // ---- loading ----

    /** Asks for the quiz or exam; its answer goes on to today's time ranges. */
    public final void loadAnalysis() {
        if (this.binding == null) {
            return;
        }
        setContentVisible(true);
        String token = AppSettings.getAuthorizationHeader();
        Call call;
        AnalysisCallback callback;
        if (isExam()) {
            call = AppContainer.getApiClient().service.getExamAnalysis(token, getExamId());
            // Only the last argument of AnalysisCallback differs between requests: 1 for the exam,
            // 2 for the quiz, and 0 for today's ranges in fetchAnalysis.
            callback = new AnalysisCallback(this, getSessionKey(), new QuizAnalysisAction(this, 10), 1);
        } else {
            call = AppContainer.getApiClient().service.getQuizAnalysis(token, getQuizId());
            callback = new AnalysisCallback(this, getSessionKey(), new QuizAnalysisAction(this, 10), 2);
        }
        // Registered under the session key before enqueue, so the cancel in onDestroyView covers
        // it.
        AppContainer.getCallRegistry().register(getSessionKey(), call);
        call.enqueue(callback);
    }

    /** Asks for today's recorded time ranges; the stored quiz or exam is shown once they came. */
    public final void fetchAnalysis() {
        if (this.binding == null) {
            return;
        }
        Call call = AppContainer.getApiClient().service.getTodayDurations(AppSettings.getAuthorizationHeader());
        AppContainer.getCallRegistry().register(getSessionKey(), call);
        call.enqueue(new AnalysisCallback(this, getSessionKey(), new QuizAnalysisAction(this, 10), 0));
    }

    /** True shows the progress alone; false shows the form. */
    public final void setContentVisible(boolean loading) {
        if (this.binding == null) {
            return;
        }
        this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.binding.scrollView.setVisibility(loading ? View.GONE : View.VISIBLE);
        // The error panel is hidden in both states, so a retry also clears an earlier error.
        this.errorLayout.setVisibility(View.GONE);
    }

    public final void showLoadError(String message) {
        if (this.binding == null) {
            return;
        }
        // The progress bar and the form both give way to the message and its retry button.
        this.progressView.setVisibility(View.GONE);
        this.binding.scrollView.setVisibility(View.GONE);
        this.errorText.setText(message);
        this.errorLayout.setVisibility(View.VISIBLE);
    }

    public final void showMessage(String message) {
        if (this.binding == null) {
            return;
        }
        SnackbarHelper.showSnackbar(message, this.submitButton, this.binding.root);
    }

    public final void bindExamResponse(ExamAnalysisRes response) {
        Integer type = response.getExam_type();
        // A missing type counts as 0, which is how quizzes are treated.
        this.examType = type != null ? type : 0;
        Integer count = response.getAnalysis_count();
        // A null or zero count means this is the first analysis.
        this.hasAnalysis = count != null && count > 0;
        String name = response.getName();
        this.titleText.setText(name != null && name.length() > 0 ? "تحلیل آزمون " + name : "تحلیل آزمون");
        // The rank and taraz arrive as text. null shows as an empty field.
        this.binding.firstCommentInput.setText(orEmpty(response.getRotbe()));
        this.binding.secondCommentInput.setText(orEmpty(response.getTaraz()));
        // The rows are replaced, not merged, so binding a second answer never duplicates them.
        this.analysisRows.clear();
        List<ExamAnalysisBook> books = response.getExam_books();
        if (books != null) {
            for (ExamAnalysisBook book : books) {
                Integer bookId = book.getBook_id();
                // A book without an id is skipped, because drafts match rows by id.
                if (bookId == null) {
                    continue;
                }
                String bookName = book.getBook() != null ? orEmpty(book.getBook().getName()) : "";
                // When there is no description, the book's name stands in for it.
                String description = book.getDescription() != null ? book.getDescription() : bookName;
                // Figures are kept as text, and a missing one becomes an empty string, which
                // counts as not yet entered.
                this.analysisRows.add(new ChapterState(bookId, bookName, null, description, orEmpty(book.getCount()),
                        orEmpty(book.getCorrect_count()), orEmpty(book.getWrong_count()), new ArrayList(), 4));
            }
        }
        onRowsLoaded();
    }

    public final void bindQuizResponse(QuizAnalysisRes response) {
        // Quizzes never take exam type 1, so the mode switch depends only on hasAnalysis.
        this.examType = 0;
        Integer count = response.getAnalysis_count();
        this.hasAnalysis = count != null && count > 0;
        String bookName = response.getBook() != null ? response.getBook().getName() : null;
        this.titleText.setText(bookName != null && bookName.length() > 0 ? "تحلیل آزمونک " + bookName : "تحلیل آزمونک");
        this.analysisRows.clear();
        List<QuizAnalysisSeason> seasons = response.getStudied_seasons();
        if (seasons != null) {
            for (QuizAnalysisSeason season : seasons) {
                Integer seasonId = season.getSeason_id();
                if (seasonId == null) {
                    continue;
                }
                String name = season.getSeason() != null ? orEmpty(season.getSeason().getName()) : "";
                String description = season.getDescription() != null ? season.getDescription() : name;
                // An earlier analysis gave the chapter's figures as its solved questions.
                int questions = 0;
                int correct = 0;
                int wrong = 0;
                boolean answered = false;
                List<QuizAnalysisQuestion> solved = season.getSeason_solved_questions();
                if (solved != null) {
                    // Solved entries with counts 10 and 5 and with 7 and 3 correct give 15
                    // questions and 10 correct. Unreadable counts add 0.
                    for (QuizAnalysisQuestion question : solved) {
                        questions += toInt(question.getCount());
                        correct += toInt(question.getCorrect_count());
                        wrong += toInt(question.getWrong_count());
                        // Any entry at all sets this, so a chapter whose entries are all zeros
                        // shows "0" rather than a blank field.
                        answered = true;
                    }
                }
                // A chapter with no solved entries gets empty figures, which the student has to
                // fill in.
                this.analysisRows.add(new ChapterState(seasonId, name, orEmpty(season.getTotal_studied()), description,
                        answered ? String.valueOf(questions) : "", answered ? String.valueOf(correct) : "",
                        answered ? String.valueOf(wrong) : "", new ArrayList(), 0));
            }
        }
        onRowsLoaded();
    }

    private void onRowsLoaded() {
        // From now on saveState is allowed to write drafts.
        this.chaptersLoaded = true;
        // An exam of type 1 always takes the figures of each book as they are.
        if (this.examType == 1 || this.hasAnalysis) {
            // A repeat analysis also leaves the correction tool, since only the time is recorded
            // this time.
            this.correctionTool = false;
        }
        // updateSubmitEnabled comes last, so it judges the rows and times that were just
        // refreshed.
        updateModeButtons();
        rebuildRows();
        updateTotals();
        updateTimeModeViews();
        updateManualTimes();
        updateTimerText();
        updateSubmitEnabled();
    }

    // ---- modes ----

    public final void updateModeButtons() {
        if (this.binding == null) {
            return;
        }
        // The switch is offered only for a first analysis of anything other than a type-1 exam.
        boolean canSwitch = !this.hasAnalysis && this.examType != 1;
        this.modeLayout.setVisibility(canSwitch ? View.VISIBLE : View.GONE);
        mark(this.correctionModeButton, this.correctionTool);
        mark(this.normalModeButton, !this.correctionTool);
        // A repeat analysis takes no figures, so there is nothing to mark.
        this.clearHighlightsButton.setVisibility(this.hasAnalysis ? View.GONE : View.VISIBLE);
        this.rowsTitle.setText(this.hasAnalysis
                ? "این مورد قبلاً تحلیل شده است؛ این بار فقط زمان تحلیل ثبت می\u200cشود."
                : this.correctionTool ? "نمره هر سوال را وارد کنید" : "تعداد سوال، درست و غلط هر فصل را وارد کنید");
    }

    /** Switches between the timer (true) and the manual range (false). */
    public final void toggleTimer(boolean timer) {
        if (this.timerMode == timer) {
            return;
        }
        // Leaving timer mode while the timer runs is refused, so a running timer is never hidden
        // behind the manual panel.
        if (!timer && this.timerRunning) {
            showMessage("لطفاً ابتدا تایمر را متوقف کنید.");
            return;
        }
        this.timerMode = timer;
        updateTimeModeViews();
        updateSubmitEnabled();
        // The mode is part of the draft, so changing it schedules a save.
        scheduleSave();
    }

    private void updateTimeModeViews() {
        if (this.binding == null) {
            return;
        }
        mark(this.timerModeButton, this.timerMode);
        mark(this.manualModeButton, !this.timerMode);
        this.manualPanel.setVisibility(this.timerMode ? View.GONE : View.VISIBLE);
        this.timerPanel.setVisibility(this.timerMode ? View.VISIBLE : View.GONE);
        // Start and stop replace each other, so exactly one of them is shown.
        this.startTimerButton.setVisibility(this.timerRunning ? View.GONE : View.VISIBLE);
        this.stopTimerButton.setVisibility(this.timerRunning ? View.VISIBLE : View.GONE);
        // The limit line shows only while the timer runs. Its text is still updated whenever a
        // limit exists, so after a stop it keeps the last limit.
        this.timerLimitText.setVisibility(this.timerRunning && this.timerMaxTime != null ? View.VISIBLE : View.GONE);
        if (this.timerMaxTime != null) {
            this.timerLimitText.setText("حداکثر تا " + formatTime(this.timerMaxTime) + " امکان وقت گذاشتن دارید");
        }
    }

    // ---- manual range ----

    public final void onStartTimeClick() {
        // The picker opens at the chosen start, or at the current time when there is none yet.
        showTimePicker("از (شروع)", this.manualStart, true, new QuizAnalysisTimeCallback(this, 2));
    }

    public final void updateManualTimes() {
        if (this.binding == null) {
            return;
        }
        this.startTimeButton.setText(this.manualStart != null ? "از " + formatTime(this.manualStart) : "از (شروع)");
        this.endTimeButton.setText(this.manualStartTime != null ? "تا " + formatTime(this.manualStartTime) : "تا (پایان)");
        if (this.manualStart != null && this.manualStartTime != null) {
            // The difference in whole seconds. An end before the start gives a negative value,
            // which formatDuration shows as "00:00".
            long seconds = (this.manualStartTime.getTimeInMillis() - this.manualStart.getTimeInMillis()) / 1000L;
            this.manualDurationText.setText("مدت: " + formatDuration(seconds));
        } else {
            this.manualDurationText.setText("");
        }
    }

    /**
     * The bottom sheet with an hour and a minute picker; a time inside a recorded range, or a
     * range that overlaps one, is refused before it reaches the callback.
     */
    public final void showTimePicker(String title, Calendar currentTime, boolean isStart, QuestionCountListener callback) {
        if (this.binding == null) {
            return;
        }
        ThemedDialog dialog = new ThemedDialog(requireContext());
        View view = getLayoutInflater().inflate(2131558546, (ViewGroup) this.binding.root, false);
        dialog.setContentView(view);
        // Dragging is turned off so a swipe on the number pickers cannot move the sheet.
        dialog.getBehavior().setDraggable(false);
        ((TextView) view.findViewById(2131363046)).setText(title);
        ImageButton closeButton = (ImageButton) view.findViewById(2131361991);
        MaterialButton confirmButton = (MaterialButton) view.findViewById(2131361992);
        NumberPicker hourPicker = (NumberPicker) view.findViewById(2131362617);
        NumberPicker minutePicker = (NumberPicker) view.findViewById(2131362618);
        Calendar shown = currentTime != null ? currentTime : Calendar.getInstance();
        hourPicker.setMinValue(0);
        // 0 to 23 and 0 to 59: a 24-hour clock without seconds.
        hourPicker.setMaxValue(23);
        hourPicker.setValue(shown.get(Calendar.HOUR_OF_DAY));
        hourPicker.setFormatter(new TwoDigitFormatter(6));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(shown.get(Calendar.MINUTE));
        minutePicker.setFormatter(new TwoDigitFormatter(7));
        closeButton.setOnClickListener(new DismissClickListener(dialog, 4));
        MaterialButton rangesButton = (MaterialButton) view.findViewById(2131362011);
        RecyclerView rangesList = (RecyclerView) view.findViewById(2131362776);
        // Today's ranges can be shown under the pickers; without any the button is hidden.
        if (this.restrictedRanges.isEmpty()) {
            rangesButton.setVisibility(View.GONE);
        } else {
            rangesButton.setVisibility(View.VISIBLE);
            rangesList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            rangesList.setAdapter(new MultiTypeAdapter(2, this));
            rangesButton.setOnClickListener(new ClickDispatcher2(rangesList, dialog, this, rangesButton));
        }
        confirmButton.setOnClickListener(new TimeRangeClickListener(hourPicker, minutePicker, this, isStart, confirmButton, view, callback, dialog));
        dialog.show();
    }

    // ---- timer ----

    /** Starts the timer now, unless now lies inside a recorded range. */
    public final void startTimer() {
        if (this.binding == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        // The check works to the minute and includes both ends, so a timer started at 10:00 is
        // refused when a range ends at 10:00.
        if (findRangeContaining(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)) != null) {
            showMessage("اکنون در بازه ثبت شده قبلی قرار دارید.");
            return;
        }
        this.timerRunning = true;
        // Wall-clock millis, so the elapsed time also covers the time the app spends in the
        // background.
        this.timerStartMillis = System.currentTimeMillis();
        this.elapsedSeconds = 0L;
        this.timerStartTime = now;
        this.timerEndTime = null;
        this.timerMaxTime = timerLimit(now);
        updateTimeModeViews();
        updateTimerText();
        updateSubmitEnabled();
        this.mainHandler.removeCallbacks(this.timerTick);
        this.mainHandler.post(this.timerTick);
        // Saved at once, not after the delay, so a start survives the app being closed right away.
        saveState();
    }

    /**
     * At most 12 hours, never past the end of the day, and never into the next recorded range
     * that starts later today.
     */
    private Calendar timerLimit(Calendar start) {
        // Seconds and millis are cut, so every limit falls on a whole minute.
        Calendar minute = (Calendar) start.clone();
        minute.set(Calendar.SECOND, 0);
        minute.set(Calendar.MILLISECOND, 0);
        Calendar limit = (Calendar) minute.clone();
        // A start at 14:20:35 becomes 14:20, and 12 hours on is 02:20 of the next day. That is not
        // before 23:59:59, so the limit becomes 23:59:59 today.
        limit.add(Calendar.HOUR_OF_DAY, 12);
        Calendar endOfDay = (Calendar) minute.clone();
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        // Equal to the end of the day also takes the end of the day.
        if (!limit.before(endOfDay)) {
            limit = endOfDay;
        }
        for (LabelPair range : this.restrictedRanges) {
            int startMinutes = parseMinutes((String) range.first);
            Calendar rangeStart = (Calendar) minute.clone();
            rangeStart.set(Calendar.HOUR_OF_DAY, startMinutes / 60);
            rangeStart.set(Calendar.MINUTE, startMinutes % 60);
            // Only ranges that start after the start minute and before the current limit pull it
            // forward. A start at 14:20 with ranges at 16:00 and 18:00 gives 16:00. A range
            // starting at or before 14:20 is ignored.
            if (rangeStart.after(minute) && rangeStart.before(limit)) {
                limit = rangeStart;
            }
        }
        return limit;
    }

    /** Stops the timer now, or at its limit when it stopped by itself. */
    public final void stopTimer(boolean isAutoStop) {
        this.timerRunning = false;
        this.mainHandler.removeCallbacks(this.timerTick);
        Calendar end = Calendar.getInstance();
        // An automatic stop ends at the limit even when it is noticed later, so time past the
        // limit is not counted.
        if (isAutoStop && this.timerMaxTime != null) {
            end.setTimeInMillis(this.timerMaxTime.getTimeInMillis());
        }
        this.timerEndTime = end;
        // Whole seconds from the wall-clock start. A clock that moved backwards gives 0 rather
        // than a negative value.
        this.elapsedSeconds = Math.max(0L, (end.getTimeInMillis() - this.timerStartMillis) / 1000L);
        if (isAutoStop) {
            showMessage("تایمر به حداکثر زمان مجاز رسید و متوقف شد.");
        }
        updateTimeModeViews();
        updateTimerText();
        updateSubmitEnabled();
        saveState();
    }

    public final void updateTimerText() {
        if (this.binding == null) {
            return;
        }
        long seconds = this.elapsedSeconds;
        // 3725 seconds show as "01:02:05".
        this.timerText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L));
    }

    /** Null when the time spent can be sent, else what is wrong with it. */
    public final String getTimerValidationMessage() {
        long minutes;
        if (this.timerMode) {
            if (this.timerRunning) {
                // A running timer is reported before anything else, since it has no end yet.
                return "لطفاً ابتدا تایمر را با دکمه «پایان» متوقف کنید.";
            }
            // A timer duration needs a stopped run with both ends and at least one second.
            if (this.elapsedSeconds <= 0L || this.timerStartTime == null || this.timerEndTime == null) {
                return "لطفاً ابتدا زمان تحلیل را مشخص کنید.";
            }
            // Partial minutes are dropped: 359 seconds give 5, which the check below refuses.
            minutes = this.elapsedSeconds / 60L;
        } else {
            if (this.manualStart == null) {
                return "لطفاً زمان شروع را مشخص کنید.";
            }
            if (this.manualStartTime == null) {
                return "لطفاً زمان پایان را مشخص کنید.";
            }
            // Whole minutes between the two picks. 720 minutes is 12 hours.
            minutes = (this.manualStartTime.getTimeInMillis() - this.manualStart.getTimeInMillis()) / 60000L;
            if (minutes > 720) {
                return "حداکثر می\u200cتوان ۱۲ ساعت در یک بازه زمان گذاشت.";
            }
        }
        // 5 minutes or less is refused, and so is a negative duration from an end before the
        // start. 6 minutes is the least accepted.
        if (minutes <= 5) {
            return minutes + " دقیقه ارزش ثبت کردن ندارد! کمی بیشتر وقت بذار!";
        }
        return null;
    }

    // ---- rows ----

    /** Lays the rows out again for the current mode. */
    public final void rebuildRows() {
        if (this.binding == null) {
            return;
        }
        Context context = requireContext();
        this.rowsContainer.removeAllViews();
        this.rowViews.clear();
        this.entryViews.clear();
        // Per-question mode also needs an exam type other than 1. updateTotals, inputsComplete and
        // checkRows use the same test, so all of them agree on the mode.
        boolean perQuestion = this.correctionTool && this.examType != 1;
        for (ChapterState state : this.analysisRows) {
            // Only empty lists are filled, so scores typed earlier survive a rebuild.
            if (perQuestion && state.scoreRows.isEmpty()) {
                // The tool starts with as many questions as the chapter had, at least one.
                int questions = Math.max(1, Math.min(100, toInt(state.count)));
                for (int i = 0; i < questions; i++) {
                    state.scoreRows.add(new ScoreEntry(null, null));
                }
            }
            MaterialCardView card = new MaterialCardView(context);
            LinearLayout.LayoutParams cardParams = matchWrap();
            cardParams.topMargin = dp(8);
            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setPadding(dp(12), dp(12), dp(12), dp(12));
            card.addView(body);
            TextView name = text(context, 16f);
            name.setText(state.name);
            body.addView(name, matchWrap());
            if (state.totalStudied.length() > 0) {
                TextView studied = text(context, 12f);
                studied.setText("مطالعه: " + state.totalStudied);
                body.addView(studied, matchWrap());
            }
            ArrayList<View> entries = new ArrayList<>();
            if (perQuestion) {
                for (int i = 0; i < state.scoreRows.size(); i++) {
                    // Line j of entries belongs to score j of the chapter, which is what the marks
                    // in selectedScoreRows refer to.
                    entries.add(scoreLine(context, body, state, i));
                }
                MaterialButton add = button(context, "افزودن سوال");
                add.setEnabled(!this.hasAnalysis);
                // Adding a question rebuilds every row, because the new line needs views of its
                // own.
                add.setOnClickListener(v -> {
                    state.scoreRows.add(new ScoreEntry(null, null));
                    rowsChanged(true);
                });
                body.addView(add, matchWrap());
            } else {
                // One figure a line, so that each value shows between its buttons.
                body.addView(stepper(context, "تعداد", state.count, value -> state.count = value), matchWrap());
                body.addView(stepper(context, "درست", state.correct, value -> state.correct = value), matchWrap());
                body.addView(stepper(context, "غلط", state.wrong, value -> state.wrong = value), matchWrap());
            }
            this.rowsContainer.addView(card, cardParams);
            this.rowViews.add(card);
            // Added for every row, and empty for per-chapter rows, so entryViews stays
            // index-aligned with rowViews and analysisRows.
            this.entryViews.add(entries);
        }
        // Marks are redrawn on the new views, since the old ones were removed above.
        refreshHighlights();
    }

    private interface FigureSetter {
        void set(String value);
    }

    /** A figure of a row: a dropdown of 0 to 200 between a minus and a plus button. */
    private View stepper(Context context, String label, String value, FigureSetter setter) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView caption = text(context, 12f);
        caption.setText(label);
        caption.setGravity(Gravity.CENTER);
        box.addView(caption, matchWrap());
        LinearLayout line = horizontal(context);
        AutoCompleteTextView field = new AutoCompleteTextView(context);
        // TYPE_NULL keeps the keyboard closed, so values come only from the list or from the
        // buttons.
        field.setInputType(InputType.TYPE_NULL);
        // Not focusable, so that the first tap is a click, which opens the list.
        field.setFocusable(false);
        field.setGravity(Gravity.CENTER);
        field.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, FIGURES));
        // false so that showing the first value neither filters nor opens the list.
        field.setText(value, false);
        field.setEnabled(!this.hasAnalysis);
        // The chosen value is written into the chapter and the totals are recomputed, with no
        // rebuild, because the field already shows the value.
        QuestionCountListener onChange = picked -> {
            setter.set((String) picked);
            rowsChanged(false);
            return Unit.INSTANCE;
        };
        // A click opens the full list, since the field cannot take focus or typing.
        field.setOnClickListener(v -> field.showDropDown());
        field.setOnItemClickListener((parent, view, position, id) -> onChange.invoke(FIGURES.get(position)));
        MaterialButton minus = button(context, "-");
        MaterialButton plus = button(context, "+");
        minus.setEnabled(!this.hasAnalysis);
        plus.setEnabled(!this.hasAnalysis);
        // A button's own side padding is wider than it: none, so its sign shows.
        minus.setPaddingRelative(0, minus.getPaddingTop(), 0, minus.getPaddingBottom());
        plus.setPaddingRelative(0, plus.getPaddingTop(), 0, plus.getPaddingBottom());
        minus.setOnClickListener(new SortClickListener(FIGURES, field, onChange, 0));
        plus.setOnClickListener(new SortClickListener(FIGURES, field, onChange, 1));
        line.addView(minus, new LinearLayout.LayoutParams(dp(40), ViewGroup.LayoutParams.WRAP_CONTENT));
        line.addView(field, weight());
        line.addView(plus, new LinearLayout.LayoutParams(dp(40), ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(line, matchWrap());
        return box;
    }

    /** A question of a chapter in the correction tool: its score, its negative score, removal. */
    private View scoreLine(Context context, LinearLayout body, ChapterState state, int index) {
        // The removal below passes this entry object, not its index.
        ScoreEntry entry = (ScoreEntry) state.scoreRows.get(index);
        LinearLayout line = horizontal(context);
        TextView number = text(context, 14f);
        number.setText("سوال " + (index + 1));
        line.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText correct = scoreField(context, "نمره", entry.correct, value -> entry.correct = value);
        EditText wrong = scoreField(context, "منفی", entry.wrong, value -> entry.wrong = value);
        line.addView(correct, weight());
        line.addView(wrong, weight());
        MaterialButton remove = button(context, "×");
        // The last question of a chapter cannot be removed, so each chapter keeps at least one.
        remove.setEnabled(!this.hasAnalysis && state.scoreRows.size() > 1);
        remove.setOnClickListener(v -> {
            state.scoreRows.remove(entry);
            // Marks refer to positions, which shift after a removal, so all of the chapter's marks
            // are dropped.
            state.selectedScoreRows.clear();
            rowsChanged(true);
        });
        line.addView(remove, new LinearLayout.LayoutParams(dp(44), ViewGroup.LayoutParams.WRAP_CONTENT));
        body.addView(line, matchWrap());
        return line;
    }

    private EditText scoreField(Context context, String hint, String value, FigureSetter setter) {
        EditText field = new EditText(context);
        // Digits and a decimal point only. Without the signed flag, a minus cannot be typed.
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        field.setHint(hint);
        field.setGravity(Gravity.CENTER);
        field.setText(value != null ? value : "");
        field.setEnabled(!this.hasAnalysis);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Blank text is stored as null, which inputsComplete and isScore treat as missing.
                setter.set(text.length() > 0 ? text : null);
                // No rebuild while typing, since rebuilding would replace the field that is being
                // edited.
                rowsChanged(false);
            }
        });
        return field;
    }

    private void rowsChanged(boolean rebuild) {
        if (rebuild) {
            rebuildRows();
        }
        updateTotals();
        updateSubmitEnabled();
        scheduleSave();
    }

    /** The sums over all rows, with the percentage of a 4-choice test (a wrong answer costs 1/3). */
    public final void updateTotals() {
        if (this.binding == null) {
            return;
        }
        boolean perQuestion = this.correctionTool && this.examType != 1;
        double count = 0;
        double correct = 0;
        double wrong = 0;
        for (ChapterState state : this.analysisRows) {
            if (perQuestion) {
                // Per question, the count is the number of questions, and correct and wrong add up
                // scores, not answers.
                count += state.scoreRows.size();
                for (Object item : state.scoreRows) {
                    ScoreEntry entry = (ScoreEntry) item;
                    correct += toDouble(entry.correct);
                    wrong += toDouble(entry.wrong);
                }
            } else {
                // Blank or unreadable figures add 0 here.
                count += toInt(state.count);
                correct += toInt(state.correct);
                wrong += toInt(state.wrong);
            }
        }
        StringBuilder text = new StringBuilder();
        text.append("مجموع سوالات: ").append(formatNumber(count))
                .append("   درست: ").append(formatNumber(correct))
                .append("   غلط: ").append(formatNumber(wrong));
        // The percentage is shown only for per-chapter figures and only when there are questions,
        // which also avoids dividing by zero.
        if (!perQuestion && count > 0) {
            // 20 questions with 12 correct and 6 wrong give (36 − 6) / 60 × 100 = 50.0. A row of
            // all wrong answers gives a negative percentage.
            double percent = (correct * 3 - wrong) / (count * 3) * 100;
            text.append("   درصد: ").append(String.format(Locale.ENGLISH, "%.1f", percent));
        }
        this.totalsText.setText(text.toString());
    }

    /** Whether every row has all its figures. */
    private boolean inputsComplete() {
        // No rows means never complete, so a first analysis without chapters cannot be sent.
        if (this.analysisRows.isEmpty()) {
            return false;
        }
        boolean perQuestion = this.correctionTool && this.examType != 1;
        for (ChapterState state : this.analysisRows) {
            if (perQuestion) {
                if (state.scoreRows.isEmpty()) {
                    return false;
                }
                for (Object item : state.scoreRows) {
                    ScoreEntry entry = (ScoreEntry) item;
                    // Each question needs both its score and its negative score. "0" counts as
                    // given.
                    if (isBlank(entry.correct) || isBlank(entry.wrong)) {
                        return false;
                    }
                }
            } else if (isBlank(state.count) || isBlank(state.correct) || isBlank(state.wrong)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the figures: per chapter the correct and wrong answers may not be more than the
     * questions; per question the scores must be numbers of zero or more. The rows or questions
     * in error are marked (index -1 marks the whole row) and shown highlighted.
     */
    public final boolean isInputValid() {
        boolean valid = checkRows(true);
        refreshHighlights();
        return valid;
    }

    /**
     * With mark false nothing is changed, so updateSubmitEnabled can run it on every edit without
     * marks appearing.
     */
    private boolean checkRows(boolean mark) {
        boolean valid = true;
        boolean perQuestion = this.correctionTool && this.examType != 1;
        for (ChapterState state : this.analysisRows) {
            if (mark) {
                // Old marks are dropped only when marking, so a silent check leaves the shown
                // marks as they were.
                state.selectedScoreRows.clear();
            }
            if (perQuestion) {
                for (int i = 0; i < state.scoreRows.size(); i++) {
                    ScoreEntry entry = (ScoreEntry) state.scoreRows.get(i);
                    if (!isScore(entry.correct) || !isScore(entry.wrong)) {
                        valid = false;
                        if (mark) {
                            state.selectedScoreRows.add(i);
                        }
                    }
                }
            } else {
                // -1 turns a blank or unreadable figure into an error, unlike toInt, which would
                // give 0.
                int count = toIntOr(state.count, -1);
                int correct = toIntOr(state.correct, -1);
                int wrong = toIntOr(state.wrong, -1);
                // 20 questions with 12 correct and 9 wrong fail, since 21 > 20. With 12 and 8 the
                // row passes.
                if (count < 0 || correct < 0 || wrong < 0 || correct + wrong > count) {
                    valid = false;
                    if (mark) {
                        state.selectedScoreRows.add(-1);
                    }
                }
            }
        }
        return valid;
    }

    /** Drops every error mark; with refresh the rows show it at once. */
    public final void clearHighlights(boolean refresh) {
        for (ChapterState state : this.analysisRows) {
            state.selectedScoreRows.clear();
        }
        if (refresh) {
            refreshHighlights();
        }
    }

    private void refreshHighlights() {
        if (this.binding == null) {
            return;
        }
        // A translucent red (alpha 48 of 255) behind marked question lines. Whole rows get an
        // opaque red stroke instead.
        int error = Color.argb(48, 229, 57, 53);
        // Both bounds keep the loop inside lists that can differ in length between a change to the
        // rows and the next rebuild.
        for (int i = 0; i < this.rowViews.size() && i < this.analysisRows.size(); i++) {
            ChapterState state = this.analysisRows.get(i);
            View card = this.rowViews.get(i);
            if (card instanceof MaterialCardView) {
                ((MaterialCardView) card).setStrokeColor(state.selectedScoreRows.contains(-1) ? Color.rgb(229, 57, 53) : Color.TRANSPARENT);
                ((MaterialCardView) card).setStrokeWidth(state.selectedScoreRows.contains(-1) ? dp(2) : 0);
            }
            ArrayList<View> entries = this.entryViews.get(i);
            for (int j = 0; j < entries.size(); j++) {
                entries.get(j).setBackgroundColor(state.selectedScoreRows.contains(j) ? error : Color.TRANSPARENT);
            }
        }
    }

    /** The form can be sent once the time is right and, for a first analysis, every figure. */
    public final void updateSubmitEnabled() {
        // A repeat analysis needs only a valid time. A first analysis also needs every figure,
        // checked without marking.
        boolean ready = getTimerValidationMessage() == null
                && (this.hasAnalysis || (inputsComplete() && checkRows(false)));
        this.submittable = ready;
        if (this.binding != null) {
            // The button stays clickable so that it can say what is missing.
            this.submitButton.setAlpha(ready ? 1.0f : 0.5f);
        }
    }

    // ---- draft ----

    /** Saves the draft a moment after the last change. */
    public final void scheduleSave() {
        // Each call pushes the save another 500 ms back, so steady typing writes once, after it
        // stops.
        this.mainHandler.removeCallbacks(this.saveTask);
        this.mainHandler.postDelayed(this.saveTask, 500L);
    }

    /**
     * Keeps a draft once something worth finishing was entered, with the quiz or exam itself
     * and today's ranges, so that it can be shown again without the network. With nothing
     * entered, a draft of this analysis is dropped.
     */
    public final void saveState() {
        // No draft after sending, none before rows exist, and none when the fragment is not added,
        // because requireContext would throw.
        if (this.reloading || this.binding == null || !this.chaptersLoaded || !isAdded()) {
            return;
        }
        Context context = requireContext();
        // A manual start, a running timer, a stopped timer with elapsed time, or any figure of a
        // first analysis makes a draft worth keeping. A manual end alone, or comment text alone,
        // does not.
        boolean worth = this.manualStart != null || this.timerRunning || (this.timerMode && this.elapsedSeconds > 0L) || anyFigure();
        try {
            if (!worth) {
                // Only a draft of this same quiz or exam is cleared, so another analysis's draft
                // survives.
                if (matchingDraft() != null) {
                    SavedNavState.clearSavedState(context);
                }
                return;
            }
            JSONArray rows = new JSONArray();
            for (ChapterState state : this.analysisRows) {
                JSONArray scores = new JSONArray();
                for (Object item : state.scoreRows) {
                    ScoreEntry entry = (ScoreEntry) item;
                    // Missing scores are stored as "" and read back as null through emptyToNull.
                    scores.put(new JSONArray().put(orEmpty(entry.correct)).put(orEmpty(entry.wrong)));
                }
                // Rows are stored with their ids, and applySavedState matches them back by id, not
                // by position.
                rows.put(new JSONObject().put("id", state.seasonId).put("description", state.description)
                        .put("count", state.count).put("correct", state.correct).put("wrong", state.wrong)
                        .put("scores", scores));
            }
            JSONArray ranges = new JSONArray();
            for (LabelPair range : this.restrictedRanges) {
                ranges.put(new JSONArray().put(range.first).put(range.second));
            }
            Object response = isExam() ? this.examResponse : this.quizResponse;
            // 0 means "none" in every time field, and calendarOf reads 0 back as null. A running
            // timer's end is always stored as 0.
            JSONObject state = new JSONObject()
                    .put("timerMode", this.timerMode)
                    .put("running", this.timerRunning)
                    .put("timerStart", this.timerStartMillis)
                    .put("timerEnd", this.timerRunning || this.timerEndTime == null ? 0L : this.timerEndTime.getTimeInMillis())
                    .put("timerMax", this.timerMaxTime != null ? this.timerMaxTime.getTimeInMillis() : 0L)
                    .put("manualStart", this.manualStart != null ? this.manualStart.getTimeInMillis() : 0L)
                    .put("manualEnd", this.manualStartTime != null ? this.manualStartTime.getTimeInMillis() : 0L)
                    .put("correctionTool", this.correctionTool)
                    .put("firstComment", textOf(this.binding.firstCommentInput))
                    .put("secondComment", textOf(this.binding.secondCommentInput))
                    .put("scrollY", this.binding.scrollView.getScrollY())
                    .put("rows", rows)
                    .put("ranges", ranges);
            if (response != null) {
                // The answer goes in as Gson JSON, which restoreSavedState parses back into the
                // same class.
                state.put("response", new Gson().toJson(response));
            }
            // The draft is stored with this screen's arguments, which matchingDraft later
            // compares.
            SavedNavState.navigateWithState(context, DRAFT_KIND, DESTINATION, getArguments(), state);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean anyFigure() {
        // A repeat analysis records only the time, so its figures do not make a draft worth
        // keeping.
        if (this.hasAnalysis) {
            return false;
        }
        for (ChapterState state : this.analysisRows) {
            if (!isBlank(state.count) || !isBlank(state.correct) || !isBlank(state.wrong)) {
                return true;
            }
            for (Object item : state.scoreRows) {
                ScoreEntry entry = (ScoreEntry) item;
                if (!isBlank(entry.correct) || !isBlank(entry.wrong)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The state of the stored draft when it belongs to this quiz or exam; null otherwise. */
    private JSONObject matchingDraft() {
        JSONObject draft = SavedNavState.getSavedState(requireContext());
        // No draft, or a draft of another screen, gives null.
        if (draft == null || draft.optInt("destination") != DESTINATION) {
            return null;
        }
        Bundle args = SavedNavState.getBundle(draft);
        boolean exam = args.getBoolean("is_exam");
        if (exam != isExam()) {
            return null;
        }
        // Only ids of the same kind are compared, since an exam draft has already been ruled out
        // for a quiz.
        int id = exam ? args.getInt("exam_id") : args.getInt("quiz_id");
        if (id != (exam ? getExamId() : getQuizId())) {
            return null;
        }
        return draft.optJSONObject("state");
    }

    /** Puts the draft of this analysis back into the loaded form, if there is one. */
    public final void applySavedState() {
        if (this.binding == null) {
            return;
        }
        JSONObject state = matchingDraft();
        if (state == null) {
            return;
        }
        // The mode is restored only where the switch is offered.
        if (!this.hasAnalysis && this.examType != 1) {
            this.correctionTool = state.optBoolean("correctionTool");
        }
        JSONArray rows = state.optJSONArray("rows");
        if (rows != null) {
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null) {
                    continue;
                }
                for (ChapterState chapter : this.analysisRows) {
                    // optInt gives 0 for a missing id, so such a row matches only a chapter whose
                    // id is 0.
                    if (chapter.seasonId != row.optInt("id")) {
                        continue;
                    }
                    // The description is restored even for a repeat analysis. Figures are restored
                    // only for a first one.
                    chapter.description = row.optString("description", chapter.description);
                    if (!this.hasAnalysis) {
                        chapter.count = row.optString("count", chapter.count);
                        chapter.correct = row.optString("correct", chapter.correct);
                        chapter.wrong = row.optString("wrong", chapter.wrong);
                        JSONArray scores = row.optJSONArray("scores");
                        // The draft's scores replace the current ones. An empty list is filled
                        // again by rebuildRows when the tool is on.
                        chapter.scoreRows.clear();
                        if (scores != null) {
                            for (int j = 0; j < scores.length(); j++) {
                                JSONArray pair = scores.optJSONArray(j);
                                if (pair != null) {
                                    chapter.scoreRows.add(new ScoreEntry(emptyToNull(pair.optString(0)), emptyToNull(pair.optString(1))));
                                }
                            }
                        }
                    }
                }
            }
        }
        this.binding.firstCommentInput.setText(state.optString("firstComment"));
        this.binding.secondCommentInput.setText(state.optString("secondComment"));
        // 0 in the draft gives null. manualStartTime holds the range's end.
        this.manualStart = calendarOf(state.optLong("manualStart"));
        this.manualStartTime = calendarOf(state.optLong("manualEnd"));
        this.timerMode = state.optBoolean("timerMode");
        this.timerStartMillis = state.optLong("timerStart");
        this.timerMaxTime = calendarOf(state.optLong("timerMax"));
        this.timerStartTime = calendarOf(this.timerStartMillis);
        // A running flag without a start time is read as a stopped timer.
        this.timerRunning = state.optBoolean("running") && this.timerStartMillis > 0L;
        if (this.timerRunning) {
            // Counted from the stored start, so the time spent away is included.
            this.elapsedSeconds = Math.max(0L, (System.currentTimeMillis() - this.timerStartMillis) / 1000L);
            this.timerEndTime = null;
        } else {
            this.timerEndTime = calendarOf(state.optLong("timerEnd"));
            // A start at 10:00:00 with an end at 10:45:00 gives 2700 seconds. A missing end gives
            // 0.
            this.elapsedSeconds = this.timerEndTime != null ? Math.max(0L, (this.timerEndTime.getTimeInMillis() - this.timerStartMillis) / 1000L) : 0L;
        }
        this.dataLoaded = true;
        updateModeButtons();
        rebuildRows();
        updateTotals();
        updateTimeModeViews();
        updateManualTimes();
        updateTimerText();
        updateSubmitEnabled();
        if (this.timerRunning) {
            // A timer that ran past its limit while away stops at the limit.
            if (this.timerMaxTime != null && !Calendar.getInstance().before(this.timerMaxTime)) {
                // Stopping with true sets the end to the limit, so the time spent away past it is
                // not counted.
                stopTimer(true);
            } else {
                this.mainHandler.removeCallbacks(this.timerTick);
                this.mainHandler.post(this.timerTick);
            }
        }
        // Posted on the root with the draft state, so it runs on a later turn of the main loop,
        // after this rebuild.
        this.binding.root.post(new RunnableTask(13, this, state));
    }

    /**
     * Shows the form from the draft alone, when the network failed: true when the draft had the
     * quiz or exam to show.
     */
    public final boolean restoreSavedState() {
        if (this.binding == null) {
            return false;
        }
        JSONObject state = matchingDraft();
        // optString with a null fallback gives null only when the key is missing, which is the
        // case for a draft saved before any answer.
        String response = state != null ? state.optString("response", null) : null;
        if (response == null) {
            return false;
        }
        try {
            // The ranges come from the draft, since the ranges request could not be made either.
            this.restrictedRanges.clear();
            JSONArray ranges = state.optJSONArray("ranges");
            if (ranges != null) {
                for (int i = 0; i < ranges.length(); i++) {
                    JSONArray pair = ranges.optJSONArray(i);
                    if (pair != null) {
                        this.restrictedRanges.add(new LabelPair(pair.optString(0), pair.optString(1)));
                    }
                }
            }
            // The parse and the binding both sit inside the try, so a draft that no longer fits
            // the answer class gives false.
            if (isExam()) {
                this.examResponse = new Gson().fromJson(response, ExamAnalysisRes.class);
                bindExamResponse(this.examResponse);
            } else {
                this.quizResponse = new Gson().fromJson(response, QuizAnalysisRes.class);
                bindQuizResponse(this.quizResponse);
            }
        } catch (RuntimeException e) {
            // RuntimeException also covers Gson's JsonSyntaxException.
            return false;
        }
        // The draft's figures and times are applied on top of the rows just bound from its own
        // answer.
        applySavedState();
        setContentVisible(false);
        showMessage("ارتباط با سرور برقرار نشد؛ اطلاعات ذخیره\u200cشده نمایش داده شد.");
        return true;
    }

    public final void showConfirmDialog(String message, Action action) {
        // The action runs only on the positive button. The negative button has no listener and
        // just closes the dialog.
        new AlertDialogBuilder(requireContext(), 2132082692)
                .setTitle("شروع مجدد")
                .setMessage(message)
                .setPositiveButton("بله", (dialog, which) -> action.invoke())
                .setNegativeButton("انصراف", null)
                .show();
    }

    // ---- plumbing ----

    private static Calendar calendarOf(long millis) {
        // 0 or below means no time, matching the 0 that saveState writes for an absent one.
        if (millis <= 0L) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static String textOf(EditText field) {
        CharSequence text = field.getText();
        return text != null ? text.toString() : "";
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    private static String emptyToNull(String value) {
        return value == null || value.length() == 0 ? null : value;
    }

    private static boolean isBlank(String value) {
        // Whitespace only counts as blank.
        return value == null || value.trim().length() == 0;
    }

    private static int toInt(String value) {
        return toIntOr(value, 0);
    }

    /**
     * The fallback covers both null and unreadable text. toInt uses 0, while checkRows uses -1 to
     * tell a missing figure from zero.
     */
    private static int toIntOr(String value, int fallback) {
        if (value == null) {
            return fallback;
        }
        try {
            // "12.5" fails parseInt and takes the fallback.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double toDouble(String value) {
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    private static boolean isScore(String value) {
        if (isBlank(value)) {
            return false;
        }
        try {
            double score = Double.parseDouble(value.trim());
            // Negative, NaN and infinite values are refused. Java parses "NaN" and "Infinity", and
            // a draft can carry any text.
            return score >= 0 && !Double.isNaN(score) && !Double.isInfinite(score);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void mark(MaterialButton button, boolean selected) {
        // Selected buttons get one tint with white text, and the others another tint and text
        // color, both read from the context's resources.
        int color = requireContext().getColor(selected ? 2131099794 : 2131099772);
        button.setBackgroundTintList(ColorStateList.valueOf(color));
        button.setTextColor(selected ? Color.WHITE : requireContext().getColor(2131099778));
    }

    private static TextView text(Context context, float size) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        return view;
    }

    private MaterialButton button(Context context, String label) {
        MaterialButton button = new MaterialButton(context);
        button.setText(label);
        // Labels show as written rather than in capitals.
        button.setAllCaps(false);
        return button;
    }

    private TextInputEditText commentField(Context context, LinearLayout parent, String hint) {
        TextInputLayout layout = new TextInputLayout(context);
        layout.setHint(hint);
        TextInputEditText field = new TextInputEditText(layout.getContext());
        // TYPE_CLASS_NUMBER alone allows only digits, with no sign and no decimal point.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(field, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(layout, matchWrap());
        return field;
    }

    private static LinearLayout horizontal(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        return layout;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weight() {
        // Width 0 with weight 1: siblings laid out with these params share the row equally.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    }
}
