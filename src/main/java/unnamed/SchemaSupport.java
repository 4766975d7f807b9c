/*
 * Holds process-wide schema constants computed once at class load, including two unknown-field
 * handlers that differ only in their flag.
 */
package unnamed;

/** Shared parts of message schemas: the full runtime's message class and the unknown-field handlers. */
public final class SchemaSupport {
    /** GeneratedMessageV3 when the full runtime is on the class path, null otherwise. */
    public static final Class generatedMessageClass = findClass("com.google.protobuf.GeneratedMessageV3");
    public static final UnknownFieldHandler liteUnknownFields = new UnknownFieldHandler(true);
    public static final UnknownFieldHandler fullUnknownFields = new UnknownFieldHandler(false);

    private SchemaSupport() {
    }

    private static Class findClass(String name) {
        try {
            // Catching Throwable means that a missing class and a linkage failure both yield null
            // instead of breaking class initialization.
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }
}
