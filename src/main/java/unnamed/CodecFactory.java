/*
 * Builds a CodecAdapter from a configuration; creation may fail with IOException.
 */
package unnamed;

import java.io.IOException;

/** Makes a configured, started codec adapter for a codec configuration. */
public interface CodecFactory {
    CodecAdapter create(FragmentBinding configuration) throws IOException;
}
