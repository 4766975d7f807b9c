/*
 * Lists the final exams of the book chosen on the tabs screen, filtered by a month chip, and saves
 * an exam's PDF into a shared Download folder. loadExams either reattaches the kept examAdapter
 * while cachedExams holds rows, or requests the month under requestTag. selectMonth and retry
 * empty the cache first so that a request is made. isActive, read through activeCheck, and the
 * cancel in onDestroyView keep late answers from working on a gone view. Saving starts in
 * sharePdf, which chooses by API level between MediaStore and the storage permission.
 * saveToMediaStore writes an is_pending row that is published only after the copy succeeds.
 */
package ir.privitra.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import retrofit2.Call;
import unnamed.Action;
import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.CallRegistry;
import unnamed.CctTransportDispatcher;
import unnamed.DiscountCodeDialog;
import unnamed.EduAdapter;
import unnamed.ErrorReporter;
import unnamed.ExamLoadCallback;
import unnamed.FragmentBinding;
import unnamed.IntentConsumer;
import unnamed.LabelPair;
import unnamed.LazyValue;
import unnamed.PdfListAdapter;
import unnamed.PlanningAlarmUtils;
import unnamed.Preconditions;
import unnamed.PurchaseHost;
import unnamed.SaveResult;
import unnamed.ScopeProvider;
import unnamed.StringUtils2;
import unnamed.SuspendingFragmentAction;

/**
 * The final exams of one book (FinalExamTabsFragment.finalExamId) for one month tab, as PDF rows.
 * Locked exams open the purchase sheet; an exam's PDF can be opened, shared, or saved into
 * Download/بیست نمره (through MediaStore from API 29, else straight into the folder after the
 * storage permission). The list outlives the view, so a recreated view reuses it.
 */
public final class FinalExamFragment extends BaseFragment implements PurchaseHost {
    /** The most recently created view's fragment; the exam screen refreshes its list on return. */
    public static FinalExamFragment instance;

    /**
     * Set in onCreateView. getBinding throws while it is still null, so views must be reached
     * through getBinding.
     */
    public FragmentBinding binding;
    /** Key under which this fragment's calls are registered, and cancelled with its view. */
    public final LazyValue requestTag = new LazyValue(new Action() {
        @Override
        public Object invoke() {
            // The instance's hashCode keeps two instances' keys apart, so cancelling one page's
            // calls does not stop another's.
            return "FinalExamFragment-" + FinalExamFragment.this.hashCode();
        }
    });
    /** Tells a late answer whether the view is still there. */
    public final Action activeCheck = new Action() {
        @Override
        public Object invoke() {
            // Read when an answer arrives, so it reflects the isActive = false set in
            // onDestroyView.
            return Boolean.valueOf(FinalExamFragment.this.isActive);
        }
    };
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the fragment is created, not in a later callback.
     */
    public final ActivityResultLauncher permissionLauncher;
    /** The file and name of a save waiting for the storage permission. */
    public LabelPair pendingSave;
    public PdfListAdapter examAdapter;
    public final ArrayList cachedExams = new ArrayList();
    /** The book whose exams are listed. */
    public long examId;
    /** -1 until a tab is chosen; the first view starts on tab 4 (all months). */
    public int selectedMonth = -1;
    /** Exams and questions of the book, counted while tab 4 loads; the purchase sheet shows them. */
    public int currentPage;
    public int pageOffset;
    public boolean isActive = true;

