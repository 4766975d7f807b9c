/*
 * One listener class serves three buttons, chosen by kind. The page buttons move the ViewPager2 by
 * one page with animation and stop at either end. Submit validates the chapters, saves them,
 * builds a NewStudyReq from the fragment's arguments and chapters, and enqueues it through the API
 * client. The call is registered under the fragment's tag, so the registry can cancel it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import ir.privitra.app.ChapterMultiDetailsFragment;
import ir.privitra.app.model.req.ChapterItemReq;
import ir.privitra.app.model.req.NewStudyReq;
import ir.privitra.app.model.req.QuestionItemReq;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import retrofit2.Call;

/**
 * Buttons of the multi-chapter screen: 0 submit, 1 previous page, 2 next page.
 */
public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterMultiDetailsFragment fragment;
    public final int kind;

    public ChapterClickListener(ChapterMultiDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ChapterMultiDetailsFragment fragment = this.fragment;
        ViewPager2 pager = (ViewPager2) fragment.binding.vpChapters;
        switch (this.kind) {
            case 1:
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                }
                return;
            case 2:
                // The last page index is size - 1: with 3 chapters the pager stops at page 2, and
                // with no chapters the bound is -1, so it never moves.
                if (pager.getCurrentItem() < fragment.chapters.size() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }
                return;
            default:
                // The first problem is shown and its chapter's page opened. A valid form is kept in
                // the draft and sent as a new study; ApiCallback case 1 handles the answer (on
                // success it drops the draft and goes back to the planning screen).
                Triple error = fragment.validateChapters();
                if (error != null) {
                    Toast.makeText(fragment.requireContext(), (String) error.getFirst(), Toast.LENGTH_SHORT).show();
                    // validateChapters returns the message first and the page index second, as a
                    // boxed Integer; the third part is not read here.
                    pager.setCurrentItem(((Integer) error.getSecond()).intValue(), true);
                    return;
                }
                fragment.saveChapters();
                submit(fragment);
                return;
        }
    }

    /**
     * The study's times and book come from the screen's arguments, which the study screen passed
     * on (book_id, from_time and to_time as HH:mm, the same keys a restored draft carries); the
     * whole duration is the one split between the chapters. Each chapter is sent with its season
     * id, activity type, source, its share of the time, notes and solved questions.
     */
    public static void submit(ChapterMultiDetailsFragment fragment) {
        Bundle args = fragment.getArguments();
        // Missing arguments give empty times and book id 0 instead of an exception; getInt also
        // returns 0 when book_id is absent.
        String from = args != null ? args.getString("from_time", "") : "";
        String to = args != null ? args.getString("to_time", "") : "";
        String book = String.valueOf(args != null ? args.getInt("book_id") : 0);
        // One request item per chapter, in the same order as fragment.chapters, presized to their
        // count.
        ArrayList<ChapterItemReq> items = new ArrayList<>(fragment.chapters.size());
        for (ChapterItem chapter : fragment.chapters) {
            // The field named duration holds the chapter's full ChapterDetails; its millis and the
            // fragment's totalTime both go through formatTime, so the chapter shares and the total
            // use one format.
            ChapterDetails details = chapter.duration;
            ArrayList<QuestionItemReq> questions = new ArrayList<>();
            for (SolvedQuestion question : (List<SolvedQuestion>) details.solved) {
                questions.add(new QuestionItemReq(String.valueOf(question.typeId), question.count, question.text, question.detail));
            }
            items.add(new ChapterItemReq(String.valueOf(chapter.id), String.valueOf(details.type), String.valueOf(details.selectedId),
                    ChapterMultiDetailsFragment.formatTime(details.millis), details.notes, questions));
        }
        NewStudyReq request = new NewStudyReq(from, to, book, ChapterMultiDetailsFragment.formatTime(fragment.totalTime), items);
        ViewUtils.setEnabled(fragment.binding.root, true);
        // The fragment's tag, read through its lazy delegate, is the key under which the registry
        // keeps the call and is also handed to ApiCallback, so cancelling that tag cancels this
        // submission.
        String tag = (String) fragment.tag$delegate.getValue();
        ApiClient client = AppContainer.getApiClient();
        // The same header is the credential on createStudy and the first argument of every
        // cacheKey below, so the keys to invalidate are built from that same token.
        String token = AppSettings.getAuthorizationHeader();
        // A new study changes today's and this week's reports and the planning days.
        Call call = client.invalidateOnSuccess(client.service.createStudy(token, request),
                ApiClient.cacheKey(token, "today-report:"), ApiClient.cacheKey(token, "current-week-report"),
                ApiClient.cacheKey(token, "planning-days:"));
        // Registered before enqueue, so a cancel for this tag issued from now on reaches the call
        // even if it has not started yet.
        AppContainer.getCallRegistry().register(tag, call);
        // Nothing is left to do once the call has answered: case 1 handles both outcomes.
        Action done = () -> Unit.INSTANCE;
        // Enqueued asynchronously; ApiCallback gets the fragment, the tag, the no-op action and
        // case 1.
        call.enqueue(new ApiCallback(fragment, tag, done, 1));
    }
}
