/*
 * A loader that matches nothing: handles always returns false and buildFetcher always returns
 * null. kind is kept but changes neither answer.
 */
package unnamed;

/**
 * The loader a registry lookup gives when its only matches are still being built (kind 2), so a
 * nested lookup does not fail: it handles no model and makes no fetcher.
 */
public final class FallbackResult implements ResourceLoader {
    public final int kind;

    public FallbackResult(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public ResourceFetcher buildFetcher(Object model) {
        return null;
    }
}
