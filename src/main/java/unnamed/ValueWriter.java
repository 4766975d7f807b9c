/*
 * Writes a value into a ValueSink: kind 0 adds it as a String, and any other kind adds it as a
 * Boolean. The value and sink casts throw on mismatched types.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriter implements ValueSerializer {

    public final int kind;

    public ValueWriter(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueSink) obj2).addString((String) obj);
                break;
            default:
                ((ValueSink) obj2).addBoolean((Boolean) obj);
                break;
        }
    }
}
