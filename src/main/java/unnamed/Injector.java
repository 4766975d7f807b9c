/*
 * Static-only utility; the private constructor prevents instances.
 */
package unnamed;

import java.lang.reflect.Constructor;

/** Makes components by reflection. */
public final class Injector {
    private Injector() {
    }

    /**
     * A new instance of type: through its constructor taking a Dependency when it has one (handed
     * dependency), else through its no-argument constructor.
     */
    public static Object create(Class type, Dependency dependency) {
        try {
            for (Constructor constructor : type.getDeclaredConstructors()) {
                Class[] parameters = constructor.getParameterTypes();
                // isAssignableFrom also accepts a parameter of a supertype such as Object. The
                // first match in getDeclaredConstructors order is used, and that order is
                // unspecified.
                if (parameters.length == 1 && parameters[0].isAssignableFrom(Dependency.class)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(dependency);
                }
            }
            Constructor constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing no-argument constructor, an abstract type and a constructor that throws
            // all end here, wrapped with the class name.
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
    }
}
