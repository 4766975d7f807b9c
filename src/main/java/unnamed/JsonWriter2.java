/*
 * Wraps an OkHttp HttpUrl.Builder, and every handler appends its query parameters to that one URL
 * while it is built.
 */
package unnamed;

import okhttp3.HttpUrl;

/** The query of a request being built: each parameter handler adds its name and value. */
public final class JsonWriter2 {
    public final HttpUrl.Builder url;

    public JsonWriter2(HttpUrl.Builder url) {
        this.url = url;
    }

    /** Adds a query parameter; a null value adds the name alone. encoded tells that both are already encoded. */
    public final void addParam(String name, String value, boolean encoded) {
        // Encoded pairs go in as given; otherwise OkHttp percent-encodes name and value itself.
        if (encoded) {
            this.url.addEncodedQueryParameter(name, value);
        } else {
            this.url.addQueryParameter(name, value);
        }
    }
}
