/*
 * Wraps one call to the service's getProductDialog as a no-argument function, so it can be run
 * later, once or repeatedly.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind the cached products load of a signed-in student.
 */
public final class ProductsFetcher implements Function0 {
    public final ApiClient client;
    public final String authHeader;
    public final String grade;
    public final String categoryKey;
    public final int kind;

    public ProductsFetcher(ApiClient client, String authHeader, String grade, String categoryKey, int kind) {
        this.client = client;
        this.authHeader = authHeader;
        this.grade = grade;
        this.categoryKey = categoryKey;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each invoke starts a fresh call with the stored auth header, grade and category key and
        // returns what the service returns, unchecked.
        return this.client.service.getProductDialog(this.authHeader, this.grade, this.categoryKey);
    }
}
