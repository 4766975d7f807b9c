/*
 * A single method that builds a CodecAdapter from a codec configuration and may fail with
 * IOException.
 */
package unnamed;

import java.io.IOException;

/** Makes the codec adapter for a codec configuration (its codec info, format, surface and crypto). */
public interface CodecAdapterFactory {
    CodecAdapter createAdapter(FragmentBinding configuration) throws IOException;
}
