/*
 * Empty TypeToken subclass whose type argument is one StudentFinalExamRes rather than a list.
 */
package unnamed;

import ir.privitra.app.StudentFinalExamRes;

public final class ExamHistoryListType extends TypeToken<StudentFinalExamRes> {
}
