/*
 * Packs many unrelated orderings into one raw Comparator. The kind chosen at construction picks
 * one branch of compare, and each branch casts both arguments to the type it expects, so passing
 * other types throws ClassCastException. Most branches compare a single field or accessor. A few
 * swap the arguments for a reversed result, map nulls to a sentinel, or first derive the key, such
 * as the digits in a title. Any kind outside 0 to 23 falls to the default branch.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.privitra.app.ActiveProductsFragment;
import ir.privitra.app.model.res.CurrentWeekReportItem;
import ir.privitra.app.model.res.PlanningDayRes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortOrderComparator implements Comparator {
    // Selects which ordering compare() applies
    public final int kind;

    /**
     * Ignores the fragment it is given and always selects kind 0, the start-date ordering.
     */
    public SortOrderComparator(ActiveProductsFragment fragment) {
        kind = 0;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // obj2 is read and passed first, the reverse of most branches, which flips the
                // result SnackbarHelper.compare would give for obj before obj2. A date that parses
                // to null counts as Long.MIN_VALUE, the smallest long.
                Long second = ActiveProductsFragment.parseTimestamp(((SubscriptionItem) obj2).startDate);
                long secondValue = second != null ? second.longValue() : Long.MIN_VALUE;
                Long first = ActiveProductsFragment.parseTimestamp(((SubscriptionItem) obj).startDate);
                return SnackbarHelper.compare(secondValue, first != null ? first.longValue() : Long.MIN_VALUE);
            }
            case 1:
                // Orders int arrays by their first element only; later elements never break a tie,
                // and an empty array throws.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 2:
                return SnackbarHelper.compare(((RtpAudioLevel) obj).timing, ((RtpAudioLevel) obj2).timing);
            case 3: {
                String str = (String) obj;
                String str2 = (String) obj2;
                // getClass() on each string throws NullPointerException for a null argument before
                // any comparison.
                str.getClass();
                str2.getClass();
                int min = Math.min(str.length(), str2.length());
                // Characters before index 4 are skipped, so strings that differ only in their
                // first four characters compare by length alone. Example: "abcdZ" against "wxyzA"
                // first differ at index 4, where 'Z' is above 'A', so the result is 1.
                for (int i = 4; i < min; i++) {
                    char charAt = str.charAt(i);
                    char charAt2 = str2.charAt(i);
                    if (charAt != charAt2) {
                        if (PlanningAlarmUtils.compareInts(charAt, charAt2) < 0) {
                            return -1;
                        }
                        return 1;
                    }
                }
                // With no difference up to the shorter length, the shorter string comes first:
                // "abcde" against "abcdef" gives -1. Strings of length 4 or less come straight
                // here.
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            }
            case 4:
                return SnackbarHelper.compare(((SpeedOption) obj).speed, ((SpeedOption) obj2).speed);
            case 5: {
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = ViewTags.tags;
                // Views are ranked by getZ(), which is elevation plus translationZ, so the result
                // reflects each view's elevation at the moment of the call.
                float z = view.getZ();
                float z2 = view2.getZ();
                // Higher views come first
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            }
            case 6: {
                Long id = ((CurrentWeekReportItem) obj).getId();
                // A null id becomes Long.MAX_VALUE, so it ties with a real id of that value
                // instead of throwing on unboxing.
                long longValue = id != null ? id.longValue() : Long.MAX_VALUE;
                Long id2 = ((CurrentWeekReportItem) obj2).getId();
                return SnackbarHelper.compare(longValue, id2 != null ? id2.longValue() : Long.MAX_VALUE);
            }
            case 7:
                // Plain int subtraction of the start values; a negative result puts obj first.
                return ((RangeItem) obj).start - ((RangeItem) obj2).start;
            case 8: {
                ListItemState listItemState = (ListItemState) obj;
                ListItemState listItemState2 = (ListItemState) obj2;
                RecyclerView recyclerView = listItemState.recyclerView;
                // The keys apply in turn: items whose recyclerView is set come before those
                // without, then selected before unselected, then higher priority first, then lower
                // position first. Example: both attached and unselected with priorities 5 and 2
                // gives 2 - 5 = -3, so the priority-5 item comes first.
                if ((recyclerView == null) != (listItemState2.recyclerView == null)) {
                    return recyclerView != null ? -1 : 1;
                }
                boolean selected = listItemState.selected;
                if (selected == listItemState2.selected) {
                    int priorityDiff = listItemState2.priority - listItemState.priority;
                    if (priorityDiff != 0) {
                        return priorityDiff;
                    }
                    return listItemState.position - listItemState2.position;
                }
                return selected ? -1 : 1;
            }
            case 9:
                // The arguments are swapped, as in kind 0, to reverse the timing order.
                return SnackbarHelper.compare(((TimedSample) obj2).timing, ((TimedSample) obj).timing);
            case 10: {
                // The key is the number formed by all digits in the title, in order, whatever lies
                // between them: a title holding 2 and later 10 yields 210.
                String name = ((ExamBook) obj).title;
                name.getClass();
                StringBuilder digits = new StringBuilder();
                int length = name.length();
                for (int i = 0; i < length; i++) {
                    char charAt = name.charAt(i);
                    // Collects digits accepted by isDigit, plus the Arabic-Indic range U+0660 to
                    // U+0669 and the Extended Arabic-Indic range U+06F0 to U+06F9.
                    if (Character.isDigit(charAt) || '\u0660' <= charAt && charAt < '\u066a'
                            || '\u06f0' <= charAt && charAt < '\u06fa') {
                        digits.append(charAt);
                    }
                }
                String digitString = digits.toString();
                ArrayList<Character> arrayList = new ArrayList<>(digitString.length());
                for (int i = 0; i < digitString.length(); i++) {
                    char charValue = digitString.charAt(i);
                    // Subtracting 1584 maps 1632 to 48 ('0'), and subtracting 1728 maps 1776 to
                    // 48, so U+0662 becomes '2' and U+06F5 becomes '5'. Other digits pass
                    // unchanged.
                    if (1632 <= charValue && charValue < 1642) {
                        // Arabic-Indic digit to ASCII
                        charValue = (char) (charValue - 1584);
                    } else if (1776 <= charValue && charValue < 1786) {
                        // Persian digit to ASCII
                        charValue = (char) (charValue - 1728);
                    }
                    arrayList.add(Character.valueOf(charValue));
                }
                // When parseIntOrNull returns null the title counts as 0, so it ties with a title
                // whose digits read 0.
                Integer intOrNull = StringUtilsKt.parseIntOrNull(CollectionUtils.joinToString(arrayList, "", null, null, null, 62));
                int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                String name2 = ((ExamBook) obj2).title;
                name2.getClass();
                StringBuilder digits2 = new StringBuilder();
                int length2 = name2.length();
                for (int i = 0; i < length2; i++) {
                    char charAt = name2.charAt(i);
                    if (Character.isDigit(charAt) || '\u0660' <= charAt && charAt < '\u066a'
                            || '\u06f0' <= charAt && charAt < '\u06fa') {
                        digits2.append(charAt);
                    }
                }
                String digitString2 = digits2.toString();
                ArrayList<Character> arrayList2 = new ArrayList<>(digitString2.length());
                for (int i = 0; i < digitString2.length(); i++) {
                    char charValue = digitString2.charAt(i);
                    if (1632 <= charValue && charValue < 1642) {
                        charValue = (char) (charValue - 1584);
                    } else if (1776 <= charValue && charValue < 1786) {
                        charValue = (char) (charValue - 1728);
                    }
                    arrayList2.add(Character.valueOf(charValue));
                }
                Integer intOrNull2 = StringUtilsKt.parseIntOrNull(CollectionUtils.joinToString(arrayList2, "", null, null, null, 62));
                return SnackbarHelper.compare(intValue, intOrNull2 != null ? intOrNull2.intValue() : 0);
            }
            case 11:
                return SnackbarHelper.compare(((Labeled) obj).label, ((Labeled) obj2).label);
            case 12:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 13: {
                // Each side scores 8 if android.app.Application can be loaded, without
                // initializing it, through AppProbe's class loader, and 3 if the lookup throws.
                // The result is the first score minus the second. Both targets must be AppProbe
                // instances or the cast throws.
                ProbeTarget target = (ProbeTarget) obj;
                ProbeTarget target2 = (ProbeTarget) obj2;
                ((AppProbe) target).getClass();
                ClassLoader classLoader = AppProbe.class.getClassLoader();
                int priority2 = 3;
                int priority = 3;
                try {
                    Class.forName("android.app.Application", false, classLoader);
                    priority = 8;
                } catch (Exception e) {
                    // Not running on Android
                }
                ((AppProbe) target2).getClass();
                ClassLoader classLoader2 = AppProbe.class.getClassLoader();
                try {
                    Class.forName("android.app.Application", false, classLoader2);
                    priority2 = 8;
                } catch (Exception e) {
                    // Not running on Android
                }
                return priority - priority2;
            }
            case 14: {
                // Repeats kind 10 step for step: the same digit extraction, conversion and numeric
                // comparison on ExamBook titles.
                String name = ((ExamBook) obj).title;
                name.getClass();
                StringBuilder digits = new StringBuilder();
                int length = name.length();
                for (int i = 0; i < length; i++) {
                    char charAt = name.charAt(i);
                    if (Character.isDigit(charAt) || '\u0660' <= charAt && charAt < '\u066a'
                            || '\u06f0' <= charAt && charAt < '\u06fa') {
                        digits.append(charAt);
                    }
                }
                String digitString = digits.toString();
                ArrayList<Character> arrayList3 = new ArrayList<>(digitString.length());
                for (int i = 0; i < digitString.length(); i++) {
                    char charValue3 = digitString.charAt(i);
                    if (1632 <= charValue3 && charValue3 < 1642) {
                        charValue3 = (char) (charValue3 - 1584);
                    } else if (1776 <= charValue3 && charValue3 < 1786) {
                        charValue3 = (char) (charValue3 - 1728);
                    }
                    arrayList3.add(Character.valueOf(charValue3));
                }
                Integer intOrNull3 = StringUtilsKt.parseIntOrNull(CollectionUtils.joinToString(arrayList3, "", null, null, null, 62));
                int intValue2 = intOrNull3 != null ? intOrNull3.intValue() : 0;
                String name2 = ((ExamBook) obj2).title;
                name2.getClass();
                StringBuilder digits2 = new StringBuilder();
                int length2 = name2.length();
                for (int i = 0; i < length2; i++) {
                    char charAt = name2.charAt(i);
                    if (Character.isDigit(charAt) || '\u0660' <= charAt && charAt < '\u066a'
                            || '\u06f0' <= charAt && charAt < '\u06fa') {
                        digits2.append(charAt);
                    }
                }
                String digitString2 = digits2.toString();
                ArrayList<Character> arrayList4 = new ArrayList<>(digitString2.length());
                for (int i = 0; i < digitString2.length(); i++) {
                    char charValue4 = digitString2.charAt(i);
                    if (1632 <= charValue4 && charValue4 < 1642) {
                        charValue4 = (char) (charValue4 - 1584);
                    } else if (1776 <= charValue4 && charValue4 < 1786) {
                        charValue4 = (char) (charValue4 - 1728);
                    }
                    arrayList4.add(Character.valueOf(charValue4));
                }
                Integer intOrNull4 = StringUtilsKt.parseIntOrNull(CollectionUtils.joinToString(arrayList4, "", null, null, null, 62));
                return SnackbarHelper.compare(intValue2, intOrNull4 != null ? intOrNull4.intValue() : 0);
            }
            case 15:
                return ((DisplayedSpeed) obj).speedLabel - ((DisplayedSpeed) obj2).speedLabel;
            case 16: {
                Long id3 = ((CurrentWeekReportItem) obj).getId();
                long longValue2 = id3 != null ? id3.longValue() : Long.MAX_VALUE;
                Long id4 = ((CurrentWeekReportItem) obj2).getId();
                return SnackbarHelper.compare(longValue2, id4 != null ? id4.longValue() : Long.MAX_VALUE);
            }
            case 17:
                // Kinds 17 and 18 are identical: Map.Entry objects ordered by their Integer keys,
                // and a key of another type throws on the cast.
                return SnackbarHelper.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 18:
                return SnackbarHelper.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 19:
                return SnackbarHelper.compare(((TimedEntry) obj).timing, ((TimedEntry) obj2).timing);
            case 20:
                return SnackbarHelper.compare(((TimedRecord) obj).timing, ((TimedRecord) obj2).timing);
            case 21:
                // Orders views by getTop(), their top edge relative to their parent, with the
                // smaller value first.
                return ((View) obj).getTop() - ((View) obj2).getTop();
            case 22: {
                ViewHeightMeasurer viewHeightMeasurer = (ViewHeightMeasurer) obj;
                ViewHeightMeasurer viewHeightMeasurer2 = (ViewHeightMeasurer) obj2;
                // Taller first: obj gets -1 when its height is greater, 1 when smaller and 0 when
                // equal. measureHeight is called up to four times per comparison, so it must
                // return the same value each time for the result to hold.
                if (viewHeightMeasurer.measureHeight() <= viewHeightMeasurer2.measureHeight()) {
                    return viewHeightMeasurer.measureHeight() < viewHeightMeasurer2.measureHeight() ? 1 : 0;
                }
                return -1;
            }
            case 23:
                return SnackbarHelper.compare(((PlanningDayRes) obj).getDayId(), ((PlanningDayRes) obj2).getDayId());
            // Any kind not listed, including negative ones, compares TimedItem timing.
            default:
                return SnackbarHelper.compare(((TimedItem) obj).timing, ((TimedItem) obj2).timing);
        }
    }

    /**
     * Any int is accepted; values outside 0 to 23 select the default branch.
     */
    public SortOrderComparator(int kind) {
        this.kind = kind;
    }
}
