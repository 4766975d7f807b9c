/*
 * Implementations give the int tag that identifies one protobuf field.
 */
package unnamed;

/** The protobuf property of a field (its tag), the key EncoderMarker values are stored under. */
public interface MessageType2 {
    int tag();
}
