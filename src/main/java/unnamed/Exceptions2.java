/*
 * Groups unrelated static helpers with a per-channel logger instance. Logging maps a level to an
 * android.util.Log call. Jalali parsing leans on daysInMonth and isLeapYear, which asks
 * CalendarConverter. The emoji lookup builds a FontRequest from a system provider's authority and
 * signatures. remove walks a bucket chain through tableGet and tableSet. None of the static
 * helpers keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.util.Log;
import androidx.core.provider.FontRequest;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Small helpers the app and its library copies share: Jalali dates of the weekly planning screen,
 * rethrowing fatal errors, finding the system emoji font provider and unlinking an entry from a
 * compact hash table. An instance is a channel's logger (log levels 0 debug, 1 info, 2 warning,
 * 3 error).
 */
public class Exceptions2 {
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    /**
     * The Android log tag that every message of this logger is written under.
     */
    private final String tag;

    public Exceptions2(String tag) {
        this.tag = tag;
    }

    /** Logs the message, formatted with MessageFormat when there are arguments. */
    public void log(int level, String message, Object... args) {
        // Without arguments the message is logged verbatim, so braces and quotes in it are not
        // read as MessageFormat syntax. With arguments, log(INFO, "loaded {0} rows", 3) writes
        // "loaded 3 rows".
        String text = args == null || args.length == 0 ? message : MessageFormat.format(message, args);
        switch (level) {
            case DEBUG:
                Log.d(this.tag, text);
                break;
            case INFO:
                Log.i(this.tag, text);
                break;
            case WARNING:
                Log.w(this.tag, text);
                break;
            // Any level other than 0, 1 or 2 is logged as an error, including ERROR itself and
            // out-of-range values.
            default:
                Log.e(this.tag, text);
                break;
        }
    }

    // ---- text and Jalali dates ----

    /** The text, or null when it is null or only whitespace. */
    public static String blankToNull(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return text;
    }

    /**
     * A Jalali date written year, month, day separated by '/' or '-' (e.g. "1403/01/28"); anything
     * after the day (a time) is ignored. Null when the text is null or not such a date.
     */
    public static JalaliDate parseJalaliDate(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        // Only the date part is kept: the text is cut at the first space and then at the first
        // 'T', so "1403/01/28 10:30" and "1403-01-28T10:30" both become the bare date.
        int space = value.indexOf(' ');
        if (space >= 0) {
            value = value.substring(0, space);
        }
        int t = value.indexOf('T');
        if (t >= 0) {
            value = value.substring(0, t);
        }
        // Either separator may be used, even mixed. "1403/01" gives two parts and so null, and an
        // empty part, as in "1403//28", fails parseInt and also gives null.
        String[] parts = value.split("[/-]");
        if (parts.length != 3) {
            return null;
        }
        try {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            // The day is checked against the month's real length, so "1403/07/31" is rejected
            // because months 7 to 11 have 30 days.
            if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
                return null;
            }
            return new JalaliDate(year, month, day);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Days in a Jalali month: 31 in months 1-6, 30 in 7-11, and 29 in month 12 (30 in a leap year). */
    public static int daysInMonth(int year, int month) {
        // Months below 1 count as 31-day months and months above 11 as month 12; parseJalaliDate
        // checks the range before calling this.
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeapYear(year) ? 30 : 29;
    }

    /**
     * Whether Esfand (month 12) of the Jalali year has a 30th day, as the app's Gregorian to Jalali
     * conversion has it: that day falls on 19 or 20 March of the following Gregorian year.
     */
    public static boolean isLeapYear(int year) {
        // Esfand of Jalali year N ends in March of Gregorian year N + 622, so 1403 maps to 2025.
        // The 19th to 21st of March of that year are converted to see whether one of them comes
        // out as year 1403, month 12, day 30.
        int gregorianYear = year + 622;
        for (int day = 19; day <= 21; day++) {
            int[] jalali = CalendarConverter.gregorianToJalali(gregorianYear, 3, day);
            if (jalali[0] == year && jalali[1] == 12 && jalali[2] == 30) {
                return true;
            }
        }
        return false;
    }

    // ---- errors ----

    /** Rethrows errors the program cannot go on after (VM errors, ThreadDeath, linkage errors). */
    public static void throwIfFatal(Throwable throwable) {
        // Any other throwable, null included, returns normally so the caller can go on handling
        // it.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    // ---- emoji font provider ----

    /**
     * The system's downloadable emoji font provider (a content provider answering
     * "androidx.content.action.LOAD_EMOJI_FONT" in a system app), wrapped in a loader of its font;
     * null when the device has none. config is the context to look it up with.
     */
    public static FontProviderHandle findFontProvider(Object config) {
        Context context = (Context) config;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo providerInfo = resolveInfo.providerInfo;
            // Providers from non-system apps are skipped. The first system provider found is used,
            // and later ones are never looked at.
            if (providerInfo == null || providerInfo.applicationInfo == null
                    || (providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                FontRequest request = new FontRequest(providerInfo.authority, providerInfo.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(signatures(packageManager, providerInfo.packageName)));
                return new FontProviderHandle(new FontLoaderState(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that cannot be found at the signature lookup ends the search with
                // null; the next provider is not tried.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                return null;
            }
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private static List<byte[]> signatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        List<byte[]> result = new ArrayList<>();
        if (info.signatures != null) {
            for (Signature signature : info.signatures) {
                result.add(signature.toByteArray());
            }
        }
        return result;
    }

    // ---- compact hash tables ----

    /**
     * Unlinks the entry for key (and value, when values is given) from a compact hash table and
     * returns its index, or -1 when it is not there. table is a byte[], short[] or int[] of
     * 1-based entry indexes by hash bucket; each entries[i] holds the upper hash bits outside mask
     * and the 1-based index of the next entry in its bucket within mask (0 ends the chain).
     */
    public static int remove(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        int hash = ViewUtils2.hashOf(key);
        int bucket = hash & mask;
        int next = tableGet(table, bucket);
        if (next == 0) {
            return -1;
        }
        // The hash bits above mask are compared before equals, so most non-matching entries are
        // passed over cheaply. For example, with mask 0xFF and hash 0x1234 the bucket is 0x34 and
        // the prefix is 0x1200.
        int hashPrefix = hash & ~mask;
        int previous = -1;
        do {
            // Links are 1-based so that 0 can end a chain; link 5 means entries[4].
            int index = next - 1;
            int entry = entries[index];
            if ((entry & ~mask) == hashPrefix && Objects.equals(key, keys[index])
                    && (values == null || Objects.equals(value, values[index]))) {
                int after = entry & mask;
                // A match at the head is unlinked by pointing the bucket slot at its successor.
                // Further down, the previous entry keeps its own hash bits and takes the successor
                // as its link.
                if (previous == -1) {
                    tableSet(table, bucket, after);
                } else {
                    entries[previous] = (entries[previous] & ~mask) | (after & mask);
                }
                // The index returned is 0-based. The entry's own slots in entries, keys and values
                // are left as they were.
                return index;
            }
            previous = index;
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    /** The table's slot, read unsigned. */
    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking reads byte and short slots unsigned, so a stored byte 0xFF reads back as 255
            // rather than -1.
            return ((byte[]) table)[index] & 0xFF;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        }
        return ((int[]) table)[index];
    }

    /**
     * The casts truncate, so entry must fit the table's width: at most 255 for byte[] and 65535
     * for short[].
     */
    public static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }
}
