package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final JsonReader2 call;

    public CancellableFuture(JsonReader2 call) {
        this.call = call;
    }

    /**
     * The underlying call is cancelled only when interruption is allowed. The future itself is
     * cancelled either way.
     */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.call.cancel();
        }

        return super.cancel(mayInterruptIfRunning);
    }
}
