/*
 * Forwards token outcomes to a ResultEmitter. An error always sets the error, and a token sets the
 * result only when its registration status is 4, the filter does not skip it and its auth token is
 * non-null.
 */
package unnamed;

public final class TokenCallbackAdapter implements TokenListener {
   public final TokenFilter filter;
   public final ResultEmitter callback;

   public TokenCallbackAdapter(TokenFilter filter, ResultEmitter callback) {
      this.filter = filter;
      this.callback = callback;
   }

   @Override
   public final boolean onError(Exception e) {
      this.callback.setError(e);
      return true;
   }

   @Override
   public final boolean onToken(TokenResult token) {
      // A status-4 token that passes the filter but lacks an auth token is reported and returns
      // false.
      if (token.registrationStatus == 4 && !this.filter.shouldSkip(token)) {
         if (token.authToken != null) {
            this.callback.setResult(new TokenValue(token.expiresInSecs, token.tokenCreationEpochInSecs, token.authToken));
            return true;
         }
         ErrorReporter.report("Null token");
      }
      return false;
   }
}
