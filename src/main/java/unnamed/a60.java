/*
 * Adapts Retrofit calls to CompletableFuture. get inspects the declared return type and, when it
 * matches, builds a FutureAdapter that enqueues the call and completes the future from Retrofit's
 * callback.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets an API method return CompletableFuture&lt;T&gt; (the body; a failed status fails it with
 * an HttpException) or CompletableFuture&lt;Response&lt;T&gt;&gt; (the whole response).
 * Cancelling the future cancels the call.
 */
public final class a60 extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != CompletableFuture.class) {
            // Returning null tells Retrofit this factory does not handle the type, so it tries the
            // next factory.
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }
        // The upper bound turns a wildcard such as ? extends User into User.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(innerType) != Response.class) {
            // Example: CompletableFuture<User> gives an adapter for User that completes with the
            // body.
            return new FutureAdapter(innerType, false);
        }
        if (!(innerType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        // Example: CompletableFuture<Response<User>> gives an adapter for User that completes with
        // the whole Response.
        return new FutureAdapter(getParameterUpperBound(0, (ParameterizedType) innerType), true);
    }

    static final class FutureAdapter implements CallAdapter<Object, CompletableFuture<Object>> {
        private final Type responseType;
        private final boolean wholeResponse;

        FutureAdapter(Type responseType, boolean wholeResponse) {
            this.responseType = responseType;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type responseType() {
            return this.responseType;
        }

        @Override
        public CompletableFuture<Object> adapt(final Call<Object> call) {
            final CompletableFuture<Object> future = new CompletableFuture<Object>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    if (mayInterruptIfRunning) {
                        // Only an interrupting cancel stops the network call. cancel(false) marks
                        // the future as done while the call runs on, and its later result is
                        // ignored.
                        call.cancel();
                    }
                    return super.cancel(mayInterruptIfRunning);
                }
            };
            // enqueue runs the call asynchronously, so adapt returns the future at once.
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (wholeResponse) {
                        // In whole-response mode, error statuses also complete normally, so
                        // callers must check the code themselves.
                        future.complete(response);
                    } else if (response.isSuccessful()) {
                        future.complete(response.body());
                    } else {
                        // Example: a 404 fails the future with an HttpException that carries that
                        // response.
                        future.completeExceptionally(new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // I/O and conversion errors arrive here and fail the future.
                    future.completeExceptionally(t);
                }
            });
            return future;
        }
    }
}
