package unnamed;

import ir.privitra.app.model.res.QuizExamListRes;

/**
 * Gson type of the quizzes-and-exams list response.
 */
public final class QuizExamListTypeToken extends TypeToken<QuizExamListRes> {
}
