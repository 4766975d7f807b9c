/*
 * Handles clicks for many views of SingleBookExamFragment, choosing the behaviour by the action
 * code fixed at construction and reading and writing the fragment's state (step, chapters, timer
 * fields, manual start and end, binding) directly. Action 0 drives a three-step form: it validates
 * the current step, then either advances the step, saving state and refreshing views, or builds a
 * request and hands the API call to the fragment. The other codes hide the keyboard, open
 * dropdowns and time pickers, start or stop the timer, and switch between timer and manual entry,
 * asking for confirmation before recorded time is discarded.
 */
package unnamed;

import retrofit2.Call;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.SingleBookExamFragment;
import ir.privitra.app.model.req.ExamBookReq;
import ir.privitra.app.model.req.NewExamReq;
import ir.privitra.app.model.req.NewQuizReq;
import ir.privitra.app.model.req.QuizChapterReq;
import ir.privitra.app.model.res.NewStudyRes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class SingleBookExamClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the form's step action, 1 to 10 each have their own
     * handler, and any other value reloads chapters.
     */
    public final int action;
    public final SingleBookExamFragment fragment;

    public SingleBookExamClickListener(SingleBookExamFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.action) {
            case 0: {
                ArrayList<ChapterItem> fetchedChapters = this.fragment.chapters;
                // The keyboard is hidden before any validation, so it closes even when a snackbar
                // rejects the step.
                fragment.hideKeyboard();
                // step 1: exam time, step 2: exam details, step 3: chapter selection
                switch (fragment.step) {
                    case 1: {
                        // Whole minutes come from integer division, so 359999 ms gives 5, which
                        // the third check still rejects; at least 6 full minutes are needed to
                        // advance.
                        long totalMs = fragment.computeDurationMillis();
                        int totalMins = (int) (totalMs / 60000L);
                        boolean timerMode = fragment.timerMode;
                        // Checks run in order and the first failing one shows its snackbar and
                        // leaves step at 1: a running timer, no duration, 5 minutes or less, then
                        // more than 720 minutes (12 hours), the last applied only outside timer
                        // mode.
                        if (timerMode && fragment.timerRunning) {
                            fragment.showSnackbar("لطفاً ابتدا آزمون را با دکمه «پایان آزمون» متوقف کنید");
                            break;
                        } else if (totalMs <= 0L) {
                            fragment.showSnackbar("لطفاً ابتدا زمان آزمون را مشخص کنید");
                            break;
                        } else if (totalMins <= 5) {
                            String message = "ارزش ثبت کردن ندارد! کمی بیشتر وقت بذار!";
                            fragment.showSnackbar(totalMins + " دقیقه " + message);
                            break;
                        } else if (!timerMode && totalMins > 720) {
                            fragment.showSnackbar("حداکثر می\u200cتوان 12 ساعت در یک بازه زمان گذاشت.");
                            break;
                        } else {
                            // Step is saved before the views refresh, so the stored state already
                            // reads step 2 when the step 2 views are drawn.
                            fragment.step = 2;
                            fragment.saveState();
                            fragment.updateStepViews();
                            SingleBookExamBinding binding = fragment.binding;
                            // The helper reports an uninitialized binding, and the throw after it
                            // guarantees control never continues with a null binding; the same
                            // guard precedes every binding access below.
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Posts a DelayedTaskRunnable with code 0 on the content dropdown to
                            // run 80 ms later, after the step 2 views have been refreshed.
                            binding.contentDropdown.postDelayed(new DelayedTaskRunnable(fragment, 0), 80L);
                            break;
                        }
                    }
                    case 2: {
                        // True only when exactly one book is chosen and content id is 1; that case
                        // skips the name check and moves on to chapter selection instead of
                        // submitting.
                        boolean isSingleAndBook = fragment.bookIdArray.length == 1 && fragment.contentId == 1;
                        if (fragment.contentId == 0) {
                            fragment.showSnackbar("لطفاً محتوای آزمون را مشخص کنید.");
                            break;
                        }
                        if (!isSingleAndBook) {
                            SingleBookExamBinding binding = fragment.binding;
                            if (binding == null) {
                                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The name must have at least 3 characters after passing through
                            // at3.r0; this branch returns rather than breaks, which ends onClick
                            // the same way.
                            if (at3.r0(binding.nameInput.getText().toString()).toString().length() < 3) {
                                fragment.showSnackbar("نام آزمون باید حداقل \u06f3 حرف باشد.");
                                return;
                            }
                        }
                        if (fragment.questionType == 0) {
                            fragment.showSnackbar("لطفاً نوع سوالات را مشخص کنید.");
                            break;
                        }
                        if (fragment.source == 0) {
                            fragment.showSnackbar("لطفاً منبع آزمون را مشخص کنید.");
                            break;
                        }
                        if (isSingleAndBook) {
                            fragment.step = 3;
                            fragment.saveState();
                            // Chapters are fetched only when the list is empty, so coming back to
                            // step 3 keeps the earlier list and its selections.
                            if (fetchedChapters.isEmpty()) {
                                fragment.loadChapters();
                            }
                            fragment.updateStepViews();
                            break;
                        }
                        // Timer mode takes start from the recorded timer start and end from the
                        // current time; manual mode uses the picked calendars. Both are formatted
                        // by formatTime.
                        long totalMillis = fragment.computeDurationMillis();
                        Calendar start;
                        if (fragment.timerMode) {
                            start = Calendar.getInstance();
                            start.setTimeInMillis(fragment.timerStartMillis);
                        } else {
                            start = fragment.manualStart;
                        }
                        String startStr = SingleBookExamFragment.formatTime(start);
                        Calendar end = fragment.timerMode ? Calendar.getInstance() : fragment.manualEnd;
                        String endStr = SingleBookExamFragment.formatTime(end);
                        // Duration is written as hours and minutes with ASCII digits: 125 minutes
                        // gives hours 2 and minutes 5, formatted as 02:05.
                        long minutes = totalMillis / 60000L;
                        String durationStr = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (minutes / 60L)), Integer.valueOf((int) (minutes % 60L))}, 2));
                        // Sends 1 when one or no book is selected and 0 when several are.
                        int allBooks = fragment.bookIdArray.length > 1 ? 0 : 1;
                        int intValue3 = fragment.contentId;
                        int intValue4 = fragment.questionType;
                        int source = fragment.source;
                        SingleBookExamBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String str = binding2.nameInput.getText().toString();
                        int[] bookIds = fragment.bookIdArray;
                        // One ExamBookReq per book id, in array order.
                        ArrayList<ExamBookReq> books = new ArrayList<>(bookIds.length);
                        for (int bookId : bookIds) {
                            books.add(new ExamBookReq(bookId));
                        }
                        NewExamReq request2 = new NewExamReq(startStr, endStr, durationStr, allBooks, intValue3, intValue4, source, str, books);
                        MainActivity mainActivity2 = MainActivity.instance;
                        ApiClient repository = AppContainer.getApiClient();
                        Base base = Base.instance;
                        String[] localKeys = new String[4];
                        String authorizationHeader = AppSettings.getAuthorizationHeader();
                        // The Retrofit call is only built here; it is passed with four cache keys
                        // derived from the authorization header to invalidateOnSuccess, and the
                        // fragment's loadRemoteResult receives what that returns.
                        Call<NewStudyRes> call = repository.service.createPlanningExam(authorizationHeader, request2);
                        localKeys[0] = ApiClient.cacheKey(authorizationHeader, "quizzes-exams");
                        localKeys[1] = ApiClient.cacheKey(authorizationHeader, "today-report:");
                        localKeys[2] = ApiClient.cacheKey(authorizationHeader, "current-week-report");
                        localKeys[3] = ApiClient.cacheKey(authorizationHeader, "planning-days:");
                        fragment.loadRemoteResult(repository.invalidateOnSuccess(call, localKeys));
                        break;
                    }
                    case 3: {
                        // Collects chapters marked selected; at least one is required before the
                        // quiz request is built.
                        ArrayList<ChapterItem> selectedChapters = new ArrayList<>();
                        for (ChapterItem chapter : fetchedChapters) {
                            if (chapter.selected) {
                                selectedChapters.add(chapter);
                            }
                        }
                        if (selectedChapters.isEmpty()) {
                            fragment.showSnackbar("لطفاً حداقل یک فصل را انتخاب کنید");
                            break;
                        }
                        long totalMillis = fragment.computeDurationMillis();
                        Calendar start;
                        if (fragment.timerMode) {
                            start = Calendar.getInstance();
                            start.setTimeInMillis(fragment.timerStartMillis);
                        } else {
                            start = fragment.manualStart;
                        }
                        String startStr = SingleBookExamFragment.formatTime(start);
                        Calendar end = fragment.timerMode ? Calendar.getInstance() : fragment.manualEnd;
                        String endStr = SingleBookExamFragment.formatTime(end);
                        long minutes = totalMillis / 60000L;
                        String durationStr = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (minutes / 60L)), Integer.valueOf((int) (minutes % 60L))}, 2));
                        int[] bookIds = fragment.bookIdArray;
                        // The quiz targets only the first book id, or 0 when the array is empty.
                        int bookId = bookIds.length == 0 ? 0 : bookIds[0];
                        int intValue2 = fragment.source;
                        int i3 = fragment.questionType;
                        // The selected list is rebuilt from the same chapters, so it keeps the
                        // order of fetchedChapters.
                        ArrayList<ChapterItem> chapters = new ArrayList<>();
                        for (ChapterItem chapter : fetchedChapters) {
                            if (chapter.selected) {
                                chapters.add(chapter);
                            }
                        }
                        ArrayList<QuizChapterReq> arrayList = new ArrayList<>(chapters.size());
                        for (ChapterItem it : chapters) {
                            ChapterDetails details = it.duration;
                            // Each chapter's duration comes from its details in whole minutes, 0
                            // when details are missing, then is formatted like the total, e.g. 90
                            // minutes as 01:30.
                            long chapterMinutes = (details != null ? details.millis : 0L) / 60000L;
                            int chapterId = it.id;
                            String chapterDuration = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (chapterMinutes / 60L)), Integer.valueOf((int) (chapterMinutes % 60L))}, 2));
                            arrayList.add(new QuizChapterReq(chapterId, chapterDuration));
                        }
                        NewQuizReq request = new NewQuizReq(bookId, startStr, endStr, durationStr, intValue2, i3, arrayList);
                        MainActivity mainActivity = MainActivity.instance;
                        ApiClient repository = AppContainer.getApiClient();
                        Base base = Base.instance;
                        String[] localKeys = new String[4];
                        String authorizationHeader = AppSettings.getAuthorizationHeader();
                        // Same submission path and cache keys as the exam branch, but through
                        // createQuiz with the quiz request.
                        Call<NewStudyRes> call = repository.service.createQuiz(authorizationHeader, request);
                        localKeys[0] = ApiClient.cacheKey(authorizationHeader, "quizzes-exams");
                        localKeys[1] = ApiClient.cacheKey(authorizationHeader, "today-report:");
                        localKeys[2] = ApiClient.cacheKey(authorizationHeader, "current-week-report");
                        localKeys[3] = ApiClient.cacheKey(authorizationHeader, "planning-days:");
                        fragment.loadRemoteResult(repository.invalidateOnSuccess(call, localKeys));
                        break;
                    }
                }
                return;
            }
            case 1:
                // Actions 1 and 7 only hide the keyboard.
                this.fragment.hideKeyboard();
                return;
            case 2: {
                this.fragment.hideKeyboard();
                SingleBookExamBinding binding_book = this.fragment.binding;
                if (binding_book == null) {
                    PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding_book.sourceDropdown.showDropDown();
                return;
            }
            case 3:
                // The start picker opens at the current manual start and reports through
                // SingleBookExamCallback code 1; it passes true where the end picker passes false.
                this.fragment.showTimePicker("از (شروع)", this.fragment.manualStart, true, new SingleBookExamCallback(this.fragment, 1));
                return;
            case 4: {
                // The end picker falls back to the manual start when no end is set yet, and
                // reports through SingleBookExamCallback code 2.
                Calendar default2 = this.fragment.manualEnd;
                if (default2 == null) {
                    default2 = this.fragment.manualStart;
                }
                this.fragment.showTimePicker("تا (پایان)", default2, false, new SingleBookExamCallback(this.fragment, 2));
                return;
            }
            case 5:
                // Starts without asking when 5 or fewer whole minutes have elapsed or the timer is
                // running; otherwise a confirmation dialog runs DialogClickListener code 0 on its
                // positive button, and the negative button only closes it.
                if (((int) (this.fragment.elapsedSeconds / 60L)) <= 5 || this.fragment.timerRunning) {
                    this.fragment.startTimer();
                } else {
                    context = this.fragment.requireContext();
                    new AlertDialogBuilder(context, 2132082692).setTitle("شروع مجدد").setMessage("شما یک بار زمان را با تایمر ثبت کرده\u200cاید. با شروع مجدد، زمان قبلی پاک خواهد شد. آیا مطمئن هستید؟").setPositiveButton("بله، شروع مجدد", new DialogClickListener(this.fragment, 0)).setNegativeButton("انصراف", null).show();
                }
                return;
            case 6:
                this.fragment.stopTimer(false);
                return;
            case 7:
                this.fragment.hideKeyboard();
                return;
            case 8: {
                this.fragment.hideKeyboard();
                SingleBookExamBinding binding_book = this.fragment.binding;
                if (binding_book == null) {
                    PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding_book.contentDropdown.showDropDown();
                return;
            }
            case 9:
                // Switching to timer mode is refused with a long toast while manualRecoveryLocked
                // is set.
                if (this.fragment.manualRecoveryLocked) {
                    Toast.makeText(this.fragment.requireContext(), "در این وضعیت امکان ثبت از طریق تایمر ممکن نیست.", 1).show();
                } else {
                    SingleBookExamBinding binding_book = this.fragment.binding;
                    if (binding_book == null) {
                        PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Nothing happens if the timer container is already visible (0 is
                    // View.VISIBLE). With no manual start or end the switch is immediate: timer
                    // shown, manual card hidden (8 is View.GONE), timer mode on; otherwise
                    // DialogClickListener code 2 acts after confirmation.
                    if (binding_book.timerContainer.getVisibility() != 0) {
                        if (this.fragment.manualStart == null && this.fragment.manualEnd == null) {
                            SingleBookExamBinding timerBinding = this.fragment.binding;
                            if (timerBinding == null) {
                                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            timerBinding.timerContainer.setVisibility(0);
                            SingleBookExamBinding manualBinding = this.fragment.binding;
                            if (manualBinding == null) {
                                PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            manualBinding.manualCard.setVisibility(8);
                            this.fragment.setTimerMode(true);
                        } else {
                            context = this.fragment.requireContext();
                            new AlertDialogBuilder(context, 2132082692).setTitle("تغییر حالت ثبت").setMessage("اطلاعات ثبت دستی پاک خواهد شد. آیا مطمئن هستید؟").setPositiveButton("بله", new DialogClickListener(this.fragment, 2)).setNegativeButton("انصراف", null).show();
                        }
                    }
                }
                return;
            case 10: {
                SingleBookExamBinding binding_book = this.fragment.binding;
                if (binding_book == null) {
                    PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Counterpart of action 9 for manual mode, acting only when the manual card is not
                // visible: with the timer stopped and 5 or fewer whole minutes elapsed it resets
                // the timer directly, otherwise it confirms first and runs DialogClickListener
                // code 1.
                if (binding_book.manualCard.getVisibility() != 0) {
                    if (!this.fragment.timerRunning && this.fragment.elapsedSeconds / 60L <= 5L) {
                        this.fragment.resetTimer();
                    } else {
                        context = this.fragment.requireContext();
                        new AlertDialogBuilder(context, 2132082692).setTitle("تغییر حالت ثبت").setMessage("اطلاعات تایمر پاک خواهد شد. آیا مطمئن هستید؟").setPositiveButton("بله", new DialogClickListener(this.fragment, 1)).setNegativeButton("انصراف", null).show();
                    }
                }
                return;
            }
            default: {
                // Any unlisted code reloads chapters and then hides the action button.
                this.fragment.loadChapters();
                SingleBookExamBinding binding_book = this.fragment.binding;
                if (binding_book == null) {
                    PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding_book.btnAction.setVisibility(8);
                return;
            }
        }
    }
}
