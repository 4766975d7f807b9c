/*
 * Retrofit call adapter factory for service methods that return CompletableFuture, choosing
 * between a plain body and a full Response from the type argument.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class CompletableFutureCallAdapterFactory extends ConverterFactory2 {

   @Override
   public final CallAdapter get(Type type, Annotation[] annotations, Retrofit retrofit) {
      if (getRawType(type) != CompletableFuture.class) {
         // Returning null lets Retrofit try the next adapter factory for other return types.
         return null;
      } else if (!(type instanceof ParameterizedType)) {
         SwitchedDispatcher.throwIllegalStateMessage("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
         return null;
      } else {
         Type innerType = getParameterUpperBound(0, (ParameterizedType)type);
         // CompletableFuture<User> gives adapter kind 0 with body type User;
         // CompletableFuture<Response<User>> gives kind 1 with body type User.
         if (getRawType(innerType) != Response.class) {
            return new TypeAdapterFactory(0, innerType);
         } else if (innerType instanceof ParameterizedType) {
            Type bodyType = getParameterUpperBound(0, (ParameterizedType)innerType);
            return new TypeAdapterFactory(1, bodyType);
         } else {
            // A raw Response has no body type to extract, so it is reported as an error.
            SwitchedDispatcher.throwIllegalStateMessage("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
         }
      }
   }
}
