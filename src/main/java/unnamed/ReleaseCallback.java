/*
 * Shuts down any executor handed to it and ignores any other object.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;

/**
 * What to do with a loader's executor once the loader is released, by kind; kind 8 shuts it
 * down.
 */
public final class ReleaseCallback implements Consumer<Object> {
    public final int kind;

    public ReleaseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object executor) {
        // shutdown lets tasks already submitted finish but accepts no new ones.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
    }
}
