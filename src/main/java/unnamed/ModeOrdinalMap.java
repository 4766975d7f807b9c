/*
 * Builds, once at class load, an int table sized to the array returned by
 * StringUtils2.enumValues(9), storing the values 1 to 9 at positions 0 to 8 in the order shown;
 * for example, position 6 holds 3 and position 2 holds 4. Each store catches NoSuchFieldError, and
 * a slot whose store fails stays 0. The array needs at least nine entries, because an index past
 * its end throws ArrayIndexOutOfBoundsException, which these catches do not handle.
 */
package unnamed;

public abstract class ModeOrdinalMap {
    public static final int[] ordinalMap;

    static {
        int[] iArr = new int[StringUtils2.enumValues(9).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        ordinalMap = iArr;
    }
}
