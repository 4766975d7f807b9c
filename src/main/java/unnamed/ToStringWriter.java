/*
 * Writes an object's toString through JsonWriter2.addParam with the fixed quoted flag; a null
 * object writes nothing.
 */
package unnamed;

public final class ToStringWriter {
    public final boolean quoted;

    public ToStringWriter(boolean z) {
        this.quoted = z;
    }

    public final void handle(JsonWriter2 jsonWriter, Object obj) {
        if (obj == null) {
            return;
        }
        jsonWriter.addParam(obj.toString(), null, this.quoted);
    }
}
