/*
 * Implements Retrofit's CallAdapter. responseType reports the Type given to the constructor. adapt
 * wraps the call in a CancellableFuture, enqueues it with a CallFutureCallback holding that
 * future, and returns the future without waiting.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class TypeAdapterFactory implements CallAdapter {
    public final int variant;
    public final Type javaType;

    public TypeAdapterFactory(int variant, @NonNull Type type) {
        super();
        this.variant = variant;
        this.javaType = type;
    }

    @NonNull
    @Override
    public final Type responseType() {
        return this.javaType;
    }

    @Override
    public final Object adapt(Call call) {
        // Variant 0 tags the callback with 0; any other variant, not just 1, tags it with 1.
        switch (variant) {
            case 0: {
                CancellableFuture future = new CancellableFuture(call);
                call.enqueue(new CallFutureCallback(future, 0));
                return future;
            }
            default: {
                CancellableFuture future = new CancellableFuture(call);
                call.enqueue(new CallFutureCallback(future, 1));
                return future;
            }
        }
    }
}
