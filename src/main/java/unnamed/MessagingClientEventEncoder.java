/*
 * Singleton encoder that writes a message event's payload as one field. The field is named
 * "messagingClientEvent", and its descriptor is built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements Encoder {
    public static final MessagingClientEventEncoder INSTANCE;
    public static final FieldDescriptor DESCRIPTOR;

    static {
        MessagingClientEventEncoder INSTANCE2;
        INSTANCE2 = new MessagingClientEventEncoder();
        INSTANCE = INSTANCE2;
        HashMap<Class<?>, Object> hashMap;
        // The descriptor's property map carries an EncoderMarker(1) keyed by MessageType2.class
        // and is wrapped as unmodifiable.
        hashMap = StringUtils2.mapOf(MessageType2.class, new EncoderMarker(1));
        DESCRIPTOR = new FieldDescriptor("messagingClientEvent", StringUtils2.unmodifiableMap(hashMap));
    }

    @Override
    public final void encode(Object object, Object value) throws IOException {
        MessageEvent messageEvent;
        messageEvent = (MessageEvent) object;
        EventWriter eventWriter = (EventWriter) value;
        eventWriter.add(DESCRIPTOR, messageEvent.payload);
    }
}
