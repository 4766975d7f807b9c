package unnamed;

/** Gives the messages that have arrived on a stream. */
public class MessageSource {
}
