/*
 * Supplies a fresh Retrofit call each time it is invoked, bound to the stored client and
 * authorization, so that a cache can build the request only when it needs one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Creates the network call behind a cached call; kind 0 is the quizzes-and-exams list of the
 * account whose authorization header is given.
 */
public final class ApiCallFactory implements Function0<Call> {
    public final ApiClient apiClient;
    public final String authorization;
    public final int kind;

    public ApiCallFactory(ApiClient apiClient, String authorization, int kind) {
        this.apiClient = apiClient;
        this.authorization = authorization;
        this.kind = kind;
    }

    @Override
    public final Call invoke() {
        // A new Call on every invoke matters because a Retrofit call can be executed only once.
        return this.apiClient.service.getQuizExamList(this.authorization);
    }
}
