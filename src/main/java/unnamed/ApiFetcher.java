/*
 * Runs one API request when invoked, picked by kind, and returns the service call's result
 * unchanged. The client, header and kind are fixed at construction, so every invoke repeats the
 * same request.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind a cached planning load, chosen by kind: 4 asks for the current
 * week's planning days with their tasks, 5 for the current week's report.
 */
public final class ApiFetcher implements Function0 {

    public final ApiClient client;
    public final String authHeader;
    public final int kind;

    public ApiFetcher(ApiClient client, String authHeader, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return client.service.getPlanningDays(authHeader, 1);
            case 5:
                return client.service.getCurrentWeekReport(authHeader);
            // Any kind but 4 or 5 fails on invoke, not at construction.
            default:
                throw new IllegalStateException("Unknown fetcher " + kind);
        }
    }
}
