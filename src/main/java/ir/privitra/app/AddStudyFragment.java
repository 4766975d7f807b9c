/*
 * Lets the user record one study period for a book, either by picking start and end times by hand
 * or by running a live timer, plus a chapter-selection mode that in this class is only switched on
 * by restored state. onCreateView binds the views, and onViewCreated wires the listeners, restores
 * saved JSON state whose book_id matches, and fetches data when timeBlocks is empty. The mode,
 * timer and picker methods then change shared fields (manualStart/manualEnd, the timer fields,
 * chapters, timeBlocks) and redraw from them. Most changes end in saveState, which writes those
 * fields to SavedNavState, while restoringState stops the restore pass from writing half-restored
 * data back. Requests are registered under sessionKey and cancelled together in onDestroyView.
 */
package ir.privitra.app;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import unnamed.AddStudyClickListener;
import unnamed.AppContainer;
import unnamed.AddStudyRunnable;
import unnamed.AnimationListener;
import unnamed.ThemedDialog;
import unnamed.QuestionCountListener;
import unnamed.DatePickerListener;
import kotlin.jvm.internal.Ref;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppSettings;
import unnamed.BackPressCallback;
import unnamed.BaseFragment;
import unnamed.ButtonClickListener;
import unnamed.CallRegistry;
import unnamed.ChapterItem;
import unnamed.ChapterPickerListener;
import unnamed.ItemListType;
import unnamed.TypeToken;
import unnamed.ContentAdapter;
import unnamed.DialogDismissListener;
import unnamed.Logger2;
import unnamed.ErrorPolicy;
import unnamed.ExamLoadCallback;
import unnamed.LabelPair;
import unnamed.FragmentAddStudyBinding;
import unnamed.FragmentCallback;
import unnamed.EmojiInitCallback;
import unnamed.SavedNavState;
import unnamed.MultiTypeAdapter;
import unnamed.SnackbarHelper;
import unnamed.TaskDispatcher;
import unnamed.TimeRangeClickListener;
import unnamed.TwoDigitFormatter;
import unnamed.ViewUtils;
import unnamed.StringUtils;
import unnamed.StringUtilsKt;
import unnamed.AlertDialogBuilder;
import unnamed.PlanningAlarmUtils;
import unnamed.ViewFinder;
import com.google.gson.Gson;
import unnamed.LazyValue;

