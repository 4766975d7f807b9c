/*
 * Bridges Retrofit's callbacks to a CancellableFuture. Whichever of onResponse or onFailure
 * Retrofit calls decides how the future finishes, and mode chooses what a response completes it
 * with.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes a future from an enqueued call. Mode 0 completes with the body of a successful
 * response and fails with an HttpException otherwise; mode 1 completes with the response itself.
 * A failed call completes the future exceptionally in both modes.
 */
public final class CallFutureCallback implements Callback {
    public final CancellableFuture future;
    public final int mode;

    public CallFutureCallback(CancellableFuture future, int mode) {
        this.future = future;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (mode == 0) {
            if (response.isSuccessful()) {
                // A successful response with no body completes the future with null.
                future.complete(response.body());
            } else {
                // HttpException keeps the response, so its status and error body stay available to
                // whoever handles the failure.
                future.completeExceptionally(new HttpException(response));
            }
        } else {
            // Any mode other than 0 completes normally even for non-2xx responses; the receiver
            // has to check isSuccessful itself.
            future.complete(response);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        future.completeExceptionally(t);
    }
}
