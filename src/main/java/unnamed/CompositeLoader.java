/*
 * buildFetcher asks each loader that handles the model for a fetcher, skips null fetchers, and
 * wraps two or more of them in FirstLoadingFetcher. Its loadData then tries them in order, and
 * cleanup releases the one whose data was last loaded.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The loaders a registry lookup matched more than once (kind 2), in registration order. It handles
 * a model any of them handles; its fetcher tries the fetchers of those that handle the model, one
 * after another, until one loads. The pool the registry passes is not needed here.
 */
public final class CompositeLoader implements ResourceLoader {
    public final int kind;
    public final List loaders;

    public CompositeLoader(int kind, List loaders, QuizListBinding pool) {
        this.kind = kind;
        this.loaders = loaders;
    }

    @Override
    public boolean handles(Object model) {
        for (Object loader : loaders) {
            if (((ResourceLoader) loader).handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ResourceFetcher buildFetcher(Object model) {
        ArrayList fetchers = new ArrayList();
        for (Object loader : loaders) {
            ResourceLoader resourceLoader = (ResourceLoader) loader;
            // handles is asked again here, so a loader that handles the model but returns a null
            // fetcher adds nothing.
            if (resourceLoader.handles(model)) {
                ResourceFetcher fetcher = resourceLoader.buildFetcher(model);
                if (fetcher != null) {
                    fetchers.add(fetcher);
                }
            }
        }
        // No fetcher gives null, and a single fetcher is returned as it is.
        if (fetchers.isEmpty()) {
            return null;
        }
        if (fetchers.size() == 1) {
            return (ResourceFetcher) fetchers.get(0);
        }
        return new FirstLoadingFetcher(fetchers);
    }

    /**
     * Loads through its fetchers in order: a failed one is cleaned up and the next is tried. When
     * all fail, the first failure is thrown with the later ones suppressed.
     */
    public static final class FirstLoadingFetcher implements ResourceFetcher {
        public final List fetchers;
        private ResourceFetcher current;

        public FirstLoadingFetcher(List fetchers) {
            this.fetchers = fetchers;
        }

        @Override
        public Object loadData() throws IOException {
            IOException failure = null;
            for (Object fetcher : fetchers) {
                // current is set before loading so that cleanup reaches the fetcher in use; it
                // stays set after a success.
                current = (ResourceFetcher) fetcher;
                try {
                    return current.loadData();
                } catch (IOException e) {
                    // The failed fetcher is cleaned up here and current is cleared, so a later
                    // cleanup does not release it a second time.
                    current.cleanup();
                    current = null;
                    if (failure == null) {
                        failure = e;
                    } else {
                        failure.addSuppressed(e);
                    }
                }
            }
            // Reached only after every fetcher failed; buildFetcher creates this class with at
            // least two fetchers, so failure is set. Example: if A and B fail and C loads, C's
            // data is returned; if all three fail, A's exception is thrown with B's and C's
            // suppressed.
            throw failure;
        }

        @Override
        public void cleanup() {
            if (current != null) {
                current.cleanup();
                current = null;
            }
        }
    }
}
