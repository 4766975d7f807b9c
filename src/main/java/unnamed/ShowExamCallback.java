/*
 * Handles the responses to the final-exam screen's network calls, and mode picks both the request
 * and the handling. Modes 0 and 1 load a question list, 0 from a points response and 1 from a
 * student review. They fill the fragment's questions and studentGrades as parallel lists and show
 * the first question. Mode 2 and every other mode handle a save: they show a message, navigate up
 * and make StudentFinalExamFragment refresh. On failure, modes 0 and 1 show a retry button, and
 * the rest call showCorrectionDialog or showScoreDialog with false.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.privitra.app.MainActivity;
import ir.privitra.app.ShowFinalExamFragment;
import ir.privitra.app.StudentFinalExamFragment;
import ir.privitra.app.model.req.Item;
import ir.privitra.app.model.res.Question;
import ir.privitra.app.model.res.QuestionPointRes;
import ir.privitra.app.model.res.StudentFinalExamReviewRes;
import ir.privitra.app.model.res.StudentQuestion;

import java.util.ArrayList;
import java.util.List;

public final class ShowExamCallback extends BaseCallback {
    /**
     * Selects the branch in both callbacks: 0, 1 and 2 have their own handling, and any other
     * value behaves like 3.
     */
    public final int mode;
    public final ShowFinalExamFragment fragment;
    public ShowExamCallback(ShowFinalExamFragment fragment, String s, Action action, int mode) {
        super(s, action, true);
        this.mode = mode;this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable tr) {
        final ShowFinalExamFragment fragment = this.fragment;
        switch (mode) {
            // A failed load shows the retry button with ShowExamClickListener mode 2 here, and
            // with mode 3 in case 1.
            case 0: 
                ((Button)fragment.getBinding().retryButton).setVisibility(View.VISIBLE);
                ((Button)fragment.getBinding().retryButton).setOnClickListener(new ShowExamClickListener(fragment,2));
                // The loading layout and top bar are hidden only while the loading layout is
                // visible; otherwise both stay as they are.
                if (((LinearLayout)fragment.getBinding().loadingLayout).getVisibility() == View.VISIBLE) {
                    ((LinearLayout)fragment.getBinding().loadingLayout).setVisibility(View.GONE);
                    ((LinearLayout)fragment.getBinding().topBar).setVisibility(View.GONE);
                }
                break;
            case 1:
                ((Button)fragment.getBinding().retryButton).setVisibility(View.VISIBLE);
                ((Button)fragment.getBinding().retryButton).setOnClickListener(new ShowExamClickListener(fragment,3));
                if (((LinearLayout)fragment.getBinding().loadingLayout).getVisibility() == View.VISIBLE) {
                    ((LinearLayout)fragment.getBinding().loadingLayout).setVisibility(View.GONE);
                    ((LinearLayout)fragment.getBinding().topBar).setVisibility(View.GONE);
                }
                break;
            case 2:
                // A save failure only clears the loading flag and calls the dialog method; the
                // retry button is not involved.
                fragment.loading = false;
                fragment.showCorrectionDialog(false);
                break;
            default:
                fragment.loading = false;
                fragment.showScoreDialog(false);
                break;
        }
    }

    @Override
    public final void onSuccess(Call call, Response result) {
        final ShowFinalExamFragment fragment = this.fragment;
        // The getClass calls here and below act as null checks: a null value throws
        // NullPointerException.
        call.getClass();
        switch (mode) {
            case 0: 
                // The body is read before isSuccessful is checked but is cast only on success, so
                // an error response never reaches the cast.
                Object response = result.body();
                fragment.loading = false;
                ViewUtils.v((LinearLayout)fragment.getBinding().loadingLayout, false);
                // After the ViewUtils.v call, the loading layout and the top bar are both forced
                // visible.
                if (((LinearLayout)fragment.getBinding().loadingLayout).getVisibility() != View.VISIBLE) {
                    ((LinearLayout)fragment.getBinding().loadingLayout).setVisibility(View.VISIBLE);
                }
                if (((LinearLayout)fragment.getBinding().topBar).getVisibility() != View.VISIBLE) {
                    ((LinearLayout)fragment.getBinding().topBar).setVisibility(View.VISIBLE);
                }
                // An unsuccessful response still clears the loading flag but leaves questions,
                // grades and the help dialog untouched.
                if (result.isSuccessful()) {
                    response.getClass();
                    QuestionPointRes response2 = (QuestionPointRes)response;
                    // A nonzero count replaces studentGrades with one Item per question, holding
                    // the question id and a 0.0 grade in question order, so grade i belongs to
                    // question i.
                    if (response2.getCount() != 0) {

                        fragment.studentGrades = new ArrayList<>();
                        List<Question> questions = response2.getQuestions();
                        questions.getClass();
                        for (Question question : questions) {
                            List grades = fragment.getStudentGrades();
                            question.getClass();
                            Integer id = question.getId();
                            Item item = new Item(id, 0.0);
                            ((ArrayList) grades).add(item);
                        }

                    }
                    // With a zero count the earlier grade list is kept, and only a missing list is
                    // replaced by an empty one.
                    if (fragment.studentGrades == null) {
                        fragment.studentGrades = new ArrayList<>();
                    }

                    // lastStatus is the index of the question on screen and restarts at 0 for each
                    // new list.
                    fragment.lastStatus = 0;
                    List<Question> questions = response2.getQuestions();
                    questions.getClass();
                    fragment.questions = questions;
                    if (!questions.isEmpty()) {
                        TextView questionNumberText = fragment.getBinding().questionText;
                        Object current = fragment.getQuestions().get(fragment.lastStatus);
                        current.getClass();
                        // Shows the first question's number over the total; for example,
                        // question_number 1 in a list of 5 gives "سوال 1/5".
                        questionNumberText.setText("سوال "+((Question)current).getQuestion_number()+"/"+fragment.getQuestions().size());
                        TextView scoreText = fragment.getBinding().scoreText;
                        List grades = fragment.getStudentGrades();
                        int index = fragment.lastStatus;
                        // Reads the grade at the same index as the question, so studentGrades
                        // needs an entry for the first question whenever questions is not empty.
                        double earned = ((Item)((ArrayList)grades).get(index)).getId2();
                        Object currentQuestion = fragment.getQuestions().get(fragment.lastStatus);
                        currentQuestion.getClass();
                        // Concatenates earned, " از " and the question's point, then passes the
                        // result to replaceString with ".0" and ""; for earned 0.0 and point 2.0
                        // the input is "0.0 از 2.0".
                        scoreText.setText(StringUtilsKt.replaceString(earned + " از "+((Question)currentQuestion).getPoint(), ".0",""));
                    }

                    // Runs on every successful response, even when the list is empty.
                    fragment.showHelpDialog();

                }

                break;
            case 1:
                Object response3 = result.body();
                fragment.loading = false;
                ViewUtils.v((LinearLayout)fragment.getBinding().loadingLayout, false);
                if (((LinearLayout)fragment.getBinding().loadingLayout).getVisibility() != View.VISIBLE) {
                    ((LinearLayout)fragment.getBinding().loadingLayout).setVisibility(View.VISIBLE);
                }
                if (((LinearLayout)fragment.getBinding().topBar).getVisibility() != View.VISIBLE) {
                    ((LinearLayout)fragment.getBinding().topBar).setVisibility(View.VISIBLE);
                }
                if (result.isSuccessful()) {
                    response3.getClass();
                    StudentFinalExamReviewRes response2 = (StudentFinalExamReviewRes)response3;
                    Integer count = response2.getCount();
                    // A null count also rebuilds the lists; only an explicit 0 keeps the earlier
                    // ones.
                    if (count == null || count != 0) {

                        fragment.studentGrades = new ArrayList<>();
                        List arrayList = new ArrayList();
                        List<StudentQuestion> questions = response2.getQuestions();
                        questions.getClass();
                        for (StudentQuestion question : questions) {
                            List grades = fragment.getStudentGrades();
                            // Review mode stores the student's own points with id 0 and builds a
                            // matching Question from q_point and question_number, so both lists
                            // keep the same order.
                            double you_point = question.getYou_point();
                            Item item = new Item(0, you_point);
                            ((ArrayList) grades).add(item);
                            Double qPoint = question.getQ_point();
                            String question_number = question.getQuestion_number();
                            arrayList.add(new Question(0, qPoint, question_number));
                        }

                        // questions is set from CollectionUtils.toList before the temporary list
                        // is cleared.
                        fragment.questions = (CollectionUtils.toList(arrayList));
                        arrayList.clear();

                    }

                    fragment.lastStatus = 0;
                    // Unlike in mode 0, questions can still be null here when a 0 count skipped
                    // the rebuild and nothing was loaded earlier, so it is checked.
                    if (fragment.questions != null && !fragment.questions.isEmpty()) {
                        TextView questionNumberText = fragment.getBinding().questionText;
                        Object current = fragment.getQuestions().get(fragment.lastStatus);
                        current.getClass();
                        questionNumberText.setText("سوال "+((Question)current).getQuestion_number()+"/"+fragment.getQuestions().size());
                        TextView scoreTextView = fragment.getBinding().scoreText;
                        List grades = fragment.getStudentGrades();
                        int index = fragment.lastStatus;
                        double earned = ((Item)((ArrayList)grades).get(index)).getId2();
                        Object currentQuestion = fragment.getQuestions().get(fragment.lastStatus);
                        currentQuestion.getClass();
                        scoreTextView.setText(StringUtilsKt.replaceString(earned + " از "+((Question)currentQuestion).getPoint(), ".0",""));
                    }

                    fragment.showHelpDialog();

                }
                break;
            case 2:
                // The loading flag is cleared and ViewUtils.v is applied to the root whether or
                // not the save succeeded.
                fragment.loading = false;
                FrameLayout frame = (FrameLayout)fragment.getBinding().root;
                frame.getClass();
                ViewUtils.v(frame, false);
                if (result.isSuccessful()) {
                    MainActivity activity = MainActivity.instance;
                    // Shows a green (0, 195, 0) "ذخیره شده!" message with 16 as its second
                    // argument, then navigateUp leaves this screen.
                    AppContainer.showMessage(Color.rgb(0,195,0), 16,"ذخیره شده!", "");
                    AppContainer.getMainActivity().navController.navigateUp();
                    StudentFinalExamFragment studentFragment = StudentFinalExamFragment.instance;
                    // If StudentFinalExamFragment.instance is missing, this throws out of
                    // onSuccess after the message and navigation have already run.
                    if (studentFragment == null) {
                        PlanningAlarmUtils.throwUninitialized("studentFinalExamFragment");
                        throw null;
                    }
                    // Only the refreshList flag is set here; no reload happens in this callback.
                    studentFragment.refreshList = true;
                }

                break;
            default:
                // Same save handling as mode 2, but the student fragment's items are cleared and
                // loadExams is called at once with its selectedTab.
                fragment.loading = false;
                FrameLayout frame2 = (FrameLayout)fragment.getBinding().root;
                frame2.getClass();
                ViewUtils.v(frame2, false);
                if (result.isSuccessful()) {
                    MainActivity activity = MainActivity.instance;
                    AppContainer.showMessage(Color.rgb(0,195,0), 16,"ذخیره شده!", "");
                    AppContainer.getMainActivity().navController.navigateUp();
                    // Any exception in the reload is swallowed, including the
                    // uninitialized-instance one, so a missing fragment does not stop the save
                    // path after navigation.
                    try {
                        StudentFinalExamFragment studentFragment = StudentFinalExamFragment.instance;
                        if (studentFragment == null) {
                            PlanningAlarmUtils.throwUninitialized("studentFinalExamFragment");
                            throw null;
                        }
                        studentFragment.items.clear();
                        StudentFinalExamFragment studentFragment2 = StudentFinalExamFragment.instance;
                        if (studentFragment2 == null) {
                            PlanningAlarmUtils.throwUninitialized("studentFinalExamFragment");
                            throw null;
                        }
                        if (studentFragment2 == null) {
                            PlanningAlarmUtils.throwUninitialized("studentFinalExamFragment");
                            throw null;
                        }
                        studentFragment2.loadExams(studentFragment2.selectedTab);
                    }
                    catch (Exception ignored) {

                    }

                }

                break;
        }
    }
}
