/*
 * Holds the three values exactly as given. Nothing here ties redirectUrl to a redirect code or
 * checks the sign of nextRequestMillis.
 */
package unnamed;

import java.net.URL;

/**
 * What the event backend answered: the HTTP status, where to send the request again on a
 * redirect (else null), and how long to wait before the next request (ms, 0 for no hint).
 */
public final class BackendResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
