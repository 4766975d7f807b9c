/*
 * Singleton Encoder that writes a g04 as two fields, startMs from its a value and then endMs from
 * its b value. Each field descriptor carries a MessageType2-keyed map holding an EncoderMarker
 * numbered 1 or 2.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements Encoder {
    public static final TimeRangeEncoder INSTANCE;
    public static final FieldDescriptor END_MS_DESCRIPTOR;
    public static final FieldDescriptor START_MS_DESCRIPTOR;

    static {
        // The descriptors are built once at class load and shared by every encode call.
        TimeRangeEncoder timeRangeEncoder = new TimeRangeEncoder();
        INSTANCE = timeRangeEncoder;
        HashMap map = StringUtils2.mapOf(MessageType2.class, new EncoderMarker(1));
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", StringUtils2.unmodifiableMap(map));
        HashMap map2 = StringUtils2.mapOf(MessageType2.class, new EncoderMarker(2));
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", StringUtils2.unmodifiableMap(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so the wrong types throw ClassCastException.
        g04 timeRange = (g04) obj;
        EventWriter eventWriter = (EventWriter) obj2;
        eventWriter.add(START_MS_DESCRIPTOR, timeRange.a);
        eventWriter.add(END_MS_DESCRIPTOR, timeRange.b);
    }
}
