/*
 * Handles two buttons on the add-study screen: continue (kind 0) and retry (any other kind).
 * Continue checks the timer state and the duration; on its first pass it switches the fragment
 * into chapter selection and saves its state. On the next pass it checks the chosen chapters and
 * navigates with the start and end times, the book and the chapters serialised as JSON. Retry
 * hides the clicked view and reloads the book's chapters.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import ir.privitra.app.AddStudyFragment;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Click listener of the add-study screen, chosen by `kind`. 0 is the continue button: once the
 * study's time is entered it goes on to choosing the chapters of book `bookId`, and with chapters
 * chosen it opens the chapter details screen with the time, the book and the chapters. 1 is the
 * retry after the chapters of a book failed to load: it hides the retry view and loads the
 * chapters of book `bookId` again.
 */
public final class AddStudyClickListener implements View.OnClickListener {

    public final AddStudyFragment fragment;

    public final int bookId;

    public final int kind;

    public AddStudyClickListener(AddStudyFragment fragment, int bookId, int kind) {
        this.fragment = fragment;
        this.bookId = bookId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means continue; every other kind is treated as retry.
        if (this.kind == 0) {
            proceed();
            return;
        }
        // The clicked view is what gets hidden, so this listener must be attached to the retry
        // view itself.
        view.setVisibility(View.GONE);
        this.fragment.loadChaptersForBook(this.bookId);
    }

    /**
     * The same rule that dims the continue button: more than 5 minutes, in manual mode at most 720,
     * a stopped timer, and in chapter mode at least one chosen chapter and a minute for each.
     */
    private void proceed() {
        AddStudyFragment fragment = this.fragment;
        // This check comes first, so a running timer blocks the click whatever the duration is.
        if (fragment.timerRunning) {
            message("\u0627\u0628\u062a\u062f\u0627 \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0646\u06cc\u062f.");
            return;
        }
        long duration = fragment.getStudyDurationMillis();
        // Integer division drops seconds. 5 min 59 s gives 5 and is refused; 6 min 0 s gives 6 and
        // passes.
        int minutes = (int) (duration / 60000L);
        if (minutes <= 5) {
            message(minutes + " \u062f\u0642\u06cc\u0642\u0647 \u0627\u0631\u0632\u0634 \u062b\u0628\u062a \u06a9\u0631\u062f\u0646 \u0646\u062f\u0627\u0631\u062f! \u06a9\u0645\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631\u0633 \u0628\u062e\u0648\u0646!");
            return;
        }
        // 720 minutes is 12 hours. Only manual entry has this cap; timer mode has no upper limit
        // here.
        if (!fragment.timerMode && minutes > 720) {
            message("\u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646 12 \u0633\u0627\u0639\u062a \u062f\u0631 \u06cc\u06a9 \u0628\u0627\u0632\u0647 \u0645\u0637\u0627\u0644\u0639\u0647 \u06a9\u0631\u062f.");
            return;
        }
        if (!fragment.chapterSelection) {
            // The time is set: the chapters of the book come next.
            fragment.chapterSelection = true;
            fragment.updateModeVisibility();
            // Chapters are loaded only when the list is empty, so coming back to this stage keeps
            // the earlier load and any choices made.
            if (fragment.chapters.isEmpty()) {
                fragment.loadChaptersForBook(this.bookId);
            }
            fragment.updateStartButtonState();
            // State is saved after the mode switch, so a rebuilt screen comes back in chapter
            // selection.
            fragment.saveState();
            return;
        }
        // Chosen chapters stay in list order, and that order is what gets serialised.
        ArrayList<ChapterItem> selected = new ArrayList<>();
        for (ChapterItem chapter : fragment.chapters) {
            if (chapter.selected) {
                selected.add(chapter);
            }
        }
        if (selected.isEmpty()) {
            message("\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0641\u0635\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f.");
            return;
        }
        // Since minutes is already above 5, this only rejects when there are more chapters than
        // minutes. For example, 8 chapters with 7 minutes is refused, but 6 chapters with 7
        // minutes passes.
        if (minutes < selected.size()) {
            message("\u0628\u0631\u0627\u06cc \u0647\u0631 \u0641\u0635\u0644 \u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u062f\u0642\u06cc\u0642\u0647 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.");
            return;
        }
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Timer mode takes the end as the start plus the measured duration. Manual mode uses the
        // fragment's own Calendar objects, not copies.
        if (fragment.timerMode) {
            start.setTimeInMillis(fragment.timerStartMillis);
            end.setTimeInMillis(fragment.timerStartMillis + duration);
        } else {
            start = fragment.manualStart;
            end = fragment.manualEnd;
        }
        Bundle args = new Bundle();
        args.putInt("book_id", this.bookId);
        args.putString("from_time", AddStudyFragment.optFormatHourMinute(start));
        args.putString("to_time", AddStudyFragment.optFormatHourMinute(end));
        // The chapters are serialised with a fresh Gson using default settings, so the next screen
        // must read the same field layout.
        args.putString("selected_chapters_json", new Gson().toJson(selected));
        // The duration is passed in milliseconds, not the rounded minutes checked above.
        args.putLong("duration", duration);
        // Kept so that a draft of the next screen can rebuild this book's screen on its way back.
        Bundle own = fragment.getArguments();
        if (own != null && own.getString("book_name") != null) {
            args.putString("recovery_book_name", own.getString("book_name"));
        }
        // Navigates by id with the assembled arguments and no navigation options.
        ViewUtils.findNavController(fragment).navigate(2131361861, args, null);
    }

    private void message(String text) {
        // Each message is anchored to the continue button inside the fragment's root view, so
        // getBinding() must return a live binding when this is called.
        SnackbarHelper.showMessage(text, this.fragment.getBinding().continueButton, this.fragment.getBinding().root);
    }
}
