package unnamed;

import ir.privitra.app.model.res.StudentFinalExamReviewRes;

/** Gson type of the answer to the review of a student's final exam. */
public final class ReviewTypeToken extends TypeToken<StudentFinalExamReviewRes> {
}
