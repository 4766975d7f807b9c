/*
 * Keeps the unknown-field handler, the extension handler and the default instance that a
 * message-set codec works with.
 */
package unnamed;

/** The codec of a message set: a message whose only content is extensions and unknown fields. */
public final class MessageSetCodec implements MessageCodec {
    public final UnknownFieldHandler unknownFields;
    public final ExtensionHandler extensions;
    public final BaseMessage defaultInstance;
    public final boolean hasExtensions;

    public MessageSetCodec(UnknownFieldHandler unknownFields, ExtensionHandler extensions, BaseMessage defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
        // Worked out once here from whether extensions is null, so a codec built without an
        // extension handler always reports false.
        this.hasExtensions = extensions != null;
    }
}
