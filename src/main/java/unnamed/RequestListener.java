package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the network call behind the cached privacy text: the text is read from its page on the
 * app's server.
 */
public final class RequestListener implements Function0 {
    public final ApiClient client;
    public final int kind;

    public RequestListener(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.client.service.fetchUrl(ApiClient.buildUrl("https://app.example/v1/privacy/b1.php"));
    }
}
