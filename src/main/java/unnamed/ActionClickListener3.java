/*
 * Handles the buttons of a quiz or exam analysis screen, with one listener class serving all of
 * them and a fixed action code choosing what a click does. All state lives in the
 * QuizAnalysisFragment: the listener reads its fields and calls its methods for mode switching,
 * the timer, time pickers, clearing highlights, submitting and reloading. Submitting (action 9)
 * checks the timer first and then the submittable flag. It then builds one of four request shapes,
 * depending on whether the target is an exam and whether an analysis already exists. The call is
 * registered under the fragment's session key before it is enqueued with a callback.
 */
package unnamed;

import kotlin.Triple;

import android.text.Editable;
import android.view.View;

import ir.privitra.app.QuizAnalysisFragment;
import ir.privitra.app.model.req.AddExamAnalysisReq;
import ir.privitra.app.model.req.AddQuizAnalysisReq;
import ir.privitra.app.model.req.ExamAnalysisBookReq;
import ir.privitra.app.model.req.NewExamAnalysisReq;
import ir.privitra.app.model.req.NewQuizAnalysisReq;
import ir.privitra.app.model.req.QuizAnalysisChapterReq;
import ir.privitra.app.model.req.QuizAnalysisQuestionReq;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each instance is bound to one fragment and one action code, both fixed at construction, so the
 * same class can be set on many views of a single screen.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Codes 0 through 9 each have their own branch in onClick; any other value falls to the
     * default branch, which reloads the analysis.
     */
    public final int action;
    public final QuizAnalysisFragment fragment;

    public ActionClickListener3(QuizAnalysisFragment quizAnalysisFragment, int i) {
        this.action = i;
        this.fragment = quizAnalysisFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        QuizAnalysisFragment quizAnalysisFragment = this.fragment;
        switch (i) {
            case 0:
                // The mode switch is ignored once an analysis exists, or when the tool is already
                // in the requested state, so a repeated click rebuilds and saves nothing.
                if (quizAnalysisFragment.hasAnalysis || quizAnalysisFragment.correctionTool) {
                    return;
                }
                quizAnalysisFragment.correctionTool = true;
                // The order matters: the buttons reflect the new mode, the rows are rebuilt for
                // it, the totals are recomputed from the rebuilt rows, and only then is a save
                // scheduled.
                quizAnalysisFragment.updateModeButtons();
                quizAnalysisFragment.rebuildRows();
                quizAnalysisFragment.updateTotals();
                quizAnalysisFragment.scheduleSave();
                return;
            case 1:
                if (quizAnalysisFragment.hasAnalysis || !quizAnalysisFragment.correctionTool) {
                    return;
                }
                quizAnalysisFragment.correctionTool = false;
                quizAnalysisFragment.updateModeButtons();
                quizAnalysisFragment.rebuildRows();
                quizAnalysisFragment.updateTotals();
                quizAnalysisFragment.scheduleSave();
                return;
            case 2:
                // Actions 2 and 3 call the same fragment method with opposite flags.
                quizAnalysisFragment.toggleTimer(true);
                return;
            case 3:
                quizAnalysisFragment.toggleTimer(false);
                return;
            case 4:
                quizAnalysisFragment.onStartTimeClick();
                return;
            case 5:
                // The end-time picker opens at the current manualStartTime, which this class
                // treats as the end of the manual range, and falls back to manualStart when no end
                // has been chosen yet.
                Calendar calendar = quizAnalysisFragment.manualStartTime;
                if (calendar == null) {
                    calendar = quizAnalysisFragment.manualStart;
                }
                quizAnalysisFragment.showTimePicker("تا (پایان)", calendar, false, new QuizAnalysisTimeCallback(quizAnalysisFragment, 3));
                return;
            case 6:
                // Integer division: 359 elapsed seconds gives 5, so the timer starts at once,
                // while 360 seconds gives 6. With 6 and a stopped timer, a confirm dialog carrying
                // a QuizAnalysisAction of kind 3 is shown instead of starting.
                if (quizAnalysisFragment.elapsedSeconds / 60 > 5 && !quizAnalysisFragment.timerRunning) {
                    quizAnalysisFragment.showConfirmDialog("زمان تایمر قبلی پاک می\u200cشود.", new QuizAnalysisAction(quizAnalysisFragment, 3));
                    return;
                } else {
                    quizAnalysisFragment.startTimer();
                    return;
                }
            case 7:
                quizAnalysisFragment.stopTimer(false);
                return;
            case 8:
                quizAnalysisFragment.clearHighlights(true);
                return;
            case 9:
                // The rows are read once here and used both to build the request and for the
                // completeness check when submission is refused.
                ArrayList<ChapterState> rows = quizAnalysisFragment.analysisRows;
                // Timer validation comes before the submittable flag, so a non-null message blocks
                // submission even when every input is valid.
                String timerValidationMessage = quizAnalysisFragment.getTimerValidationMessage();
                if (timerValidationMessage != null) {
                    quizAnalysisFragment.showMessage(timerValidationMessage);
                    return;
                }
                boolean z = quizAnalysisFragment.submittable;
                // This is the default refusal message. It is replaced only when every input is
                // filled in but the fragment still reports invalid input.
                String str2 = "لطفاً همه ورودی\u200cها را تکمیل کنید.";
                if (z) {
                    // In timer mode the range comes from the timer's start and end; otherwise
                    // manualStart is the start and manualStartTime is the end.
                    Calendar calendar2 = quizAnalysisFragment.timerMode ? quizAnalysisFragment.timerStartTime : quizAnalysisFragment.manualStart;
                    String formatTime = QuizAnalysisFragment.formatTime(calendar2);
                    Calendar calendar3 = quizAnalysisFragment.timerMode ? quizAnalysisFragment.timerEndTime : quizAnalysisFragment.manualStartTime;
                    String formatTime2 = QuizAnalysisFragment.formatTime(calendar3);
                    // Duration in seconds, either from the timer or from the manually chosen range
                    long elapsed = quizAnalysisFragment.timerMode ? quizAnalysisFragment.elapsedSeconds : (quizAnalysisFragment.manualStartTime.getTimeInMillis() - quizAnalysisFragment.manualStart.getTimeInMillis()) / 1000L;
                    ViewUtils.setVisible(quizAnalysisFragment.binding.content, true);
                    CallHandle call;
                    // There are four request shapes. An exam with an existing analysis sends only
                    // times, comments and duration. A new exam also sends per-book figures. A quiz
                    // with an existing analysis sends times and duration. A new quiz sends
                    // per-chapter questions.
                    if (quizAnalysisFragment.isExam() && quizAnalysisFragment.hasAnalysis) {
                        ApiClient repository = AppContainer.getApiClient();
                        String authorization = AppSettings.getAuthorizationHeader();
                        int examId = quizAnalysisFragment.getExamId();
                        Editable text = quizAnalysisFragment.binding.firstCommentInput.getText();
                        // Comments are trimmed, and a null Editable becomes an empty string, so
                        // the request never carries a null comment.
                        String firstComment = text != null ? StringUtils.trim(text.toString()).toString() : "";
                        Editable text2 = quizAnalysisFragment.binding.secondCommentInput.getText();
                        String secondComment = text2 != null ? StringUtils.trim(text2.toString()).toString() : "";
                        // Worked example: a manual range from 10:00 to 10:45 gives 2,700,000 ms,
                        // divided by 1000 to make 2700 seconds, which formatDuration turns into
                        // the request's duration text.
                        String duration = QuizAnalysisFragment.formatDuration(elapsed);
                        AddExamAnalysisReq req = new AddExamAnalysisReq(examId, formatTime, formatTime2, firstComment, secondComment, duration);
                        // All four branches wrap their service call the same way, using a cache
                        // key derived from the authorization header.
                        call = repository.invalidateOnSuccess(repository.service.addExamAnalysis(authorization, req), ApiClient.cacheKey(authorization, ""));
                    } else if (quizAnalysisFragment.isExam()) {
                        ApiClient repository = AppContainer.getApiClient();
                        String authorization = AppSettings.getAuthorizationHeader();
                        int examId = quizAnalysisFragment.getExamId();
                        String duration = QuizAnalysisFragment.formatDuration(elapsed);
                        Editable text = quizAnalysisFragment.binding.firstCommentInput.getText();
                        String firstComment = text != null ? StringUtils.trim(text.toString()).toString() : "";
                        Editable text2 = quizAnalysisFragment.binding.secondCommentInput.getText();
                        String secondComment = text2 != null ? StringUtils.trim(text2.toString()).toString() : "";
                        // Because rows is a list, the capacity hint is its size; the default of 10
                        // applies only to collections whose size is unknown.
                        ArrayList<ExamAnalysisBookReq> books = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rows, 10));
                        for (ChapterState chapterState : rows) {
                            Triple values;
                            // For examType 1 and for non-correction mode, the chapter's typed
                            // count, correct and wrong strings are sent as they are. Only
                            // correction-tool mode derives the figures from score rows.
                            if (quizAnalysisFragment.examType == 1) {
                                values = new Triple(chapterState.count, chapterState.correct, chapterState.wrong);
                            } else if (quizAnalysisFragment.correctionTool) {
                                // Totals are summed from the individual score rows
                                List<ScoreEntry> scoreRows = chapterState.scoreRows;
                                // The count is the number of score rows. For example, correct
                                // values "2", "1.5" and a null give count "3" and a correct sum of
                                // 3.5. Null or unparseable entries add 0.
                                String count = String.valueOf(scoreRows.size());
                                double correctSum = 0.0;
                                for (ScoreEntry scoreEntry : scoreRows) {
                                    Double value = scoreEntry.correct != null ? StringsCommon.toDoubleOrNull(scoreEntry.correct) : null;
                                    correctSum += value != null ? value : 0.0;
                                }
                                String correct = QuizAnalysisFragment.formatNumber(correctSum);
                                double wrongSum = 0.0;
                                for (ScoreEntry scoreEntry : scoreRows) {
                                    Double value = scoreEntry.wrong != null ? StringsCommon.toDoubleOrNull(scoreEntry.wrong) : null;
                                    wrongSum += value != null ? value : 0.0;
                                }
                                String wrong = QuizAnalysisFragment.formatNumber(wrongSum);
                                values = new Triple(count, correct, wrong);
                            } else {
                                values = new Triple(chapterState.count, chapterState.correct, chapterState.wrong);
                            }
                            // The chapter's seasonId becomes the book id, and its description is
                            // trimmed before sending.
                            books.add(new ExamAnalysisBookReq(chapterState.seasonId, StringUtils.trim(chapterState.description).toString(), (String) values.getFirst(), (String) values.getSecond(), (String) values.getThird()));
                        }
                        // The argument order differs from AddExamAnalysisReq, with duration placed
                        // before the two comments here, so keep the two constructors straight when
                        // editing.
                        NewExamAnalysisReq req = new NewExamAnalysisReq(examId, formatTime, formatTime2, duration, firstComment, secondComment, books);
                        call = repository.invalidateOnSuccess(repository.service.createExamAnalysis(authorization, req), ApiClient.cacheKey(authorization, ""));
                    } else if (quizAnalysisFragment.hasAnalysis) {
                        ApiClient repository = AppContainer.getApiClient();
                        String authorization = AppSettings.getAuthorizationHeader();
                        int quizId = quizAnalysisFragment.getQuizId();
                        String duration = QuizAnalysisFragment.formatDuration(elapsed);
                        // An existing quiz analysis is updated with times and duration only; no
                        // chapter figures are resent.
                        AddQuizAnalysisReq req = new AddQuizAnalysisReq(quizId, formatTime, formatTime2, duration);
                        call = repository.invalidateOnSuccess(repository.service.addQuizAnalysis(authorization, req), ApiClient.cacheKey(authorization, ""));
                    } else {
                        ApiClient repository = AppContainer.getApiClient();
                        String authorization = AppSettings.getAuthorizationHeader();
                        int quizId = quizAnalysisFragment.getQuizId();
                        String duration = QuizAnalysisFragment.formatDuration(elapsed);
                        ArrayList<QuizAnalysisChapterReq> chapters = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rows, 10));
                        for (ChapterState chapterState : rows) {
                            QuizAnalysisQuestionReq question;
                            if (quizAnalysisFragment.examType == 1) {
                                question = new QuizAnalysisQuestionReq(chapterState.count, chapterState.correct, chapterState.wrong);
                            } else if (quizAnalysisFragment.correctionTool) {
                                // Totals are summed from the individual score rows
                                List<ScoreEntry> scoreRows = chapterState.scoreRows;
                                String count = String.valueOf(scoreRows.size());
                                double correctSum = 0.0;
                                for (ScoreEntry scoreEntry : scoreRows) {
                                    Double value = scoreEntry.correct != null ? StringsCommon.toDoubleOrNull(scoreEntry.correct) : null;
                                    correctSum += value != null ? value : 0.0;
                                }
                                String correct = QuizAnalysisFragment.formatNumber(correctSum);
                                double wrongSum = 0.0;
                                for (ScoreEntry scoreEntry : scoreRows) {
                                    Double value = scoreEntry.wrong != null ? StringsCommon.toDoubleOrNull(scoreEntry.wrong) : null;
                                    wrongSum += value != null ? value : 0.0;
                                }
                                String wrong = QuizAnalysisFragment.formatNumber(wrongSum);
                                question = new QuizAnalysisQuestionReq(count, correct, wrong);
                            } else {
                                question = new QuizAnalysisQuestionReq(chapterState.count, chapterState.correct, chapterState.wrong);
                            }
                            int chapterId = chapterState.seasonId;
                            String title = StringUtils.trim(chapterState.description).toString();
                            // Each chapter carries a one-element list holding its single question
                            // summary.
                            List questions = CollectionUtils.listOf(question);
                            chapters.add(new QuizAnalysisChapterReq(chapterId, title, questions));
                        }
                        NewQuizAnalysisReq req = new NewQuizAnalysisReq(quizId, formatTime, formatTime2, duration, chapters);
                        call = repository.invalidateOnSuccess(repository.service.createQuizAnalysis(authorization, req), ApiClient.cacheKey(authorization, ""));
                    }
                    // The call is registered under the session key before it is enqueued, and the
                    // same key goes to the callback, so both refer to one submission.
                    AppContainer.getCallRegistry().register(quizAnalysisFragment.getSessionKey(), call);
                    String sessionKey = quizAnalysisFragment.getSessionKey();
                    QuizAnalysisAction quizAnalysisAction = new QuizAnalysisAction(quizAnalysisFragment, 10);
                    // The callback (kind 3) receives a QuizAnalysisAction of kind 10 along with
                    // the session key.
                    call.enqueue(new AnalysisCallback(quizAnalysisFragment, sessionKey, quizAnalysisAction, 3));
                    return;
                }
                // Not submittable: ask to fix errors only when every input is filled in
                if (!quizAnalysisFragment.hasAnalysis && !rows.isEmpty()) {
                    boolean complete = true;
                    rowCheck:
                    for (ChapterState chapterState : rows) {
                        // Outside correction-tool mode, a chapter needs non-blank count, correct
                        // and wrong. In correction-tool mode, it needs at least one score row, and
                        // each of its rows needs non-blank correct and wrong.
                        if (quizAnalysisFragment.examType != 1) {
                            if (quizAnalysisFragment.correctionTool) {
                                List<ScoreEntry> list = chapterState.scoreRows;
                                if (list.isEmpty()) {
                                    complete = false;
                                    break;
                                }
                                for (ScoreEntry scoreEntry : list) {
                                    if (scoreEntry.correct == null || StringUtils.isBlank(scoreEntry.correct) || scoreEntry.wrong == null || StringUtils.isBlank(scoreEntry.wrong)) {
                                        complete = false;
                                        // The labeled break leaves both loops. A plain break here
                                        // would only end the score-row loop, and the check would
                                        // go on to the next chapter with complete already false.
                                        break rowCheck;
                                    }
                                }
                            } else if (StringUtils.isBlank(chapterState.count) || StringUtils.isBlank(chapterState.correct) || StringUtils.isBlank(chapterState.wrong)) {
                                complete = false;
                                break;
                            }
                        } else if (StringUtils.isBlank(chapterState.count) || StringUtils.isBlank(chapterState.correct) || StringUtils.isBlank(chapterState.wrong)) {
                            complete = false;
                            break;
                        }
                    }
                    // Example: if every field is filled but isInputValid returns false, the "fix
                    // errors" message is shown; if any field is blank, the default message stays.
                    if (complete && !quizAnalysisFragment.isInputValid()) {
                        str2 = "لطفاً خطاها را برطرف نمایید.";
                    }
                }
                quizAnalysisFragment.showMessage(str2);
                return;
            default:
                // Any action code other than 0 through 9 lands here and reloads the analysis.
                quizAnalysisFragment.loadAnalysis();
                return;
        }
    }
}
