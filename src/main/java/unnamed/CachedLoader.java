/*
 * Supplies the network call behind a cached planning-product or weekly-report load. Each invoke
 * builds a new call with the stored authorization header.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind a cached load, chosen by kind: 7 asks for the planning product
 * (first page, one per page), 9 for the current week's report.
 */
public final class CachedLoader implements Function0 {

    public final ApiClient client;
    public final String authHeader;
    public final int kind;

    public CachedLoader(ApiClient client, String authHeader, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return client.service.getPlanningProducts(authHeader, 1, 1);
            case 9:
                return client.service.getCurrentWeekReport(authHeader);
            default:
                // An unknown kind throws IllegalStateException rather than falling back to one of
                // the calls, as CacheFetcher and CacheLoader do.
                throw new IllegalStateException("Unknown loader " + kind);
        }
    }
}
