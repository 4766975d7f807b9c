/*
 * A protobuf-lite message with no fields; all of its behavior lives in dispatch, which answers the
 * runtime's numbered requests.
 */
package unnamed;

/** A generated message with no fields: the value message of a map entry, by default empty. */
public final class EntryMessage extends LiteMessage {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        // Registers the default instance when the class loads, so lookups by class find it.
        LiteMessage.registerDefault(EntryMessage.class, DEFAULT_INSTANCE);
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method) {
        switch (method) {
            case 0:
                // Always reports initialized, since the message has no fields to require.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // An empty schema: no fields and no objects.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                // Each of these calls returns a fresh object; only 5 hands back the shared
                // default.
                return new EntryMessage();
            case 4:
                return new LiteBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new LiteParser(DEFAULT_INSTANCE);
            default:
                // Any request number outside 0 to 6 is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
