package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Subclasses must create converters; a default converter is optional.
 */
public abstract class ConverterFactory {

    /**
     * Returns a converter for {@code type} with the given annotations.
     */
    public abstract Converter createConverter(Type type, Annotation[] annotations,
                                              Encoder2 charset);

    /**
     * Returns a default converter for {@code type}; none unless overridden.
     */
    public Converter getDefaultConverter(Type type) {
        // null means no default converter, so callers must handle it.
        return null;
    }
}
