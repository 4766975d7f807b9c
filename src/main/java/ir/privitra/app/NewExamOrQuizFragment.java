/*
 * Lets the student pick exam books from a general list and a dedicated list, with per-grade
 * checkboxes that mirror those picks. onViewCreated restores the saved edu ids and hidden-book
 * ids, wires the toolbar and three RecyclerViews, and then calls refreshContent. refreshContent
 * either fetches books for a filter key built from the edu ids or regroups the already loaded
 * allItems through rebuildLists. rebuildLists hides some books, splits the rest by type into
 * sections made by buildSections, carries the selection over by id, rebuilds the grade rows, and
 * then syncs check states and buttons. The id sets are shared state: savePreferences writes them
 * with the current student edu, and onViewCreated reads them back only while that edu is
 * unchanged.
 */
package ir.privitra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import unnamed.CollectionUtils;
import unnamed.SectionHolder;
import unnamed.StringUtils;
import unnamed.GradeGroup;
import unnamed.ViewUtils;
import unnamed.BookSection;
import unnamed.SelectorComparator;
import unnamed.StringUtilsKt;
import unnamed.ContentAdapter;
import unnamed.CachedCall;
import unnamed.CallRegistry;
import unnamed.BookSelectionAdapter;
import unnamed.PaymentItemBinding;
import unnamed.AppContainer;
import unnamed.SortOrderComparator;
import unnamed.EduCodeFragment;
import unnamed.ApiCallback2;
import unnamed.Logger2;
import unnamed.ExamBook;
import unnamed.BaseFragment;
import unnamed.ExamFragmentAction;
import unnamed.ExamFragmentCallback;
import unnamed.PlanningAlarmUtils;
import unnamed.IndexedCallback;

import unnamed.QuizClickHandler;
import unnamed.AdapterBase;
import unnamed.ViewBindings;
import unnamed.SectionOrderKey;
import unnamed.ApiClient;
import unnamed.MultiCallbackAdapter;
import unnamed.AppSettings;
import unnamed.LazyValue;
import kotlin.collections.EmptyList;

public final class NewExamOrQuizFragment extends BaseFragment {

    /**
     * Key read through getValue by loadBooks, to register its request in the CallRegistry, and by
     * onDestroyView, to cancel the calls registered under it.
     */
    public final LazyValue cacheKey = new LazyValue(new ExamFragmentAction(this, 0));
    /**
     * Set true in onViewCreated and onResume, and false in onDestroyView.
     */
    public boolean isActive = true;
    /**
     * Holds the views found in onCreateView. Every later use first checks it for null and throws
     * through throwUninitialized, so any method that touches it must run only after onCreateView
     * has built it.
     */
    public PaymentItemBinding binding;
    /**
     * Created in onViewCreated. rebuildLists throws if it runs before this adapter exists.
     */
    public BookSelectionAdapter generalAdapter;
    public BookSelectionAdapter dedicatedAdapter;
    public ContentAdapter gradeAdapter;

    /**
     * Sections shown by generalAdapter (type 1 books). The adapter is given this same list object,
     * so rebuildLists clears and refills it in place instead of replacing it.
     */
    public final ArrayList generalSections = new ArrayList();
    /**
     * Sections shown by dedicatedAdapter (type 0 books). Like generalSections, it is refilled in
     * place because the adapter holds this list.
     */
    public final ArrayList dedicatedSections = new ArrayList();
    /**
     * Books hidden by the last rebuildLists run. At the end of that run they are passed as general
     * sections to an open dialog.
     */
    public final ArrayList filteredOutItems = new ArrayList();

    /**
     * Ids the user chose to hide. A book whose id is here is hidden whatever its type or edu.
     */
    public final LinkedHashSet manuallyHiddenIds = new LinkedHashSet();
    /**
     * Ids of auto-hidden books (type 1 of another edu) that the user brought back. Membership
     * cancels only the automatic hiding, never a manual one.
     */
    public final LinkedHashSet restoredAutoHiddenIds = new LinkedHashSet();

    /**
     * Every book from the last fetch, before hiding. While this list is empty, refreshContent
     * fetches again.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Rows of the grade list, one GradeGroup per edu id that has at least one matching visible
     * book. The list object is shared with gradeAdapter.
     */
    public final ArrayList gradeGroups = new ArrayList();
    /**
     * Edu ids added on top of those from eduIdsForGrade. They widen both the fetch filter key and
     * the set of grade rows.
     */
    public final LinkedHashSet extraEduIds = new LinkedHashSet();

    public EduCodeFragment activeDialog;
    /**
     * Filter key of the last fetch. refreshContent compares it with the freshly computed key to
     * choose between refetching and regrouping.
     */
    public String lastFilterKey;

