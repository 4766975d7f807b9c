/*
 * Supplies the network call behind a cached final-exam load. Each invoke builds a new call with
 * the stored authorization header and id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind a cached load of a final exam screen, chosen by `kind`: 3 the
 * questions of final exam `id`, 0 the review of the student's final exam `id`.
 */
public final class CacheLoader implements Function0 {

    public final ApiClient client;
    public final String authHeader;
    public final long id;
    public final int kind;

    public CacheLoader(ApiClient client, String authHeader, long id, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return client.service.getFinalExamReview(authHeader, id);
        }
        // Any kind other than 0, not only 3, asks for the questions. id is narrowed to int here,
        // so a value above Integer.MAX_VALUE wraps to a different number.
        return client.service.getFinalExamQuestions(authHeader, (int) id);
    }
}
