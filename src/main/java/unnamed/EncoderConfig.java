/*
 * An immutable holder of the settings that an event encoder reads. The two maps are kept as the
 * same references that were passed in, so later changes to them show through. A class found in
 * neither map falls to fallbackEncoder.
 */
package unnamed;

import java.util.Map;

/**
 * How an event encoder writes objects: the encoders of object classes and of value classes, the
 * encoder for any other class, and whether null values are left out.
 */
public final class EncoderConfig {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public EncoderConfig(Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
