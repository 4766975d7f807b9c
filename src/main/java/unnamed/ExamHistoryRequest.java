/*
 * Captures the client, the header and the filters at creation, and each invoke builds a new
 * getFinalExamHistory call with the page fixed at 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind a cached final-exam history load: the student's exams of one grade
 * and month, first page.
 */
public final class ExamHistoryRequest implements Function0 {

    public final ApiClient client;
    public final String authHeader;
    public final int grade;
    public final int month;
    public final int kind;

    public ExamHistoryRequest(ApiClient client, String authHeader, int grade, int month, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.grade = grade;
        this.month = month;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return client.service.getFinalExamHistory(authHeader, grade, month, 1);
    }
}
