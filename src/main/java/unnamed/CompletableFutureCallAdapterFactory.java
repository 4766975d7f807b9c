package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends ConverterFactory2 {

   @Override
   public final TypeAdapterFactoryBase createConverter(Type type, Annotation[] annotations) {
      // Returns null for any other return type, leaving it to other factories.
      if (ViewFinder.rawType(type) != CompletableFuture.class) {
         return null;
      } else if (!(type instanceof ParameterizedType)) {
         SwitchedDispatcher.fail("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
         return null;
      } else {
         Type innerType = ViewFinder.upperBound(0, (ParameterizedType)type);
         // A CompletableFuture<Response<T>> is adapted in mode 1 with T as the body type; any
         // other inner type uses mode 0.
         if (ViewFinder.rawType(innerType) != Response2.class) {
            return new FutureCallAdapter(0, innerType);
         } else if (innerType instanceof ParameterizedType) {
            Type bodyType = ViewFinder.upperBound(0, (ParameterizedType)innerType);
            return new FutureCallAdapter(1, bodyType);
         } else {
            SwitchedDispatcher.fail("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
         }
      }
   }
}
