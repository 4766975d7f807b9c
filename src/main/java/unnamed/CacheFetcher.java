/*
 * Supplies the network call that a cache layer runs when it needs fresh dashboard data. Each
 * invoke builds a new call from apiClient.service with the stored authorization.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind a cached dashboard request: kind 2 today's planning day (with
 * tasks), kind 6 today's report.
 */
public final class CacheFetcher implements Function0<Object> {

    public final ApiClient apiClient;
    public final String authorization;
    public final int kind;

    public CacheFetcher(ApiClient apiClient, String authorization, int kind) {
        this.apiClient = apiClient;
        this.authorization = authorization;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return apiClient.service.getTodayPlanning(authorization, 1);
            // Any kind other than 2, not only 6, asks for today's report.
            default:
                return apiClient.service.getTodayReport(authorization);
        }
    }
}
