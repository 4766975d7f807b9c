/*
 * Passes constructor descriptions through to Gson's ReflectionHelper, and holds a static
 * accessHelper slot; the class has no instances.
 */
package unnamed;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/** Reflection helpers of the JSON object creation (Gson's). */
public final class ReflectionUtils {
    /** The helper that makes members accessible; none is needed here. */
    public static PlanningAlarmUtils accessHelper;

    private ReflectionUtils() {
    }

    /** The constructor as "Owner(ParamType, ...)" for messages. */
    public static String constructorToString(Constructor constructor) {
        // Delegates entirely to Gson, so the text matches Gson's own messages.
        return ReflectionHelper.constructorToString(constructor);
    }
}
