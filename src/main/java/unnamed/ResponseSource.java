package unnamed;

/**
 * Where a loaded response came from, kept beside the response.
 */
public interface ResponseSource {
}