    public FinalExamFragment() {
        CctTransportDispatcher onPermission = new CctTransportDispatcher(3, this);
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), onPermission::onPermissionResult);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.binding = FragmentBinding.inflate(inflater, container);
        // root is kept as an Object in the binding, hence the cast.
        return (View) getBinding().root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared before the calls are cancelled, so an answer that still gets through sees
        // activeCheck return false.
        this.isActive = false;
        AppContainer.getCallRegistry().cancel((String) this.requestTag.getValue());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        instance = this;
        this.isActive = true;
        // FinalExamTabsFragment sets this static in its onCreateView, before its pages exist, so
        // each view creation reads the book of the current tabs screen.
        this.examId = FinalExamTabsFragment.finalExamId;
        // A recreated view keeps the month chosen earlier. Only the first view falls back to 4.
        if (this.selectedMonth == -1) {
            this.selectedMonth = 4;
        }
        // The same month chips as the history tab: all, then the three exam months.
        ArrayList<EduModel> months = new ArrayList<>();
        // Each chip carries the month number that selectMonth and loadExams receive. The
        // comparison passes true only for the chip equal to selectedMonth.
        months.add(new EduModel("\u0647\u0645\u0647", 4, this.selectedMonth == 4, false, 8, null));
        months.add(new EduModel("\u062e\u0631\u062f\u0627\u062f", 1, this.selectedMonth == 1, false, 8, null));
        months.add(new EduModel("\u0634\u0647\u0631\u06cc\u0648\u0631", 2, this.selectedMonth == 2, false, 8, null));
        months.add(new EduModel("\u062f\u06cc", 3, this.selectedMonth == 3, false, 8, null));
        RecyclerView monthList = (RecyclerView) getBinding().monthList;
        // Orientation 0 is horizontal, so the chips scroll sideways.
        monthList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        EduAdapter monthAdapter = new EduAdapter(months, requireContext(), new IntentConsumer(7, this));
        monthList.setAdapter(monthAdapter);
        monthList.scrollToPosition(monthAdapter.selectedPosition);
        // Uses the kept month, so a recreated view with cached rows shows them again without a
        // request.
        loadExams(this.selectedMonth);
    }

    public final FragmentBinding getBinding() {
        FragmentBinding binding = this.binding;
        if (binding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    /** A month chip was chosen: its exams replace the list. */
    public final void selectMonth(int month) {
        // Tapping the chip that is already chosen does nothing and keeps its rows.
        if (month == this.selectedMonth) {
            return;
        }
        this.selectedMonth = month;
        // Emptied before loading, so loadExams cannot reuse the previous month's rows.
        this.cachedExams.clear();
        loadExams(month);
    }

    /**
     * Requests the book's exams of the month (4 for all). Loaded exams are shown again without a
     * request.
     */
    public final void loadExams(int month) {
        RecyclerView list = (RecyclerView) getBinding().recyclerView;
        ((MaterialButton) getBinding().retryButton).setVisibility(8);
        // Reuse needs both rows and an adapter. With rows but no adapter, a request is made as
        // usual.
        if (this.cachedExams.size() != 0 && this.examAdapter != null) {
            setLoading(false);
            // A fresh vertical layout manager (1) each time, because a RecyclerView recreated with
            // the view has none.
            list.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            list.setAdapter(this.examAdapter);
            return;
        }
        setLoading(true);
        // Only tab 4 resets the two counters, so choosing a single month leaves the figures
        // counted for all months in place for the purchase sheet.
        if (month == 4) {
            // The answer of tab 4 counts every exam again.
            this.currentPage = 0;
            this.pageOffset = 0;
        }
        CallRegistry calls = AppContainer.getCallRegistry();
        String key = (String) this.requestTag.getValue();
        ApiClient client = AppContainer.getApiClient();
        // The month is sent as given, 4 included. examId is narrowed to int, and the last argument
        // is always 1.
        Call call = client.service.getFinalExams(AppSettings.getAuthorizationHeader(), (int) this.examId, month, 1);
        // Registered before enqueue, so onDestroyView's cancel reaches the call even before it
        // runs.
        calls.register(key, call);
        call.enqueue(new ExamLoadCallback(this, month, key, this.activeCheck, 1));
    }

    /**
     * While loading the list is made invisible, not gone, so it keeps its place; afterwards it
     * shows again unless the retry button took its place.
     */
    public final void setLoading(boolean loading) {
        ((ProgressBar) getBinding().progressBar).setVisibility(loading ? 0 : 8);
        RecyclerView list = (RecyclerView) getBinding().recyclerView;
        if (loading) {
            ((TextView) getBinding().emptyText).setVisibility(8);
            list.setVisibility(4);
            return;
        }
        if (((MaterialButton) getBinding().retryButton).getVisibility() != 0) {
            list.setVisibility(0);
        }
    }

    /** The retry button after a failed load. */
    public final void retry() {
        ((MaterialButton) getBinding().retryButton).setVisibility(8);
        // Emptied so that loadExams requests the month again instead of showing stale rows.
        this.cachedExams.clear();
        loadExams(this.selectedMonth);
    }

    /** Opens the purchase sheet of the book's exams (a locked exam was tapped). */
    public final void showPurchaseDialog() {
        // A second tap while the sheet is open finds it by its tag and opens no second sheet.
        if (getChildFragmentManager().findFragmentByTag("final-exam-purchase") != null) {
            return;
        }
        // -1 is handed to the dialog as null, not as a number.
        int eduId = FinalExamTabsFragment.eduId;
        // The dialog goes into the child fragment manager under the same tag that the check above
        // looks for.
        DiscountCodeDialog dialog = new DiscountCodeDialog(MainActivity.instance, String.valueOf(this.examId),
                eduId == -1 ? null : Integer.valueOf(eduId), this);
        dialog.show(getChildFragmentManager(), "final-exam-purchase");
    }

    /**
     * Saves the exam's PDF into Download/بیست نمره under its cleaned name. Below API 29 the storage
     * permission is asked first, and the save waits in pendingSave.
     */
    public final void sharePdf(File sourcePdf, String fileName) {
        // 1 is Toast.LENGTH_LONG. A missing source file ends the save before any permission or
        // MediaStore work.
        if (!sourcePdf.exists()) {
            Toast.makeText(requireContext(), "\u0641\u0627\u06cc\u0644 PDF \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.", 1).show();
            return;
        }
        String name = FinalExamBooksFragment.sanitizeFileName(fileName);
        // From API 29 (SDK_INT above 28) the write goes through MediaStore and needs no
        // permission. Below that the permission is checked, and 0 means PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT > 28
                || ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            // When the permission is present or not needed, the save is launched at once on this
            // fragment's scope with the cleaned name and the source file.
            PlanningAlarmUtils.launchCoroutine(ScopeProvider.getScope(this), null, new SuspendingFragmentAction(this, name, sourcePdf, null, 7), 3);
        } else {
            // The file and cleaned name wait here until the permission answer comes back.
            this.pendingSave = new LabelPair(sourcePdf, name);
            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Saves through MediaStore under Download/بیست نمره: ALREADY_EXISTS when that name is there,
     * null when no row can be made, SAVED once written. A failed copy leaves no row behind.
     */
    public final SaveResult saveToMediaStore(File sourceFile, String fileName) throws IOException {
        ContentResolver resolver = requireContext().getContentResolver();
        // The same string serves as the LIKE prefix of the check and as the new row's
        // relative_path.
        String folder = StringUtils2.concat(Environment.DIRECTORY_DOWNLOADS, "/\u0628\u06cc\u0633\u062a \u0646\u0645\u0631\u0647");
        // Looks for a row with this display name whose relative path starts with the folder. The %
        // lets a stored path that ends with a slash still match.
        Cursor existing = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_display_name = ? AND relative_path LIKE ?", new String[]{fileName, folder.concat("%")}, null);
        // A null cursor skips the duplicate check and goes straight on to the insert.
        if (existing != null) {
            boolean found;
            try {
                // The cursor is closed even if moveToFirst throws.
                found = existing.moveToFirst();
            } finally {
                existing.close();
            }
            if (found) {
                return SaveResult.ALREADY_EXISTS;
            }
        }
        ContentValues values = new ContentValues();
        values.put("_display_name", fileName);
        values.put("mime_type", "application/pdf");
        values.put("relative_path", folder);
        // is_pending 1 keeps the new file hidden from other apps while it is being written.
        values.put("is_pending", (Integer) 1);
        Uri target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the provider cannot create the row, and the save then gives
        // null instead of throwing.
        if (target == null) {
            ErrorReporter.report("Could not create the destination PDF");
            return null;
        }
        try {
            OutputStream output = resolver.openOutputStream(target, "w");
            // A null stream becomes an IOException, so the catch below also removes the row in
            // this case.
            if (output == null) {
                throw new IOException("Could not open the destination PDF");
            }
            // try-with-resources closes the input and the finally closes the output, both even
            // when the copy throws.
            try (FileInputStream input = new FileInputStream(sourceFile)) {
                Preconditions.copy(input, output);
            } finally {
                output.close();
            }
            values.clear();
            // Clearing is_pending publishes the file, and only after the whole copy has succeeded.
            values.put("is_pending", (Integer) 0);
            resolver.update(target, values, null, null);
        } catch (IOException | RuntimeException e) {
            // Removes the half-written row, then rethrows the same exception so the caller still
            // sees the failure.
            resolver.delete(target, null, null);
            throw e;
        }
        return SaveResult.SAVED;
    }
}
