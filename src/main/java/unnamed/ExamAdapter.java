/*
 * Binds a list of student exam records to rows. Each row gets a title from the exam's month code
 * and year, an optional bracketed description, a score or ungraded label, and the creation date
 * shown in the Persian calendar. onCreateViewHolder inflates the row and wraps its five child
 * views in a binding, and onBindViewHolder fills them from the exam at the holder's position.
 * Every row gets a click handler, plus a long-click handler only when a PDF for the exam exists on
 * disk. Binding also raises the loading flag once the list reaches threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.privitra.app.StudentExam;
import ir.privitra.app.StudentFinalExamFragment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class ExamAdapter extends AdapterBase {

    public StudentFinalExamFragment fragment;
    /**
     * Raw list of StudentExam entries. A null entry binds no row content.
     */
    public ArrayList exams;
    /**
     * Raised in onBindViewHolder once the paging condition holds; nothing in this class clears it.
     */
    public boolean loading;
    public int threshold;

    @Override
    public final int getItemCount() {
        return this.exams.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase vb, int i) {
        // The catch rethrows any failure unchanged through sneakyThrow, including the checked
        // ParseException from date parsing and index errors from a malformed created_at.
        try {
            boolean z;
            final ExamViewHolder examViewHolder = (ExamViewHolder) vb;
            FragmentBinding binding = (FragmentBinding) examViewHolder.binding;
            StudentExam exam = (StudentExam) this.exams.get(i);
            // A downloaded PDF for this exam enables the long-click action
            if (new File(PdfStorage.directory + String.valueOf(exam != null ? Long.valueOf(exam.getId()) : null) + ".pdf").exists()) {
                z = true;
            } else {
                z = false;
            }
            // Row content comes from the holder's adapter position, while the PDF check above uses
            // the bound index i.
            StudentExam studentExam = (StudentExam) this.exams.get(examViewHolder.getAdapterPosition());
            if (studentExam != null) {
                TextView textView = (TextView) binding.titleView;
                LinearLayout linearLayout = (LinearLayout) binding.container;
                TextView textView2 = (TextView) binding.scoreView;
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                TextView textView3 = (TextView) binding.descriptionView;
                StringBuilder sb = new StringBuilder();
                sb.append(monthName(studentExam.getMonth()));
                sb.append(" ");
                sb.append(studentExam.getYear());
                textView.setText(sb.toString());
                // A missing or empty description hides that view and centers the title and
                // container (gravity 17, CENTER). Otherwise they align left (3).
                if (studentExam.getDescription() == null || studentExam.getDescription().equals("")) {
                    textView3.setVisibility(8);
                    textView.setGravity(17);
                    linearLayout.setGravity(17);
                } else {
                    // Gravity changes only when the description view was hidden, so a row already
                    // showing one keeps its alignment.
                    if (textView3.getVisibility() != 0) {
                        textView3.setVisibility(0);
                        textView.setGravity(3);
                        linearLayout.setGravity(3);
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("[ ");
                    sb2.append(studentExam.getDescription());
                    sb2.append(" ]");
                    textView3.setText(sb2.toString());
                }
                // A null point shows the ungraded label in one color. Otherwise, removing ".0"
                // turns a point printed as 18.0 into 18.
                if (studentExam.getPoint() == null) {
                    textView2.setText("تصحیح نشده!");
                    textView2.setTextColor(constraintLayout.getContext().getColor(2131100525));
                } else {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("نمره: ");
                    sb3.append(studentExam.getPoint());
                    textView2.setText(sb3.toString().replace(".0", ""));
                    textView2.setTextColor(constraintLayout.getContext().getColor(2131099794));
                }
                String created_at = studentExam.getCreated_at();
                // created_at must contain a T with text after it, or split.get(1) throws.
                List split = StringUtils.split(created_at, new String[]{"T"});
                String str4 = (String) StringUtils.split((CharSequence) split.get(1), new String[]{"."}).get(0);
                String dateText;
                // A trailing Z means UTC. The value must then match the pattern with milliseconds,
                // such as a time part of 10:15:30.000Z, or parse throws.
                if (studentExam.getCreated_at().charAt(studentExam.getCreated_at().length() - 1) == 'Z') {
                    // UTC timestamps are shown in Tehran local time
                    DateFormat recordDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    recordDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date parse = recordDateFormat.parse(studentExam.getCreated_at());
                    DateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd|HH:mm", Locale.US);
                    // The date is taken after converting to Tehran time, because near midnight the
                    // local date can differ from the UTC date.
                    outputDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Tehran"));
                    String format = outputDateFormat.format(parse);
                    // Only the date half before the | separator is kept.
                    dateText = (String) StringUtils.split(format, new String[]{"|"}).get(0);
                    StringUtils.split(format, new String[]{"|"}).get(1);
                } else {
                    str4.substring(0, 5);
                    // Without a Z, the text before T is used as the date, with no zone conversion.
                    dateText = (String) split.get(0);
                }
                TextView dateView = (TextView) binding.dateView;
                // The first ten characters must be in yyyy-MM-dd form; each part is parsed as an
                // int for the converter.
                List split3 = StringUtils.split(dateText.substring(0, 10), new String[]{"-"});
                int[] iArr = new int[3];
                iArr[0] = Integer.parseInt((String) split3.get(0));
                iArr[1] = Integer.parseInt((String) split3.get(1));
                iArr[2] = Integer.parseInt((String) split3.get(2));
                String str5 = "";
                // Year, month and day in the Persian calendar
                int[] convertToPersian = CalendarConverter.gregorianToJalali(iArr[0], iArr[1], iArr[2]);
                // A Jalali month from 1 to 12 picks a month name; any other value leaves the name
                // empty.
                switch (convertToPersian[1]) {
                    case 1:
                        str5 = "فروردین";
                        break;
                    case 2:
                        str5 = "اردیبهشت";
                        break;
                    case 3:
                        str5 = "خرداد";
                        break;
                    case 4:
                        str5 = "تیر";
                        break;
                    case 5:
                        str5 = "مرداد";
                        break;
                    case 6:
                        str5 = "شهریور";
                        break;
                    case 7:
                        str5 = "مهر";
                        break;
                    case 8:
                        str5 = "آبان";
                        break;
                    case 9:
                        str5 = "آذر";
                        break;
                    case 10:
                        str5 = "دی";
                        break;
                    case 11:
                        str5 = "بهمن";
                        break;
                    case 12:
                        str5 = "اسفند";
                        break;
                }
                // The text reads day, month name, year from the converted array, so [y, m, d]
                // shows as "d name y".
                StringBuilder sb5 = new StringBuilder();
                StringBuilder sb6 = new StringBuilder();
                sb6.append(convertToPersian[2]);
                sb6.append(" ");
                sb6.append(str5);
                sb6.append(" ");
                sb5.append(sb6.toString());
                sb5.append(convertToPersian[0]);
                dateView.setText(sb5.toString());
                // The click handler is always attached; the long-click handler only when the PDF
                // exists.
                constraintLayout.setOnClickListener(new ClickHandler(studentExam, this, examViewHolder, 9));
                if (z) {
                    constraintLayout.setOnLongClickListener(new ExamDownloadLongClickListener(this, studentExam, examViewHolder, binding, 1));
                }
            }
            // Sets loading when the list has reached threshold, the holder reports fewer than 5
            // pending, and loading is not already set. No request is made here.
            if (this.exams.size() >= this.threshold && examViewHolder.getPendingCount() < 5 && !this.loading) {
                this.loading = true;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = StringUtils2.inflate(viewGroup, 2131558621, viewGroup, false);
        // Each lookup records its id in missingId first, so on failure the log names the first
        // view that was not found.
        int missingId = 2131362718;
        LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(view, 2131362718);
        if (container != null) {
            missingId = 2131363105;
            TextView dateView = (TextView) ViewFinder.findChildViewById(view, 2131363105);
            if (dateView != null) {
                missingId = 2131363108;
                TextView descriptionView = (TextView) ViewFinder.findChildViewById(view, 2131363108);
                if (descriptionView != null) {
                    missingId = 2131363166;
                    TextView scoreView = (TextView) ViewFinder.findChildViewById(view, 2131363166);
                    if (scoreView != null) {
                        missingId = 2131363177;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(view, 2131363177);
                        if (titleView != null) {
                            FragmentBinding binding = new FragmentBinding((ConstraintLayout) view, container, dateView, descriptionView, scoreView, titleView, 15);
                            return new ExamViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Logs the missing view's resource name and returns null instead of a holder.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Maps month codes 1 to 4 to fixed labels; any other value gets the fallback label.
     */
    public final String monthName(int i) {
        if (i == 1) {
            return "خرداد";
        }
        if (i == 2) {
            return "شهریور";
        }
        if (i == 3) {
            return "دی";
        }
        if (i == 4) {
            return "همه";
        }
        return "ماه تعریف نشده";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
