/*
 * Retrofit asks each converter factory in turn. This one claims only Optional body types: it hands
 * the inner type to the next matching converter and wraps what that converter returns.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Lets an API method's body type be Optional&lt;T&gt;: the body is read as T by the next
 * converter and wrapped, an empty body giving an empty Optional. kind tells instances apart.
 */
public final class sq extends Converter.Factory {
    public final int kind;

    public sq(int kind) {
        this.kind = kind;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) != Optional.class) {
            // null tells Retrofit to try the next factory.
            return null;
        }
        // Assumes the type is parameterized: a raw Optional fails the cast. The upper bound
        // unwraps wildcards, so Optional<? extends User> gives User.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
        // The inner type is looked up in the whole factory list. This factory declines it unless
        // it is itself an Optional, as in Optional<Optional<User>>, which nests.
        final Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(innerType, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // ofNullable: a delegate that returns null gives Optional.empty() instead of
                // throwing.
                return Optional.ofNullable(delegate.convert(value));
            }
        };
    }
}
