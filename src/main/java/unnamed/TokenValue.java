/*
 * Immutable token with its lifetime; it expires at tokenCreationEpochInSecs plus expiresInSecs, so
 * 1000 plus 3600 gives 4600.
 */
package unnamed;

/** An auth token handed out: its lifetime and creation time (seconds), and the token itself. */
public final class TokenValue {
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String token;

    public TokenValue(long expiresInSecs, long tokenCreationEpochInSecs, String token) {
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.token = token;
    }
}
