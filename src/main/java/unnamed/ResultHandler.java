package unnamed;

/**
 * Sees the value of a source of one value as it passes on.
 */
public interface ResultHandler {
    void accept(Object value) throws Exception;
}
