package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes a g04 as two fields, startMs from a and then endMs from b. The descriptors are built once
 * in the static block and shared by the single INSTANCE.
 */
public final class TimeRangeEncoder implements hn2 {
    public static final TimeRangeEncoder INSTANCE;
    public static final r21 END_MS_DESCRIPTOR;
    public static final r21 START_MS_DESCRIPTOR;

    static {
        TimeRangeEncoder timeRangeEncoder = new TimeRangeEncoder();
        INSTANCE = timeRangeEncoder;
        HashMap map = lp3.o(MessageType2.class, new EncoderMarker(1));
        START_MS_DESCRIPTOR = new r21("startMs", lp3.p(map));
        HashMap map2 = lp3.o(MessageType2.class, new EncoderMarker(2));
        END_MS_DESCRIPTOR = new r21("endMs", lp3.p(map2));
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        g04 timeRange = (g04) obj;
        in2 eventWriter = (in2) obj2;
        eventWriter.e(START_MS_DESCRIPTOR, timeRange.a);
        eventWriter.e(END_MS_DESCRIPTOR, timeRange.b);
    }
}
