/*
 * Handles the responses of the network calls made by QuizAnalysisFragment, with kind choosing the
 * call: 0 for today's time ranges, 1 for exam data, 2 for quiz data, and any other value for
 * submitting the analysis. Kinds 1 and 2 store the loaded response on the fragment and then call
 * fetchAnalysis. Kind 0 rebuilds restrictedRanges and then binds whichever of examResponse or
 * quizResponse matches isExam. For kinds 0 to 2, a failed load first tries restoreSavedState and
 * shows a load error only when that returns false. The submit kind clears the stored draft and
 * leaves the screen on success.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.graphics.Color;

import ir.privitra.app.MainActivity;
import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.model.res.ExamAnalysisRes;
import ir.privitra.app.model.res.QuizAnalysisRes;
import ir.privitra.app.model.res.TodayDurationRes;

import java.util.Iterator;
import java.util.List;

/** @noinspection ALL*/
public final class AnalysisCallback extends BaseCallback {
    /**
     * The screen this callback reads and updates; its binding can already be null when a response
     * arrives, which the kind-0 and submit paths check before touching views.
     */
    public final QuizAnalysisFragment fragment;
    /**
     * Selects the branch in both onFailure and onSuccess: 0, 1, 2, or any other value for the
     * submit path.
     */
    public final int kind;

    public AnalysisCallback(QuizAnalysisFragment fragment, String startAction, Action successAction, int kind) {
        super(startAction, successAction, true);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // For kinds 0 to 2 the error message appears only when restoreSavedState returns false.
        switch (this.kind) {
            case 0:
                QuizAnalysisFragment quizAnalysisFragment = this.fragment;
                if (quizAnalysisFragment.restoreSavedState()) {
                    return;
                }
                quizAnalysisFragment.showLoadError("دریافت بازه\u200cهای ثبت\u200cشده امروز ناموفق بود.");
                return;
            case 1:
                QuizAnalysisFragment quizAnalysisFragment2 = this.fragment;
                if (quizAnalysisFragment2.restoreSavedState()) {
                    return;
                }
                quizAnalysisFragment2.showLoadError("ارتباط با سرور برقرار نشد. مجدد تلاش کنید.");
                return;
            case 2:
                QuizAnalysisFragment quizAnalysisFragment3 = this.fragment;
                if (quizAnalysisFragment3.restoreSavedState()) {
                    return;
                }
                quizAnalysisFragment3.showLoadError("ارتباط با سرور برقرار نشد. مجدد تلاش کنید.");
                return;
            default:
                AnalysisFormBinding analysisFormBinding = this.fragment.binding;
                // Once the view is gone the binding is null, and the failure is then ignored
                // without a message.
                if (analysisFormBinding == null) {
                    return;
                }
                ViewUtils.setVisible(analysisFormBinding.content, false);
                MainActivity mainActivity = MainActivity.instance;
                AppContainer.showMessage(0, 28, "خطا در اتصال", "مجدد تلاش کنید.");
                return;
        }
    }

