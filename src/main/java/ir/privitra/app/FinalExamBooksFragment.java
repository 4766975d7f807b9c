/*
 * Shows the books for one school grade's final exams in two lists, with a grade picker limited to
 * the grades of the current stage, and saves PDF files into a fixed subfolder of Downloads.
 * onCreateView binds the views, then onViewCreated calls setupViews, which restores the saved
 * grade, builds the picker, adds a toolbar menu item and calls loadBooksForGrade. That method
 * either rebinds lists already filled or registers a network fetch under cacheKey, which
 * onDestroyView later cancels. selectGrade and onResume clear both lists and reload when the grade
 * changes; the static lastGrade is how onResume notices a grade changed elsewhere. savePdfFile
 * checks storage permission before handing the save to a coroutine.
 */
package ir.privitra.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.StringUtils;
import unnamed.CollectionUtils;
import unnamed.LabelPair;
import unnamed.SuspendingFragmentAction;
import unnamed.ViewUtils;
import unnamed.ViewHeightHelper;
import kotlin.io.FilesKt;
import unnamed.Logger2;
import unnamed.PurchaseAdapter;
import unnamed.StringUtilsKt;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ScopeProvider;
import unnamed.CachedCall;
import unnamed.CallRegistry;
import unnamed.AppContainer;
import unnamed.ApiCallback2;
import unnamed.Preconditions;
import unnamed.IntentConsumer;
import unnamed.BaseFragment;
import unnamed.FinalExamClickListener2;
import unnamed.FinalExamSelectionListener;
import unnamed.PlanningAlarmUtils;
import unnamed.FinalExamSupplier;
import unnamed.ErrorReporter;
import unnamed.GradeSelectionDialog;
import unnamed.SaveResult;
import unnamed.ViewBindings;
import unnamed.EduAdapter;
import androidx.core.content.ContextCompat;
import unnamed.ApiClient;
import unnamed.AppSettings;
import androidx.navigation.NavBackStackEntry;
import unnamed.StringUtils2;
import unnamed.SnackbarHelper;
import unnamed.LazyValue;
import unnamed.ExamTypeBinding;
import kotlin.collections.EmptyList;

public final class FinalExamBooksFragment extends BaseFragment {
    /**
     * Static reference to the most recent instance; it is assigned at the end of onViewCreated,
     * after setupViews has run.
     */
    public static FinalExamBooksFragment instance;
    /**
     * Static and shared by all instances; -1 means no grade recorded yet. onCreateView and
     * onResume update it, and setupViews reads it to decide whether the screen applies at all.
     */
    public static int lastGrade = -1;
    public ExamTypeBinding binding;
    /**
     * Built lazily by FinalExamSupplier in mode 0; the same key registers the fetch in
     * loadBooksForGrade and cancels it in onDestroyView.
     */
    public final LazyValue cacheKey;
    /**
     * Registered in the constructor because the Activity Result API only accepts registration
     * before the fragment is started.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * One generated id per instance, so setupViews and onDestroyView remove exactly the toolbar
     * item this fragment added.
     */
    public final int menuItemId;
    public PurchaseAdapter primaryAdapter;
    public PurchaseAdapter secondaryAdapter;
    /**
     * Grade whose books are shown and whose name is in the toolbar title.
     */
    public int selectedGrade;
    /**
     * Grade currently highlighted in the picker; when it differs from selectedGrade,
     * updateSelectionState reveals the summary checkbox and enables the select button.
     */
    public int pendingGrade;
    /**
     * Holds the source file and sanitized name while the storage permission request is pending.
     */
    public LabelPair pendingSave;
    /**
     * Set true in onResume and false after the view is destroyed.
     */
    public boolean isActive = true;
    /**
     * Both lists are cleared on every grade change; a non-empty secondaryItems makes
     * loadBooksForGrade reuse them instead of fetching.
     */
    public final ArrayList primaryItems = new ArrayList<>();
    public final ArrayList secondaryItems = new ArrayList<>();

