/*
 * Abstract Retrofit CallAdapter.Factory that redeclares get as abstract, leaving adapter selection
 * entirely to subclasses.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public abstract class ConverterFactory2 extends CallAdapter.Factory {
    public abstract CallAdapter get(Type type, Annotation[] annotationArr, Retrofit retrofit);
}
