/*
 * Supplies a new DefaultStyleDateAdapter when the requested raw type is exactly Date and null
 * otherwise, so subclasses of Date are not matched.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements CallFactory {
    @Override
    public final JsonTypeAdapter create(Gson jsonEngine, TypeToken typeKey) {
        if (typeKey.getRawType() == Date.class) {
            return new DefaultStyleDateAdapter();
        }
        return null;
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
