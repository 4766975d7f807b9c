/*
 * Serves as the Retrofit callback for four screens, chosen by type. Type 0 loads book chapters for
 * AddStudyFragment, type 1 loads final exams for FinalExamFragment, type 2 loads the student's
 * taken exams for StudentFinalExamFragment, and any other type handles deleting a support message
 * in a SupportMessageAdapter. The stored position means something different in each case: a month
 * tab for types 1 and 2, a message index for the delete case, and a value passed on to a click
 * listener for type 0. On failure, each screen branch stops its loading state and shows a retry
 * control, while the delete branch marks the row. On a response, a branch acts only if the HTTP
 * call succeeded and the body is non-null; it then rebuilds the list and adapter and shows or
 * hides the empty-state text.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.AddStudyFragment;
import ir.privitra.app.Base;
import ir.privitra.app.Data;
import ir.privitra.app.FinalExam;
import ir.privitra.app.FinalExamFragment;
import ir.privitra.app.FinalExamRes;
import ir.privitra.app.MainActivity;
import ir.privitra.app.StudentExam;
import ir.privitra.app.StudentFinalExamFragment;
import ir.privitra.app.StudentFinalExamRes;
import ir.privitra.app.SupportFragment;
import ir.privitra.app.model.res.RemoveSupportMessageRes;
import ir.privitra.app.model.res.SeasonItem;
import ir.privitra.app.model.res.SeasonsData;
import ir.privitra.app.model.res.SeasonsRes;
import ir.privitra.app.model.res.SupportMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class ExamLoadCallback extends BaseCallback {
    /**
     * Selects the branch in both onFailure and onResponse, and so fixes the runtime class that
     * target must have.
     */
    public final int type;
    /**
     * Read as a month tab number (1 to 4) by types 1 and 2, and as the row index of the message in
     * the delete case.
     */
    public final int position;
    public final Object target;

    public ExamLoadCallback(Object obj, int i, String str, Action action, int i2) {
        super(str, action, true);
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    @Override // unnamed.BaseCallback
    public final void onFailure(Call call, Throwable th) {
        switch (this.type) {
            // The chapter spinner is stopped and the extra button is made visible (0 is
            // View.VISIBLE). The button gets a listener carrying the same position, so the user
            // can act again after the failure.
            case 0:
                AddStudyFragment addStudyFragment = (AddStudyFragment) this.target;
                ViewUtils.setLoading(addStudyFragment.getBinding().chaptersRecycler, false);
                View view = addStudyFragment.getBinding().extraButton;
                view.setVisibility(0);
                view.setOnClickListener(new AddStudyClickListener(addStudyFragment, this.position, 1));
                return;
            case 1:
                FinalExamFragment finalExamFragment = (FinalExamFragment) this.target;
                FragmentBinding binding = finalExamFragment.getBinding();
                MaterialButton materialButton = (MaterialButton) binding.retryButton;
                RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                finalExamFragment.setLoading(false);
                TextView textView = (TextView) binding.emptyText;
                // The empty text is set to GONE (8), so it does not show beside the retry button.
                if (textView.getVisibility() == 0) {
                    textView.setVisibility(8);
                }
                // INVISIBLE (4) hides the list but keeps its layout space, unlike GONE.
                recyclerView.setVisibility(4);
                materialButton.setVisibility(0);
                materialButton.setOnClickListener(new ClickListenerFactory(4, finalExamFragment, binding));
                // The adapter is refreshed only when earlier exams are cached. getClass acts as a
                // null check and throws NullPointerException if the recycler has no adapter.
                if (finalExamFragment.cachedExams.size() != 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    adapter.getClass();
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                StudentFinalExamFragment studentFinalExamFragment = (StudentFinalExamFragment) this.target;
                FragmentBinding binding2 = studentFinalExamFragment.getBinding();
                MaterialButton materialButton2 = (MaterialButton) binding2.retryButton;
                RecyclerView recyclerView2 = (RecyclerView) binding2.recyclerView;
                // Mirrors type 1 for the student screen, with listener kind 16 and the fragment's
                // items list in place of cachedExams.
                studentFinalExamFragment.showLoading(false);
                TextView textView2 = (TextView) binding2.emptyText;
                if (textView2.getVisibility() == 0) {
                    textView2.setVisibility(8);
                }
                recyclerView2.setVisibility(4);
                materialButton2.setVisibility(0);
                materialButton2.setOnClickListener(new ClickListenerFactory(16, studentFinalExamFragment, binding2));
                if (studentFinalExamFragment.items.size() != 0) {
                    RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                    adapter2.getClass();
                    adapter2.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                MainActivity mainActivity = MainActivity.instance;
                // Toast length 1 is Toast.LENGTH_LONG.
                Toast.makeText(AppContainer.getMainActivity().getApplicationContext(), "خطا: حذف نشد. ممکن است اینترنت شما مشکل داشته باشد.", 1).show();
                SupportMessageAdapter supportMessageAdapter = (SupportMessageAdapter) this.target;
                // position must still be a valid index into messages, or get throws
                // IndexOutOfBoundsException. The row is set to status 50 and only that row is
                // redrawn.
                Object obj = supportMessageAdapter.messages.get(this.position);
                obj.getClass();
                ((SupportMessage) obj).setStatus(50);
                supportMessageAdapter.notifyItemChanged(this.position);
                return;
        }
    }

    @Override // unnamed.BaseCallback
    public final void onResponse(Call call, Response response) {
        SupportFragment supportFragment;
        JSONObject jSONObject;
        switch (this.type) {
            case 0:
                AddStudyFragment addStudyFragment = (AddStudyFragment) this.target;
                // Loading is stopped before the success check, so the spinner also goes away on
                // HTTP errors.
                ViewUtils.setLoading(addStudyFragment.getBinding().chaptersRecycler, false);
                if (response.raw().isSuccessful()) {
                    SeasonsRes seasonsRes = (SeasonsRes) response.body();
                    if (seasonsRes == null) {
                        return;
                    }
                    ArrayList arrayList = addStudyFragment.chapters;
                    // The list is cleared only after a non-null body arrives, so an empty or
                    // failed response keeps the chapters shown before. Clearing also stops
                    // duplicates when results are loaded again.
                    arrayList.clear();
                    SeasonsData data = seasonsRes.getData();
                    if (data != null) {
                        List<SeasonItem> books = data.getBooks();
                        if (books != null) {
                            for (SeasonItem seasonItem : books) {
                                // Books with a null id or a null name are skipped, so every
                                // ChapterItem built here has both.
                                if ((seasonItem != null ? seasonItem.getId() : null) != null && seasonItem.getName() != null) {
                                    arrayList.add(new ChapterItem(seasonItem.getId(), 12, seasonItem.getName(), false));
                                }
                            }
                        }
                    }
                    Context context = addStudyFragment.requireContext();
                    Base base = Base.instance;
                    // Pending draft is only used when it has version 1 and belongs to the current account
                    if (AppSettings.isLoggedIn()) {
                        // The draft is read from the "darslog_pending_activity_v1" preferences
                        // file. If the user is not logged in, no draft is stored, the JSON does
                        // not parse, or the version or account check fails, jSONObject ends as
                        // null and no selection is restored.
                        String string = context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                        if (string != null) {
                            try {
                                jSONObject = new JSONObject(string);
                                if (jSONObject.optInt("version") != 1
                                        || !PlanningAlarmUtils.safeEquals(jSONObject.optString("account"), AccountStore.currentAccount())) {
                                    jSONObject = null;
                                }
                            } catch (Exception e) {
                                jSONObject = null;
                            }
                        } else {
                            jSONObject = null;
                        }
                    } else {
                        jSONObject = null;
                    }
                    String chaptersJson = null;
                    if (jSONObject != null) {
                        JSONObject extractStudyState = AddStudyFragment.extractStudyState(jSONObject);
                        if (extractStudyState != null) {
                            chaptersJson = extractStudyState.optString("chapters");
                        }
                    }
                    // org.json's optString returns an empty string for a missing key, so the
                    // isBlank test handles a draft that has no "chapters" entry.
                    if (chaptersJson != null && !StringUtils.isBlank(chaptersJson)) {
                        TypeToken typeHolder = new ItemListType();
                        Object parsed = new com.google.gson.Gson().fromJson(chaptersJson, typeHolder.type);
                        // getClass throws NullPointerException if Gson returns null, as it does
                        // for the JSON text null.
                        parsed.getClass();
                        Iterable iterable = (Iterable) parsed;
                        // The map capacity starts from CollectionUtils.collectionSizeOrDefault
                        // with 10 as the default and is raised to at least 16. For example, a
                        // result of 3 becomes 16 and a result of 40 stays 40.
                        int capacity = CollectionUtils.collectionSizeOrDefault(iterable, 10);
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                        for (Object obj : iterable) {
                            // Saved chapters are keyed by id. If two saved entries share an id,
                            // the later one replaces the earlier.
                            linkedHashMap.put(((ChapterItem) obj).id, obj);
                        }
                        // Restore the saved selection state onto the freshly loaded chapters
                        for (ChapterItem chapterItem : (ArrayList<ChapterItem>) arrayList) {
                            // Only chapters whose id appears in the draft get the saved selected
                            // flag and duration; the others keep the values set when they were
                            // built above.
                            ChapterItem savedItem = (ChapterItem) linkedHashMap.get(chapterItem.id);
                            if (savedItem != null) {
                                chapterItem.selected = savedItem.selected;
                                chapterItem.duration = savedItem.duration;
                            }
                        }
                    }
                    // The adapter may not be attached yet, so refreshing is skipped when it is
                    // null.
                    RecyclerView.Adapter adapter = addStudyFragment.getBinding().chaptersRecycler.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Runs after the restore, so the start button reflects the selection taken
                    // from the draft.
                    addStudyFragment.updateStartButtonState();
                    return;
                }
                return;
            case 1:
                FinalExamFragment finalExamFragment = (FinalExamFragment) this.target;
                ArrayList arrayList3 = finalExamFragment.cachedExams;
                finalExamFragment.setLoading(false);
                if (response.raw().isSuccessful()) {
                    FinalExamRes finalExamRes = (FinalExamRes) response.body();
                    if (finalExamRes == null) {
                        return;
                    }
                    // The cached list is reused and cleared only once a body exists; the adapter
                    // built below shows this same list.
                    arrayList3.clear();
                    Data data2 = finalExamRes.getData();
                    // Each getClass call here is a null check. A missing data object, exam list,
                    // exam entry or question count throws NullPointerException and aborts the
                    // whole load.
                    data2.getClass();
                    List<FinalExam> final_exams = data2.getFinal_exams();
                    final_exams.getClass();
                    FinalExamModel finalExamModel = null;
                    for (FinalExam finalExam : final_exams) {
                        finalExam.getClass();
                        long id = finalExam.getId();
                        // Every model gets the fragment's examId as its bookId, not a value from
                        // the response.
                        long bookId = finalExamFragment.examId;
                        boolean isFree = finalExam.is_free() == 1;
                        String year = finalExam.getYear();
                        int month = finalExam.getMonth();
                        String description = finalExam.getDescription();
                        Integer q_count = finalExam.getQ_count();
                        q_count.getClass();
                        int intValue = q_count.intValue();
                        int duration = finalExam.getDuration();
                        FinalExamModel finalExamModel2 = new FinalExamModel();
                        finalExamModel2.id = id;
                        finalExamModel2.bookId = bookId;
                        finalExamModel2.isFree = isFree;
                        finalExamModel2.year = year;
                        finalExamModel2.month = month;
                        finalExamModel2.description = description;
                        finalExamModel2.questionsCount = intValue;
                        finalExamModel2.duration = duration;
                        // With position 4, each exam in the response adds 1 to currentPage and its
                        // question count to pageOffset. For example, three exams with 10, 20 and
                        // 15 questions add 3 and 45.
                        if (this.position == 4) {
                            finalExamFragment.currentPage++;
                            finalExamFragment.pageOffset += intValue;
                        }
                        // Paid exams are appended in order, and only the last free exam is kept
                        // and appended at the end. After the reverse it comes first: [A, free F,
                        // B] becomes [A, B, F], then [F, B, A]. An earlier free exam in the same
                        // response is dropped.
                        if (finalExam.is_free() == 1) {
                            finalExamModel = finalExamModel2;
                        } else {
                            arrayList3.add(finalExamModel2);
                        }
                    }
                    if (finalExamModel != null) {
                        arrayList3.add(finalExamModel);
                    }
                    Collections.reverse(arrayList3);
                    ((RecyclerView) finalExamFragment.getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(finalExamFragment.requireContext()));
                    boolean hasAccess = finalExamRes.getAccess() == 1;
                    finalExamFragment.examAdapter = new PdfListAdapter(arrayList3, finalExamFragment, hasAccess);
                    ((RecyclerView) finalExamFragment.getBinding().recyclerView).setAdapter(finalExamFragment.examAdapter);
                    PdfListAdapter pdfListAdapter = finalExamFragment.examAdapter;
                    // pdfListAdapter was just assigned, so the outcome depends on its item count.
                    // Any items hide the empty text; otherwise it is shown with a month-specific
                    // message.
                    if (pdfListAdapter == null || pdfListAdapter.items.size() != 0) {
                        if (((TextView) finalExamFragment.getBinding().emptyText).getVisibility() != 8) {
                            ((TextView) finalExamFragment.getBinding().emptyText).setVisibility(8);
                            return;
                        }
                        return;
                    }
                    if (((TextView) finalExamFragment.getBinding().emptyText).getVisibility() != 0) {
                        ((TextView) finalExamFragment.getBinding().emptyText).setVisibility(0);
                    }
                    ((TextView) finalExamFragment.getBinding().emptyText).setText("امتحانی برای " + (this.position != 1 ? this.position != 2 ? this.position != 3 ? this.position != 4 ? "ماه تعریف نشده" : "همه" : "دی" : "شهریور" : "خرداد") + " ماه یافت نشد!");
                    return;
                }
                return;
            case 2:
                StudentFinalExamFragment studentFinalExamFragment = (StudentFinalExamFragment) this.target;
                studentFinalExamFragment.showLoading(false);
                if (response.raw().isSuccessful()) {
                    StudentFinalExamRes studentFinalExamRes = (StudentFinalExamRes) response.body();
                    if (studentFinalExamRes == null) {
                        return;
                    }
                    ArrayList<StudentExam> exams = studentFinalExamRes.getExams();
                    exams.getClass();
                    studentFinalExamFragment.items = exams;
                    // items and exams are the same list, so reversing in place also changes the
                    // order the fragment holds to the reverse of the server's order.
                    Collections.reverse(exams);
                    ((RecyclerView) studentFinalExamFragment.getBinding().recyclerView).setLayoutManager(new LinearLayoutManager(studentFinalExamFragment.requireContext()));
                    ArrayList arrayList4 = studentFinalExamFragment.items;
                    arrayList4.getClass();
                    ExamAdapter examAdapter = new ExamAdapter();
                    examAdapter.exams = arrayList4;
                    examAdapter.fragment = studentFinalExamFragment;
                    examAdapter.threshold = 15;
                    studentFinalExamFragment.adapter = examAdapter;
                    ((RecyclerView) studentFinalExamFragment.getBinding().recyclerView).setAdapter(studentFinalExamFragment.adapter);
                    ExamAdapter examAdapter2 = studentFinalExamFragment.adapter;
                    // The empty text is shown only when the adapter's exam list exists and is
                    // empty.
                    if (examAdapter2 == null || examAdapter2.exams == null || examAdapter2.exams.size() != 0) {
                        if (((TextView) studentFinalExamFragment.getBinding().emptyText).getVisibility() != 8) {
                            ((TextView) studentFinalExamFragment.getBinding().emptyText).setVisibility(8);
                            return;
                        }
                        return;
                    }
                    if (((TextView) studentFinalExamFragment.getBinding().emptyText).getVisibility() != 0) {
                        ((TextView) studentFinalExamFragment.getBinding().emptyText).setVisibility(0);
                    }
                    // Tab 4 gets a general prompt to take an exam; any other tab names the month
                    // that getMonthName gives for position.
                    if (studentFinalExamFragment.selectedTab == 4) {
                        ((TextView) studentFinalExamFragment.getBinding().emptyText).setText("حداقل در یک امتحان شرکت کنید!");
                        return;
                    }
                    ((TextView) studentFinalExamFragment.getBinding().emptyText).setText("در هیچ امتحانی از امتحانات " + studentFinalExamFragment.getMonthName(this.position) + " ماه شرکت نکرده‌اید!");
                    return;
                }
                return;
            default:
                // On an HTTP error this branch does nothing, so the row keeps its current status
                // and no toast appears.
                if (response.raw().isSuccessful()) {
                    RemoveSupportMessageRes removeSupportMessageRes = (RemoveSupportMessageRes) response.body();
                    if (removeSupportMessageRes == null) {
                        return;
                    }
                    SupportMessageAdapter supportMessageAdapter = (SupportMessageAdapter) this.target;
                    ArrayList arrayList5 = supportMessageAdapter.messages;
                    // The delete counts as done only when the body's message equals "successful";
                    // any other text is handled as an error below.
                    if (PlanningAlarmUtils.safeEquals(removeSupportMessageRes.getMessage(), "successful")) {
                        supportFragment = supportMessageAdapter.fragment;
                        arrayList5.remove(this.position);
                        // notifyItemRemoved updates just that row, and the later rows shift up by
                        // one.
                        supportMessageAdapter.notifyItemRemoved(this.position);
                        // The status text reappears only if it is GONE and fewer than 5 messages
                        // remain. For example, deleting one of 5 leaves 4 and shows it.
                        if (supportFragment.getBinding().statusText.getVisibility() == 8 && arrayList5.size() < 5) {
                            supportFragment.getBinding().statusText.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    MainActivity mainActivity = MainActivity.instance;
                    // A successful HTTP call with an unexpected message is handled like onFailure:
                    // a long toast, status 50, and a redraw of that one row.
                    Toast.makeText(AppContainer.getMainActivity().getApplicationContext(), "خطای جدی رخ داد. به پشتیبانی اطلاع دهید.", 1).show();
                    Object obj2 = arrayList5.get(this.position);
                    obj2.getClass();
                    ((SupportMessage) obj2).setStatus(50);
                    supportMessageAdapter.notifyItemChanged(this.position);
                    return;
                }
                return;
        }
    }
}
