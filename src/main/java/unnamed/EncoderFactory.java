/*
 * One factory method; the Encoder2 it returns carries the name, the encoding and the transform
 * used for a log source's events.
 */
package unnamed;

/**
 * Makes the encoder that turns a log source's events into bytes: for a name, a payload encoding
 * and the transform from event to bytes. Null when the encoding is not supported.
 */
public interface EncoderFactory {
    Encoder2 createEncoder(String name, Charset2 charset, EncoderOptions options);
}
