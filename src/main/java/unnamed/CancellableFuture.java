/*
 * CompletableFuture tied to a Retrofit Call. cancel(true) also cancels the HTTP call, while
 * cancel(false) only marks the future cancelled and leaves the call running.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

public final class CancellableFuture extends CompletableFuture {
    public final Call call;

    public CancellableFuture(Call call) {
        this.call = call;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.call.cancel();
        }

        return super.cancel(mayInterruptIfRunning);
    }
}
