/*
 * Encodes one value per add call as JSON onto a writer that several calls share. Each call builds
 * a new Firebase JsonDataEncoderBuilder from the stored encoder maps and the optional fallback
 * encoder, then encodes straight onto jsonWriter. The maps are kept by reference, so what they
 * hold when add runs is what gets registered. close only flushes; the writer is never closed here.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes objects as JSON documents to jsonWriter, with the encoders it was given (Firebase's JSON
 * data encoder does the writing).
 */
public final class JsonEncoderContext {
    public final Writer jsonWriter;
    /**
     * Keys must be Class objects and values ObjectEncoder instances; add casts both, so any other
     * type fails there with ClassCastException.
     */
    private final Map objectEncoders;
    /**
     * Same shape as objectEncoders, but each value is cast to ValueEncoder when registered.
     */
    private final Map valueEncoders;
    /**
     * Cast to ObjectEncoder when used; null means no fallback is registered.
     */
    private final Object fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer jsonWriter, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = jsonWriter;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes the object as one JSON document. */
    public final JsonEncoderContext add(Object value) throws IOException {
        // A fresh builder on every call, so registrations never carry over from one document to
        // the next.
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Object entry : this.objectEncoders.entrySet()) {
            Map.Entry encoder = (Map.Entry) entry;
            builder.registerEncoder((Class) encoder.getKey(), (ObjectEncoder) encoder.getValue());
        }
        for (Object entry : this.valueEncoders.entrySet()) {
            Map.Entry encoder = (Map.Entry) entry;
            builder.registerEncoder((Class) encoder.getKey(), (ValueEncoder) encoder.getValue());
        }
        if (this.fallbackEncoder != null) {
            builder.registerFallbackEncoder((ObjectEncoder) this.fallbackEncoder);
        }
        // The built encoder writes value into jsonWriter, and the IOException from a failed write
        // reaches the caller.
        builder.ignoreNullValues(this.ignoreNullValues).build().encode(value, this.jsonWriter);
        return this;
    }

    /** Ends writing; each document is complete once add returns. */
    public final void close() throws IOException {
        // Flushes but leaves jsonWriter open; closing it stays with whoever made it.
        this.jsonWriter.flush();
    }
}
