/*
 * Calls the API for the planning days of a week next to a student week, picks the direction by
 * kind, and returns the service's result as it is.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind a cached load of a neighbouring week's planning days, with their
 * tasks: kind 1 the week before the given student week, kind 2 the week after it.
 */
public final class WeekApiFetcher implements Function0 {

    public final ApiClient client;
    public final String authHeader;
    public final long studentWeekId;
    public final int kind;

    public WeekApiFetcher(ApiClient client, String authHeader, long studentWeekId, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.studentWeekId = studentWeekId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 asks for the earlier week; any other kind, not just 2, asks for the later one.
        if (kind == 1) {
            return client.service.getPreviousWeekDays(authHeader, studentWeekId, 1);
        }
        return client.service.getNextWeekDays(authHeader, studentWeekId, 1);
    }
}
