/*
 * Both constructors canonicalize the type, derive rawType from it and cache its hash code. As a
 * result, equals compares canonical types, hashCode is never recomputed and toString prints the
 * canonical form.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A generic type kept past erasure: an empty subclass fixes its type argument, which the no-arg
 * constructor reads back through reflection; the other constructor takes the type as given.
 * Adapter factories match on {@link #rawType}.
 */
public class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type type;
    public final int hashCode;

    @SuppressWarnings("unchecked")
    protected TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // Only a subclass written with a type argument, as new TypeToken<List<String>>() {}, has a
        // parameterized superclass; a raw subclass throws here.
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        // e.g. for TypeToken<List<String>>, the type is List<String> and rawType below becomes
        // List.
        this.type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        if (type == null) {
            throw new NullPointerException();
        }
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality rests on type alone, not on the subclass, so two anonymous tokens for the same
        // type are equal.
        return (o instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) o).type);
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
