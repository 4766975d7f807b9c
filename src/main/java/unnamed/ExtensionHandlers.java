/*
 * Both handlers are built once, when the class loads. full is null when the class lookup fails, so
 * callers must check it before use.
 */
package unnamed;

/** The extension handlers: lite always; full only when the full runtime is on the class path. */
public final class ExtensionHandlers {
    public static final ExtensionHandler lite = new ExtensionHandler(true);
    public static final ExtensionHandler full = loadFull();

    private ExtensionHandlers() {
    }

    private static ExtensionHandler loadFull() {
        try {
            // Only the class's presence is tested; the loaded class is not used further.
            Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return new ExtensionHandler(false);
        } catch (Exception e) {
            return null;
        }
    }
}
