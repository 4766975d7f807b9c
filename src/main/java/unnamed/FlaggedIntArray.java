/*
 * Holds ten int slots plus a bit mask of which were written, so getValueOrDefault returns 65535
 * while slot 4 is unset.
 */
package unnamed;

public final class FlaggedIntArray {
    public int flags;
    public final int[] values = new int[10];

    public final void set(int index, int value) {
        if (index >= 0 && index < values.length) {
            flags |= (1 << index);
            values[index] = value;
        }
    }

    public final int getValueOrDefault() {
        if ((flags & (1 << 4)) != 0) {
            return values[4];
        }
        return 65535;
    }

}