public final class AddStudyFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Lazily computed key. Its string value tags every request that loadTimeBlocks and
     * loadChaptersForBook register in the CallRegistry, and the same value is used to cancel them
     * all in onDestroyView.
     */
    public final LazyValue sessionKey = new LazyValue(new FragmentCallback(this, 0));

    // ── State ─────────────────────────────────────────────────────────────────
    public boolean timerMode   = false; // false = manual, true = timer
    /**
     * Saved and restored with the rest of the state. When true, restore draws the timer card at
     * 0.45 alpha.
     */
    public boolean manualRecoveryLocked = false;
    /**
     * When true, updateModeVisibility hides the mode selector and both entry sections and shows
     * the chapter list. updateStartButtonState also requires at least one selected chapter and at
     * least one minute per selected chapter.
     */
    public boolean chapterSelection = false;

    /**
     * The same list instance is handed to the chapters adapter, so a restore refills it in place
     * with clear/addAll instead of replacing it. Gson serialises it into the "chapters" state
     * field.
     */
    public final java.util.ArrayList<ChapterItem> chapters = new java.util.ArrayList<>();
    /**
     * Null means no time has been picked and is shown as "--:--". saveState stores null as 0, and
     * optCalendar turns any value of 0 or less back into null.
     */
    public Calendar manualStart;
    public Calendar manualEnd;

    // Timer state
    public boolean timerRunning = false;
    /**
     * Wall-clock epoch millis when the timer started. A value of 0 means the timer never ran, and
     * restore only rebuilds the timer UI when it is above 0.
     */
    public long timerStartMillis = 0L;
    /**
     * Timer-mode study length. getStudyDurationMillis returns it times 1000. On restore it is
     * recomputed from the stored timestamps rather than read directly.
     */
    public long elapsedSeconds = 0L;
    /**
     * Null when no timer has run. It is stored as "timerMax" with 0 for null, and restore clamps
     * the running time to it.
     */
    public Calendar timerMax; // max stop time (based on timeBlocks and 12h cap)
    /**
     * Bound to the main looper, so tickRunnable runs on the UI thread. stopTimer, resetTimer and
     * onDestroyView each remove the pending tick.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each entry holds "H:mm" strings, with first as the start and second as the end, parsed by
     * findBlockAt and startTimer. When it is empty, the picker hides the remove button and
     * onViewCreated calls loadTimeBlocks.
     */
    public final java.util.ArrayList<LabelPair> timeBlocks = new java.util.ArrayList<>();
    /**
     * Starts true, is set false in onDestroyView and true again in onResume. autoStartIfNeeded
     * does nothing while it is false.
     */
    public boolean resumed = true;
    /**
     * Posted to handler when a timer starts or a running timer is restored.
     */
    public final TaskDispatcher tickRunnable = new TaskDispatcher(2, this);

    /**
     * Set once by autoStartIfNeeded or at the end of a successful restore, and never cleared in
     * this class. This keeps the automatic opening of time entry to a single occurrence.
     */
    public boolean initialized = false;
    /**
     * True only while onViewCreated copies restored values into fields. updateDurationViews calls
     * saveState during that window, and this flag makes that call return early.
     */
    public boolean restoringState = false;
    /**
     * While true, saveState returns without writing or clearing anything.
     */
    public boolean saveBlocked = false;

    /**
     * Clears the timer flag and the pending tick before the view goes away. It also cancels,
     * through the registry, every request registered under sessionKey.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        timerRunning = false;
        handler.removeCallbacks(tickRunnable);
        resumed = false;
        MainActivity activity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel((String) sessionKey.getValue());
    }

    public FragmentAddStudyBinding binding;

    /**
     * When entering with a non-zero transit, that value is loaded as an animation resource and
     * given an AnimationListener. An entry without a loadable animation instead posts
     * AddStudyRunnable(this, 0) onto the root view. Returning null keeps the default behaviour.
     */
    @Nullable @Override
    public final Animation onCreateAnimation(int transit, boolean enter) {
        if (enter && transit != 0) {
            Animation a = AnimationUtils.loadAnimation(requireContext(), transit);
            if (a != null) {
                a.setAnimationListener(new AnimationListener(0, this));
                return a;
            }
        }
        if (enter) {
            getBinding().root.post(new AddStudyRunnable(this, 0));
        }
        return null;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public static String optFormatHourMinute(@NonNull Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    /**
     * Places an "HH:mm" string on today's date with seconds and millis set to zero. For example,
     * "08:30" becomes today at 08:30:00.000. Null or fewer than two parts gives 0, which later
     * reads as unset. A part that does not parse as an int counts as 0, and parts after the second
     * are ignored.
     */
    public static final long parseTimeToMillis(@Nullable String HourMinute) {
        if (HourMinute == null) return 0L;
        List<String> parts = StringUtils.split(HourMinute, new char[]{':'});
        if (parts.size() < 2) return 0L;
        Calendar c = Calendar.getInstance();
        Integer hour = StringUtilsKt.parseIntOrNull(parts.get(0));
        c.set(Calendar.HOUR_OF_DAY, hour != null ? hour : 0);
        Integer minute = StringUtilsKt.parseIntOrNull(parts.get(1));
        c.set(Calendar.MINUTE, minute != null ? minute : 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * optLong yields 0 for a missing or non-numeric key, so missing values and stored zeros both
     * come back as null.
     */
    public static final Calendar optCalendar(@NonNull JSONObject json, @NonNull String key) {
        Number ts = json.optLong(key);
        if (ts.longValue() <= 0L) return null;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts.longValue());
        return c;
    }

    /**
     * Finds the study state inside a saved navigation record. For this screen's destination it
     * returns "state" directly. For the flow-detail destination it prefers state.parentStudy, and
     * otherwise rebuilds a manual, chapter-selection state from the nav arguments when
     * "selected_chapters_json" is present. Every other case returns null, and a JSONException is
     * rethrown unchecked.
     */
    @Nullable
    public static JSONObject extractStudyState(@NonNull JSONObject saved) {
        try {
            final int dest = saved.optInt("destination");
            if (dest == R.id.addStudyFragment) {
                return saved.optJSONObject("state");
            }
            if (dest == R.id.flowDetailFragment) {
                JSONObject flow = saved.optJSONObject("state");
                if (flow != null) {
                    JSONObject parentStudy = flow.optJSONObject("parentStudy");
                    if (parentStudy != null) return parentStudy;
                }
                BaseBundle args = SavedNavState.getBundle(saved);
                String chaptersJson = args.getString("selected_chapters_json");
                if (chaptersJson != null) {
                    // The rebuilt object uses the same keys that saveState writes, so
                    // onViewCreated reads both shapes alike. Missing timer keys then default to 0
                    // through optLong and optCalendar.
                    return new JSONObject()
                        .put("manualStart", parseTimeToMillis(args.getString("from_time")))
                        .put("manualEnd", parseTimeToMillis(args.getString("to_time")))
                        .put("timerMode", false)
                        .put("chapterSelection", true)
                        .put("chapters", chaptersJson);
                }
            }
            return null;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                        @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_add_study, container, false);
        // Each lookup assigns id before searching, so after any break the variable names the first
        // view that was not found.
        int id;
        // Bind the required views; the first missing one is reported below
        missingId:
        {
            id = 2131361999;
            MaterialButton stopTimerButton = (MaterialButton) ViewFinder.findView(view, id);
            if (stopTimerButton == null) break missingId;
            id = 2131362003;
            MaterialCardView manualModeCard = (MaterialCardView) ViewFinder.findView(view, id);
            if (manualModeCard == null) break missingId;
            id = 2131362004;
            MaterialCardView timerModeCard = (MaterialCardView) ViewFinder.findView(view, id);
            if (timerModeCard == null) break missingId;
            id = 2131362007;
            MaterialButton continueButton = (MaterialButton) ViewFinder.findView(view, id);
            if (continueButton == null) break missingId;
            id = 2131362012;
            MaterialButton startTimerButton = (MaterialButton) ViewFinder.findView(view, id);
            if (startTimerButton == null) break missingId;
            id = 2131362014;
            LinearLayout endTimeRow = (LinearLayout) ViewFinder.findView(view, id);
            if (endTimeRow == null) break missingId;
            id = 2131362015;
            LinearLayout startTimeRow = (LinearLayout) ViewFinder.findView(view, id);
            if (startTimeRow == null) break missingId;
            id = 2131362098;
            MaterialButton extraButton = (MaterialButton) ViewFinder.findView(view, id);
            if (extraButton == null) break missingId;
            id = 2131362180;
            // These three views are only checked for presence and are not passed to the binding.
            if ((MaterialCardView) ViewFinder.findView(view, id) == null) break missingId;
            id = 2131362486;
            if ((LinearLayout) ViewFinder.findView(view, id) == null) break missingId;
            id = 2131362496;
            LinearLayout timerResultLayout = (LinearLayout) ViewFinder.findView(view, id);
            if (timerResultLayout == null) break missingId;
            id = 2131362497;
            LinearLayout manualDurationLayout = (LinearLayout) ViewFinder.findView(view, id);
            if (manualDurationLayout == null) break missingId;
            id = 2131362513;
            MaterialCardView manualSectionCard = (MaterialCardView) ViewFinder.findView(view, id);
            if (manualSectionCard == null) break missingId;
            id = 2131362553;
            LinearLayout modeSelectorLayout = (LinearLayout) ViewFinder.findView(view, id);
            if (modeSelectorLayout == null) break missingId;
            id = 2131362775;
            RecyclerView chaptersRecycler = (RecyclerView) ViewFinder.findView(view, id);
            if (chaptersRecycler == null) break missingId;
            id = 2131362974;
            ConstraintLayout timerSectionLayout = (ConstraintLayout) ViewFinder.findView(view, id);
            if (timerSectionLayout == null) break missingId;
            id = 2131363007;
            TextView chaptersTitleText = (TextView) ViewFinder.findView(view, id);
            if (chaptersTitleText == null) break missingId;
            id = 2131363016;
            TextView manualDurationText = (TextView) ViewFinder.findView(view, id);
            if (manualDurationText == null) break missingId;
            id = 2131363017;
            TextView manualWarningText = (TextView) ViewFinder.findView(view, id);
            if (manualWarningText == null) break missingId;
            id = 2131363018;
            if ((TextView) ViewFinder.findView(view, id) == null) break missingId;
            id = 2131363036;
            TextView manualEndText = (TextView) ViewFinder.findView(view, id);
            if (manualEndText == null) break missingId;
            id = 2131363038;
            TextView manualStartText = (TextView) ViewFinder.findView(view, id);
            if (manualStartText == null) break missingId;
            id = 2131363040;
            TextView elapsedText = (TextView) ViewFinder.findView(view, id);
            if (elapsedText == null) break missingId;
            id = 2131363041;
            TextView timerEndText = (TextView) ViewFinder.findView(view, id);
            if (timerEndText == null) break missingId;
            id = 2131363042;
            TextView timerMaxText = (TextView) ViewFinder.findView(view, id);
            if (timerMaxText == null) break missingId;
            id = 2131363043;
            TextView timerStartText = (TextView) ViewFinder.findView(view, id);
            if (timerStartText == null) break missingId;
            id = 2131363044;
            TextView timerRunningText = (TextView) ViewFinder.findView(view, id);
            if (timerRunningText == null) break missingId;
            id = 2131363045;
            TextView timerDurationText = (TextView) ViewFinder.findView(view, id);
            if (timerDurationText == null) break missingId;
            binding = new FragmentAddStudyBinding((ConstraintLayout) view, stopTimerButton,
                    manualModeCard, timerModeCard, continueButton, startTimerButton, endTimeRow,
                    startTimeRow, extraButton, timerResultLayout, manualDurationLayout,
                    manualSectionCard, modeSelectorLayout, chaptersRecycler, timerSectionLayout,
                    chaptersTitleText, manualDurationText, manualWarningText, manualEndText,
                    manualStartText, elapsedText, timerEndText, timerMaxText, timerStartText,
                    timerRunningText, timerDurationText);
            return getBinding().root;
        }
        // Logs the missing view's resource name and returns no view. The binding then stays null,
        // so a later getBinding call would throw.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onPause() {
        // Writes state before the fragment pauses, so a session left mid-way can be restored
        // later.
        saveState();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Marks the fragment resumed so autoStartIfNeeded may act, then saves the current state.
        resumed = true;
        saveState();
    }

    @Override
    public final void onViewCreated(@NonNull View view,
                        @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The book id is read once here and captured by the continue-button listener at the end of
        // this method.
        final int arg = args != null ? args.getInt("book_id") : 5;
        Log.i("TESTSTESTESTEST", "onViewCreated ran");

        // ── Back handler ──────────────────────────────────────────────────────
        BackPressCallback backPressCallback = new BackPressCallback(0, this);
        // Registered with the view lifecycle owner, so the dispatcher drops the callback when this
        // view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);

        // Chapters adapter
        RecyclerView chaptersRecycler = getBinding().chaptersRecycler;
        requireContext();
        chaptersRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter shares the chapters field list, so in-place edits to that list show up after
        // a notify call.
        getBinding().chaptersRecycler.setAdapter(new ContentAdapter(chapters, new FragmentCallback(this, 2)));

        // ── Mode buttons ──────────────────────────────────────────────────────
        getBinding().timerModeCard.setOnClickListener(new ButtonClickListener(this, 0));
        getBinding().manualModeCard.setOnClickListener(new ButtonClickListener(this, 1));
        getBinding().startTimeRow.setOnClickListener(new ButtonClickListener(this, 4));
        getBinding().endTimeRow.setOnClickListener(new ButtonClickListener(this, 5));

        // ── Timer buttons ─────────────────────────────────────────────────────
        getBinding().startTimerButton.setOnClickListener(new ButtonClickListener(this, 2));
        getBinding().stopTimerButton.setOnClickListener(new ButtonClickListener(this, 3));

        // Applies the current mode's card styling before any restore, so one card is always marked
        // selected.
        setTimerMode(timerMode);
        // ── Restore saved state if present ─────────────────────────────────────
        JSONObject saved = SavedNavState.getSavedState(requireContext());
        // State is restored only when it exists, this fragment has arguments, and the saved
        // book_id equals ours. getInt returns 0 for an absent key, so two records without a
        // book_id also match.
        if (saved != null && getArguments() != null) {
            if (SavedNavState.getBundle(saved).getInt("book_id") == getArguments().getInt("book_id")) {
                JSONObject state = extractStudyState(saved);
                if (state != null) {
                    // Stops saveState from writing partial state while the fields below are filled
                    // in.
                    restoringState = true;
                    manualStart = optCalendar(state, "manualStart");
                    manualEnd = optCalendar(state, "manualEnd");
                    timerMode = state.optBoolean("timerMode");
                    manualRecoveryLocked = state.optBoolean("manualRecoveryLocked");
                    chapterSelection = state.optBoolean("chapterSelection");
                    // بازیابی مباحث
                    String chaptersJson = state.optString("chapters", "");
                    // A blank or absent value leaves the current list untouched. Otherwise Gson
                    // decodes it with the ItemListType token into chapter items that replace the
                    // list's contents.
                    if (!StringUtils.isBlank(chaptersJson)) {
                        TypeToken typeToken = new ItemListType();
                        chapters.clear();
                        chapters.addAll((Collection) new Gson().fromJson(chaptersJson, typeToken.type));
                    // The list was changed in place, so the adapter has to be told to redraw.
                    if (getBinding().chaptersRecycler.getAdapter() != null) getBinding().chaptersRecycler.getAdapter().notifyDataSetChanged();
                    }
                    timerStartMillis = state.optLong("timerStart");
                    timerMax = optCalendar(state, "timerMax");
                    timerRunning = state.optBoolean("running");
                    // A running timer is measured to the current time and a stopped one to its
                    // stored end. For example, a timer started at 10:00 with timerMax 11:30 and
                    // reopened at 12:00 clamps now to 11:30, yielding 5400 s elapsed. Because now
                    // has reached the limit, the timer is then marked stopped.
                    long now = timerRunning ? System.currentTimeMillis() : state.optLong("timerEnd");
                    if (timerRunning) {
                        long limit = timerMax != null ? timerMax.getTimeInMillis() : Long.MAX_VALUE;
                        now = Math.min(now, limit);
                    }
                    // For a stopped timer, timerEnd was saved as start + elapsed*1000, so the
                    // value round-trips exactly. The max with 0 turns a negative difference, such
                    // as a zero timerEnd, into 0.
                    elapsedSeconds = Math.max(0, (now - timerStartMillis) / 1000L);
                    // A timer that passed its cap while away is marked stopped here without
                    // stopTimer, so no auto-stop dialog is shown. The UI below takes the stopped
                    // branch, with the end time at the cap.
                    if (timerRunning && now >= (timerMax != null ? timerMax.getTimeInMillis() : Long.MAX_VALUE)) {
                        timerRunning = false;
                    }
                    // Update UI with recovered values
                    getBinding().manualStartText.setText(manualStart != null ? optFormatHourMinute(manualStart) : "--:--");
                    getBinding().manualEndText.setText(manualEnd != null ? optFormatHourMinute(manualEnd) : "--:--");
                    updateDurationViews();
                    setTimerMode(timerMode);
                    getBinding().timerModeCard.setAlpha(manualRecoveryLocked ? 0.45f : 1f);
                    // Timer UI
                    updateElapsedText();
                    if (timerStartMillis > 0) {
                        Calendar startCal = Calendar.getInstance();
                        startCal.setTimeInMillis(timerStartMillis);
                        getBinding().timerStartText.setText(optFormatHourMinute(startCal));
                        // Rebuilds the hours:minutes result from elapsed seconds, for example 5400
                        // s to "01:30".
                        long eh = elapsedSeconds / 3600;
                        long em = (elapsedSeconds % 3600) / 60;
                        getBinding().timerDurationText.setText(String.format(Locale.ENGLISH, "%02d:%02d", eh, em));
                        if (timerRunning) {
                            getBinding().startTimerButton.setVisibility(View.GONE);
                            getBinding().stopTimerButton.setVisibility(View.VISIBLE);
                            getBinding().timerRunningText.setVisibility(View.VISIBLE);
                            if (timerMax != null) {
                                getBinding().timerMaxText.setText("در این مطالعه حداکثر تا " + optFormatHourMinute(timerMax) + " امکان مطالعه دارید");
                                getBinding().timerMaxText.setVisibility(View.VISIBLE);
                            }
                            // Restarts ticking for a timer that is still within its cap.
                            handler.post(tickRunnable);
                        } else {
                            getBinding().startTimerButton.setText("ریست و شروع مجدد");
                            getBinding().timerResultLayout.setVisibility(View.VISIBLE);
                            Calendar endCal = Calendar.getInstance();
                            // now is either the stored end or the clamped cap, so the shown end
                            // matches the restored elapsed time.
                            endCal.setTimeInMillis(now);
                            getBinding().timerEndText.setText(optFormatHourMinute(endCal));
                        }
                    }
                    updateModeVisibility();
                    // بارگذاری مباحث برای حالت «مباحث»
                    if (chapterSelection) loadChaptersForBook(getArguments() != null ? getArguments().getInt("book_id") : 0);
                    // Marks setup done so autoStartIfNeeded will not open time entry on top of the
                    // restored values.
                    initialized = true;
                    restoringState = false;
                }
            }
        }
        if (chapterSelection) updateModeVisibility();
        // timeBlocks is a fragment field, so it can keep its entries when the view is recreated.
        // The fetch then only runs while the list is empty.
        if (timeBlocks.isEmpty()) {
            loadTimeBlocks();
        }

        // ── Save ──────────────────────────────────────────────────────────────
        getBinding().continueButton.setOnClickListener(new AddStudyClickListener(this, arg, 0));

    }

    // ── UI updates ────────────────────────────────────────────────────────────

    public final void updateDurationViews() {
        saveState();
        if (manualStart == null || manualEnd == null) {
            return;
        }
        // Ignore seconds for display and logic
        Calendar s = (Calendar) manualStart.clone();
        s.set(Calendar.SECOND, 0);
        s.set(Calendar.MILLISECOND, 0);
        Calendar e = (Calendar) manualEnd.clone();
        e.set(Calendar.SECOND, 0);
        e.set(Calendar.MILLISECOND, 0);

        long diff = e.getTimeInMillis() - s.getTimeInMillis();
        long hours = diff / (3600 * 1000);
        long mins = (diff / (60 * 1000)) % 60;
        int totalMin = (int) (diff / (60 * 1000));
        getBinding().manualDurationText.setText(String.format(Locale.ENGLISH, "%02d:%02d", hours, mins));
        getBinding().manualDurationLayout.setVisibility(View.VISIBLE);

        // Threshold checks
        if (totalMin <= 5) {
            getBinding().manualWarningText.setText(totalMin + " دقیقه ارزش ثبت کردن ندارد! کمی بیشتر درس بخون!");
            getBinding().manualWarningText.setVisibility(View.VISIBLE);
        } else if (totalMin > 720) {
            getBinding().manualWarningText.setText("حداکثر می\u200cتوان 12 ساعت در یک بازه مطالعه کرد.");
            getBinding().manualWarningText.setVisibility(View.VISIBLE);
        } else {
            getBinding().manualWarningText.setVisibility(View.GONE);
        }

        updateStartButtonState();
    }

    /**
     * Shows the loading state on the whole root and builds the request with the stored
     * authorization header. The call is registered under sessionKey so onDestroyView can cancel
     * it. What happens with the response is decided by ApiCallback.
     */
    public final void loadTimeBlocks() {
        ConstraintLayout root = getBinding().root;
        ViewUtils.setLoading(root, true);
        MainActivity activity = MainActivity.instance;
        CallRegistry requests = AppContainer.getCallRegistry();
        String key = (String) sessionKey.getValue();
        ApiClient apiClient = AppContainer.getApiClient();
        Base base = Base.instance;
        Call call = ApiClient.getChaptersRequest(apiClient, AppSettings.getAuthorizationHeader());
        requests.register(key, call);
        String callbackKey = (String) sessionKey.getValue();
        call.enqueue(new ApiCallback(this, callbackKey, new ErrorPolicy(1), 0));
    }

    /**
     * Works in minutes since midnight with both ends inclusive. For "09:00"–"10:30", 540 through
     * 630 match, including 10:30 itself. When the start is after the end the block wraps past
     * midnight: for "22:00"–"06:00", both 23:30 (1410) and 05:00 (300) match but 12:00 does not.
     * The first matching block is returned. Each bound needs two numeric ':'-separated parts, or
     * parseInt or get throws.
     */
    @Nullable
    public final LabelPair findBlockAt(int hour, int minute) {
        int HourMinute = hour * 60 + minute;
        for (LabelPair bt : timeBlocks) {
            // Parse start and end as HourMinute
            List<String> sParts = StringUtils.split((CharSequence) bt.first, new String[]{":"});
            List<String> eParts = StringUtils.split((CharSequence) bt.second, new String[]{":"});
            int s = Integer.parseInt(sParts.get(0)) * 60 + Integer.parseInt(sParts.get(1));
            int e = Integer.parseInt(eParts.get(0)) * 60 + Integer.parseInt(eParts.get(1));
            
            if (s <= e) {
                if (HourMinute >= s && HourMinute <= e) return bt;
            } else {
                // Overnight block
                if (HourMinute >= s || HourMinute <= e) return bt;
            }
        }
        return null;
    }

    /**
     * Reached before onCreateView or after a failed view lookup, the null binding throws through
     * throwUninitialized instead of returning null.
     */
    public final FragmentAddStudyBinding getBinding() {
        FragmentAddStudyBinding binding = this.binding;
        if (binding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Shows the loading state only on the chapter list, then registers the call under sessionKey
     * like loadTimeBlocks. The result goes to ExamLoadCallback along with the book id.
     */
    public final void loadChaptersForBook(int bookId) {
        ViewUtils.setLoading(getBinding().chaptersRecycler, true);
        MainActivity activity = MainActivity.instance;
        CallRegistry requests = AppContainer.getCallRegistry();
        String key = (String) sessionKey.getValue();
        Call call = ApiClient.getChaptersForBookRequest(AppContainer.getApiClient(), bookId);
        requests.register(key, call);
        String callbackKey = (String) sessionKey.getValue();
        call.enqueue(new ExamLoadCallback(this, bookId, callbackKey, new FragmentCallback(this, 1), 0));
    }

    /**
     * Timer mode uses the ticked elapsed seconds. Manual mode subtracts the raw times, seconds
     * included, unlike the minute-truncated display in updateDurationViews. A missing time or a
     * non-positive difference yields 0. For example, 09:00 to 09:04:30 gives 270000 ms.
     */
    public final long getStudyDurationMillis() {
        if (timerMode) return elapsedSeconds * 1000L;
        if (manualStart == null || manualEnd == null) return 0;
        long duration = manualEnd.getTimeInMillis() - manualStart.getTimeInMillis();
        return duration > 0 ? duration : 0;
    }

    /**
     * The day's earlier study times (timeBlocks) have arrived: the entered times are shown and
     * checked again, and a first visit opens the time entry.
     */
    public final void updateTimeline() {
        updateDurationViews();
        autoStartIfNeeded();
    }

    public final void autoStartIfNeeded() {
        // Acts only on the first call while the view is resumed in manual, non-chapter mode.
        // Setting initialized before posting prevents a second post. Posting to the root delays
        // AddStudyRunnable(this, 1) until the current message has finished.
        if (initialized || !resumed || chapterSelection || timerMode) return;
        initialized = true;
        getBinding().root.post(new AddStudyRunnable(this, 1));
    }

    public final void saveState() {
        // Suspended while restoring, while saveBlocked is set, or while the global flag in
        // EmojiInitCallback is set.
        if (restoringState || saveBlocked || EmojiInitCallback.isSavingSuspended) return;
        try {
            // A session is worth keeping when a manual start exists, the timer is running, or a
            // stopped timer passed 300 s, which is the same 5-minute threshold used elsewhere.
            // Otherwise the stored record is cleared, but only if it belongs to this destination,
            // so flow-detail state survives.
            boolean hasTimer = manualStart != null || timerRunning || (timerMode && elapsedSeconds > 300);
            if (!hasTimer) {
                JSONObject saved = SavedNavState.getSavedState(requireContext());
                if (saved != null && saved.optInt("destination") == R.id.addStudyFragment) {
                    SavedNavState.clearSavedState(requireContext());
                }
                return;
            }
            // timerEnd is 0 while running. When stopped it is start + elapsed: for example, start
            // 1,000,000 with 600 s elapsed gives 1,600,000. Restore uses this to tell the two
            // cases apart.
            JSONObject state = new JSONObject()
                .put("manualStart", manualStart != null ? manualStart.getTimeInMillis() : 0L)
                .put("manualEnd", manualEnd != null ? manualEnd.getTimeInMillis() : 0L)
                .put("timerStart", timerStartMillis)
                .put("timerEnd", timerRunning ? 0L : timerStartMillis + elapsedSeconds * 1000L)
                .put("timerMax", timerMax != null ? timerMax.getTimeInMillis() : 0L)
                .put("running", timerRunning)
                .put("timerMode", timerMode)
                .put("manualRecoveryLocked", manualRecoveryLocked)
                .put("chapterSelection", chapterSelection)
                .put("chapters", new Gson().toJson(chapters));
            // The current arguments are stored with the state, which is how onViewCreated later
            // compares the book_id.
            SavedNavState.navigateWithState(requireContext(), "study", R.id.addStudyFragment, getArguments(), state);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // ── Dialogs ───────────────────────────────────────────────────────────────

    public final void showTimePickerDialog(
        @NonNull String title,
        @Nullable Calendar initial,
        boolean above,
        @NonNull QuestionCountListener onPicked
    ) {
        Context ctx = requireContext();
        ThemedDialog sheet = new ThemedDialog(ctx);
        View s = getLayoutInflater().inflate(R.layout.dialog_chapter_picker, null);
        sheet.setContentView(s);
        sheet.getBehavior().setDraggable(false);

        TextView tvTitle = s.findViewById(R.id.tvDialogTitle);
        ImageButton btnClose = s.findViewById(R.id.btnCloseDialog);
        MaterialButton btnOk = s.findViewById(R.id.btnDialogOk);
        NumberPicker npHour = s.findViewById(R.id.npHour);
        NumberPicker npMinute = s.findViewById(R.id.npMinute);

        tvTitle.setText(title);
        if (initial == null) initial = Calendar.getInstance();

        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npHour.setValue(initial.get(Calendar.HOUR_OF_DAY));
        npHour.setFormatter(new TwoDigitFormatter(2));

        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setValue(initial.get(Calendar.MINUTE));
        npMinute.setFormatter(new TwoDigitFormatter(3));

        btnClose.setOnClickListener(new DialogDismissListener(sheet, 2));

        // --- Time Blocks Integration (below the pickers) ---
        View btnRemove = s.findViewById(R.id.btnRemoveBlock);
        RecyclerView rvBlocks = s.findViewById(R.id.rvTimeBlocks);
        
        // With no blocks, the remove button is hidden and the OK button is re-anchored under the
        // picker scroll area. Its 16 dp margin is converted to pixels by screen density, for
        // example 32 px at density 2.0.
        if (timeBlocks.isEmpty()) {
            btnRemove.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) btnOk.getLayoutParams();
            params.topToBottom = R.id.scrollDialogPickers;
            params.topMargin = (int) (16 * getResources().getDisplayMetrics().density);
            btnOk.setLayoutParams(params);
        } else {
            btnRemove.setVisibility(View.VISIBLE);
            requireContext();
            rvBlocks.setLayoutManager(new LinearLayoutManager(requireContext()));
            rvBlocks.setAdapter(new MultiTypeAdapter(0, this));
        }

        final boolean isStartingTime = above;
        // A mutable flag held in a Ref wrapper, so the remove-button listener can change it from
        // inside its callback.
        final Ref.BooleanRef cleanupFlag = new Ref.BooleanRef();

        btnRemove.setOnClickListener(new ChapterPickerListener(cleanupFlag, sheet, rvBlocks, this, btnRemove, 0));

        btnOk.setOnClickListener(new TimeRangeClickListener(npHour, npMinute, this, btnOk, s, isStartingTime, onPicked, sheet, 0));

        sheet.show();
    }

    // ── Timer ─────────────────────────────────────────────────────────────────

    public final void startTimer() {
        // 1. Check if current time matches a blocked interval
        Calendar now = Calendar.getInstance();
        LabelPair block = findBlockAt(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        if (block != null) {
            String msg = "اکنون در بازه ثبت شده قبلی (" + block.first + " تا " + block.second + ") قرار دارید.\nنمی\u200cتوانید تایمر را شروع کنید.";
            SnackbarHelper.showMessage(msg, getBinding().startTimerButton, getBinding().root);
            return;
        }

        timerRunning = true;
        timerStartMillis = System.currentTimeMillis();
        elapsedSeconds = 0L;
        
        Calendar startCal = Calendar.getInstance();
        getBinding().timerStartText.setText(optFormatHourMinute(startCal));
        getBinding().timerEndText.setText("--:--");
        getBinding().timerDurationText.setText("--:--");

        // 2. Determine max stop time:
        // - Next blocked interval startTime
        // - OR 12 hours from now
        // - OR end of day
        Calendar maxStop = (Calendar) startCal.clone();
        maxStop.set(Calendar.SECOND, 0);
        maxStop.set(Calendar.MILLISECOND, 0);

        Calendar limit = (Calendar) maxStop.clone();
        limit.add(Calendar.HOUR_OF_DAY, 12);
        Calendar endOfDay = (Calendar) maxStop.clone();
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        if (limit.before(endOfDay)) endOfDay = limit; // select EARLIER
        
        // Find next blocked interval after now
        for (LabelPair bt : timeBlocks) {
            List<String> sParts = StringUtils.split((CharSequence) bt.first, new String[]{":"});
            Calendar bStart = (Calendar) maxStop.clone();
            bStart.set(Calendar.HOUR_OF_DAY, Integer.parseInt(sParts.get(0)));
            bStart.set(Calendar.MINUTE, Integer.parseInt(sParts.get(1)));
            if (bStart.after(maxStop) && bStart.before(endOfDay)) {
                endOfDay = bStart;
            }
        }
        timerMax = endOfDay;
        getBinding().timerMaxText.setText("در این مطالعه حداکثر تا " + optFormatHourMinute(endOfDay) + " امکان مطالعه دارید");
        getBinding().timerMaxText.setVisibility(View.VISIBLE);
        
        getBinding().startTimerButton.setVisibility(View.GONE);
        getBinding().timerResultLayout.setVisibility(View.GONE);
        getBinding().stopTimerButton.setVisibility(View.VISIBLE);
        getBinding().timerRunningText.setVisibility(View.VISIBLE);
        handler.post(tickRunnable);
        saveState();
    }

    /**
     * Stops ticking and shows the result. With auto set and a cap known, the end is pinned to
     * timerMax rather than the current time, so the duration runs from timerStartMillis to the
     * cap. A result of 5 minutes or less only shows a snackbar and still stops. An automatic stop
     * also opens an explanatory dialog.
     */
    public final void stopTimer(boolean auto) {
        timerRunning = false;
        handler.removeCallbacks(tickRunnable);

        Calendar end = Calendar.getInstance();
        if (auto && timerMax != null) end.setTimeInMillis(timerMax.getTimeInMillis());
        
        getBinding().timerEndText.setText(optFormatHourMinute(end));
        
        long duration = end.getTimeInMillis() - timerStartMillis;
        long hours = duration / (3600 * 1000);
        long mins = (duration / (60 * 1000)) % 60;
        getBinding().timerDurationText.setText(String.format(Locale.ENGLISH, "%02d:%02d", hours, mins));

        int totalMin = (int) (duration / (60 * 1000));
        if (totalMin <= 5) {
            String msg = totalMin + " دقیقه ارزش ثبت کردن ندارد! کمی بیشتر درس بخون!";
            SnackbarHelper.showMessage(msg, getBinding().continueButton, getBinding().root);
        }

        if (auto) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(requireContext(), 2132082692)
                .setTitle("پایان خودکار مطالعه");
            dialog.params.message = "زمان مطالعه شما به دلیل تداخل با بازه\u200cهای دیگر یا پایان روز متوقف شد.";
            dialog.setPositiveButton("متوجه شدم", null);
            dialog.show();
        }

        getBinding().startTimerButton.setVisibility(View.VISIBLE);
        getBinding().stopTimerButton.setVisibility(View.GONE);
        getBinding().timerRunningText.setVisibility(View.GONE);
        getBinding().timerMaxText.setVisibility(View.GONE);
        getBinding().startTimerButton.setText("ریست و شروع مجدد");
        getBinding().timerResultLayout.setVisibility(View.VISIBLE);
        // The continue button's dimming is recalculated from the new duration before saving.
        updateStartButtonState();
        saveState();
    }

    /**
     * Clears every timer field and timer view, shows the manual card and hides the timer section
     * directly, then switches to manual mode. It finally opens the start-time picker seeded with
     * the existing manualStart.
     */
    public final void resetTimer() {
        timerRunning = false;
        handler.removeCallbacks(tickRunnable);
        elapsedSeconds = 0L;
        timerStartMillis = 0L;
        
        updateElapsedText();
        getBinding().timerStartText.setText("--:--");
        getBinding().timerEndText.setText("--:--");
        getBinding().timerDurationText.setText("--:--");
        getBinding().timerRunningText.setVisibility(View.GONE);
        getBinding().timerResultLayout.setVisibility(View.GONE);
        getBinding().startTimerButton.setVisibility(View.VISIBLE);
        getBinding().stopTimerButton.setVisibility(View.GONE);
        getBinding().startTimerButton.setText("شروع مطالعه");
        getBinding().timerSectionLayout.setVisibility(View.GONE);
        getBinding().manualSectionCard.setVisibility(View.VISIBLE);
        
        setTimerMode(false); // Return to manual mode
        showTimePickerDialog("از (شروع)", manualStart, true, new DatePickerListener(this, 2));
    }

    /**
     * Only changes the continue button's alpha, to 1 when valid and 0.5 when not. Valid means more
     * than 5 minutes and, in manual mode, at most 720. Chapter mode also needs at least one
     * selected chapter and at least one minute per selected chapter: 6 minutes with 7 chapters
     * selected stays dimmed, while 30 minutes with 4 selected passes.
     */
    public final void updateStartButtonState() {
        long dur = getStudyDurationMillis();
        int mins = (int)(dur / 60000L);
        boolean ok = dur > 0 && mins > 5;
        if (!timerMode) {
            // Enforce 12h limit for manual
            ok = ok && mins <= 720;
        }
        if (chapterSelection) {
            int selected = 0;
            if (chapters != null && !chapters.isEmpty()) {
                for (ChapterItem x : chapters) if (x.selected) selected++;
            }
            ok = ok && selected > 0 && mins >= selected;
        }
        getBinding().continueButton.setAlpha(ok ? 1f : 0.5f);
    }

    // ── UI helpers ────────────────────────────────────────────────────────────

    public final void setTimerMode(boolean useTimer) {
        timerMode = useTimer;
        getBinding().timerModeCard.setSelected(useTimer);
        getBinding().manualModeCard.setSelected(!useTimer);
        getBinding().timerModeCard.setStrokeWidth(useTimer ? 2 : 1);
        getBinding().manualModeCard.setStrokeWidth(useTimer ? 1 : 2);
    }

    /**
     * For example, 3725 s is shown as "01:02:05".
     */
    public final void updateElapsedText() {
        long h = elapsedSeconds / 3600;
        long m = (elapsedSeconds % 3600) / 60;
        long s = elapsedSeconds % 60;
        getBinding().elapsedText.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s));
    }

    /**
     * Chapter mode hides the selector and both entry sections and shows the chapter title and
     * list. Otherwise the selector is shown together with either the timer section or the manual
     * card, depending on timerMode.
     */
    public final void updateModeVisibility() {
        boolean tm = timerMode;
        getBinding().modeSelectorLayout.setVisibility(chapterSelection ? View.GONE : View.VISIBLE);
        getBinding().timerSectionLayout.setVisibility(chapterSelection || !tm ? View.GONE : View.VISIBLE);
        getBinding().manualSectionCard.setVisibility(chapterSelection || tm ? View.GONE : View.VISIBLE);
        getBinding().chaptersTitleText.setVisibility(chapterSelection ? View.VISIBLE : View.GONE);
        getBinding().chaptersRecycler.setVisibility(chapterSelection ? View.VISIBLE : View.GONE);

        if (chapterSelection) {
            getBinding().continueButton.setText("ادامه");
        } else {
            getBinding().continueButton.setText("ادامه");
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged.
        // Callers write "throw rethrow(e)" so Java's flow analysis treats the branch as ending.
        throw (T) thrown;
    }
}
