/*
 * Decorates a Retrofit Call so that a successful answer first clears the cached answers under its
 * keys through the ApiClient, then reaches the caller; everything else forwards to the wrapped
 * call. Both execute and enqueue invalidate before returning or calling back, so a reload started
 * from the callback cannot read the stale entries.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call that changes what the server holds: once it answers with success, the cached answers
 * under its keys are stale and are dropped before its callback hears of it.
 */
public final class CallHandle<T> implements Call<T> {
    private final Call<T> delegate;
    private final ApiClient client;
    private final String[] keys;

    public CallHandle(Call<T> delegate, ApiClient client, String[] keys) {
        this.delegate = delegate;
        this.client = client;
        this.keys = keys;
    }

    @Override
    public Response<T> execute() throws IOException {
        Response<T> response = delegate.execute();
        // Only 2xx responses invalidate; an error response or a thrown IOException leaves the
        // cache as it was.
        if (response.isSuccessful()) {
            client.invalidate(keys);
        }
        return response;
    }

    @Override
    public void enqueue(Callback<T> callback) {
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    client.invalidate(keys);
                }
                // The callback receives this wrapper, not the delegate, so a clone made from
                // inside the callback still invalidates.
                callback.onResponse(CallHandle.this, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(CallHandle.this, t);
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        // The clone wraps a fresh delegate with the same client and keys, because a Retrofit Call
        // can run only once.
        return new CallHandle<>(delegate.clone(), client, keys);
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
