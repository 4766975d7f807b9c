package unnamed;

/** Parses messages of one generated class. */
public interface MessageParser {
}
