/*
 * A Retrofit call-adapter factory. For methods declared to return Call<T> it reports T as the
 * response type and wraps each created call in an HttpRequest bound to callbackExecutor. Other
 * return types are left to other factories.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets an API method return Call&lt;T&gt; whose callbacks run on the given executor (the main
 * thread) rather than on the network thread: each call is wrapped in an HttpRequest.
 */
public final class ExecutorConverterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorConverterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so the next
        // registered factory is asked.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // The type argument's upper bound is taken, so both Call<Foo> and Call<? extends Foo>
        // yield Foo as the type the body is converted to.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<?> adapt(Call<Object> call) {
                // With no executor the call is returned as it is, unwrapped.
                return callbackExecutor == null ? call : new HttpRequest(callbackExecutor, call);
            }
        };
    }
}
