/*
 * Captures the client, header and page when built; each invoke repeats the same getPayments call
 * with them and returns the service's answer unchanged, so one loader always asks for the same
 * page.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the network call behind a cached payments load: one page of the student's payments. */
public final class PaymentsLoader implements Function0 {

    public final ApiClient client;
    public final String authHeader;
    public final int page;
    public final int kind;

    public PaymentsLoader(ApiClient client, String authHeader, int page, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return client.service.getPayments(authHeader, page);
    }
}
