/*
 * String helpers that take a case-insensitive option, plus a replace-all and radix-10 parsers that
 * return null instead of throwing. Case-insensitive checks go through String.regionMatches. The
 * parsers build each value as a negative number and test it against a bound before every multiply,
 * so no intermediate step overflows.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringUtilsKt extends StringsCommon {
    /**
     * With z set, the tail of the same length as string2 is compared ignoring case. A longer
     * string2 gives a negative offset, for which regionMatches returns false.
     */
    public static boolean endsWithOption(String string, String string2, boolean z) {
        if (z) {
            return string.regionMatches(true, string.length() - string2.length(), string2, 0, string2.length());
        }
        return string.endsWith(string2);
    }

    /**
     * A null str equals only a null other. A non-null str with a null other gives false through
     * equals or equalsIgnoreCase.
     */
    public static boolean equalsOption(String str, String other, boolean z) {
        if (str == null) {
            return other == null;
        } else if (z) {
            return str.equalsIgnoreCase(other);
        } else {
            return str.equals(other);
        }
    }

    /**
     * i, i2 and i3 are passed as regionMatches' toffset, ooffset and len. The case-sensitive
     * overload is used when z is false.
     */
    public static boolean regionMatchesOption(int i, int i2, int i3, String string, String other, boolean z) {
        if (z) {
            return string.regionMatches(z, i, other, i2, i3);
        }
        return string.regionMatches(i, other, i2, i3);
    }

    public static String replaceChar(String string, char c, char c2) {
        String replace = string.replace(c, c2);
        return replace;
    }

    /**
     * Replaces every occurrence and returns the same instance when nothing matches. Example:
     * ("a-b-c", "-", "+") finds index 1, appends "a+", and searches from 2. It finds 3, appends
     * "b+", then fails from 4 and appends the tail "c", giving "a+b+c".
     */
    public static String replaceString(String string, String oldValue, String newValue) {
        int index = StringsKt.indexOf((CharSequence) string, oldValue, 0, false);
        if (index < 0) {
            return string;
        }
        int oldLength = oldValue.length();
        // Step at least one character so an empty search string still advances
        int searchStep = 1;
        if (oldLength >= 1) {
            searchStep = oldLength;
        }
        // Initial capacity for one replacement; it goes negative only when the int sum overflows,
        // which is reported as OutOfMemoryError.
        int lengthHint = string.length() - oldLength + newValue.length();
        if (lengthHint < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder builder = new StringBuilder(lengthHint);
        int lastEnd = 0;
        while (true) {
            builder.append(string, lastEnd, index).append(newValue);
            lastEnd = index + oldLength;
            // The loop ends when the next search fails; the text after the last match is then
            // appended.
            if (index < string.length()) {
                index = StringsKt.indexOf((CharSequence) string, oldValue, index + searchStep, false);
                if (index > 0) {
                    continue;
                }
            }
            return builder.append(string, lastEnd, string.length()).toString();
        }
    }

    /**
     * Checks whether string2 occurs at offset i of str, optionally ignoring case.
     */
    public static boolean startsWithIndex(int i, String str, String string2, boolean z) {
        if (z) {
            return regionMatchesOption(i, 0, string2.length(), str, string2, true);
        }
        return str.startsWith(string2, i);
    }

    public static boolean startsWithOption(String string, String string2, boolean z) {
        if (z) {
            return regionMatchesOption(0, 0, string2.length(), string, string2, true);
        }
        return string.startsWith(string2);
    }

    /**
     * Returns null for an empty string, a lone sign, any non-digit, or overflow. A first character
     * that sorts before '0' is treated as a sign: '+' and '-' are skipped and any other such
     * character gives null.
     */
    public static Integer parseIntOrNull(String str) {
        PlanningAlarmUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char first = str.charAt(0);
            int compared = PlanningAlarmUtils.compare(first, 48);
            // The most negative value allowed while accumulating: -Integer.MAX_VALUE for
            // positives, Integer.MIN_VALUE after '-'.
            int limit = -2147483647;
            int start;
            boolean negative;
            if (compared < 0) {
                start = 1;
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else {
                    negative = false;
                }
            } else {
                negative = false;
                start = 0;
            }
            // The value is accumulated negatively so that the minimum value fits
            int limitBeforeMul = -59652323;
            for (; start < length; start++) {
                int digit = Character.digit(str.charAt(start), 10);
                if (digit < 0) {
                    return null;
                }
                // When result drops below the starting bound, the bound is replaced once by limit
                // / 10. Example for a positive input: -2147483647 / 10 = -214748364. A result
                // below that would overflow on the multiply, so it gives null.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int multiplied = result * 10;
                // Example: "2147483648" reaches -214748364. Times 10 that is -2147483640, which is
                // below limit + 8 = -2147483639, so it gives null. "-2147483648" has limit
                // Integer.MIN_VALUE, and -2147483640 is not below -2147483640, so the result is
                // Integer.MIN_VALUE.
                if (multiplied < limit + digit) {
                    return null;
                }
                result = multiplied - digit;
            }
            if (negative) {
                return result;
            }
            // Non-negative inputs were accumulated negatively and are negated here.
            return -result;
        }
        return null;
    }

    /**
     * The long form of parseIntOrNull, with the same null cases. negative starts true for any
     * leading sign; '+' clears it, and '-' keeps it and lowers limit to Long.MIN_VALUE.
     */
    public static Long parseLongOrNull(String str) {
        PlanningAlarmUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int i = 0;
            char charAt = str.charAt(0);
            int compareInts = PlanningAlarmUtils.compare(charAt, 48);
            long limit = -9223372036854775807L;
            boolean negative;
            if (compareInts < 0) {
                negative = true;
                if (length == 1) {
                    return null;
                }
                if (charAt != '+') {
                    if (charAt != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    i = 1;
                } else {
                    negative = false;
                    i = 1;
                }
            } else {
                negative = false;
            }
            // The value is accumulated negatively so that the minimum value fits
            long result = 0L;
            long limitBeforeMul = -256204778801521550L;
            for (; i < length; i++) {
                int digit = Character.digit(str.charAt(i), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMul = limit / 10L;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                long multiplied = result * 10L;
                long digitValue = digit;
                // Example: "9223372036854775808" ends with multiplied -9223372036854775800, below
                // limit + 8 = -9223372036854775799, so it gives null. With a leading '-' the limit
                // is Long.MIN_VALUE and the same digits yield Long.MIN_VALUE.
                if (multiplied < limit + digitValue) {
                    return null;
                }
                result = multiplied - digitValue;
            }
            if (negative) {
                return result;
            }
            return -result;
        }
        return null;
    }
}
