/*
 * A ResourceLoader adapter: handles accepts any java.net.URL, and buildFetcher wraps that URL in a
 * RemoteUrl before passing it to target.
 */
package unnamed;

import java.net.URL;

/**
 * Loads a model by switching it to the model type its target loader takes. Kind 1: a
 * java.net.URL becomes a RemoteUrl.
 */
public final class SwitchingLoader implements ResourceLoader {
    public final ResourceLoader target;
    public final int kind;

    public SwitchingLoader(ResourceLoader target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof URL;
    }

    @Override
    public ResourceFetcher buildFetcher(Object model) {
        // The cast relies on handles having returned true first; any other model type throws
        // ClassCastException.
        return target.buildFetcher(new RemoteUrl((URL) model));
    }
}
