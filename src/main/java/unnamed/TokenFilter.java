/*
 * Predicate interface; true from shouldSkip keeps a token from being used.
 */
package unnamed;

/** Says which stored auth tokens cannot be handed out, such as ones about to expire. */
public interface TokenFilter {
    boolean shouldSkip(TokenResult token);
}
