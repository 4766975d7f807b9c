/*
 * Gson adapter that passes reads to the declared-type adapter and, on write, may switch to the
 * adapter for the value's actual class. A custom delegate is kept in preference to a reflective
 * runtime adapter, so adapters registered for a base type still apply to its subclasses.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * The adapter of a declared element type that writes each value with the adapter of its runtime
 * class when that class is more specific than the declared one (as Gson's
 * TypeAdapterRuntimeTypeWrapper); delegate reads.
 */
public final class RuntimeTypeWrapper extends TypeAdapter<Object> {
    public final Gson context;
    public final TypeAdapter delegate;
    public final Type type;

    public RuntimeTypeWrapper(Gson context, TypeAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapter chosen = this.delegate;
        Type runtimeType = this.type;
        // A plain class, Object or a type variable is replaced by the value's class, while
        // parameterized types keep the declared type. Null values always use the delegate.
        if (value != null && (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class)) {
            runtimeType = value.getClass();
        }
        if (runtimeType != this.type) {
            TypeAdapter runtimeTypeAdapter = this.context.getAdapter(TypeToken.get(runtimeType));
            // For example, declared Number with an Integer value picks Integer's non-reflective
            // adapter. Declared Animal with a custom delegate and a Dog value that only has a
            // reflective adapter keeps the delegate.
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)
                    || this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }
}
