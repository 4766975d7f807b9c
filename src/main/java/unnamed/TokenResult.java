/*
 * Immutable snapshot of an installation's stored registration and token fields.
 */
package unnamed;

/**
 * What is stored about this installation: its auth token, registration status, installation id
 * (fid), refresh token, when the auth token was created and how long it lasts (seconds), and the
 * error message of a failed registration.
 */
public final class TokenResult {
    public final String authToken;
    public final int registrationStatus;
    public final String fid;
    public final String refreshToken;
    /**
     * Added to tokenCreationEpochInSecs, this gives the expiry: a token created at 1000 with 3600
     * here runs out at 4600.
     */
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisAuthToken;

    public TokenResult(String authToken, int registrationStatus, String fid, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisAuthToken) {
        this.authToken = authToken;
        this.registrationStatus = registrationStatus;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisAuthToken = fisAuthToken;
    }
}