    /**
     * Inflates the layout and checks each required child in turn. id always holds the view being
     * checked, so the error names the first one that is missing. Two cards and a LinearLayout are
     * only checked for presence; the two buttons, three lists and three texts go into the binding.
     * If any view is absent, the error is logged, null is returned and binding stays unset.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(2131558501, container, false);
        int id = 2131361897;
        if (((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131361897)) != null) {
            id = 2131361968;
            if (((LinearLayout) ViewBindings.findChildViewById(rootView, 2131361968)) != null) {
                id = 2131362039;
                MaterialButton btnStart = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362039);
                if (btnStart != null) {
                    id = 2131362098;
                    MaterialButton btnReset = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362098);
                    if (btnReset != null) {
                        id = 2131362102;
                        if (((MaterialCardView) ViewBindings.findChildViewById(rootView, 2131362102)) != null) {
                            id = 2131362743;
                            RecyclerView recyclerStudentGrade = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362743);
                            if (recyclerStudentGrade != null) {
                                id = 2131362745;
                                RecyclerView recyclerTopic = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362745);
                                if (recyclerTopic != null) {
                                    id = 2131362752;
                                    RecyclerView recyclerStudentLevels = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362752);
                                    if (recyclerStudentLevels != null) {
                                        id = 2131363106;
                                        TextView tvStudentGrade = (TextView) ViewBindings.findChildViewById(rootView, 2131363106);
                                        if (tvStudentGrade != null) {
                                            id = 2131363119;
                                            TextView tvTopic = (TextView) ViewBindings.findChildViewById(rootView, 2131363119);
                                            if (tvTopic != null) {
                                                id = 2131363158;
                                                TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, 2131363158);
                                                if (tvSelectedCount != null) {
                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                    this.binding = new PaymentItemBinding(root, btnStart, btnReset, recyclerStudentGrade, recyclerTopic, recyclerStudentLevels, tvStudentGrade, tvTopic, tvSelectedCount);
                                                    return root;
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
        }
        Logger2.error("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The toolbar belongs to MainActivity and outlives this view, so item 100, added in
     * onViewCreated, is removed here. The fragment is then marked inactive, and the calls
     * loadBooks registered under cacheKey are cancelled.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        MainActivity mainActivity = MainActivity.instance;
        ((MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth).getMenu().removeItem(100);
        this.isActive = false;
        CallRegistry tracker = AppContainer.getCallRegistry();
        String str = (String) this.cacheKey.getValue();
        tracker.cancel(str);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isActive = true;
    }

    /**
     * Restores the id sets, sets up the toolbar and the three lists, and then loads content. The
     * adapters must exist before refreshContent runs, because rebuildLists dereferences them.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.isActive = true;
        Base base = Base.instance;
        int i = AppSettings.getPrefs().getInt("exam_last_student_edu", -1);
        int studentEdu = AppSettings.getStudentEdu();
        LinkedHashSet linkedHashSet = this.restoredAutoHiddenIds;
        LinkedHashSet linkedHashSet2 = this.manuallyHiddenIds;
        LinkedHashSet linkedHashSet3 = this.extraEduIds;
        // The saved sets belong to the edu that wrote them. If the student's edu has changed since
        // savePreferences, all three sets are cleared instead of restored. With no saved edu, the
        // default -1 is compared, so the sets are cleared unless the current edu is also -1.
        if (i != studentEdu) {
            linkedHashSet3.clear();
            linkedHashSet.clear();
            linkedHashSet2.clear();
        } else {
            // Each saved value is a comma-joined id list as written by savePreferences. Pieces
            // that do not parse as integers are skipped, so "3,x,7" gives {3, 7}. An empty value
            // leaves the set as it already was instead of clearing it.
            String string = AppSettings.getPrefs().getString("exam_extra_edus", "");
            if (string == null) {
                string = "";
            }
            if (string.length() > 0) {
                linkedHashSet3.clear();
                Iterable parts = StringUtils.split(string, new String[]{","});
                ArrayList arrayList = new ArrayList();
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    Integer parseIntOrNull = StringUtilsKt.parseIntOrNull((String) it.next());
                    if (parseIntOrNull != null) {
                        arrayList.add(parseIntOrNull);
                    }
                }
                linkedHashSet3.addAll(arrayList);
            }
            Base base4 = Base.instance;
            // Parsed the same way as the extra edu ids; an empty value leaves manuallyHiddenIds
            // untouched.
            String string2 = AppSettings.getPrefs().getString("exam_manual_hidden_books", "");
            if (string2 == null) {
                string2 = "";
            }
            if (string2.length() > 0) {
                linkedHashSet2.clear();
                Iterable parts2 = StringUtils.split(string2, new String[]{","});
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = parts2.iterator();
                while (it2.hasNext()) {
                    Integer parseIntOrNull2 = StringUtilsKt.parseIntOrNull((String) it2.next());
                    if (parseIntOrNull2 != null) {
                        arrayList2.add(parseIntOrNull2);
                    }
                }
                linkedHashSet2.addAll(arrayList2);
            }
            Base base5 = Base.instance;
            // Parsed the same way; an empty value leaves restoredAutoHiddenIds untouched.
            String string3 = AppSettings.getPrefs().getString("exam_restored_auto_hidden_books", "");
            String str = string3 != null ? string3 : "";
            if (str.length() > 0) {
                linkedHashSet.clear();
                Iterable parts3 = StringUtils.split(str, new String[]{","});
                ArrayList arrayList3 = new ArrayList();
                Iterator it3 = parts3.iterator();
                while (it3.hasNext()) {
                    Integer parseIntOrNull3 = StringUtilsKt.parseIntOrNull((String) it3.next());
                    if (parseIntOrNull3 != null) {
                        arrayList3.add(parseIntOrNull3);
                    }
                }
                linkedHashSet.addAll(arrayList3);
            }
        }
        MainActivity mainActivity = MainActivity.instance;
        // This screen hides two of the shared toolbar's items and puts its own item 100 in.
        // Removing item 100 first keeps a repeated view creation from adding a second copy.
        MaterialToolbar materialToolbar = (MaterialToolbar) AppContainer.getMainActivity().getBinding().fifth;
        MenuItem findItem = materialToolbar.getMenu().findItem(2131362543);
        if (findItem != null) {
            findItem.setVisible(false);
        }
        MenuItem findItem2 = materialToolbar.getMenu().findItem(2131362542);
        if (findItem2 != null) {
            findItem2.setVisible(false);
        }
        materialToolbar.getMenu().removeItem(100);
        MenuItem add = materialToolbar.getMenu().add(0, 100, 0, "تنظیمات");
        add.setIcon(2131231237);
        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the item in the bar instead of the
        // overflow menu.
        add.setShowAsAction(2);
        materialToolbar.setOnMenuItemClickListener(new MultiCallbackAdapter(3, this));
        // The grade adapter wraps the gradeGroups list itself, so rebuildLists only has to refill
        // that list and notify.
        this.gradeAdapter = new ContentAdapter(this.gradeGroups, new ExamFragmentCallback(this, 1));
        requireContext();
        // The grade list does not scroll by itself.
        LinearLayoutManager nonScrollableLayoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public final boolean canScrollVertically() {
                return false;
            }
        };
        PaymentItemBinding paymentItemBinding = this.binding;
        if (paymentItemBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((RecyclerView) paymentItemBinding.gradeList).setLayoutManager(nonScrollableLayoutManager);
        PaymentItemBinding paymentItemBinding2 = this.binding;
        if (paymentItemBinding2 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView2 = (RecyclerView) paymentItemBinding2.gradeList;
        ContentAdapter contentAdapter = this.gradeAdapter;
        if (contentAdapter == null) {
            PlanningAlarmUtils.throwUninitialized("gradeAdapter");
            throw null;
        }
        recyclerView2.setAdapter(contentAdapter);
        // Both book adapters receive the section lists themselves. The general adapter's second
        // callback is bound to this fragment; the dedicated adapter gets an IndexedCallback
        // instead.
        BookSelectionAdapter bookSelectionAdapter = new BookSelectionAdapter(this.generalSections, new ExamFragmentAction(this, 1), new ExamFragmentCallback(this, 0), false);
        this.generalAdapter = bookSelectionAdapter;
        PaymentItemBinding paymentItemBinding3 = this.binding;
        if (paymentItemBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView3 = (RecyclerView) paymentItemBinding3.generalList;
        requireContext();
        recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
        PaymentItemBinding paymentItemBinding4 = this.binding;
        if (paymentItemBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView4 = (RecyclerView) paymentItemBinding4.generalList;
        BookSelectionAdapter bookSelectionAdapter2 = this.generalAdapter;
        if (bookSelectionAdapter2 == null) {
            PlanningAlarmUtils.throwUninitialized("generalAdapter");
            throw null;
        }
        recyclerView4.setAdapter(bookSelectionAdapter2);
        BookSelectionAdapter bookSelectionAdapter3 = new BookSelectionAdapter(this.dedicatedSections, new ExamFragmentAction(this, 2), new IndexedCallback(24), false);
        this.dedicatedAdapter = bookSelectionAdapter3;
        PaymentItemBinding paymentItemBinding5 = this.binding;
        if (paymentItemBinding5 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView5 = (RecyclerView) paymentItemBinding5.dedicatedList;
        requireContext();
        recyclerView5.setLayoutManager(new LinearLayoutManager(requireContext()));
        PaymentItemBinding paymentItemBinding6 = this.binding;
        if (paymentItemBinding6 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView6 = (RecyclerView) paymentItemBinding6.dedicatedList;
        BookSelectionAdapter bookSelectionAdapter4 = this.dedicatedAdapter;
        if (bookSelectionAdapter4 == null) {
            PlanningAlarmUtils.throwUninitialized("dedicatedAdapter");
            throw null;
        }
        recyclerView6.setAdapter(bookSelectionAdapter4);
        // Runs only after all three adapters are set. It either starts a fetch or rebuilds at once
        // from cached books.
        refreshContent();
        PaymentItemBinding paymentItemBinding7 = this.binding;
        if (paymentItemBinding7 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) paymentItemBinding7.startButton).setOnClickListener(new QuizClickHandler(this, 0));
        PaymentItemBinding paymentItemBinding8 = this.binding;
        if (paymentItemBinding8 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding8.generalToggle).setOnClickListener(new QuizClickHandler(this, 1));
        PaymentItemBinding paymentItemBinding9 = this.binding;
        if (paymentItemBinding9 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding9.dedicatedToggle).setOnClickListener(new QuizClickHandler(this, 2));
        // Sets the toggles, start button and counter right away, since the first rebuild may still
        // be waiting on the network.
        updateButtons();
    }

    /**
     * Builds the filter key from the distinct, sorted union of eduIdsForGrade for the student's
     * edu and extraEduIds, joined by "-". For edu 10 with extra {12}, [8,9,10] plus [12] gives
     * "8-9-10-12". A fetch runs when allItems is empty, whatever the key, or when the key differs
     * from lastFilterKey; otherwise the cached books are regrouped. lastFilterKey is set before
     * the fetch starts.
     */
    public final void refreshContent() {
        Base base = Base.instance;
        String filterKey = CollectionUtils.joinToString(CollectionUtils.sorted(CollectionUtils.toList(CollectionUtils.toMutableSet(CollectionUtils.plus(eduIdsForGrade(AppSettings.getStudentEdu()), this.extraEduIds)))), "-", null, null, null, 62);
        ArrayList arrayList = this.allItems;
        if (arrayList.isEmpty() || !filterKey.equals(this.lastFilterKey)) {
            this.lastFilterKey = filterKey;
            loadBooks(filterKey);
        } else {
            rebuildLists();
        }
    }