    @Override
    public final void onSuccess(Call call, Response response) {
        // Throws before any branch runs if call is null.
        call.getClass();
        switch (this.kind) {
            case 0:
                List list = (List) response.body();
                okhttp3.Response responseMeta = response.raw();
                QuizAnalysisFragment quizAnalysisFragment = this.fragment;
                // An HTTP error status is handled like a network failure: restore saved state or
                // else show the ranges error.
                if (!responseMeta.isSuccessful()) {
                    if (quizAnalysisFragment.restoreSavedState()) {
                        return;
                    }
                    quizAnalysisFragment.showLoadError("دریافت بازه\u200cهای زمانی امروز ناموفق بود.");
                    return;
                }
                List list2 = list;
                // A successful response with no body counts as an empty list, so the old ranges
                // are still cleared below.
                if (list == null) {
                    list2 = EmptyList.INSTANCE;
                }
                // Clearing first keeps ranges from an earlier response from mixing with these.
                quizAnalysisFragment.restrictedRanges.clear();
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    TodayDurationRes todayDurationRes = (TodayDurationRes) it.next();
                    String from = todayDurationRes.getFrom();
                    // An entry is kept only when both from and to are non-null; each is cut with
                    // StringUtils.take(5, ...) and the pair is stored as a LabelPair.
                    if (from != null) {
                        String from2 = StringUtils.take(5, from);
                        String to = todayDurationRes.getTo();
                        if (to != null) {
                            String to2 = StringUtils.take(5, to);
                            quizAnalysisFragment.restrictedRanges.add(new LabelPair(from2, to2));
                        }
                    }
                }
                // Binding needs the response stored by kind 1 or 2; if it is still null the method
                // returns before applySavedState and the delayed task.
                if (quizAnalysisFragment.isExam()) {
                    ExamAnalysisRes examAnalysisRes = quizAnalysisFragment.examResponse;
                    if (examAnalysisRes == null) {
                        return;
                    } else {
                        quizAnalysisFragment.bindExamResponse(examAnalysisRes);
                    }
                } else {
                    QuizAnalysisRes quizAnalysisRes = quizAnalysisFragment.quizResponse;
                    if (quizAnalysisRes == null) {
                        return;
                    } else {
                        quizAnalysisFragment.bindQuizResponse(quizAnalysisRes);
                    }
                }
                quizAnalysisFragment.applySavedState();
                quizAnalysisFragment.setContentVisible(false);
                QuizAnalysisRunnable quizAnalysisRunnable = quizAnalysisFragment.keyboardDismissTask;
                // Until dataLoaded is set, the keyboard-dismiss task is posted to run 300 ms
                // later; removing it first stops repeated responses from queuing it twice.
                if (!quizAnalysisFragment.dataLoaded) {
                    AnalysisFormBinding analysisFormBinding = quizAnalysisFragment.binding;
                    if (analysisFormBinding == null) {
                        return;
                    }
                    analysisFormBinding.root.removeCallbacks(quizAnalysisRunnable);
                    AnalysisFormBinding analysisFormBinding2 = quizAnalysisFragment.binding;
                    analysisFormBinding2.getClass();
                    analysisFormBinding2.root.postDelayed(quizAnalysisRunnable, 300L);
                    return;
                }
                return;
            case 1:
                ExamAnalysisRes examAnalysisRes2 = (ExamAnalysisRes) response.body();
                boolean z = response.raw().isSuccessful();
                QuizAnalysisFragment quizAnalysisFragment2 = this.fragment;
                // Needs both a successful status and a non-null body; a successful status with no
                // body shows the not-found message, and an error status shows the fetch-failed
                // message.
                if (z && examAnalysisRes2 != null) {
                    quizAnalysisFragment2.examResponse = examAnalysisRes2;
                    // examResponse is stored before fetchAnalysis so that the kind-0 path can bind
                    // it later.
                    quizAnalysisFragment2.fetchAnalysis();
                    return;
                } else if (quizAnalysisFragment2.restoreSavedState()) {
                    return;
                } else {
                    quizAnalysisFragment2.showLoadError(z ? "اطلاعات این آزمون برای تحلیل یافت نشد." : "دریافت اطلاعات آزمون ناموفق بود.");
                    return;
                }
            case 2:
                QuizAnalysisRes quizAnalysisRes2 = (QuizAnalysisRes) response.body();
                boolean z2 = response.raw().isSuccessful();
                QuizAnalysisFragment quizAnalysisFragment3 = this.fragment;
                // Same rules as kind 1, using quizResponse and the quiz wording.
                if (z2 && quizAnalysisRes2 != null) {
                    quizAnalysisFragment3.quizResponse = quizAnalysisRes2;
                    quizAnalysisFragment3.fetchAnalysis();
                    return;
                } else if (quizAnalysisFragment3.restoreSavedState()) {
                    return;
                } else {
                    quizAnalysisFragment3.showLoadError(z2 ? "اطلاعات این آزمونک برای تحلیل یافت نشد." : "دریافت اطلاعات آزمونک ناموفق بود.");
                    return;
                }
            default:
                // Submit result: the content view is hidden whatever the outcome, unless the
                // binding is already gone.
                AnalysisFormBinding analysisFormBinding3 = this.fragment.binding;
                if (analysisFormBinding3 == null) {
                    return;
                }
                ViewUtils.setVisible(analysisFormBinding3.content, false);
                okhttp3.Response responseMeta2 = response.raw();
                if (responseMeta2.isSuccessful()) {
                    QuizAnalysisFragment quizAnalysisFragment4 = this.fragment;
                    // On success the fragment is marked reloading, the draft flag and the stored
                    // draft are cleared, and the draft notification is cancelled, all before the
                    // message and navigateUp.
                    quizAnalysisFragment4.reloading = true;
                    Context context = quizAnalysisFragment4.requireContext();
                    EmojiInitCallback.draftDirty = false;
                    // commit writes synchronously, so the draft is removed before the screen
                    // closes.
                    context.getSharedPreferences("darslog_pending_activity_v1", 0).edit().remove("draft").commit();
                    boolean alarmsEnabled = !DraftNotifier.silenced;
                    DraftNotifier.cancelDraftNotification(context);
                    QuizAnalysisFragment quizAnalysisFragment5 = this.fragment;
                    MainActivity mainActivity = MainActivity.instance;
                    String str = quizAnalysisFragment5.isExam() ? "آزمون" : "آزمونک";
                    AppContainer.showMessage(Color.rgb(0, 195, 0), 16, "ثبت موفق", "تحلیل " + str + " با موفقیت ثبت شد.");
                    ViewUtils.navigatorOf(quizAnalysisFragment5).navigateUp();
                    return;
                }
                // HTTP 422 gets a message asking the user to check the fields or the time range;
                // any other error status gets a generic retry message.
                if (responseMeta2.code() == 422) {
                    MainActivity mainActivity3 = MainActivity.instance;
                    AppContainer.showMessage(0, 28, "اطلاعات نامعتبر", "فیلدها یا بازه زمانی را بررسی کنید.");
                    return;
                }
                MainActivity mainActivity4 = MainActivity.instance;
                AppContainer.showMessage(0, 28, "خطا در ثبت اطلاعات", "مجدد تلاش کنید.");
                return;
        }
    }
}
