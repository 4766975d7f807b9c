/*
 * Gson calls construct, and the default method forwards it unchanged to createInstance.
 */
package unnamed;

/** Makes a new instance of a type for Gson (by its no-args constructor or by allocation). */
public interface ObjectConstructor extends com.google.gson.internal.ObjectConstructor<Object> {
    Object createInstance();

    @Override
    default Object construct() {
        return createInstance();
    }
}
