/*
 * Immutable pair of response headers and a ResponseSource.
 */
package unnamed;

import okhttp3.Headers;

public final class LoadedPair {
    public final Headers first;
    public final ResponseSource seccon;

    public LoadedPair(Headers a, ResponseSource b) {
        this.first = a;
        this.seccon = b;
    }
}