    /**
     * Both grades start at the current app grade; setupViews later replaces them with the saved
     * final-exam grade.
     */
    public FinalExamBooksFragment() {
        FinalExamSupplier keySupplier = new FinalExamSupplier(this, 0);
        this.cacheKey = new LazyValue(keySupplier);
        Base base = Base.instance;
        this.selectedGrade = AppSettings.getCurrentGrade();
        this.pendingGrade = AppSettings.getCurrentGrade();
        // generateViewId returns an id that cannot clash with ids from resources.
        this.menuItemId = View.generateViewId();
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ActivityResultLauncher launcher = registerForActivityResult(contract, new FinalExamSelectionListener(this));
        this.permissionLauncher = launcher;
    }

    /**
     * Copies file2 into a "shared_pdfs" folder under the directory file, overwriting any file of
     * the same name, and returns the copy. It returns null after reporting when the folder cannot
     * be created; copy errors propagate as IOException.
     */
    public static File copyToSharedPdfDir(File file, File file2, String str) throws IOException {
        File file3 = new File(file, "shared_pdfs");
        if (!file3.exists() && !file3.mkdirs()) {
            ErrorReporter.report("Could not create the temporary PDF directory");
            return null;
        }
        File file4 = new File(file3, str);
        FilesKt.copyTo(file2, file4, true, 8192);
        return file4;
    }

    /**
     * Maps a grade to the three grades of its stage, e.g. 12 gives [11, 12, 13] and 16 gives [14,
     * 15, 16]. Grades below 8, 17 and above, and -1 give an empty list, so no saved grade can
     * match them.
     */
    public static List getGradesForStage(int grade) {
        if (8 <= grade && grade < 11) {
            return CollectionUtils.listOf(8, 9, 10);
        }
        if (11 <= grade && grade < 14) {
            return CollectionUtils.listOf(11, 12, 13);
        }
        return (14 <= grade && grade < 17) ? CollectionUtils.listOf(14, 15, 16) : EmptyList.INSTANCE;
    }

    /**
     * Returns the saved final-exam grade only while it lies in the current grade's stage. Example:
     * current grade 12 and stored 9, so 9 is not in [11, 12, 13], the preference is reset to -1
     * and 12 is returned.
     */
    public static int getSavedFinalExamGrade() {
        Base base = Base.instance;
        int currentGrade = AppSettings.getCurrentGrade();
        List gradesForStage = getGradesForStage(currentGrade);
        int i = AppSettings.getPrefs().getInt("home_saved_final_exam_grade", -1);
        if (gradesForStage.contains(Integer.valueOf(i))) {
            return i;
        }
        // The reset is skipped when nothing is stored, which avoids a needless preference write.
        if (i != -1) {
            AppSettings.putIntPref(-1, "home_saved_final_exam_grade");
        }
        return currentGrade;
    }