    /**
     * Takes the union of selectedIds over all general sections, then all dedicated ones. The
     * LinkedHashSet keeps first-seen order and counts an id selected in two sections only once;
     * this is the count updateButtons displays.
     */
    public final LinkedHashSet collectSelectedIds() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = this.generalSections.iterator();
        while (it.hasNext()) {
            linkedHashSet.addAll(((BookSection) it.next()).selectedIds);
        }
        Iterator it2 = this.dedicatedSections.iterator();
        while (it2.hasNext()) {
            linkedHashSet.addAll(((BookSection) it2.next()).selectedIds);
        }
        return linkedHashSet;
    }

    /**
     * Shows loading on both book lists, then builds the studies request for the given filter key.
     * The request is registered under cacheKey before it is enqueued, so the cancel in
     * onDestroyView covers it. The response goes to an ApiCallback2 carrying the filter key, the
     * cache key and the ExamFragmentAction with code 3.
     */
    public final void loadBooks(String str) {
        PaymentItemBinding paymentItemBinding = this.binding;
        if (paymentItemBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ViewUtils.setLoading((RecyclerView) paymentItemBinding.generalList, true);
        PaymentItemBinding paymentItemBinding2 = this.binding;
        if (paymentItemBinding2 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ViewUtils.setLoading((RecyclerView) paymentItemBinding2.dedicatedList, true);
        MainActivity mainActivity = MainActivity.instance;
        CallRegistry tracker = AppContainer.getCallRegistry();
        String str2 = (String) this.cacheKey.getValue();
        CachedCall request = ApiClient.fetchStudies(AppContainer.getApiClient(), str, 56);
        tracker.register(str2, request);
        String str3 = (String) this.cacheKey.getValue();
        ExamFragmentAction onLoaded = new ExamFragmentAction(this, 3);
        request.enqueue(new ApiCallback2(this, str, str3, onLoaded, 6));
    }

    /**
     * Regroups allItems into the two section lists and the grade rows without fetching, and keeps
     * the user's selection by book id.
     */
    public final void rebuildLists() {
        Base base = Base.instance;
        int studentEdu = AppSettings.getStudentEdu();
        // The selection is read before the sections are cleared below. Ids of books that end up
        // hidden are not carried into the new sections.
        LinkedHashSet collectSelectedIds = collectSelectedIds();
        ArrayList arrayList = this.filteredOutItems;
        arrayList.clear();
        ArrayList arrayList2 = this.allItems;
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            ExamBook examBook = (ExamBook) it.next();
            // Auto-hide applies to type 1 books of another edu and is undone by
            // restoredAutoHiddenIds, while a manual hide wins over both. For example, with student
            // edu 9, a type 1 book of edu 8 with id 42 is hidden unless 42 is in
            // restoredAutoHiddenIds. Any book whose id is in manuallyHiddenIds is hidden.
            boolean z = examBook.type == 1 && examBook.edu != studentEdu;
            boolean contains = this.restoredAutoHiddenIds.contains(examBook.id);
            boolean contains2 = this.manuallyHiddenIds.contains(examBook.id);
            if ((z && !contains) || contains2) {
                arrayList.add(examBook);
            }
        }
        ArrayList visibleBooks = new ArrayList();
        // Visible books are allItems minus every book whose id equals a hidden book's id, in
        // fetched order. Because matching is by id, a second entry with a hidden id is dropped
        // too.
        outer:
        for (Object obj : arrayList2) {
            ExamBook examBook = (ExamBook) obj;
            for (Object hidden : arrayList) {
                if (((ExamBook) hidden).id == examBook.id) {
                    continue outer;
                }
            }
            visibleBooks.add(obj);
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj : visibleBooks) {
            ExamBook examBook2 = (ExamBook) obj;
            Pattern compile = Pattern.compile("[0-9\\u0660-\\u0669\\u06f0-\\u06f9]+$");
            String trim = StringUtils.trim(compile.matcher(examBook2.title).replaceAll("")).toString();
            if (examBook2.type == 1) {
                Object group = linkedHashMap.get(trim);
                if (group == null) {
                    group = new ArrayList();
                    linkedHashMap.put(trim, group);
                }
                ((List) group).add(examBook2);
                continue;
            }
            Object group2 = linkedHashMap2.get(trim);
            if (group2 == null) {
                group2 = new ArrayList();
                linkedHashMap2.put(trim, group2);
            }
            ((List) group2).add(examBook2);
        }
        // General sections come from visible type 1 books and dedicated sections from type 0. A
        // book of any other type lands in neither list.
        this.generalSections.clear();
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : visibleBooks) {
            if (((ExamBook) obj3).type == 1) {
                arrayList3.add(obj3);
            }
        }
        this.generalSections.addAll(buildSections(arrayList3, true));
        this.dedicatedSections.clear();
        ArrayList arrayList4 = new ArrayList();
        for (Object obj4 : visibleBooks) {
            if (((ExamBook) obj4).type == 0) {
                arrayList4.add(obj4);
            }
        }
        this.dedicatedSections.addAll(buildSections(arrayList4, false));
        // Re-applies the earlier selection to the new sections by id. A book present in several
        // sections is selected in each of them.
        Iterator it2 = CollectionUtils.plus(this.generalSections, this.dedicatedSections).iterator();
        while (it2.hasNext()) {
            BookSection section = (BookSection) it2.next();
            for (Object obj : section.books) {
                ExamBook book = (ExamBook) obj;
                if (collectSelectedIds.contains(book.id)) {
                    section.selectedIds.add(book.id);
                }
            }
        }
        BookSelectionAdapter bookSelectionAdapter = this.generalAdapter;
        if (bookSelectionAdapter == null) {
            PlanningAlarmUtils.throwUninitialized("generalAdapter");
            throw null;
        }
        bookSelectionAdapter.notifyDataSetChanged();
        BookSelectionAdapter bookSelectionAdapter2 = this.dedicatedAdapter;
        if (bookSelectionAdapter2 == null) {
            PlanningAlarmUtils.throwUninitialized("dedicatedAdapter");
            throw null;
        }
        bookSelectionAdapter2.notifyDataSetChanged();
        Base base2 = Base.instance;
        // Uses the same distinct, sorted edu ids as the refreshContent filter key, so the grade
        // rows follow the edu ids that were fetched.
        List sortedEduIds = CollectionUtils.sorted(CollectionUtils.toList(CollectionUtils.toMutableSet(CollectionUtils.plus(eduIdsForGrade(AppSettings.getStudentEdu()), this.extraEduIds))));
        this.gradeGroups.clear();
        Iterator it4 = sortedEduIds.iterator();
        while (it4.hasNext()) {
            int intValue = ((Number) it4.next()).intValue();
            Base base3 = Base.instance;
            String gradeName = AppSettings.getGradeName(intValue);
            String shortName;
            // The short name is the grade name up to its first space and is used in both model
            // labels. A name without a space is used whole.
            if (StringUtils.contains(gradeName, " ", false)) {
                shortName = StringUtils.substringBefore(gradeName, " ");
            } else {
                shortName = gradeName;
            }
            ArrayList eduModels = new ArrayList();
            // Each grade gets two models whose code packs kind and edu: edu + 1000 for the general
            // model and edu + 2000 for the dedicated one, so edu 9 gives 1009 and 2009. The loop
            // below decodes them with % 1000, which holds only while edu ids stay below 1000.
            eduModels.add(new EduModel("عمومی ".concat(shortName), intValue + 1000, false, false, 8, null));
            eduModels.add(new EduModel("اختصاصی ".concat(shortName), intValue + 2000, false, false, 8, null));
            ArrayList arrayList5 = new ArrayList();
            for (Object next : eduModels) {
                // Decoding example: 1009 gives edu 9 and kind 1, 2009 gives edu 9 and kind 2, and
                // a code under 1000 would give kind 0.
                int code = ((EduModel) next).getCode();
                int edu = code % 1000;
                int kind;
                if (code >= 2000) {
                    kind = 2;
                } else if (code >= 1000) {
                    kind = 1;
                } else {
                    kind = 0;
                }
                ArrayList sections = CollectionUtils.plus(this.generalSections, this.dedicatedSections);
                // Keep the model if a matching section has a book of this grade.
                sectionLoop:
                for (Object obj5 : sections) {
                    BookSection section = (BookSection) obj5;
                    // Kind 1 matches general sections, kind 2 matches non-general ones, and kind 0
                    // matches every section. The model is kept at the first matching book of its
                    // edu.
                    if (kind != 1 ? kind != 2 || !section.general : section.general) {
                        for (Object book : section.books) {
                            if (((ExamBook) book).edu == edu) {
                                arrayList5.add(next);
                                break sectionLoop;
                            }
                        }
                    }
                }
            }
            // A grade row is added only if at least one of its two models found a book, so a grade
            // with no visible books drops out of the list.
            if (!arrayList5.isEmpty()) {
                this.gradeGroups.add(new GradeGroup(intValue, gradeName, arrayList5));
            }
        }
        ContentAdapter contentAdapter = this.gradeAdapter;
        if (contentAdapter == null) {
            PlanningAlarmUtils.throwUninitialized("gradeAdapter");
            throw null;
        }
        contentAdapter.notifyDataSetChanged();
        // Check states and buttons depend on the rebuilt sections, so both are refreshed after the
        // grade adapter is notified.
        updateGradeCheckStates();
        updateButtons();
        // If the dialog is open, it is given sections built from the books hidden above. It always
        // gets them as general sections.
        EduCodeFragment eduCodeFragment = this.activeDialog;
        if (eduCodeFragment != null && eduCodeFragment.isAdded()) {
            eduCodeFragment.setItems(buildSections(arrayList, true));
        }
    }

    /**
     * Saves the student's current edu together with the three id sets as comma-joined strings, so
     * {3, 7} becomes "3,7", which onViewCreated splits back. The saved edu is what lets
     * onViewCreated discard the sets once the edu changes. An empty set is written as an empty
     * string, which onViewCreated treats as nothing to restore.
     */
    public final void savePreferences() {
        Base base = Base.instance;
        int studentEdu = AppSettings.getStudentEdu();
        AppSettings.putIntPref(studentEdu, "exam_last_student_edu");
        AppSettings.putStringPref("exam_extra_edus", CollectionUtils.joinToString(this.extraEduIds, ",", null, null, null, 62));
        AppSettings.putStringPref("exam_manual_hidden_books", CollectionUtils.joinToString(this.manuallyHiddenIds, ",", null, null, null, 62));
        AppSettings.putStringPref("exam_restored_auto_hidden_books", CollectionUtils.joinToString(this.restoredAutoHiddenIds, ",", null, null, null, 62));
    }

    /**
     * Sets each grade model's selected flag to whether every book of its edu in its matching
     * sections is selected. Only rows whose flag changed are redrawn. Models are decoded as in
     * rebuildLists: code % 1000 gives the edu and the code range gives the kind. i indexes the
     * grade row and i3 the model inside it.
     */
    public final void updateGradeCheckStates() {
        boolean z;
        int i = 0;
        for (Object obj : this.gradeGroups) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            int i3 = 0;
            for (Object obj2 : ((GradeGroup) obj).eduModels) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                EduModel eduModel = (EduModel) obj2;
                int fullCode = eduModel.getCode();
                int code = fullCode % 1000;
                int i6 = fullCode >= 2000 ? 2 : fullCode >= 1000 ? 1 : 0;
                ArrayList sections = CollectionUtils.plus(this.generalSections, this.dedicatedSections);
                ArrayList arrayList = new ArrayList();
                for (Object obj3 : sections) {
                    BookSection section = (BookSection) obj3;
                    if (i6 != 1 ? i6 != 2 || !section.general : section.general) {
                        arrayList.add(obj3);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    CollectionUtils.addAll(arrayList2, ((BookSection) it.next()).books);
                }
                ArrayList arrayList3 = new ArrayList();
                for (Object obj4 : arrayList2) {
                    if (((ExamBook) obj4).edu == code) {
                        arrayList3.add(obj4);
                    }
                }
                // No matching book means unchecked, so an empty grade never shows as fully
                // selected.
                if (arrayList3.isEmpty()) {
                    z = false;
                } else {
                    ArrayList sections2 = CollectionUtils.plus(this.generalSections, this.dedicatedSections);
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj5 : sections2) {
                        BookSection section2 = (BookSection) obj5;
                        if (i6 != 1 ? i6 != 2 || !section2.general : section2.general) {
                            arrayList4.add(obj5);
                        }
                    }
                    ArrayList arrayList5 = new ArrayList();
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        BookSection section3 = (BookSection) it2.next();
                        ArrayList selectedBooks = new ArrayList();
                        for (Object book : section3.books) {
                            if (section3.selectedIds.contains(((ExamBook) book).id)) {
                                selectedBooks.add(book);
                            }
                        }
                        CollectionUtils.addAll(arrayList5, selectedBooks);
                    }
                    ArrayList arrayList6 = new ArrayList();
                    for (Object obj6 : arrayList5) {
                        if (((ExamBook) obj6).edu == code) {
                            arrayList6.add(obj6);
                        }
                    }
                    // The selected books are a subset of the matching ones, so equal counts mean
                    // all are selected. For example, 3 general books of edu 9 with 2 selected
                    // gives false.
                    z = arrayList3.size() == arrayList6.size();
                }
                // Only a changed flag triggers a redraw, and only of item i3 in the inner list of
                // grade row i.
                if (eduModel.isSelected() != z) {
                    eduModel.setSelected(z);
                    ContentAdapter contentAdapter = this.gradeAdapter;
                    if (contentAdapter == null) {
                        PlanningAlarmUtils.throwUninitialized("gradeAdapter");
                        throw null;
                    }
                    PaymentItemBinding paymentItemBinding = this.binding;
                    if (paymentItemBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    // If grade row i has no bound holder, nothing is notified. The model already
                    // holds the new flag for its next bind.
                    RecyclerView.ViewHolder holder = ((RecyclerView) paymentItemBinding.gradeList).findViewHolderForAdapterPosition(i);
                    SectionHolder gradeViewHolder = holder instanceof SectionHolder ? (SectionHolder) holder : null;
                    if (gradeViewHolder != null) {
                        RecyclerView.Adapter adapter = ((RecyclerView) gradeViewHolder.binding.getSecond()).getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemChanged(i3);
                        }
                    }
                }
                i3 = i4;
            }
            i = i2;
        }
    }

    /**
     * Derives every button and counter state from the sections: the number of distinct selected
     * ids, whether each list is fully selected, and whether anything is selected at all.
     */
    public final void updateButtons() {
        int size = collectSelectedIds().size();
        boolean z3 = size > 0;
        // A toggle is on when its list is non-empty and every section is fully selected.
        ArrayList arrayList = this.generalSections;
        // An empty list starts false, so a toggle is never shown as on when it has no sections.
        boolean z = !arrayList.isEmpty();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (!((BookSection) it.next()).isAllSelected()) {
                z = false;
                break;
            }
        }
        ArrayList arrayList2 = this.dedicatedSections;
        boolean z2 = !arrayList2.isEmpty();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            if (!((BookSection) it2.next()).isAllSelected()) {
                z2 = false;
                break;
            }
        }
        PaymentItemBinding paymentItemBinding = this.binding;
        if (paymentItemBinding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding.generalToggle).setSelected(z);
        PaymentItemBinding paymentItemBinding2 = this.binding;
        if (paymentItemBinding2 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding2.dedicatedToggle).setSelected(z2);
        PaymentItemBinding paymentItemBinding3 = this.binding;
        if (paymentItemBinding3 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding3.generalToggle).setTextColor(requireContext().getColor(z ? 2131099778 : 2131099771));
        PaymentItemBinding paymentItemBinding4 = this.binding;
        if (paymentItemBinding4 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding4.dedicatedToggle).setTextColor(requireContext().getColor(z2 ? 2131099778 : 2131099771));
        // The start button's alpha shows whether any book is selected: 1.0 with at least one, 0.68
        // with none. Its click listener is left unchanged either way.
        PaymentItemBinding paymentItemBinding5 = this.binding;
        if (paymentItemBinding5 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) paymentItemBinding5.startButton).setAlpha(z3 ? 1.0f : 0.68f);
        // The counter shows the number of distinct selected ids followed by a fixed label. Its
        // colour switches on the same any-selected test.
        PaymentItemBinding paymentItemBinding6 = this.binding;
        if (paymentItemBinding6 == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        ((TextView) paymentItemBinding6.selectedCountText).setText(size + " کتاب انتخاب شده");
        PaymentItemBinding paymentItemBinding7 = this.binding;
        if (paymentItemBinding7 != null) {
            ((TextView) paymentItemBinding7.selectedCountText).setTextColor(requireContext().getColor(z3 ? 2131099778 : 2131099781));
        } else {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Maps the student's current edu to a fixed list of other edu ids. An edu without a case, such
     * as 10, 13 or 16, gets an empty list.
     */
    public static List defaultEduIdsForStudent() {
        Base base = Base.instance;
        switch (AppSettings.getStudentEdu()) {
            case 1:
                return CollectionUtils.listOf(new Integer[]{2, 3});
            case 2:
                return CollectionUtils.listOf(new Integer[]{1, 3});
            case 3:
                return CollectionUtils.listOf(new Integer[]{2, 4});
            case 4:
                return CollectionUtils.listOf(new Integer[]{2, 3, 5});
            case 5:
                return CollectionUtils.listOf(new Integer[]{4, 6});
            case 6:
                return CollectionUtils.listOf(new Integer[]{5, 7});
            case 7:
                return CollectionUtils.listOf(new Integer[]{5, 6});
            case 8:
                return CollectionUtils.listOf(new Integer[]{7, 9});
            case 9:
                return CollectionUtils.listOf(new Integer[]{10, 7});
            case 11:
                return CollectionUtils.listOf(new Integer[]{7, 12});
            case 12:
                return CollectionUtils.listOf(new Integer[]{7, 13});
            case 14:
                return CollectionUtils.listOf(new Integer[]{7, 15});
            case 15:
                return CollectionUtils.listOf(new Integer[]{7, 16});
            default:
                return EmptyList.INSTANCE;
        }
    }

    /**
     * Lists the edu ids whose books go with grade i, and every branch includes i itself. 10 gives
     * [8, 9, 10], 13 gives [11, 12, 13], and a value without a case, such as 5, gives just [5].
     */
    public static List eduIdsForGrade(int i) {
        if (i == 4) {
            return CollectionUtils.listOf(new Integer[]{3, 4});
        }
        switch (i) {
            case 7:
                return CollectionUtils.listOf(new Integer[]{6, 7});
            case 8:
                return Logger2.listOf(8);
            case 9:
                return CollectionUtils.listOf(new Integer[]{8, 9});
            case 10:
                return CollectionUtils.listOf(new Integer[]{8, 9, 10});
            case 11:
                return Logger2.listOf(11);
            case 12:
                return CollectionUtils.listOf(new Integer[]{11, 12});
            case 13:
                return CollectionUtils.listOf(new Integer[]{11, 12, 13});
            case 14:
                return Logger2.listOf(14);
            case 15:
                return CollectionUtils.listOf(new Integer[]{14, 15});
            case 16:
                return CollectionUtils.listOf(new Integer[]{14, 15, 16});
            default:
                return Logger2.listOf(i);
        }
    }

    /**
     * Groups books into sections by title, with trailing digits stripped and whitespace trimmed,
     * so "Math 1" and "Math 2" share the key "Math". Groups keep first-seen order until the final
     * sort by SectionOrderKey for the given general flag. An empty input gives an empty list.
     */
    public static List buildSections(List list, boolean z) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ExamBook examBook = (ExamBook) it.next();
            // Title without trailing Latin, Arabic-Indic or Persian digits.
            Pattern compile = Pattern.compile("[0-9\\u0660-\\u0669\\u06f0-\\u06f9]+$");
            String trim = StringUtils.trim(compile.matcher(examBook.title).replaceAll("")).toString();
            Object obj = linkedHashMap.get(trim);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(trim, obj);
            }
            ((List) obj).add(examBook);
        }
        ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            String str2 = (String) entry.getKey();
            // Books inside a group are ordered with SortOrderComparator(14) before the variant
            // check.
            List sorted = CollectionUtils.sortedWith((List) entry.getValue(), new SortOrderComparator(14));
            // hasVariants is true only when the group has more than one book and at least one
            // title differs from the key. "Math 1" and "Math 2" give true, while two books both
            // titled "Math" give false.
            boolean hasVariants = false;
            if (!sorted.isEmpty()) {
                Iterator it3 = sorted.iterator();
                while (it3.hasNext()) {
                    if (!PlanningAlarmUtils.areEqual(((ExamBook) it3.next()).title, str2)) {
                        hasVariants = sorted.size() > 1;
                        break;
                    }
                }
            }
            // A lone book keeps its full title, so "Physics 3" on its own becomes a section named
            // "Physics 3" rather than "Physics".
            if (!hasVariants && sorted.size() == 1) {
                str2 = ((ExamBook) sorted.get(0)).title;
            }
            // z becomes the section's general flag, which grade matching in rebuildLists and
            // updateGradeCheckStates relies on.
            arrayList2.add(new BookSection(Objects.requireNonNull(str2), sorted, z, hasVariants));
        }
        return CollectionUtils.sortedWith(arrayList2, new SelectorComparator(1, new SectionOrderKey(z)));
    }
}
