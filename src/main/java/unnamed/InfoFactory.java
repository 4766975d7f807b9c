/*
 * Two-step contract: isSupported filters classes, and infoFor returns the schema as an untyped
 * Object.
 */
package unnamed;

/**
 * Tells which message classes it can describe, and gives the schema information of such a class
 * (what a message codec is built from).
 */
public interface InfoFactory {
    boolean isSupported(Class type);

    Object infoFor(Class type);
}
