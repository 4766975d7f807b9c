package unnamed;

/**
 * An encoder of a single value: it writes the value (first argument) into the encoding context
 * (second argument), as {@link Encoder} does.
 */
public interface ValueSerializer extends Encoder {
}