    // Replaces characters that are not allowed in file names and makes sure the name ends in .pdf
    public static String sanitizeFileName(String name) {
        // The character class covers backslash, slash, colon, asterisk, question mark, double
        // quote, angle brackets and pipe, so "a/b:c" becomes "a_b_c.pdf".
        Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|]");
        String replaced = pattern.matcher(name).replaceAll("_");
        String trimmed = StringUtils.trim(replaced).toString();
        // A name that is empty after trimming gets the fixed default name instead.
        if (StringUtils.isBlank(trimmed)) {
            trimmed = "barom.pdf";
        }
        // The check ignores case, so "Notes.PDF" is kept as is rather than becoming
        // "Notes.PDF.pdf".
        if (StringUtilsKt.endsWithOption(trimmed, ".pdf", true)) {
            return trimmed;
        }
        return trimmed.concat(".pdf");
    }

    /**
     * Writes straight to the public Downloads directory under a fixed subfolder, the same one
     * saveToMediaStore uses as its relative path. It returns null when the folder cannot be made
     * and ALREADY_EXISTS without touching an existing file; otherwise it copies and returns SAVED.
     */
    public static SaveResult saveToDownloadsFolder(File sourceFile, String fileName) throws IOException {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "\u0628\u06cc\u0633\u062a \u0646\u0645\u0631\u0647");
        if (!file.exists() && !file.mkdirs()) {
            ErrorReporter.report("Could not create the destination directory");
            return null;
        }
        File file2 = new File(file, fileName);
        if (file2.exists()) {
            return SaveResult.ALREADY_EXISTS;
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            FileInputStream fileInputStream = new FileInputStream(sourceFile);
            try {
                // If the copy fails, the input is closed with the error attached and rethrown; the
                // outer handler then closes the output the same way, so neither stream leaks.
                Preconditions.copy(fileInputStream, fileOutputStream);
            } catch (Throwable th) {
                Preconditions.closeSuppressed(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
        } catch (Throwable th2) {
            Preconditions.closeSuppressed(fileOutputStream, th2);
            throw th2;
        }
        fileOutputStream.close();
        return SaveResult.SAVED;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Looks up each required view in turn, and i always holds the id being looked up, so a
        // failed lookup logs that id's resource name and the method returns null.
        View inflate = inflater.inflate(R.layout.fragment_exam_type, container, false);
        int i = R.id.deselectGradeButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChild(inflate, R.id.deselectGradeButton);
        if (materialButton != null) {
            i = R.id.gradeSelectionLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChild(inflate, R.id.gradeSelectionLayout);
            if (constraintLayout != null) {
                i = R.id.selectGradeButton;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChild(inflate, R.id.selectGradeButton);
                if (materialButton2 != null) {
                    i = R.id.selectGradeCloseButton;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChild(inflate, R.id.selectGradeCloseButton);
                    if (imageButton != null) {
                        i = R.id.selectGradeConfirmButton;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChild(inflate, R.id.selectGradeConfirmButton);
                        if (materialButton3 != null) {
                            i = R.id.selectGradeHeaderCard;
                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChild(inflate, R.id.selectGradeHeaderCard);
                            if (materialCardView != null) {
                                i = R.id.selectGradeRecyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChild(inflate, R.id.selectGradeRecyclerView);
                                if (recyclerView != null) {
                                    i = R.id.selectGradeSummaryCheckBox;
                                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChild(inflate, R.id.selectGradeSummaryCheckBox);
                                    if (materialCheckBox != null) {
                                        i = R.id.secondaryRecyclerView;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChild(inflate, R.id.secondaryRecyclerView);
                                        if (recyclerView2 != null) {
                                            i = R.id.zeroRecyclerView;
                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChild(inflate, R.id.zeroRecyclerView);
                                            if (recyclerView3 != null) {
                                                ExamTypeBinding examTypeBinding = new ExamTypeBinding((FrameLayout) inflate, materialButton, constraintLayout, materialButton2, imageButton, materialButton3, materialCardView, recyclerView, materialCheckBox, recyclerView2, recyclerView3);
                                                this.binding = examTypeBinding;
                                                Base base = Base.instance;
                                                // No grade chosen yet: ask for one and hide the content meanwhile
                                                if (AppSettings.getCurrentGrade() == -1) {
                                                    GradeSelectionDialog gradeSelectionDialog = new GradeSelectionDialog();
                                                    // The dialog reports the chosen grade back through
                                                    // FinalExamSelectionListener; meanwhile the root
                                                    // stays hidden.
                                                    gradeSelectionDialog.sectionHost = new FinalExamSelectionListener(this);
                                                    gradeSelectionDialog.show(getChildFragmentManager(), "force");
                                                    ((FrameLayout) getBinding().root).setVisibility(4);
                                                }
                                                int currentGrade = AppSettings.getCurrentGrade();
                                                // Records the grade at creation so onResume can
                                                // later tell whether it changed while this fragment
                                                // was away.
                                                lastGrade = currentGrade;
                                                // Grades 0 to 7 have no final-exam books, so the
                                                // content stays hidden; setupViews then leaves this
                                                // destination.
                                                if (currentGrade >= 0 && currentGrade < 8) {
                                                    ((FrameLayout) getBinding().root).setVisibility(4);
                                                }
                                                return (FrameLayout) getBinding().root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Resets the header card height without animation before the view goes away.
        adjustCardHeight(false);
        MainActivity mainActivity = MainActivity.instance;
        MaterialToolbar toolbar = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        // The toolbar belongs to the main activity and outlives this view, so the item and its
        // listener must be removed or they keep calling into this fragment.
        toolbar.getMenu().removeItem(this.menuItemId);
        toolbar.setOnMenuItemClickListener(null);
        super.onDestroyView();
        this.isActive = false;
        // Cancels any fetch still registered under this key so its callback does not run against a
        // destroyed view.
        AppContainer.getCallRegistry().cancel((String) this.cacheKey.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isActive = true;
        Base base = Base.instance;
        int currentGrade = AppSettings.getCurrentGrade();
        int i = lastGrade;
        if (i == -1) {
            lastGrade = currentGrade;
            return;
        }
        if (i != currentGrade) {
            lastGrade = currentGrade;
            int savedFinalExamGrade = getSavedFinalExamGrade();
            this.selectedGrade = savedFinalExamGrade;
            this.pendingGrade = savedFinalExamGrade;
            this.primaryItems.clear();
            this.secondaryItems.clear();
            setupViews();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Base base = Base.instance;
        // For any device setting other than 1, the main activity's coordinator is set to fit
        // system windows with a light status bar; the activity flag makes this happen once.
        if (AppSettings.getDeviceBBs() == -1 || AppSettings.getDeviceBBs() != 1) {
            MainActivity mainActivity = MainActivity.instance;
            if (!AppContainer.getMainActivity().systemWindowsApplied) {
                ((CoordinatorLayout) AppContainer.getMainActivity().getBinding().first).setFitsSystemWindows(true);
                android.view.Window window = AppContainer.getMainActivity().getWindow();
                SnackbarHelper.setLightStatusBar(window, true);
                AppContainer.getMainActivity().systemWindowsApplied = true;
            }
        }
        setupViews();
        instance = this;
    }

    /**
     * Always refreshes the toolbar title, but clears the lists and reloads only when the grade
     * actually changes. Selecting 12 while 12 is shown therefore just rewrites the title.
     */
    public final void selectGrade(int grade) {
        boolean z = this.selectedGrade != grade;
        this.selectedGrade = grade;
        MainActivity mainActivity = MainActivity.instance;
        MaterialToolbar toolbar = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        Base base = Base.instance;
        toolbar.setTitle("\u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a \u0646\u0647\u0627\u06cc\u06cc ".concat(AppSettings.getGradeName(this.selectedGrade)));
        if (z) {
            ((MaterialButton) getBinding().deselectGradeButton).setVisibility(8);
            ((RecyclerView) getBinding().zeroRecyclerView).setVisibility(0);
            ((RecyclerView) getBinding().secondaryRecyclerView).setVisibility(0);
            this.primaryItems.clear();
            this.secondaryItems.clear();
            loadBooksForGrade(grade);
        }
    }

    /**
     * num is null when the grade equals the app's current grade and is the grade otherwise; it
     * goes to both adapters and to the fetch callback.
     */
    public final void loadBooksForGrade(int grade) {
        Integer valueOf = Integer.valueOf(grade);
        Base base = Base.instance;
        Integer num = grade == AppSettings.getCurrentGrade() ? null : valueOf;
        ArrayList arrayList = this.secondaryItems;
        // Only secondaryItems is tested; when it has items, both cached lists are bound to fresh
        // vertical adapters and no request is made.
        if (arrayList.size() != 0) {
            ((RecyclerView) getBinding().zeroRecyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            this.primaryAdapter = new PurchaseAdapter(this, this.primaryItems, num);
            ((RecyclerView) getBinding().zeroRecyclerView).setAdapter(this.primaryAdapter);
            ((RecyclerView) getBinding().secondaryRecyclerView).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            this.secondaryAdapter = new PurchaseAdapter(this, arrayList, num);
            ((RecyclerView) getBinding().secondaryRecyclerView).setAdapter(this.secondaryAdapter);
            return;
        }
        // Both lists show loading until the callback, built with FinalExamSupplier in mode 1,
        // receives the result.
        ViewUtils.setLoading((RecyclerView) getBinding().zeroRecyclerView, true);
        ViewUtils.setLoading((RecyclerView) getBinding().secondaryRecyclerView, true);
        MainActivity mainActivity = MainActivity.instance;
        CallRegistry store = AppContainer.getCallRegistry();
        String str = (String) this.cacheKey.getValue();
        Context context = AppContainer.getMainActivity();
        StringBuilder sb = new StringBuilder();
        sb.append(grade);
        // The grade goes to fetchStudies as a decimal string along with the fixed argument 60.
        CachedCall create = ApiClient.fetchStudies(AppContainer.getApiClient(), sb.toString(), 60);
        // Registering under cacheKey is what lets onDestroyView cancel this call.
        store.register(str, create);
        create.enqueue(new ApiCallback2(this, num, (String) this.cacheKey.getValue(), new FinalExamSupplier(this, 1), 2));
    }

    /**
     * Throws through PlanningAlarmUtils if called before onCreateView has stored the binding.
     */
    public final ExamTypeBinding getBinding() {
        ExamTypeBinding examTypeBinding = this.binding;
        if (examTypeBinding != null) {
            return examTypeBinding;
        }
        PlanningAlarmUtils.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Resets the picker to the shown grade and rebuilds it as a horizontal list of the stage's
     * grades, with the pendingGrade entry marked. The confirm button appears only when a saved
     * grade lies in the stage and differs from the current grade, e.g. current 12 with saved 13.
     */
    public final void setupGradeSelector() {
        this.pendingGrade = this.selectedGrade;
        Base base = Base.instance;
        List gradesForStage = getGradesForStage(AppSettings.getCurrentGrade());
        int savedGrade = AppSettings.getPrefs().getInt("home_saved_final_exam_grade", -1);
        boolean contains = gradesForStage.contains(Integer.valueOf(savedGrade));
        ((MaterialCheckBox) getBinding().selectGradeSummaryCheckBox).setChecked(false);
        ((MaterialButton) getBinding().selectGradeConfirmButton).setVisibility((contains && savedGrade != AppSettings.getCurrentGrade()) ? 0 : 8);
        updateSelectionState();
        Iterable iterable = gradesForStage;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            Base base2 = Base.instance;
            arrayList.add(new EduModel(AppSettings.getGradeName(intValue), intValue, this.pendingGrade == intValue, false, 8, null));
        }
        ArrayList<EduModel> arrayList2 = new ArrayList<>(arrayList);
        Context requireContext = requireContext();
        IntentConsumer gradeClickListener = new IntentConsumer(6, this);
        EduAdapter eduAdapter = new EduAdapter(arrayList2, requireContext, gradeClickListener);
        RecyclerView gradeRecyclerView = (RecyclerView) getBinding().selectGradeRecyclerView;
        requireContext();
        gradeRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        ((RecyclerView) getBinding().selectGradeRecyclerView).setAdapter(eduAdapter);
        RecyclerView recyclerView = (RecyclerView) getBinding().selectGradeRecyclerView;
        // The adapter's selectedPosition is clamped to 0 when negative, so the scroll target is
        // always a valid index.
        int position = eduAdapter.selectedPosition;
        if (position < 0) {
            position = 0;
        }
        recyclerView.scrollToPosition(position);
        ((RecyclerView) getBinding().selectGradeRecyclerView).requestLayout();
    }

    /**
     * A missing source file only shows a long toast. Otherwise the name is sanitized and the save
     * runs in a coroutine on API 29 and above, where writing to Downloads needs no storage
     * permission, or when WRITE_EXTERNAL_STORAGE is already granted.
     */
    public final void savePdfFile(File sourcePdf, String fileName) {
        if (!sourcePdf.exists()) {
            Toast.makeText(requireContext(), "\u0641\u0627\u06cc\u0644 PDF \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.", 1).show();
            return;
        }
        String sanitizeFileName = sanitizeFileName(fileName);
        if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            PlanningAlarmUtils.launchCoroutine(ScopeProvider.getScope(this), null, new SuspendingFragmentAction(this, sanitizeFileName, sourcePdf, null, 6), 3);
        } else {
            // Without the permission, the file and name are kept in pendingSave and the request
            // result goes to the listener registered in the constructor.
            this.pendingSave = new LabelPair(sourcePdf, sanitizeFileName);
            this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Saves through MediaStore.Downloads, which exists only from API 29. It first queries for the
     * same display name under the fixed relative path and returns ALREADY_EXISTS on a match; the
     * cursor is closed on both normal and failing paths.
     */
    public final SaveResult saveToMediaStore(File sourceFile, String fileName) throws IOException {
        ContentResolver contentResolver = requireContext().getContentResolver();
        String joinPath = StringUtils2.concat(Environment.DIRECTORY_DOWNLOADS, "/\u0628\u06cc\u0633\u062a \u0646\u0645\u0631\u0647");
        Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // The trailing "%" makes LIKE match any relative_path that begins with the folder path.
        Cursor query = contentResolver.query(uri, new String[]{"_id"}, "_display_name = ? AND relative_path LIKE ?", new String[]{fileName, joinPath.concat("%")}, null);
        if (query != null) {
            boolean moveToFirst;
            try {
                moveToFirst = query.moveToFirst();
            } catch (Throwable th) {
                Preconditions.closeSuppressed(query, th);
                throw th;
            }
            query.close();
            if (moveToFirst) {
                return SaveResult.ALREADY_EXISTS;
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", "application/pdf");
        contentValues.put("relative_path", joinPath);
        // is_pending set to 1 hides the new entry from other apps until the copy finishes.
        contentValues.put("is_pending", (Integer) 1);
        Uri uriInsert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        // A null insert result is reported and returned as null instead of thrown.
        if (uriInsert == null) {
            ErrorReporter.report("Could not create the destination PDF");
            return null;
        }
        OutputStream outputStream;
        try {
            outputStream = contentResolver.openOutputStream(uriInsert, "w");
            if (outputStream == null) {
                throw new IOException("Could not open the destination PDF");
            }
        } catch (Exception e) {
            // Deleting the inserted row on failure keeps an empty pending entry from being left in
            // Downloads.
            contentResolver.delete(uriInsert, null, null);
            throw e;
        }
        try {
            try {
                FileInputStream fileInputStream = new FileInputStream(sourceFile);
                try {
                    Preconditions.copy(fileInputStream, outputStream);
                } catch (Throwable th) {
                    Preconditions.closeSuppressed(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
            } catch (Throwable th2) {
                Preconditions.closeSuppressed(outputStream, th2);
                throw th2;
            }
            outputStream.close();
            // After a full copy, is_pending is reset to 0 so the file becomes visible; any failure
            // up to this update deletes the entry and rethrows.
            contentValues.clear();
            contentValues.put("is_pending", (Integer) 0);
            contentResolver.update(uriInsert, contentValues, null, null);
        } catch (Exception e) {
            contentResolver.delete(uriInsert, null, null);
            throw e;
        }
        return SaveResult.SAVED;
    }

    /**
     * When lastGrade is below 8 nothing is built; if a grade is known (not -1) and this screen is
     * the current destination, it navigates home. Otherwise it shows the picker, restores the
     * saved grade and wires the three buttons through FinalExamClickListener2 modes 0, 1 and 2.
     */
    public final void setupViews() {
        if (lastGrade < 8) {
            if (lastGrade != -1) {
                NavBackStackEntry current = ViewUtils.findNavController(this).getCurrentBackStackEntry();
                if (current != null && current.getDestination().getId() == R.id.finalExamTypeFragment) {
                    ViewUtils.findNavController(this).navigate(R.id.homeFragment, null, null);
                    return;
                }
                return;
            }
            return;
        }
        ((ConstraintLayout) getBinding().gradeSelectionLayout).setVisibility(0);
        getBinding();
        int savedFinalExamGrade = getSavedFinalExamGrade();
        this.selectedGrade = savedFinalExamGrade;
        this.pendingGrade = savedFinalExamGrade;
        setupGradeSelector();
        ((MaterialButton) getBinding().selectGradeButton).setOnClickListener(new FinalExamClickListener2(this, 0));
        ((MaterialButton) getBinding().selectGradeConfirmButton).setOnClickListener(new FinalExamClickListener2(this, 1));
        ((ImageButton) getBinding().selectGradeCloseButton).setOnClickListener(new FinalExamClickListener2(this, 2));
        MainActivity mainActivity = MainActivity.instance;
        MaterialToolbar toolbar = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        // Removing before adding keeps repeated calls, such as from onResume, from stacking
        // duplicate menu items.
        toolbar.getMenu().removeItem(this.menuItemId);
        MenuItem item = toolbar.getMenu().add(0, this.menuItemId, 0, "\u0627\u0646\u062a\u062e\u0627\u0628 \u067e\u0627\u06cc\u0647 \u062a\u062d\u0635\u06cc\u0644\u06cc").setIcon(R.drawable.ic_vector_manage_search);
        Drawable icon = item.getIcon();
        if (icon != null) {
            // mutate keeps the tint from changing other users of the same drawable.
            icon.mutate().setTint(requireContext().getColor(R.color.text_primary));
        }
        // Value 2 is SHOW_AS_ACTION_ALWAYS, so the item stays on the toolbar instead of the
        // overflow menu.
        item.setShowAsAction(2);
        toolbar.setOnMenuItemClickListener(new FinalExamSelectionListener(this));
        MaterialToolbar toolbar2 = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        Base base3 = Base.instance;
        toolbar2.setTitle("\u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a \u0646\u0647\u0627\u06cc\u06cc ".concat(AppSettings.getGradeName(this.selectedGrade)));
        // Ends with a load, which fetches when the lists are empty and rebinds them otherwise.
        loadBooksForGrade(this.selectedGrade);
    }

    /**
     * The header card is sized to the larger of 240 dp and the root's current height. Example: at
     * density 2.0 the floor is 480 px, so a 1600 px root gives 1600 and a 300 px root gives 480.
     */
    public final void adjustCardHeight(boolean shouldAnimate) {
        int minHeight = (int) (240.0F * getResources().getDisplayMetrics().density);
        WeakHashMap weakHashMap = ViewHeightHelper.viewMap;
        MaterialCardView materialCardView = (MaterialCardView) getBinding().selectGradeHeaderCard;
        int height = ((FrameLayout) getBinding().root).getHeight();
        if (height >= minHeight) {
            minHeight = height;
        }
        ViewHeightHelper.animateToHeight(minHeight, materialCardView, shouldAnimate);
    }

    /**
     * The summary checkbox shows only while the picker differs from the shown grade and is
     * unchecked whenever it hides; the select button is dimmed to 0.55 alpha when there is nothing
     * to apply.
     */
    public final void updateSelectionState() {
        boolean z = this.pendingGrade != this.selectedGrade;
        ((MaterialCheckBox) getBinding().selectGradeSummaryCheckBox).setVisibility(z ? 0 : 8);
        if (!z) {
            ((MaterialCheckBox) getBinding().selectGradeSummaryCheckBox).setChecked(false);
        }
        ((MaterialButton) getBinding().selectGradeButton).setAlpha(z ? 1.0f : 0.55f);
    }
}
