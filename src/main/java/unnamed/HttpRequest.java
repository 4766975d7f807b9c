/*
 * Wraps a Retrofit call and forwards every method to it except enqueue, which adds one hop: the
 * wrapped call reports to an internal callback, and that callback hands the result to the
 * executor. clone wraps the wrapped call's clone, so copies keep the same executor.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A call whose callback runs on a given executor (the main thread, say) instead of the network
 * thread. An answer that arrives after the call was canceled reaches the callback as a failure
 * ("Canceled"); the hand-over is a DispatchRunnable of kind 2 (answer) or 3 (failure).
 */
public final class HttpRequest implements Call<Object> {
    public final Executor callbackExecutor;
    public final Call<Object> call;

    public HttpRequest(Executor callbackExecutor, Call<Object> call) {
        this.callbackExecutor = callbackExecutor;
        this.call = call;
    }

    @Override
    public void enqueue(final retrofit2.Callback<Object> callback) {
        // A callback that already has this package's Callback type is used directly; any other
        // callback is adapted by forwarding both methods to it.
        final Callback target = callback instanceof Callback ? (Callback) callback : new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call call, Throwable thrown) {
                callback.onFailure(call, thrown);
            }
        };
        // Built once per enqueue and shared by both outcomes, with this wrapper stored as its
        // request.
        final AppContext context = new AppContext(null, null);
        context.request = this;
        this.call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Whatever thread delivers the result only queues the task; the caller's callback
                // then runs on callbackExecutor.
                callbackExecutor.execute(new DispatchRunnable(context, target, response, 2));
            }

            @Override
            public void onFailure(Call<Object> call, Throwable thrown) {
                callbackExecutor.execute(new DispatchRunnable(context, target, thrown, 3));
            }
        });
    }

    @Override
    public Response<Object> execute() throws IOException {
        // Runs synchronously on the caller's thread, without involving the executor.
        return this.call.execute();
    }

    @Override
    public boolean isExecuted() {
        return this.call.isExecuted();
    }

    @Override
    public void cancel() {
        this.call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.call.isCanceled();
    }

    @Override
    public Call<Object> clone() {
        return new HttpRequest(this.callbackExecutor, this.call.clone());
    }

    @Override
    public Request request() {
        return this.call.request();
    }

    @Override
    public Timeout timeout() {
        return this.call.timeout();
    }
}
