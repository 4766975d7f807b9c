/*
 * Drives a three-step screen that records a time span for one or more books, picks content,
 * source, question type and a name for it, and can then go on to chapter selection. Step 1 takes
 * the time from a live timer or from a manual start and end, step 2 holds the form fields, and
 * step 3 shows the chapter list; the step field decides which layout is visible. Most state sits
 * in public fields, and updateStepViews, updateModeViews and updateSubmitButton rebuild visibility
 * and button readiness from those fields after each change. saveState writes a JSON draft through
 * SavedNavState, and onViewCreated reads it back when the saved destination and book ids match.
 * Network calls are registered under getExamKey and cancelled by that key in onDestroy.
 */
package ir.privitra.app;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AddChapterClickListener;
import unnamed.AlertDialogBuilder;
import unnamed.AnimationEndListener;
import retrofit2.Call;
import unnamed.AppContainer;
import unnamed.StudentApi;
import unnamed.BaseFragment;
import unnamed.ChapterItem;
import unnamed.ChapterListToken;
import unnamed.CheckedChangeListener;
import unnamed.PlanningAlarmUtils;
import unnamed.CleanupState;
import unnamed.CollectionUtils;
import unnamed.DelayedTaskRunnable;
import unnamed.DismissClickListener;
import unnamed.DropdownAdapter;
import unnamed.Logger2;
import unnamed.ErrorPolicy;
import unnamed.ExamFragmentCallback;
import unnamed.ItemClickListener;
import com.google.gson.Gson;
import unnamed.LabelPair;
import unnamed.LazyValue;
import unnamed.MultiTypeAdapter;
import unnamed.CallHandle;
import unnamed.PostRestoreRunnable;
import unnamed.QuestionCountListener;
import unnamed.CallRegistry;
import unnamed.BaseBackPressedCallback;
import unnamed.RunnableTask2;
import unnamed.SavedNavState;
import unnamed.AppSettings;
import unnamed.SessionTimeAdapter;
import unnamed.SingleBookExamBinding;
import unnamed.SingleBookExamCallback;
import unnamed.SingleBookExamClickListener;
import unnamed.SingleBookExamTask;
import unnamed.SnackbarHelper;
import unnamed.StringUtils;
import unnamed.TapDismissListener;
import unnamed.ThemedDialog;
import unnamed.TextWatchAdapter;
import unnamed.TimeRangeClickListener;
import unnamed.TouchListener;
import unnamed.TwoDigitFormatter;
import unnamed.TypeToken;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class SingleBookExamFragment extends BaseFragment {
    /**
     * Route name handed to SavedNavState.navigateWithState together with the JSON draft in
     * saveState.
     */
    private static final String DESTINATION = "exam";
    public static final int NO_SELECTION = 0;
    /**
     * Recycler adapter over the chapters list, built in onViewCreated, so it is null until the
     * view exists; restore calls notifyDataSetChanged on it after refilling chapters.
     */
    public SessionTimeAdapter chapterAdapter;
    /**
     * Id of the chosen contentItems entry, 0 while the placeholder is selected; with exactly one
     * book, id 1 sends the flow to the chapter step and skips the name rule in updateSubmitButton.
     */
    public int contentId;
    /**
     * Options for the content dropdown, rebuilt on every onViewCreated because the entries depend
     * on how many book ids were passed.
     */
    public final ArrayList contentItems;

    /**
     * ChapterItem rows shown in step 3; saveState serializes them with Gson under "chapters", and
     * step 3 counts as ready once any row has selected set.
     */
    public final ArrayList chapters;
    /**
     * Feeds the source dropdown, not the radio group: ids 0 to 10, with id 0 as the placeholder;
     * restore matches these ids against source.
     */
    public final List questionTypeItems;
    /**
     * 0 when nothing is chosen; restore maps 1 and 2 to the two radio buttons and any other value
     * to a cleared group.
     */
    public int questionType;
    public final LazyValue examKeyLazy;
    /**
     * Cleared in onDestroy; autoStartTimer does nothing once it is false, so work posted late
     * cannot start a timer on a destroyed fragment.
     */
    public boolean isActive;
    /**
     * While true, saveState neither writes nor clears the draft.
     */
    public boolean stateFrozen;
    public boolean timerMode;
    public boolean timerRunning;
    public boolean manualRecoveryLocked;
    /**
     * Wall-clock epoch milliseconds at timer start; 0 means no timer was ever started, which
     * restore uses to decide whether to fill the timer texts.
     */
    public long timerStartMillis;
    /**
     * Whole seconds counted by the timer; computeDurationMillis and the draft's timerEnd are
     * derived from it in timer mode.
     */
    public long elapsedSeconds;
    /**
     * Latest moment the running timer may reach, set by startTimer; stopTimer uses it as the end
     * time on an automatic stop, and restore clamps the elapsed time to it.
     */
    public Calendar timerMax;
    public Calendar manualStart;
    public Calendar manualEnd;
    /**
     * Bound to the main looper, so timerTick always runs on the UI thread; every stop path removes
     * timerTick from it.
     */
    public final Handler mainHandler;
    /**
     * Makes autoStartTimer run at most once per fragment instance; restore sets it so a restored
     * draft is not replaced by a fresh automatic start.
     */
    public boolean autoStarted;
    /**
     * 1 is the time step, 2 the form step and 3 the chapter step; it starts at 1 and restore reads
     * it from the draft with 1 as the default.
     */
    public int step;
    /**
     * True only while onViewCreated writes restored values into the views, so saveState, which
     * updateManualDuration calls, cannot overwrite the draft with half-restored state.
     */
    public boolean restoringState;
    public boolean saveBlocked;
    public int source;
    public SingleBookExamBinding binding;
    /**
     * Book ids from the arguments; its length picks the content options (exactly one book enables
     * the chapter path), and loadChapters uses only the first entry.
     */
    public int[] bookIdArray;

    /**
     * LabelPair entries whose first and second hold "H:mm" or "HH:mm" strings; findBlockingRange
     * reads both ends, while startTimer reads only the start.
     */
    public final ArrayList blockedRanges;
    public final RunnableTask2 timerTick;

    public SingleBookExamFragment() {
        // Key provider for this fragment's network calls; getExamKey reads it each time a call is
        // registered or cancelled.
        SingleBookExamTask examKeyTask = new SingleBookExamTask(this, 0);
        examKeyLazy = new LazyValue(examKeyTask);
        isActive = true;
        step = 1;
        bookIdArray = new int[0];
        mainHandler = new Handler(Looper.getMainLooper());
        blockedRanges = new ArrayList<>();
        // Tick runnable posted to mainHandler when the timer starts or is resumed, and removed by
        // stopTimer, resetTimer and onDestroy.
        timerTick = new RunnableTask2(6, this);
        chapters = new ArrayList<>();
        contentItems = new ArrayList<>();
        Long one;
        Long two;
        CollectionUtils.listOf(new MyItem[]{new MyItem(one = Long.valueOf(1L), "تستی", false),
                new MyItem(two = Long.valueOf(2L), "تشریحی", false)});
        // The first entry, with id 0, is the placeholder that restore never selects, because the
        // lookup keeps only positions above 0.
        questionTypeItems = CollectionUtils.listOf(new MyItem[]{new MyItem(Long.valueOf(0L), "انتخاب کنید", false),
                new MyItem(one, "کتاب درسی", false),
                new MyItem(two, "کتاب کمک درسی", false),
                new MyItem(Long.valueOf(3L), "کلاس آنلاین", false),
                new MyItem(Long.valueOf(4L), "کلاس آفلاین", false),
                new MyItem(Long.valueOf(5L), "پکیج آموزشی آفلاین", false),
                new MyItem(Long.valueOf(6L), "آزمون آزمایشی", false),
                new MyItem(Long.valueOf(7L), "کتاب آزمون", false),
                new MyItem(Long.valueOf(8L), "امتحان نهایی", false),
                new MyItem(Long.valueOf(9L), "کنکور", false),
                new MyItem(Long.valueOf(10L), "جزوه", false)});
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching, because the fragment machinery adds the returned root to the
        // container itself.
        View root = inflater.inflate(2131558512, parent, false);

        // Holds the id of the last lookup attempted, so when a lookup fails the error log names
        // that view.
        int id;

        // Each assignment to id happens inside the lookup call, so id always holds the view being
        // checked when a null ends the chain.
        AutoCompleteTextView contentDropdown =
                (AutoCompleteTextView) ViewFinder.findChildViewById(root, id = 2131361915);
        if (contentDropdown != null) {
            AutoCompleteTextView sourceDropdown =
                    (AutoCompleteTextView) ViewFinder.findChildViewById(root, id = 2131361916);
            if (sourceDropdown != null) {
                MaterialButton btnSubmit =
                        (MaterialButton) ViewFinder.findChildViewById(root, id = 2131361995);
                if (btnSubmit != null) {
                    MaterialButton btnStopTimer =
                            (MaterialButton) ViewFinder.findChildViewById(root, id = 2131361999);
                    if (btnStopTimer != null) {
                        MaterialCardView cardManualMode =
                                (MaterialCardView) ViewFinder.findChildViewById(root, id = 2131362003);
                        if (cardManualMode != null) {
                            MaterialCardView cardTimerMode =
                                    (MaterialCardView) ViewFinder.findChildViewById(root, id = 2131362004);
                            if (cardTimerMode != null) {
                                MaterialButton btnStartTimer =
                                        (MaterialButton) ViewFinder.findChildViewById(root, id = 2131362012);
                                if (btnStartTimer != null) {
                                    LinearLayout startTimeRow =
                                            (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362014);
                                    if (startTimeRow != null) {
                                        LinearLayout endTimeRow =
                                                (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362015);
                                        if (endTimeRow != null) {
                                            MaterialButton btnAction =
                                                    (MaterialButton) ViewFinder.findChildViewById(root, id = 2131362098);
                                            if (btnAction != null) {
                                            // Some views only have to be present: they are checked
                                            // for null but not passed to the binding.
                                            if ((MaterialCardView) ViewFinder.findChildViewById(root, id = 2131362180) != null) {
                                            EditText nameInput =
                                                    (EditText) ViewFinder.findChildViewById(root, id = 2131362265);
                                            if (nameInput != null) {
                                            if ((MaterialCardView) ViewFinder.findChildViewById(root, id = 2131362269) != null) {
                                            if ((LinearLayout) ViewFinder.findChildViewById(root, id = 2131362473) != null) {
                                            LinearLayout detailsLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362474);
                                            if (detailsLayout != null) {
                                            if ((LinearLayout) ViewFinder.findChildViewById(root, id = 2131362475) != null) {
                                            if ((LinearLayout) ViewFinder.findChildViewById(root, id = 2131362477) != null) {
                                            LinearLayout chapterStepLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362481);
                                            if (chapterStepLayout != null) {
                                            LinearLayout formStepLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362482);
                                            if (formStepLayout != null) {
                                            LinearLayout timeStepLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362483);
                                            if (timeStepLayout != null) {
                                            if ((LinearLayout) ViewFinder.findChildViewById(root, id = 2131362486) != null) {
                                            LinearLayout timerResultLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362496);
                                            if (timerResultLayout != null) {
                                            LinearLayout manualDurationLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362497);
                                            if (manualDurationLayout != null) {
                                            MaterialCardView manualCard =
                                                    (MaterialCardView) ViewFinder.findChildViewById(root, id = 2131362513);
                                            if (manualCard != null) {
                                            LinearLayout modeSelectLayout =
                                                    (LinearLayout) ViewFinder.findChildViewById(root, id = 2131362553);
                                            if (modeSelectLayout != null) {
                                            if ((RadioButton) ViewFinder.findChildViewById(root, id = 2131362733) != null) {
                                            if ((RadioButton) ViewFinder.findChildViewById(root, id = 2131362734) != null) {
                                            RadioGroup questionTypeGroup =
                                                    (RadioGroup) ViewFinder.findChildViewById(root, id = 2131362764);
                                            if (questionTypeGroup != null) {
                                            RecyclerView chapterRecycler =
                                                    (RecyclerView) ViewFinder.findChildViewById(root, id = 2131362775);
                                            if (chapterRecycler != null) {
                                            ScrollView scrollView =
                                                    (ScrollView) ViewFinder.findChildViewById(root, id = 2131362792);
                                            if (scrollView != null) {
                                            if ((TextInputLayout) ViewFinder.findChildViewById(root, id = 2131362925) != null) {
                                            TextInputLayout contentInputLayout =
                                                    (TextInputLayout) ViewFinder.findChildViewById(root, id = 2131362961);
                                            if (contentInputLayout != null) {
                                            TextInputLayout sourceInputLayout =
                                                    (TextInputLayout) ViewFinder.findChildViewById(root, id = 2131362962);
                                            if (sourceInputLayout != null) {
                                            ConstraintLayout timerContainer =
                                                    (ConstraintLayout) ViewFinder.findChildViewById(root, id = 2131362974);
                                            if (timerContainer != null) {
                                            if ((TextView) ViewFinder.findChildViewById(root, id = 2131363007) != null) {
                                            TextView tvManualDuration =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363016);
                                            if (tvManualDuration != null) {
                                            TextView tvManualWarning =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363017);
                                            if (tvManualWarning != null) {
                                            if ((TextView) ViewFinder.findChildViewById(root, id = 2131363018) != null) {
                                            TextView tvManualEnd =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363036);
                                            if (tvManualEnd != null) {
                                            TextView tvManualStart =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363038);
                                            if (tvManualStart != null) {
                                            TextView tvTimerElapsed =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363040);
                                            if (tvTimerElapsed != null) {
                                            TextView tvTimerEnd =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363041);
                                            if (tvTimerEnd != null) {
                                            TextView tvTimerLimit =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363042);
                                            if (tvTimerLimit != null) {
                                            TextView tvTimerStart =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363043);
                                            if (tvTimerStart != null) {
                                            TextView tvTimerRunning =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363044);
                                            if (tvTimerRunning != null) {
                                            TextView tvTimerDuration =
                                                    (TextView) ViewFinder.findChildViewById(root, id = 2131363045);
                                            if (tvTimerDuration != null) {
                                                // The root is cast to ConstraintLayout and becomes
                                                // both the binding root and the return value, so the
                                                // layout's top element must be a ConstraintLayout.
                                                ConstraintLayout a = (ConstraintLayout) root;

                                                // Created only when every lookup has succeeded;
                                                // every other method reads binding and assumes this
                                                // path ran.
                                                binding = new SingleBookExamBinding(a, contentDropdown, sourceDropdown,
                                                        btnSubmit, btnStopTimer, cardManualMode, cardTimerMode,
                                                        btnStartTimer, startTimeRow, endTimeRow, btnAction, nameInput,
                                                        detailsLayout, chapterStepLayout, formStepLayout, timeStepLayout,
                                                        timerResultLayout, manualDurationLayout, manualCard,
                                                        modeSelectLayout, questionTypeGroup, chapterRecycler, scrollView,
                                                        contentInputLayout, sourceInputLayout, timerContainer,
                                                        tvManualDuration, tvManualWarning, tvManualEnd, tvManualStart,
                                                        tvTimerElapsed, tvTimerEnd, tvTimerLimit, tvTimerStart,
                                                        tvTimerRunning, tvTimerDuration);

                                                return a;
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
            }
        }

        // Reached when any required view is missing; the method then returns null, leaving binding
        // unset.
        Logger2.error("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static String formatTime(Calendar calendar) {
        // Formats as a 24-hour time with English locale so the digits do not follow the device
        // locale; for example, 9:05 pm becomes "21:05" and seconds are dropped.
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(calendar.getTime());
    }

    public static final Calendar calendarFromJson(JSONObject jSONObject, String str) {
        // optLong gives 0 for a missing or non-numeric key, so a draft stored 0 for an unset time
        // and reads back null; negative values also give null.
        Long valueOf = Long.valueOf(jSONObject.optLong(str));
        if (valueOf.longValue() <= 0L) {
            valueOf = null;
        }
        if (valueOf == null) {
            return null;
        }
        long longValue = valueOf.longValue();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(longValue);
        return instance;
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter) {
        Animation animation;
        Animation loadedAnimation = null;
        // A transit value of 0 means no animation resource, so loading is skipped and the enter
        // path falls through to posting the task instead.
        if (enter && transit != 0) {
            animation = AnimationUtils.loadAnimation(requireContext(), transit);
        } else {
            animation = null;
        }
        if (animation != null) {
            // When a real enter animation exists, its listener gets this fragment, and the post
            // below is skipped.
            animation.setAnimationListener(new AnimationEndListener(2, this));
            return animation;
        } else if (enter) {
            SingleBookExamBinding singleBookExamBinding = binding;
            if (singleBookExamBinding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                singleBookExamBinding = null;
            }
            // With no animation, the task is posted to the root so it runs on the UI thread after
            // the current layout pass, not during view creation.
            singleBookExamBinding.root.post(new DelayedTaskRunnable(this, 1));
            return loadedAnimation;
        } else {
            return loadedAnimation;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        BaseBundle args = getArguments();
        int checkedId = -1;
        int book_id;
        if (args != null) {
            // book_id falls back to -1, which marks it as absent.
            book_id = args.getInt("book_id", -1);
        } else {
            book_id = -1;
        }
        BaseBundle args1 = getArguments();
        int[] book_ids;
        if (args1 != null) {
            book_ids = args1.getIntArray("book_ids");
        } else {
            book_ids = null;
        }
        // An empty or missing book_ids array falls back to the single book_id: book_id 7 with no
        // array gives [7], and neither argument gives an empty array.
        if (book_ids == null || book_ids.length == 0) {
            if (book_id != -1) {
                book_ids = new int[]{book_id};
            } else {
                book_ids = new int[0];
            }
        }
        this.bookIdArray = book_ids;

        // Cleared first because onViewCreated runs again each time the view is recreated, and the
        // list would otherwise collect duplicates.
        this.contentItems.clear();
        this.contentItems.add(new MyItem(0L, "انتخاب کنید", false));
        // Option 1 exists only for exactly one book and options 5 and 6 only for several; one book
        // gives ids 0,1,2,3,4, two books give 0,2,3,4,5,6, and no book gives 0,2,3,4.
        if (this.bookIdArray.length == 1) {
            this.contentItems.add(new MyItem(1L, "یک یا چند فصل", false));
        }
        this.contentItems.add(new MyItem(2L, "کل نیم\u200cسال اول", false));
        this.contentItems.add(new MyItem(3L, "کل نیم\u200cسال دوم", false));
        this.contentItems.add(new MyItem(4L, "کل کتاب", false));
        if (this.bookIdArray.length > 1) {
            this.contentItems.add(new MyItem(5L, "یک یا چند فصل از نوبت اول", false));
            this.contentItems.add(new MyItem(6L, "یک یا چند فصل از نوبت دوم", false));
        }

        BaseBackPressedCallback backCallback = new BaseBackPressedCallback(8, this);
        // Registered with the view lifecycle owner, so the dispatcher drops the callback when this
        // view is destroyed and a recreated view does not stack a second one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        SingleBookExamBinding singleBookExamBinding = this.binding;
        SingleBookExamBinding singleBookExamBinding2 = null;
        // If binding is null, the helper gets the field name; should it return, the variable is
        // null and the next dereference throws NullPointerException, so no path carries on without
        // a binding.
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        singleBookExamBinding.cardTimerMode.setOnClickListener(new SingleBookExamClickListener(this, 9));
        SingleBookExamBinding singleBookExamBinding1 = this.binding;
        if (singleBookExamBinding1 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding1 = null;
        }
        singleBookExamBinding1.cardManualMode.setOnClickListener(new SingleBookExamClickListener(this, 10));
        SingleBookExamBinding singleBookExamBinding3 = this.binding;
        if (singleBookExamBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding3 = null;
        }
        singleBookExamBinding3.endTimeRow.setOnClickListener(new SingleBookExamClickListener(this, 3));
        SingleBookExamBinding singleBookExamBinding4 = this.binding;
        if (singleBookExamBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding4 = null;
        }
        singleBookExamBinding4.startTimeRow.setOnClickListener(new SingleBookExamClickListener(this, 4));
        SingleBookExamBinding singleBookExamBinding5 = this.binding;
        if (singleBookExamBinding5 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding5 = null;
        }
        singleBookExamBinding5.btnStartTimer.setOnClickListener(new SingleBookExamClickListener(this, 5));
        SingleBookExamBinding singleBookExamBinding6 = this.binding;
        if (singleBookExamBinding6 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding6 = null;
        }
        singleBookExamBinding6.btnStopTimer.setOnClickListener(new SingleBookExamClickListener(this, 6));
        Context context = requireContext();
        // The content dropdown shows contentItems, so it must be built after the list has been
        // filled above.
        DropdownAdapter dropdownAdapter = new DropdownAdapter(context, this.contentItems);
        SingleBookExamBinding singleBookExamBinding7 = this.binding;
        if (singleBookExamBinding7 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding7 = null;
        }
        singleBookExamBinding7.contentDropdown.setAdapter(dropdownAdapter);
        SingleBookExamBinding singleBookExamBinding8 = this.binding;
        if (singleBookExamBinding8 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding8 = null;
        }
        singleBookExamBinding8.contentDropdown.setOnItemClickListener(new ItemClickListener(1, this, dropdownAdapter));
        SingleBookExamBinding singleBookExamBinding9 = this.binding;
        if (singleBookExamBinding9 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding9 = null;
        }
        singleBookExamBinding9.contentDropdown.setOnClickListener(new SingleBookExamClickListener(this, 7));
        SingleBookExamBinding singleBookExamBinding10 = this.binding;
        if (singleBookExamBinding10 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding10 = null;
        }
        singleBookExamBinding10.contentInputLayout.setEndIconOnClickListener(new SingleBookExamClickListener(this, 8));
        SingleBookExamBinding singleBookExamBinding11 = this.binding;
        if (singleBookExamBinding11 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding11 = null;
        }
        singleBookExamBinding11.questionTypeGroup.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        Context context2 = requireContext();
        List sourceList = this.questionTypeItems;
        DropdownAdapter dropdownAdapter2 = new DropdownAdapter(context2, sourceList);
        SingleBookExamBinding singleBookExamBinding12 = this.binding;
        if (singleBookExamBinding12 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding12 = null;
        }
        singleBookExamBinding12.sourceDropdown.setAdapter(dropdownAdapter2);
        SingleBookExamBinding singleBookExamBinding13 = this.binding;
        if (singleBookExamBinding13 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding13 = null;
        }
        singleBookExamBinding13.sourceDropdown.setOnItemClickListener(new ItemClickListener(0, this, dropdownAdapter2));
        SingleBookExamBinding singleBookExamBinding14 = this.binding;
        if (singleBookExamBinding14 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding14 = null;
        }
        singleBookExamBinding14.sourceDropdown.setOnClickListener(new SingleBookExamClickListener(this, 1));
        SingleBookExamBinding singleBookExamBinding15 = this.binding;
        if (singleBookExamBinding15 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding15 = null;
        }
        singleBookExamBinding15.sourceInputLayout.setEndIconOnClickListener(new SingleBookExamClickListener(this, 2));
        SingleBookExamCallback chapterCallback = new SingleBookExamCallback(this, 0);
        this.chapterAdapter = new SessionTimeAdapter(this, this.chapters, chapterCallback);
        SingleBookExamBinding singleBookExamBinding16 = this.binding;
        if (singleBookExamBinding16 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding16 = null;
        }
        // requireContext is only called here for its check: it throws if the fragment has no
        // context.
        RecyclerView recyclerView = singleBookExamBinding16.chapterRecycler;
        requireContext();
        // Orientation 1 is vertical and not reversed; prefetching 6 items helps nested scrolling
        // bring in rows early.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        linearLayoutManager.setInitialPrefetchItemCount(6);
        recyclerView.setLayoutManager(linearLayoutManager);
        SessionTimeAdapter sessionTimeAdapter = this.chapterAdapter;
        if (sessionTimeAdapter == null) {
            PlanningAlarmUtils.throwUninitialized("chapterAdapter");
            sessionTimeAdapter = null;
        }
        recyclerView.setAdapter(sessionTimeAdapter);
        // Ten off-screen rows are kept bound, and fixed size is false because the list grows and
        // shrinks with the chapters.
        recyclerView.setItemViewCacheSize(10);
        recyclerView.setHasFixedSize(false);
        // Raises the pool limit for view type 0 to 15. Views already pooled above that are trimmed
        // by the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 15);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops a selected row from cross-fading each time its item
        // is changed.
        SimpleItemAnimator noChangeAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
        if (noChangeAnimator != null) {
            noChangeAnimator.setSupportsChangeAnimations(false);
        }
        Context context3 = requireContext();
        // One GestureDetector, wrapped in a TouchListener, is attached to the root, the scroll
        // view and the scroll view's first child, so a touch on any of them reaches the same
        // detector.
        TapDismissListener tapDismissListener = new TapDismissListener(2, this);
        GestureDetector gestureDetector = new GestureDetector(context3, tapDismissListener);
        TouchListener a = new TouchListener(0, gestureDetector);
        SingleBookExamBinding singleBookExamBinding17 = this.binding;
        if (singleBookExamBinding17 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
        } else {
            singleBookExamBinding2 = singleBookExamBinding17;
        }
        singleBookExamBinding2.root.setOnTouchListener(a);
        singleBookExamBinding2.scrollView.setOnTouchListener(a);
        View childAt = singleBookExamBinding2.scrollView.getChildAt(0);
        ViewGroup viewGroup = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
        if (viewGroup != null) {
            viewGroup.setOnTouchListener(a);
        }
        // Applies the current mode to the mode cards and views before any restore; restore calls
        // it again once timerMode has been read from the draft.
        setTimerMode(this.timerMode);
        // blockedRanges belongs to the fragment, not to the view, so a recreated view skips the
        // request when ranges are already held.
        if (this.blockedRanges.isEmpty()) {
            loadTimeRanges();
        }
        singleBookExamBinding2.nameInput.addTextChangedListener(new TextWatchAdapter(5, this));
        singleBookExamBinding2.btnSubmit.setOnClickListener(new SingleBookExamClickListener(this, 0));
        // Draws the default step layout first; when a draft is found, the call at the end of this
        // method draws the restored step.
        updateStepViews();
        JSONObject savedState = SavedNavState.getSavedState(requireContext());
        // The draft belongs to this screen only when its destination matches the same id that
        // saveState stores.
        if (savedState != null && savedState.optInt("destination") == 2131362839) {
            BaseBundle bundle = SavedNavState.getBundle(savedState);
            int[] savedBookIds = bundle.getIntArray("book_ids");
            BaseBundle args2 = getArguments();
            // Arrays.equals treats two nulls as equal, so a draft saved without book_ids matches
            // arguments without book_ids; [3] against [3,4] does not match.
            if (Arrays.equals(savedBookIds, args2 != null ? args2.getIntArray("book_ids") : null)) {
                BaseBundle args3 = getArguments();
                // Restore needs arguments and a matching book_id; both default to -1 when the key
                // is missing.
                if (args3 != null && bundle.getInt("book_id", -1) == args3.getInt("book_id", -1)) {
                    JSONObject optJSONObject = savedState.optJSONObject("state");
                    if (optJSONObject != null) {
                        // Set before any view is touched, because updateManualDuration below calls
                        // saveState, which has to skip writing while this flag is on.
                        this.restoringState = true;
                        this.step = optJSONObject.optInt("step", 1);
                        this.contentId = optJSONObject.optInt("content");
                        this.questionType = optJSONObject.optInt("questionType");
                        this.source = optJSONObject.optInt("source");
                        SingleBookExamBinding singleBookExamBinding18 = this.binding;
                        if (singleBookExamBinding18 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding18 = null;
                        }
                        singleBookExamBinding18.nameInput.setText(optJSONObject.optString("name"));
                        // Linear search for the position whose id equals contentId, with the long
                        // id truncated to int for the comparison; the result is -1 when no entry
                        // matches.
                        Iterator it = this.contentItems.iterator();
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1;
                                break;
                            }
                            Long id = ((MyItem) it.next()).getId();
                            if (id != null && ((int) id.longValue()) == this.contentId) {
                                break;
                            }
                            index++;
                        }
                        // Index 0 is the placeholder entry, so it is not restored
                        Number number = index > 0 ? index : null;
                        if (number != null) {
                            int intValue = number.intValue();
                            SingleBookExamBinding singleBookExamBinding19 = this.binding;
                            if (singleBookExamBinding19 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                singleBookExamBinding19 = null;
                            }
                            ListAdapter adapter = singleBookExamBinding19.contentDropdown.getAdapter();
                            DropdownAdapter dropdownAdapter3 = adapter instanceof DropdownAdapter ? (DropdownAdapter) adapter : null;
                            if (dropdownAdapter3 != null) {
                                // The adapter's selection and the visible text are set separately;
                                // passing false to setText keeps the dropdown from filtering or
                                // opening its list.
                                dropdownAdapter3.selectPosition(intValue);
                            }
                            SingleBookExamBinding singleBookExamBinding20 = this.binding;
                            if (singleBookExamBinding20 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                singleBookExamBinding20 = null;
                            }
                            AutoCompleteTextView autoCompleteTextView3 = singleBookExamBinding20.contentDropdown;
                            String name = ((MyItem) this.contentItems.get(intValue)).getName();
                            if (name == null) {
                                name = "";
                            }
                            autoCompleteTextView3.setText(name, false);
                        }
                        // Same lookup as for content, run against the source list and the source
                        // field; a restored source of 0 matches only the placeholder and is
                        // skipped.
                        Iterator it2 = sourceList.iterator();
                        int index2 = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                index2 = -1;
                                break;
                            }
                            Long id2 = ((MyItem) it2.next()).getId();
                            if (id2 != null && ((int) id2.longValue()) == this.source) {
                                break;
                            }
                            index2++;
                        }
                        Number number2 = index2 > 0 ? index2 : null;
                        if (number2 != null) {
                            int intValue2 = number2.intValue();
                            SingleBookExamBinding singleBookExamBinding21 = this.binding;
                            if (singleBookExamBinding21 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                singleBookExamBinding21 = null;
                            }
                            ListAdapter adapter2 = singleBookExamBinding21.sourceDropdown.getAdapter();
                            DropdownAdapter dropdownAdapter4 = adapter2 instanceof DropdownAdapter ? (DropdownAdapter) adapter2 : null;
                            if (dropdownAdapter4 != null) {
                                dropdownAdapter4.selectPosition(intValue2);
                            }
                            SingleBookExamBinding singleBookExamBinding22 = this.binding;
                            if (singleBookExamBinding22 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                singleBookExamBinding22 = null;
                            }
                            AutoCompleteTextView autoCompleteTextView4 = singleBookExamBinding22.sourceDropdown;
                            String name2 = ((MyItem) sourceList.get(intValue2)).getName();
                            if (name2 == null) {
                                name2 = "";
                            }
                            autoCompleteTextView4.setText(name2, false);
                        }
                        String optString = optJSONObject.optString("chapters");
                        // A blank or missing "chapters" string leaves the current list untouched;
                        // otherwise the Gson list replaces it completely, so nothing from an
                        // earlier view is merged in.
                        if (!StringUtils.isBlank(optString)) {
                            TypeToken chapterListToken = new ChapterListToken();
                            this.chapters.clear();
                            Object fromJson = new Gson().fromJson(optString, chapterListToken.type);
                            this.chapters.addAll((Collection) fromJson);
                            SessionTimeAdapter sessionTimeAdapter2 = this.chapterAdapter;
                            if (sessionTimeAdapter2 == null) {
                                PlanningAlarmUtils.throwUninitialized("chapterAdapter");
                                sessionTimeAdapter2 = null;
                            }
                            sessionTimeAdapter2.notifyDataSetChanged();
                        }
                        SingleBookExamBinding singleBookExamBinding23 = this.binding;
                        if (singleBookExamBinding23 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding23 = null;
                        }
                        RadioGroup radioGroup = singleBookExamBinding23.questionTypeGroup;
                        // questionType 1 checks one radio button and 2 the other; any other value
                        // leaves checkedId at -1, and checking -1 clears the group's selection.
                        int i = this.questionType;
                        if (i != 1) {
                            if (i == 2) {
                                checkedId = 2131362733;
                            }
                        } else {
                            checkedId = 2131362734;
                        }
                        radioGroup.check(checkedId);
                        this.manualStart = calendarFromJson(optJSONObject, "manualStart");
                        this.manualEnd = calendarFromJson(optJSONObject, "manualEnd");
                        SingleBookExamBinding singleBookExamBinding24 = this.binding;
                        if (singleBookExamBinding24 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding24 = null;
                        }
                        TextView textView = singleBookExamBinding24.tvManualStart;
                        Calendar calendar = this.manualStart;
                        String str;
                        // A null time shows "--:--" in place of a formatted time.
                        if (calendar == null || (str = formatTime(calendar)) == null) {
                            str = "--:--";
                        }
                        textView.setText(str);
                        SingleBookExamBinding singleBookExamBinding25 = this.binding;
                        if (singleBookExamBinding25 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding25 = null;
                        }
                        TextView textView2 = singleBookExamBinding25.tvManualEnd;
                        Calendar calendar2 = this.manualEnd;
                        String str2;
                        if (calendar2 == null || (str2 = formatTime(calendar2)) == null) {
                            str2 = "--:--";
                        }
                        textView2.setText(str2);
                        // The duration row is rebuilt only when both ends exist;
                        // updateManualDuration's own saveState call is skipped because
                        // restoringState is still set.
                        if (this.manualStart != null && this.manualEnd != null) {
                            updateManualDuration();
                        }
                        this.timerMode = optJSONObject.optBoolean("timerMode");
                        this.manualRecoveryLocked = optJSONObject.optBoolean("manualRecoveryLocked");
                        this.timerStartMillis = optJSONObject.optLong("timerStart");
                        this.timerMax = calendarFromJson(optJSONObject, "timerMax");
                        boolean optBoolean = optJSONObject.optBoolean("running");
                        this.timerRunning = optBoolean;
                        long currentTimeMillis;
                        // A running timer is measured up to now but never past timerMax; a stopped
                        // one uses its saved timerEnd. Start 10:00:00, now 10:30:20 and max 11:00
                        // give 1820 s; at now 11:05 the end is clamped to 11:00, giving 3600 s.
                        if (optBoolean) {
                            long now = System.currentTimeMillis();
                            Calendar calendar3 = this.timerMax;
                            currentTimeMillis = Math.min(now, calendar3 != null ? calendar3.getTimeInMillis() : Long.MAX_VALUE);
                        } else {
                            currentTimeMillis = optJSONObject.optLong("timerEnd");
                        }
                        long elapsed = (currentTimeMillis - this.timerStartMillis) / 1000L;
                        // Negative differences, such as a draft with no timer where start and end
                        // are both 0 or a clock set backwards, are floored at 0 seconds.
                        this.elapsedSeconds = elapsed < 0L ? 0L : elapsed;
                        if (this.timerRunning) {
                            Calendar calendar4 = this.timerMax;
                            // If the cap has already passed while the screen was away, the timer
                            // comes back stopped rather than resuming its tick.
                            if (currentTimeMillis >= (calendar4 != null ? calendar4.getTimeInMillis() : Long.MAX_VALUE)) {
                                this.timerRunning = false;
                            }
                        }
                        setTimerMode(this.timerMode);
                        SingleBookExamBinding singleBookExamBinding26 = this.binding;
                        if (singleBookExamBinding26 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding26 = null;
                        }
                        // A value of 0.45 dims the timer card when the draft says manual recovery
                        // is locked; otherwise the card stays fully opaque.
                        singleBookExamBinding26.cardTimerMode.setAlpha(this.manualRecoveryLocked ? 0.45f : 1.0f);
                        updateTimerText();
                        // The timer texts are filled only when a timer was started at least once,
                        // since timerStartMillis stays 0 otherwise.
                        if (this.timerStartMillis > 0L) {
                            SingleBookExamBinding singleBookExamBinding27 = this.binding;
                            if (singleBookExamBinding27 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                singleBookExamBinding27 = null;
                            }
                            TextView textView3 = singleBookExamBinding27.tvTimerStart;
                            Calendar instance = Calendar.getInstance();
                            instance.setTimeInMillis(this.timerStartMillis);
                            textView3.setText(formatTime(instance));
                            SingleBookExamBinding singleBookExamBinding28 = this.binding;
                            if (singleBookExamBinding28 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                singleBookExamBinding28 = null;
                            }
                            // Shows hours and minutes of the elapsed time, with seconds dropped:
                            // 3725 s shows as "01:02".
                            singleBookExamBinding28.tvTimerDuration.setText(String.format(Locale.ENGLISH, "%02d:%02d",
                                    Arrays.copyOf(new Object[]{Long.valueOf(this.elapsedSeconds / 3600L),
                                            Long.valueOf((this.elapsedSeconds % 3600L) / 60L)}, 2)));
                            if (this.timerRunning) {
                                SingleBookExamBinding singleBookExamBinding29 = this.binding;
                                if (singleBookExamBinding29 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    singleBookExamBinding29 = null;
                                }
                                singleBookExamBinding29.btnStartTimer.setVisibility(8);
                                SingleBookExamBinding singleBookExamBinding30 = this.binding;
                                if (singleBookExamBinding30 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    singleBookExamBinding30 = null;
                                }
                                singleBookExamBinding30.btnStopTimer.setVisibility(0);
                                SingleBookExamBinding singleBookExamBinding31 = this.binding;
                                if (singleBookExamBinding31 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    singleBookExamBinding31 = null;
                                }
                                singleBookExamBinding31.tvTimerRunning.setVisibility(0);
                                Calendar calendar5 = this.timerMax;
                                if (calendar5 != null) {
                                    SingleBookExamBinding singleBookExamBinding32 = this.binding;
                                    if (singleBookExamBinding32 == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        singleBookExamBinding32 = null;
                                    }
                                    singleBookExamBinding32.tvTimerLimit.setText("در این آزمون حداکثر تا " + formatTime(calendar5) + " امکان وقت گذاشتن دارید");
                                    SingleBookExamBinding singleBookExamBinding33 = this.binding;
                                    if (singleBookExamBinding33 == null) {
                                        PlanningAlarmUtils.throwUninitialized("binding");
                                        singleBookExamBinding33 = null;
                                    }
                                    singleBookExamBinding33.tvTimerLimit.setVisibility(0);
                                }
                                // Restarts the tick for a timer that is still running, so the
                                // elapsed display keeps counting after restore.
                                mainHandler.post(this.timerTick);
                            } else {
                                SingleBookExamBinding singleBookExamBinding34 = this.binding;
                                if (singleBookExamBinding34 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    singleBookExamBinding34 = null;
                                }
                                // A stopped timer shows the reset label on the start button and
                                // reveals the result row with its end time.
                                singleBookExamBinding34.btnStartTimer.setText("ریست و شروع مجدد");
                                SingleBookExamBinding singleBookExamBinding35 = this.binding;
                                if (singleBookExamBinding35 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    singleBookExamBinding35 = null;
                                }
                                singleBookExamBinding35.timerResultLayout.setVisibility(0);
                                SingleBookExamBinding singleBookExamBinding36 = this.binding;
                                if (singleBookExamBinding36 == null) {
                                    PlanningAlarmUtils.throwUninitialized("binding");
                                    singleBookExamBinding36 = null;
                                }
                                TextView textView4 = singleBookExamBinding36.tvTimerEnd;
                                Calendar instance2 = Calendar.getInstance();
                                instance2.setTimeInMillis(currentTimeMillis);
                                textView4.setText(formatTime(instance2));
                            }
                        }
                        // Marks the automatic start as done so autoStartTimer does not start a new
                        // timer over the restored one, and clears the restore flag so later
                        // changes are saved again.
                        this.autoStarted = true;
                        this.restoringState = false;
                        SingleBookExamBinding singleBookExamBinding37 = this.binding;
                        if (singleBookExamBinding37 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding37 = null;
                        }
                        // The draft also carries stepScrollY and chapterPosition; posting the
                        // runnables delays them until the views have been laid out with the
                        // restored content.
                        singleBookExamBinding37.scrollView.post(new PostRestoreRunnable(this, optJSONObject, 0));
                        SingleBookExamBinding singleBookExamBinding38 = this.binding;
                        if (singleBookExamBinding38 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            singleBookExamBinding38 = null;
                        }
                        singleBookExamBinding38.chapterRecycler.post(new PostRestoreRunnable(this, optJSONObject, 1));
                        // Only the single-book chapter path on step 3 needs the chapter list
                        // requested again.
                        if (this.step == 3 && this.bookIdArray.length == 1 && this.contentId == 1) {
                            loadChapters();
                        }
                    }
                }
            }
        }
        updateStepViews();
    }

    public final void updateManualDuration() {
        Calendar calendar;
        // Saved before the duration is computed, so the draft records the new start or end even
        // when only one of them is set.
        saveState();
        Calendar calendar2 = this.manualStart;
        if (calendar2 != null && (calendar = this.manualEnd) != null) {
            Object clone = calendar2.clone();
            Calendar calendar3 = (Calendar) clone;
            // Fields 13 and 14 are seconds and milliseconds; zeroing them makes the difference a
            // whole number of minutes. Start 09:15:40 and end 10:47:10 become 09:15 and 10:47,
            // giving 92 minutes and "01:32".
            calendar3.set(13, 0);
            calendar3.set(14, 0);
            Object clone2 = calendar.clone();
            Calendar calendar4 = (Calendar) clone2;
            calendar4.set(13, 0);
            calendar4.set(14, 0);
            long timeInMillis = calendar4.getTimeInMillis() - calendar3.getTimeInMillis();
            long j = 3600000;
            long j2 = timeInMillis / j;
            long j3 = 60000;
            long j4 = (timeInMillis / j3) % 60;
            // The minute total drives the warnings: 5 or fewer shows the short-span text with the
            // count, and an end earlier than the start gives a negative count and takes the same
            // branch.
            int i = (int) (timeInMillis / j3);
            SingleBookExamBinding singleBookExamBinding = this.binding;
            SingleBookExamBinding singleBookExamBinding2 = null;
            if (singleBookExamBinding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                singleBookExamBinding = null;
            }
            singleBookExamBinding.tvManualDuration.setText(String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf(j4)}, 2)));
            SingleBookExamBinding singleBookExamBinding3 = this.binding;
            if (singleBookExamBinding3 == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                singleBookExamBinding3 = null;
            }
            singleBookExamBinding3.manualDurationLayout.setVisibility(0);
            if (i <= 5) {
                SingleBookExamBinding singleBookExamBinding4 = this.binding;
                if (singleBookExamBinding4 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    singleBookExamBinding4 = null;
                }
                singleBookExamBinding4.tvManualWarning.setText(i + " دقیقه ارزش ثبت کردن ندارد! کمی بیشتر درس بخون!");
                SingleBookExamBinding singleBookExamBinding5 = this.binding;
                if (singleBookExamBinding5 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                } else {
                    singleBookExamBinding2 = singleBookExamBinding5;
                }
                singleBookExamBinding2.tvManualWarning.setVisibility(0);
            } else if (i > 720) {
                SingleBookExamBinding singleBookExamBinding6 = this.binding;
                if (singleBookExamBinding6 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    singleBookExamBinding6 = null;
                }
                singleBookExamBinding6.tvManualWarning.setText("حداکثر می\u200cتوان 12 ساعت در یک بازه وقت گذاشت.");
                SingleBookExamBinding singleBookExamBinding7 = this.binding;
                if (singleBookExamBinding7 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                } else {
                    singleBookExamBinding2 = singleBookExamBinding7;
                }
                singleBookExamBinding2.tvManualWarning.setVisibility(0);
            } else {
                SingleBookExamBinding singleBookExamBinding8 = this.binding;
                if (singleBookExamBinding8 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    singleBookExamBinding8 = null;
                }
                singleBookExamBinding8.tvManualWarning.setVisibility(8);
            }
            updateSubmitButton();
        }
    }

    public final void loadTimeRanges() {
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        ConstraintLayout constraintLayout = singleBookExamBinding.root;
        ViewUtils.setVisible(constraintLayout, true);
        MainActivity activity = MainActivity.instance;
        CallRegistry requestTracker = AppContainer.getCallRegistry();
        String examKey = getExamKey();
        StudentApi apiService = AppContainer.getApiClient().service;
        Base app = Base.instance;
        // The request is registered under the exam key before it is enqueued, so cancelling by
        // that key in onDestroy reaches it even while it is still in flight.
        Call call = apiService.getTodayDurations(AppSettings.getAuthorizationHeader());
        requestTracker.register(examKey, call);
        String examKey2 = getExamKey();
        ErrorPolicy errorPolicy = new ErrorPolicy(19);
        call.enqueue(new ExamFragmentCallback(this, examKey2, errorPolicy, 0));
    }

    public final LabelPair findBlockingRange(int hour, int minute) {
        // Times are compared as minutes since midnight: 14:30 becomes 870.
        int current = hour * 60 + minute;
        for (LabelPair labelPair : (ArrayList<LabelPair>) this.blockedRanges) {
            List split = StringUtils.split((CharSequence) labelPair.first, new String[]{":"});
            List split2 = StringUtils.split((CharSequence) labelPair.second, new String[]{":"});
            // The strings must be "H:mm" or "HH:mm" with numbers on both sides of the colon;
            // anything else makes parseInt throw NumberFormatException.
            int parseInt = (Integer.parseInt((String) split.get(0)) * 60) + Integer.parseInt((String) split.get(1));
            int i = (Integer.parseInt((String) split2.get(0)) * 60) + Integer.parseInt((String) split2.get(1));
            // A range whose start lies after its end runs past midnight
            if (parseInt <= i ? parseInt > current || current > i : current < parseInt && current > i) {
                continue;
            }
            // The first matching range in list order is returned; null means the time lies in no
            // range.
            return labelPair;
        }
        return null;
    }

    public final String getExamKey() {
        return (String) this.examKeyLazy.getValue();
    }

    public final void loadChapters() {
        // With no book ids there is nothing to request, and the recycler is left as it is.
        if (this.bookIdArray.length == 0) {
            return;
        }
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        ViewUtils.setVisible(singleBookExamBinding.chapterRecycler, true);
        MainActivity activity = MainActivity.instance;
        CallRegistry requestTracker = AppContainer.getCallRegistry();
        String examKey = getExamKey();
        // Only the first book id is requested, which fits the single-book case that leads to step
        // 3.
        Call call = AppContainer.getApiClient().service.getBookSeasons(this.bookIdArray[0], 1);
        requestTracker.register(examKey, call);
        String examKey2 = getExamKey();
        SingleBookExamTask task = new SingleBookExamTask(this, 1);
        call.enqueue(new ExamFragmentCallback(this, examKey2, task, 1));
    }

    public final long computeDurationMillis() {
        if (this.timerMode) {
            // Timer mode counts whole seconds only, so 90.7 s of running shows up as 90000 ms.
            return this.elapsedSeconds * 1000;
        }
        Calendar calendar = this.manualStart;
        if (calendar == null) {
            return 0;
        }
        Calendar calendar2 = this.manualEnd;
        if (calendar2 == null) {
            return 0;
        }
        // Manual mode uses the raw difference without trimming seconds, unlike
        // updateManualDuration, and an end before the start gives 0.
        long timeInMillis = calendar2.getTimeInMillis() - calendar.getTimeInMillis();
        if (timeInMillis < 0) {
            return 0;
        }
        return timeInMillis;
    }

    public final void autoStartTimer() {
        SingleBookExamBinding singleBookExamBinding = null;
        // Runs only while the fragment is alive, on step 1, in manual mode and before any earlier
        // automatic start.
        if (!this.isActive || this.step != 1 || this.timerMode || this.autoStarted) {
            return;
        }
        // Set before posting, so a second call made before the posted task runs cannot post it
        // twice.
        this.autoStarted = true;
        SingleBookExamBinding singleBookExamBinding2 = this.binding;
        if (singleBookExamBinding2 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
        } else {
            singleBookExamBinding = singleBookExamBinding2;
        }
        singleBookExamBinding.root.post(new DelayedTaskRunnable(this, 2));
    }

    public final void hideKeyboard() {
        Object systemService = requireContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        View currentFocus = requireActivity().getCurrentFocus();
        // Only an EditText focus closes the keyboard and drops focus; other focused views are left
        // as they are.
        if (currentFocus != null && (currentFocus instanceof EditText)) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            currentFocus.clearFocus();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared before the tick is removed and calls are cancelled, so callbacks that arrive
        // later can tell the fragment is gone.
        this.isActive = false;
        this.mainHandler.removeCallbacks(this.timerTick);
        MainActivity activity = MainActivity.instance;
        AppContainer.getCallRegistry().cancel(getExamKey());
    }

    @Override
    public final void onPause() {
        // Saves before the superclass pause so the draft reflects the state at the moment the
        // screen leaves the foreground.
        saveState();
        super.onPause();
    }

    public final void saveState() {
        try {
            // Nothing is written or cleared while a restore is running, while saving is blocked,
            // or while the state is frozen.
            if (!this.restoringState && !this.saveBlocked && !this.stateFrozen) {
                // Only keep a draft once there is something worth restoring
                if (this.manualStart != null || this.timerRunning || this.timerMode && this.elapsedSeconds > 300L) {
                    JSONObject put = new JSONObject().put("step", this.step).put("content", this.contentId).put("questionType", this.questionType).put("source", this.source);
                    SingleBookExamBinding singleBookExamBinding = this.binding;
                    if (singleBookExamBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        singleBookExamBinding = null;
                    }
                    Calendar start = this.manualStart;
                    Calendar end = this.manualEnd;
                    JSONObject put2 = put.put("name", singleBookExamBinding.nameInput.getText().toString())
                            .put("manualStart", start != null ? start.getTimeInMillis() : 0L)
                            .put("manualEnd", end != null ? end.getTimeInMillis() : 0L)
                            .put("timerMode", this.timerMode).put("running", this.timerRunning)
                            .put("manualRecoveryLocked", this.manualRecoveryLocked).put("timerStart", this.timerStartMillis)
                            .put("timerEnd", this.timerRunning ? 0L : (this.elapsedSeconds * 1000L) + this.timerStartMillis);
                    Calendar calendar = this.timerMax;
                    JSONObject put3 = put2.put("timerMax", calendar != null ? calendar.getTimeInMillis() : 0L).put("chapters", new Gson().toJson(this.chapters));
                    SingleBookExamBinding singleBookExamBinding2 = this.binding;
                    if (singleBookExamBinding2 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        singleBookExamBinding2 = null;
                    }
                    JSONObject put4 = put3.put("stepScrollY", singleBookExamBinding2.scrollView.getScrollY());
                    SingleBookExamBinding singleBookExamBinding3 = this.binding;
                    if (singleBookExamBinding3 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        singleBookExamBinding3 = null;
                    }
                    RecyclerView.LayoutManager layoutManager = singleBookExamBinding3.chapterRecycler.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    JSONObject put5 = put4.put("chapterPosition", linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0);
                    Context context = requireContext();
                    Bundle arguments = getArguments();
                    // The draft is stored under the same destination id and arguments that
                    // onViewCreated compares when restoring.
                    SavedNavState.navigateWithState(context, DESTINATION, 2131362839, arguments, put5);
                    return;
                }
                // When nothing qualifies, a draft for this destination is removed so a stale one
                // cannot be restored later; drafts for other destinations are left alone.
                JSONObject savedState = SavedNavState.getSavedState(requireContext());
                if (savedState != null && savedState.optInt("destination") == 2131362839) {
                    SavedNavState.clearSavedState(requireContext());
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put can throw the checked JSONException; sneakyThrow rethrows it
            // unchanged without a throws clause on this method.
            throw sneakyThrow(thrown);
        }
    }

    public final void loadRemoteResult(CallHandle call) {
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        ConstraintLayout constraintLayout = singleBookExamBinding.root;
        ViewUtils.setVisible(constraintLayout, true);
        MainActivity activity = MainActivity.instance;
        // The caller's call is registered under the exam key first, so onDestroy can cancel it.
        AppContainer.getCallRegistry().register(getExamKey(), call);
        String examKey = getExamKey();
        SingleBookExamTask task = new SingleBookExamTask(this, 2);
        call.enqueue(new ExamFragmentCallback(this, examKey, task, 2));
    }

    public final void showSnackbar(String message) {
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        MaterialButton materialButton = singleBookExamBinding.btnSubmit;
        ConstraintLayout constraintLayout = singleBookExamBinding.root;
        // The snackbar is given the submit button and the root as its views.
        SnackbarHelper.showSnackbar(message, (View) materialButton, (View) constraintLayout);
    }

    public final void showTimePicker(String title, Calendar currentTime, boolean isManualSelection, QuestionCountListener callback) {
        Context context = requireContext();
        ThemedDialog bottomSheetDialog = new ThemedDialog(context);
        LayoutInflater k = getLayoutInflater();
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        View inflate = k.inflate(2131558546, (ViewGroup) singleBookExamBinding.root, false);
        bottomSheetDialog.setContentView(inflate);
        // Dragging is turned off so the sheet cannot be swiped away while the number pickers are
        // scrolled.
        bottomSheetDialog.getBehavior().setDraggable(false);
        TextView textView = (TextView) inflate.findViewById(2131363046);
        ImageButton imageButton = (ImageButton) inflate.findViewById(2131361991);
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(2131361992);
        NumberPicker hourPicker = (NumberPicker) inflate.findViewById(2131362617);
        NumberPicker minutePicker = (NumberPicker) inflate.findViewById(2131362618);
        textView.setText(title);
        // A null time shows the current clock time in the pickers.
        if (currentTime == null) {
            currentTime = Calendar.getInstance();
        }
        // Hours run from 0 to 23 and minutes from 0 to 59, both shown with two digits through the
        // formatter.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(currentTime.get(11));
        hourPicker.setFormatter(new TwoDigitFormatter(6));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(currentTime.get(12));
        minutePicker.setFormatter(new TwoDigitFormatter(7));
        imageButton.setOnClickListener(new DismissClickListener(bottomSheetDialog, 4));
        View findViewById2 = (MaterialButton) inflate.findViewById(2131362011);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131362776);
        // With no blocked ranges the list button is hidden and the confirm button's top is moved
        // to another view, with 16 dp turned into pixels: at a density of 2.75 that is 44 px.
        if (this.blockedRanges.isEmpty()) {
            findViewById2.setVisibility(8);
            ViewGroup.LayoutParams layoutParams = materialButton.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            constraintParams.topToBottom = 2131362487;
            constraintParams.topMargin = (int) (16.0f * getResources().getDisplayMetrics().density);
            materialButton.setLayoutParams(constraintParams);
        } else {
            findViewById2.setVisibility(0);
            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            recyclerView.setAdapter(new MultiTypeAdapter(4, this));
        }
        CleanupState cleanupState = new CleanupState();
        findViewById2.setOnClickListener(new AddChapterClickListener(cleanupState, bottomSheetDialog, recyclerView, this, findViewById2, 2));
        // The confirm listener receives both pickers, the manual-selection flag, the callback and
        // the dialog, so reading the chosen time and closing the sheet happen there.
        materialButton.setOnClickListener(new TimeRangeClickListener(hourPicker, minutePicker, this, materialButton, inflate, isManualSelection, callback, bottomSheetDialog, 2));
        bottomSheetDialog.show();
    }

    public final void startTimer() {
        Calendar instance = Calendar.getInstance();
        // Refuses to start while the current minute falls inside a blocked range, and leaves all
        // timer state unchanged.
        if (findBlockingRange(instance.get(11), instance.get(12)) != null) {
            SingleBookExamBinding singleBookExamBinding = this.binding;
            if (singleBookExamBinding == null) {
                PlanningAlarmUtils.throwUninitialized("binding");
                singleBookExamBinding = null;
            }
            MaterialButton materialButton = singleBookExamBinding.btnStartTimer;
            ConstraintLayout constraintLayout = singleBookExamBinding.root;
            SnackbarHelper.showSnackbar("اکنون در بازه ثبت شده قبلی قرار دارید.", (View) materialButton, (View) constraintLayout);
            return;
        }
        this.timerRunning = true;
        this.timerStartMillis = System.currentTimeMillis();
        this.elapsedSeconds = 0;
        SingleBookExamBinding singleBookExamBinding4 = this.binding;
        if (singleBookExamBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding4 = null;
        }
        singleBookExamBinding4.tvTimerStart.setText(formatTime(instance));

        // The base time is now with seconds and milliseconds zeroed; the cap starts at base plus
        // 12 hours, but no later than 23:59:59 of the same day.
        Object clone = instance.clone();
        Calendar calendar = (Calendar) clone;
        calendar.set(13, 0);
        calendar.set(14, 0);
        Object clone2 = calendar.clone();
        Calendar calendar2 = (Calendar) clone2;
        calendar2.add(11, 12);
        Object clone3 = calendar.clone();
        Calendar calendar3 = (Calendar) clone3;
        calendar3.set(11, 23);
        calendar3.set(12, 59);
        calendar3.set(13, 59);
        // The timer may run at most 12 hours and never past the end of the day
        if (!calendar2.before(calendar3)) {
            calendar2 = calendar3;
        }
        // Each blocked range that starts strictly after the base minute and before the current cap
        // lowers the cap to that start. Base 14:37 with starts at 16:00 and 18:30 gives 16:00; a
        // start at 08:00 is ignored.
        Iterator it = this.blockedRanges.iterator();
        while (it.hasNext()) {
            List split = StringUtils.split((CharSequence) ((LabelPair) it.next()).first, new String[]{":"});
            Object clone4 = calendar.clone();
            Calendar calendar4 = (Calendar) clone4;
            calendar4.set(11, Integer.parseInt((String) split.get(0)));
            calendar4.set(12, Integer.parseInt((String) split.get(1)));
            // A start equal to the base minute is not after it, so it does not lower the cap; such
            // a minute would already have been refused above.
            if (calendar4.after(calendar) && calendar4.before(calendar2)) {
                calendar2 = calendar4;
            }
        }
        this.timerMax = calendar2;

        SingleBookExamBinding singleBookExamBinding5 = this.binding;
        if (singleBookExamBinding5 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding5 = null;
        }
        singleBookExamBinding5.tvTimerLimit.setText("در این آزمون حداکثر تا " + formatTime(calendar2) + " امکان وقت گذاشتن دارید");
        SingleBookExamBinding singleBookExamBinding6 = this.binding;
        if (singleBookExamBinding6 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding6 = null;
        }
        singleBookExamBinding6.tvTimerLimit.setVisibility(0);
        SingleBookExamBinding singleBookExamBinding7 = this.binding;
        if (singleBookExamBinding7 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding7 = null;
        }
        singleBookExamBinding7.btnStartTimer.setVisibility(8);
        SingleBookExamBinding singleBookExamBinding8 = this.binding;
        if (singleBookExamBinding8 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding8 = null;
        }
        singleBookExamBinding8.btnStopTimer.setVisibility(LinearLayout.VISIBLE);
        SingleBookExamBinding singleBookExamBinding9 = this.binding;
        if (singleBookExamBinding9 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding9 = null;
        }
        singleBookExamBinding9.tvTimerRunning.setVisibility(0);
        SingleBookExamBinding singleBookExamBinding10 = this.binding;
        if (singleBookExamBinding10 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding10 = null;
        }
        singleBookExamBinding10.timerResultLayout.setVisibility(8);
        this.mainHandler.post(this.timerTick);

        // The draft is written after timerRunning is true, so it qualifies for keeping even at
        // zero elapsed time.
        saveState();
    }

    public final void stopTimer(boolean isAutoStop) {
        this.timerRunning = false;
        this.mainHandler.removeCallbacks(this.timerTick);

        Calendar instance = Calendar.getInstance();
        // An automatic stop ends at timerMax instead of the clock, so the shown end time and
        // duration match the cap even when the stop runs late.
        if (isAutoStop) {
            Calendar calendar = this.timerMax;
            if (calendar != null) {
                instance.setTimeInMillis(calendar.getTimeInMillis());
            }
        }

        SingleBookExamBinding singleBookExamBinding = this.binding;
        SingleBookExamBinding singleBookExamBinding2 = null;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        TextView textView = singleBookExamBinding.tvTimerEnd;
        textView.setText(formatTime(instance));

        // The duration is taken from the start and end times, not from elapsedSeconds: a start at
        // 10:00:00 with an end at 11:30:40 shows "01:30".
        long timeInMillis = instance.getTimeInMillis() - this.timerStartMillis;
        SingleBookExamBinding singleBookExamBinding3 = this.binding;
        if (singleBookExamBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding3 = null;
        }
        singleBookExamBinding3.tvTimerDuration.setText(String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(timeInMillis / 3600000), Long.valueOf((timeInMillis / 60000) % 60)}, 2)));

        // A dialog is shown only for automatic stops; a manual stop just updates the views.
        if (isAutoStop) {
            AlertDialogBuilder k = new AlertDialogBuilder(requireContext(), 2132082692).setTitle("پایان خودکار زمان آزمون");
            k.params.message = "زمان آزمون شما به دلیل تداخل با بازه\u200cهای مطالعاتی دیگر یا پایان روز متوقف شد.";
            k.setPositiveButton("متوجه شدم", null);
            k.show();
        }

        SingleBookExamBinding singleBookExamBinding4 = this.binding;
        if (singleBookExamBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding4 = null;
        }
        singleBookExamBinding4.btnStartTimer.setVisibility(0);
        SingleBookExamBinding singleBookExamBinding5 = this.binding;
        if (singleBookExamBinding5 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding5 = null;
        }
        singleBookExamBinding5.btnStopTimer.setVisibility(LinearLayout.GONE);
        SingleBookExamBinding singleBookExamBinding6 = this.binding;
        if (singleBookExamBinding6 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding6 = null;
        }
        singleBookExamBinding6.tvTimerRunning.setVisibility(8);
        SingleBookExamBinding singleBookExamBinding7 = this.binding;
        if (singleBookExamBinding7 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding7 = null;
        }
        singleBookExamBinding7.tvTimerLimit.setVisibility(8);
        SingleBookExamBinding singleBookExamBinding8 = this.binding;
        if (singleBookExamBinding8 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding8 = null;
        }
        singleBookExamBinding8.timerResultLayout.setVisibility(0);
        SingleBookExamBinding singleBookExamBinding9 = this.binding;
        if (singleBookExamBinding9 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
        } else {
            singleBookExamBinding2 = singleBookExamBinding9;
        }
        singleBookExamBinding2.btnStartTimer.setText("ریست و شروع مجدد");

        // Readiness is checked again and the draft saved after the views have been switched to the
        // stopped state.
        updateSubmitButton();
        saveState();
    }

    public final void resetTimer() {
        this.timerRunning = false;
        this.mainHandler.removeCallbacks(this.timerTick);
        // timerMax and timerStartMillis are left as they are; only the running flag, the tick and
        // the elapsed count are cleared here.
        this.elapsedSeconds = 0;

        SingleBookExamBinding singleBookExamBinding = this.binding;
        SingleBookExamBinding singleBookExamBinding2 = null;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        MaterialButton materialButton = singleBookExamBinding.btnStartTimer;
        singleBookExamBinding.tvTimerElapsed.setText("00:00:00");
        singleBookExamBinding.tvTimerStart.setText("--:--");
        singleBookExamBinding.tvTimerEnd.setText("--:--");
        singleBookExamBinding.tvTimerDuration.setText("--:--");
        singleBookExamBinding.tvTimerRunning.setVisibility(8);
        singleBookExamBinding.timerResultLayout.setVisibility(8);

        materialButton.setVisibility(0);
        singleBookExamBinding.btnStopTimer.setVisibility(8);
        materialButton.setText("شروع آزمون");
        SingleBookExamBinding singleBookExamBinding3 = this.binding;
        if (singleBookExamBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding3 = null;
        }
        singleBookExamBinding3.timerContainer.setVisibility(8);
        SingleBookExamBinding singleBookExamBinding4 = this.binding;
        if (singleBookExamBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
        } else {
            singleBookExamBinding2 = singleBookExamBinding4;
        }
        singleBookExamBinding2.manualCard.setVisibility(0);

        // Switching to manual mode also redraws the mode views and the submit button state, and
        // autoStartTimer only acts if its guards still allow it.
        setTimerMode(false);
        autoStartTimer();
    }

    public final void updateSubmitButton() {
        int i = 0;
        // True on the single-book chapter path, where step 2 does not need a name.
        boolean z2 = this.bookIdArray.length == 1 && this.contentId == 1;
        int i2 = this.step;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 == 3) {
                    // Step 3 is ready once any chapter is selected; an empty list is never ready.
                    Iterator it = this.chapters.iterator();
                    while (it.hasNext()) {
                        if (((ChapterItem) it.next()).selected) {
                            i = 1;
                            break;
                        }
                    }
                }
            } else if (this.contentId != 0) {
                boolean z;
                if (z2) {
                    z = true;
                } else {
                    SingleBookExamBinding singleBookExamBinding = this.binding;
                    if (singleBookExamBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        singleBookExamBinding = null;
                    }
                    // Other paths need a name of at least 3 characters after trimming: "  ab " is
                    // not enough, "abc" is.
                    z = StringUtils.trim(singleBookExamBinding.nameInput.getText().toString()).toString().length() >= 3;
                }
                if (z) {
                    // Step 2 also needs a question type and a source, both nonzero.
                    if (this.questionType != 0 && this.source != 0) {
                        i = 1;
                    }
                }
            }
        } else {
            long computeDurationMillis = computeDurationMillis();
            // Step 1 needs more than 5 whole minutes, so 5 minutes 59 seconds fails and 6 minutes
            // passes. Manual mode also needs both ends and at most 720 minutes: 09:00 to 21:01 is
            // 721 and fails, while timer mode has no upper limit here.
            int i3 = (int) (computeDurationMillis / 60000);
            boolean z3 = computeDurationMillis > 0 && i3 > 5 && (this.timerMode || (this.manualStart != null && this.manualEnd != null));
            if (this.timerMode || i3 <= 720) {
                i = z3 ? 1 : 0;
            }
        }
        SingleBookExamBinding singleBookExamBinding2 = this.binding;
        if (singleBookExamBinding2 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding2 = null;
        }
        // Readiness is shown only through the button's opacity, 1.0 when ready and 0.5 otherwise;
        // the button stays enabled, so taps still reach its click listener.
        singleBookExamBinding2.btnSubmit.setAlpha(i != 0 ? 1.0f : 0.5f);
        SingleBookExamBinding singleBookExamBinding3 = this.binding;
        if (singleBookExamBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding3 = null;
        }
        singleBookExamBinding3.btnSubmit.setEnabled(true);
    }

    public final void setTimerMode(boolean z) {
        this.timerMode = z;
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        singleBookExamBinding.cardTimerMode.setSelected(z);
        SingleBookExamBinding singleBookExamBinding3 = this.binding;
        if (singleBookExamBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding3 = null;
        }
        singleBookExamBinding3.cardManualMode.setSelected(!z);
        SingleBookExamBinding singleBookExamBinding4 = this.binding;
        if (singleBookExamBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding4 = null;
        }
        MaterialCardView c1 = singleBookExamBinding4.cardTimerMode;
        // The stroke width is set in pixels, with the selected card at 2 and the other at 1, so
        // the two cards always show opposite emphasis.
        c1.setStrokeWidth(z ? 2 : 1);
        SingleBookExamBinding singleBookExamBinding5 = this.binding;
        if (singleBookExamBinding5 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding5 = null;
        }
        singleBookExamBinding5.cardManualMode.setStrokeWidth(z ? 1 : 2);
        // Mode views and readiness are recomputed because both depend on timerMode.
        updateModeViews();
        updateSubmitButton();
    }

    public final void updateTimerText() {
        long j = this.elapsedSeconds;
        // Splits the seconds into hours, minutes and seconds: 3725 gives "01:02:05"; 100 hours or
        // more simply prints more digits.
        long j2 = j / 3600;
        long j3 = (j % 3600) / 60;
        long j4 = j % 60;
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        singleBookExamBinding.tvTimerElapsed.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j4)}, 3)));
    }

    public final void updateStepViews() {
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        int i = this.step;
        boolean z = true;
        boolean z2 = i == 3;
        boolean z3 = this.bookIdArray.length == 1 && this.contentId == 1;
        // Step 3 swaps the scroll view for the chapter layout; steps 1 and 2 share the scroll view
        // and pick their section by step number.
        singleBookExamBinding.scrollView.setVisibility(!z2 ? ScrollView.VISIBLE : ScrollView.GONE);
        singleBookExamBinding.chapterStepLayout.setVisibility(z2 ? LinearLayout.VISIBLE : LinearLayout.GONE);
        singleBookExamBinding.timeStepLayout.setVisibility(this.step == 1 ? LinearLayout.VISIBLE : LinearLayout.GONE);
        singleBookExamBinding.formStepLayout.setVisibility(this.step == 2 ? LinearLayout.VISIBLE : LinearLayout.GONE);
        boolean z4 = this.bookIdArray.length > 1;

        // Details are shown when several books exist or content is chosen, but never on the
        // single-book chapter path, where step 3 takes their place.
        singleBookExamBinding.detailsLayout.setVisibility(z4 || this.contentId != 0 ? z3 ? LinearLayout.GONE : LinearLayout.VISIBLE : LinearLayout.GONE);
        MaterialButton materialButton = singleBookExamBinding.btnSubmit;
        int i2 = this.step;
        if (i2 != 3) {
            // Step 3 always gets the first label. Step 2 gets it only with content chosen and
            // outside the single-book chapter path, since that path still has a chapter step
            // ahead; every other case gets the second label.
            z = (i2 != 2 || !z3) && i2 == 2 && this.contentId != 0;
        }
        materialButton.setText(z ? "ثبت" : "ادامه");
        updateModeViews();
        updateSubmitButton();
    }

    public final void updateModeViews() {
        SingleBookExamBinding singleBookExamBinding = this.binding;
        if (singleBookExamBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            singleBookExamBinding = null;
        }
        boolean z = this.timerMode;
        // The mode selector and both mode panels show only on step 1 while btnAction is not
        // visible.
        boolean z2 = singleBookExamBinding.btnAction.getVisibility() != 0;
        singleBookExamBinding.modeSelectLayout.setVisibility(this.step == 1 && z2 ? 0 : 8);
        singleBookExamBinding.timerContainer.setVisibility(this.step == 1 && z2 && z ? 0 : 8);
        // The manual card is the mirror of the timer container: on step 1 with btnAction hidden,
        // exactly one of the two is visible.
        singleBookExamBinding.manualCard.setVisibility(this.step != 1 || !z2 || z ? 8 : 0);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler asks for no throws
        // clause while the original exception object is thrown unchanged; callers write throw
        // before the call so the compiler sees the path end.
        throw (T) thrown;
    }
}
