/*
 * Accumulates header name-value pairs in an OkHttp Headers.Builder and turns them into Headers on
 * request.
 */
package unnamed;

import okhttp3.Headers;

/**
 * Collects header lines as read from the wire (kind 1): names and values are kept as they come,
 * an empty name included, and build gives them as Headers.
 */
public final class HeaderBuilder {
    public final int kind;
    private final Headers.Builder builder = new Headers.Builder();

    public HeaderBuilder(int kind) {
        this.kind = kind;
    }

    public HeaderBuilder add(String name, String value) {
        // Uses OkHttp's internal lenient add, reached through its Kotlin-mangled name, which skips
        // the character checks that add performs.
        builder.addLenient$okhttp(name, value);
        return this;
    }

    public Headers build() {
        return builder.build();
    }
}
