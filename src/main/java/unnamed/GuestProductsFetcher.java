/*
 * A no-argument function that calls getProductDialog2 on the client's service with the stored
 * grade and category key each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind the cached products load of a guest, which sends no token.
 */
public final class GuestProductsFetcher implements Function0 {
    public final ApiClient client;
    public final String grade;
    public final String categoryKey;
    public final int kind;

    public GuestProductsFetcher(ApiClient client, String grade, String categoryKey, int kind) {
        this.client = client;
        this.grade = grade;
        this.categoryKey = categoryKey;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only grade and categoryKey are sent, and the call's result is returned untouched.
        return this.client.service.getProductDialog2(this.grade, this.categoryKey);
    }
}
