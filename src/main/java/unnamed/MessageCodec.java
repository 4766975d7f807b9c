package unnamed;

/** The codec (schema) of one message class: how its messages are built, read and written. */
public interface MessageCodec {
}
