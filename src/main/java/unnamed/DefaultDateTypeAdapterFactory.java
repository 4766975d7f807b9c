package unnamed;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements CallFactory {
    @Override
    public final JsonTypeAdapter create(JsonEngine jsonEngine, TypeKey typeKey) {
        // Only exactly Date matches. Subclasses and other types get null.
        if (typeKey.rawType == Date.class) {
            return new DefaultStyleDateAdapter();
        }
        return null;
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
