/*
 * A mutable record whose fields are set directly and written out by hand in protobuf wire format.
 * clone gives a shallow copy.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * An engagement with an in-app message, as sent to analytics: the campaign, the event type and
 * when it happened. toByteArray writes it as a protocol buffer (fields 1 campaign id, 2 event
 * type, 3 time in milliseconds).
 */
public final class EngagementEvent implements Cloneable {
    public String campaignId = "";
    public EventType eventType = EventType.UNKNOWN_EVENT_TYPE;
    public long clientTimestampMillis;

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] id = this.campaignId.getBytes(StandardCharsets.UTF_8);
        // A field holding its default value (empty string or 0) is left out entirely, as proto3
        // encoding does.
        if (id.length > 0) {
            // 10 is the key for field 1 with wire type 2, length-delimited: (1 << 3) | 2. The
            // UTF-8 byte length follows, not the char count.
            out.write(10);
            writeVarint(out, id.length);
            out.write(id, 0, id.length);
        }
        if (this.eventType.number != 0) {
            // 16 is the key for field 2 as a varint: (2 << 3) | 0.
            out.write(16);
            writeVarint(out, this.eventType.number);
        }
        if (this.clientTimestampMillis != 0L) {
            // 24 is the key for field 3 as a varint: (3 << 3) | 0.
            out.write(24);
            writeVarint(out, this.clientTimestampMillis);
        }
        return out.toByteArray();
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Writes seven bits at a time, low bits first, with the high bit set on every byte except
        // the last. For example, 300 becomes 0xAC then 0x02.
        while ((value & ~0x7FL) != 0L) {
            out.write((int) ((value & 0x7F) | 0x80));
            // The unsigned shift makes even a negative value end after ten bytes.
            value >>>= 7;
        }
        out.write((int) value);
    }

    @Override
    public EngagementEvent clone() {
        try {
            return (EngagementEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
