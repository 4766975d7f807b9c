// Stand-in for the ir.hamsaa Persian date picker library, which no registry serves: a dialog with
// year, month and day wheels that reports the picked Persian date; only the members the app calls.
package ir.hamsaa.persiandatepicker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import unnamed.ClickDispatcher;

/**
 * Stand-in for the Persian (Jalali) date picker dialog that the profile form opens (no registry
 * serves the library): three wheels for year, month and day, set up as a builder and shown by
 * a(). b is the close button's text, d and g the last and first selectable years, h the date the
 * wheels start at, j the text color, k the dialog's background, i the wheels' card and l the
 * buttons' color (0 keeps the theme's), m the title mode (1 shows the picked date above the wheels). c is told the picked
 * date when it is a {@link Listener}.
 */
public class f {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Told the date picked in the dialog, or that the dialog went away without one. */
    public interface Listener {
        void onDateSelected(int year, int month, int day);

        void onDismissed();
    }

    /** A Jalali date: year, month 1..12 and day 1..31. */
    public static final class PersianDate {
        public int year = 1380;
        public int month = 1;
        public int day = 1;

        public void g(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    public final Context context;
    public String b = "انصراف";
    public Object c;
    public int d = 1410;
    public int g = 1300;
    public final PersianDate h = new PersianDate();
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;

    public f(Context context) {
        this.context = context;
    }

    /** Whether year is a leap year of the Jalali calendar (by its 33-year cycle). */
    public static boolean isLeapYear(int year) {
        switch (((year % 33) + 33) % 33) {
            case 1: case 5: case 9: case 13: case 17: case 22: case 26: case 30:
                return true;
            default:
                return false;
        }
    }

    public static int daysInMonth(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        return isLeapYear(year) ? 30 : 29;
    }

    /** Shows the dialog. */
    public void a() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, 0);
        final TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18f);
        if (j != 0) {
            title.setTextColor(j);
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        if (i != 0) {
            wheels.setBackgroundColor(i);
        }
        final NumberPicker yearPicker = new NumberPicker(context);
        final NumberPicker monthPicker = new NumberPicker(context);
        final NumberPicker dayPicker = new NumberPicker(context);
        yearPicker.setMinValue(Math.min(g, d));
        yearPicker.setMaxValue(Math.max(g, d));
        yearPicker.setValue(Math.max(Math.min(h.year, yearPicker.getMaxValue()), yearPicker.getMinValue()));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTHS);
        monthPicker.setValue(Math.max(1, Math.min(12, h.month)));
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        dayPicker.setValue(Math.max(1, Math.min(dayPicker.getMaxValue(), h.day)));
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> {
            dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            showTitle(title, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);
        // Right to left: day, month, year read from the right.
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        if (m == 1) {
            root.addView(title);
            showTitle(title, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        }
        root.addView(wheels);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton("تایید", (dialogInterface, which) -> {
                    h.g(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    if (c instanceof Listener) {
                        ((Listener) c).onDateSelected(h.year, h.month, h.day);
                    }
                })
                .setNegativeButton(b, null)
                .create();
        dialog.setOnCancelListener(dialogInterface -> {
            if (c instanceof Listener) {
                ((Listener) c).onDismissed();
            }
        });
        if (k != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(k));
        }
        dialog.setOnShowListener(dialogInterface -> {
            Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The close button dismisses through the same listener the library used for it.
            negative.setOnClickListener(new ClickDispatcher(this, dialog));
            if (l != 0) {
                negative.setTextColor(l);
                positive.setTextColor(l);
            }
        });
        dialog.show();
    }

    private static void showTitle(TextView title, int year, int month, int day) {
        title.setText(day + " " + MONTHS[month - 1] + " " + year);
        title.setVisibility(View.VISIBLE);
    }
}
