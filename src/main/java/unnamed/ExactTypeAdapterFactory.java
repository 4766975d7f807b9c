/*
 * Supplies one fixed adapter for exactly two classes: create compares the requested raw type by
 * identity with score and context, returns controller on a match, and returns null for any other
 * type, subclasses included.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements CallFactory {
    public final Class score;
    public final Class context;
    public final JsonTypeAdapter controller;

    /**
     * The first argument is stored in score and the third in controller.
     */
    public ExactTypeAdapterFactory(Class controller, Class context, JsonTypeAdapter score) {
        this.score = controller;
        this.context = context;
        this.controller = score;
    }

    @Override
    public final JsonTypeAdapter create(Gson log, TypeToken type) {

        Class id = type.getRawType();
        if (id != this.score && id != context) {
            return null;
        }
        return this.controller;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.context.getName() + "+" + this.score.getName() + ",adapter=" + this.controller + "]";
    }
}
