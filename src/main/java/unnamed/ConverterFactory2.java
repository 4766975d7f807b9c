package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Base for factories that choose a converter from a target type and its annotations.
 */
public abstract class ConverterFactory2 {
    public abstract TypeAdapterFactoryBase createConverter(Type type, Annotation[] annotationArr);
}
