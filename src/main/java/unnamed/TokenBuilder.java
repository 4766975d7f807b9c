/*
 * Mutable builder for a token result; build() succeeds only when required values are present. Bits
 * 1 and 2 of initializedFlags record whether expiresInSecs and tokenCreationEpochInSecs were set.
 */
package unnamed;

public final class TokenBuilder {
    public String authToken;
    public int registrationStatus;
    public String fid;
    public String refreshToken;
    public long expiresInSecs;
    public long tokenCreationEpochInSecs;
    public String fisAuthToken;
    public byte initializedFlags;


    /**
     * For example, flags 1 with status 2 names only " tokenCreationEpochInSecs". The missing names
     * go to Guard.fail, and null is returned only if that call returns.
     */
    public final TokenResult build() {
        // 3 means both flag bits are set; a registrationStatus of 0 counts as unset.
        if (this.initializedFlags == 3 && this.registrationStatus != 0) {
            return new TokenResult(this.authToken, this.registrationStatus, this.fid, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.fisAuthToken);
        }
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.initializedFlags & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.initializedFlags & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        Guard.fail(sb, "Missing required properties:");
        return null;
    }

}
