/*
 * One Function1 class serving two callers, chosen by kind. Kind 3 formats a byte, kind 4 ignores
 * its argument and returns 1.0, and any other kind returns the argument unchanged.
 */
package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function chosen by kind: 3 writes a byte as two lower-case hex digits (for
 * joining a digest), 4 is a chart's x step, one unit per column.
 */
public final class ByteTransform implements Function1<Object, Object> {

    public final int kind;

    public ByteTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3:
                // Masking with 0xff keeps negative bytes positive: byte -1 becomes 255 and prints
                // as ff rather than a sign-extended value.
                return String.format(Locale.US, "%02x", ((Number) arg).byteValue() & 0xff);
            case 4:
                return 1.0d;
            default:
                return arg;
        }
    }
}
