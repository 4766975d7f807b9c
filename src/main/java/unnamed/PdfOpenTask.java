/*
 * Runs one of three actions on a PDF from the list, chosen by mode, using the FinalExamFragment
 * held by the adapter. Modes 0 and 1 check that the file exists and show a long toast if it does
 * not. Otherwise they launch a PdfActionLauncher coroutine in the fragment's scope with the file
 * and a sanitized name. Any other mode passes the file and its name as given to sharePdf. Each
 * path returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.widget.Toast;

import ir.privitra.app.FinalExamBooksFragment;
import ir.privitra.app.FinalExamFragment;

import java.io.File;

/** @noinspection ALL*/
public final class PdfOpenTask implements Action {
    /** @noinspection ALL*/
    public final File file;
    /** @noinspection ALL*/
    public final String fileName;
    /** @noinspection ALL*/
    public final int mode;
    /** @noinspection ALL*/
    public final PdfListAdapter host;

    public PdfOpenTask(PdfListAdapter pdfListAdapter, File file, String str, int i) {
        this.mode = i;
        this.host = pdfListAdapter;
        this.file = file;
        this.fileName = str;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unitValue = Unit.INSTANCE;
        String str = this.fileName;
        PdfListAdapter pdfListAdapter = this.host;
        File file = this.file;
        switch (i) {
            case 0:
                FinalExamFragment finalExamFragment = pdfListAdapter.fragment;
                if (!file.exists()) {
                    Toast.makeText(finalExamFragment.requireContext(), "فایل PDF روی دستگاه پیدا نشد.", 1).show();
                    return unitValue;
                } else {
                    Context context = finalExamFragment.requireContext();
                    String sanitizeFileName = FinalExamBooksFragment.sanitizeFileName(str);
                    // Task mode 0 starts the launcher with action 1, while task mode 1 below
                    // starts it with action 0.
                    PlanningAlarmUtils.launchCoroutine(ScopeProvider.scopeOf(finalExamFragment), null, new PdfActionLauncher(1, null, context, finalExamFragment, file, sanitizeFileName), 3);
                    return unitValue;
                }
            case 1:
                FinalExamFragment finalExamFragment2 = pdfListAdapter.fragment;
                if (!file.exists()) {
                    Toast.makeText(finalExamFragment2.requireContext(), "فایل PDF روی دستگاه پیدا نشد.", 1).show();
                    return unitValue;
                } else {
                    Context context2 = finalExamFragment2.requireContext();
                    String sanitizeFileName2 = FinalExamBooksFragment.sanitizeFileName(str);
                    PlanningAlarmUtils.launchCoroutine(ScopeProvider.scopeOf(finalExamFragment2), null, new PdfActionLauncher(0, null, context2, finalExamFragment2, file, sanitizeFileName2), 3);
                    return unitValue;
                }
            default:
                FinalExamFragment finalExamFragment3 = pdfListAdapter.fragment;
                // This path makes no existence check and no sanitizing; sharePdf receives the file
                // and the name exactly as stored.
                finalExamFragment3.sharePdf(file, str);
                return unitValue;
        }
    }
}
