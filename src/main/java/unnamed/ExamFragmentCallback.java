/*
 * Handles request results for the single-book exam screen and list actions for the exam/quiz book
 * lists screen, and mode chooses the behavior. When built with the four-argument constructor it
 * handles retrofit results. Mode 0 stops loading, fills blockedRanges with today's time ranges and
 * auto-starts the timer. Mode 1 fills the chapter list and restores selections and scroll position
 * from a saved draft. Any other mode finishes a submission by dropping the draft and navigating
 * back, or shows an error. When built with the two-argument constructor, invoke hides books or
 * toggles grade selections on the lists screen. Every binding access repeats a null check that
 * ends in throwUninitialized, so a callback that arrives after the view is gone throws.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.EduModel;
import ir.privitra.app.NewExamOrQuizFragment;
import ir.privitra.app.SingleBookExamFragment;
import ir.privitra.app.model.res.SeasonItem;
import ir.privitra.app.model.res.SeasonsData;
import ir.privitra.app.model.res.SeasonsRes;
import ir.privitra.app.model.res.TodayDurationRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request callback for {@link SingleBookExamFragment}: mode 0 loads today's
 * study durations, mode 1 loads the chapter list, other modes submit the exam.
 */
public final class ExamFragmentCallback extends BaseCallback implements SectionListener {

    /**
     * Null when built by the list-screen constructor, yet onFailure and onSuccess dereference it,
     * so those two methods may only run on callbacks built by the request constructor.
     */
    public final SingleBookExamFragment fragment;
    /**
     * Chooses the branch in invoke, onFailure and onSuccess; the same value means different things
     * for the two constructors.
     */
    public final int mode;
    /** The exam/quiz book lists screen, for the callbacks made by the second constructor. */
    public NewExamOrQuizFragment examScreen;

    /**
     * A list callback of the exam/quiz book lists screen: mode 0 hides a long-pressed book, or
     * every book of a long-pressed category; mode 1 selects every book of a tapped grade chip's
     * grade and kind (general, dedicated), or clears them when the chip was checked.
     */
    public ExamFragmentCallback(NewExamOrQuizFragment screen, int mode) {
        // No tag or token is passed to the base because this form serves list actions through
        // invoke, not requests.
        super(null, null, false);
        this.fragment = null;
        this.mode = mode;
        this.examScreen = screen;
    }

    @Override
    public final Object invoke(Object item) {
        NewExamOrQuizFragment screen = this.examScreen;
        if (this.mode == 0) {
            // In mode 0 an ExamBook hides itself and a BookSection hides all of its books. Any
            // other item hides nothing, but preferences are still saved and the lists rebuilt.
            ArrayList books = new ArrayList();
            if (item instanceof ExamBook) {
                books.add(item);
            } else if (item instanceof BookSection) {
                books.addAll(((BookSection) item).books);
            }
            for (Object book : books) {
                Integer id = Integer.valueOf(((ExamBook) book).id);
                // Each id is added to manuallyHiddenIds and removed from restoredAutoHiddenIds, so
                // it ends up in only the first of the two sets.
                screen.manuallyHiddenIds.add(id);
                screen.restoredAutoHiddenIds.remove(id);
            }
            screen.savePreferences();
            screen.rebuildLists();
            return kotlin.Unit.INSTANCE;
        }
        EduModel model = (EduModel) item;
        int code = model.getCode();
        // The chip code packs kind and grade. Code 2007 gives grade 7 and kind 2, and code 1012
        // gives grade 12 and kind 1. Code 12 gives grade 12 and kind 0.
        int edu = code % 1000;
        int kind = code >= 2000 ? 2 : code >= 1000 ? 1 : 0;
        // A chip that is already selected clears its grade's books; an unselected chip selects
        // them.
        boolean select = !model.isSelected();
        for (Object obj : CollectionUtils.plus(screen.generalSections, screen.dedicatedSections)) {
            BookSection section = (BookSection) obj;
            // Kind 1 keeps only general sections, kind 2 keeps only non-general ones, and kind 0
            // keeps every section.
            if (kind == 1 ? !section.general : kind == 2 && section.general) {
                continue;
            }
            for (Object book : section.books) {
                ExamBook examBook = (ExamBook) book;
                if (examBook.edu != edu) {
                    continue;
                }
                if (select) {
                    section.selectedIds.add(examBook.id);
                } else {
                    // Boxing with Integer.valueOf makes this call remove the id as a value, never
                    // as an index.
                    section.selectedIds.remove(Integer.valueOf(examBook.id));
                }
            }
        }
        // One chip can change books in both lists, so both adapters refresh, and then the chip
        // check states and buttons are recomputed from the new selections.
        screen.generalAdapter.notifyDataSetChanged();
        screen.dedicatedAdapter.notifyDataSetChanged();
        screen.updateGradeCheckStates();
        screen.updateButtons();
        return kotlin.Unit.INSTANCE;
    }

    public ExamFragmentCallback(SingleBookExamFragment fragment, String tag, Action token, int mode) {
        // examScreen stays null in this form, so invoke must not be called on it.
        super(tag, token, true);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        SingleBookExamFragment sbef = fragment;
        switch (mode) {
            case 0:
                // A mode 0 failure does nothing once isActive is false, so the view is not
                // touched.
                if (sbef.isActive) {
                    SingleBookExamBinding singleBookExamBinding = sbef.binding;
                    if (singleBookExamBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ViewUtils.setLoading(singleBookExamBinding.root, false);


                    SingleBookExamBinding binding2 = sbef.binding;
                    if (binding2 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    // When the mode selector was showing, it and the manual card become GONE (8),
                    // and btnAction is shown in their place with a SingleBookExamClickListener of
                    // kind 11.
                    if (binding2.modeSelectLayout.getVisibility() == View.VISIBLE) {
                        SingleBookExamBinding binding3 = sbef.binding;
                        if (binding3 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding3.modeSelectLayout.setVisibility(8);
                        SingleBookExamBinding binding4 = sbef.binding;
                        if (binding4 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding4.manualCard.setVisibility(8);
                    }

                    SingleBookExamBinding binding5 = sbef.binding;
                    if (binding5 == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ((View) binding5.btnAction).setVisibility(View.VISIBLE);
                    ((View) binding5.btnAction).setOnClickListener(new SingleBookExamClickListener(sbef, 11));
                    // break leaves the switch and ends the method; the return below is reached
                    // only when the fragment is inactive.
                    break;


                }
                return;


            case 1:
                SingleBookExamBinding binding = sbef.binding;
                if (binding == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                // A mode 1 failure only stops the chapter list's loading state; the chapters
                // already shown stay.
                ViewUtils.setLoading(binding.chapterRecycler, false);
                return;
            default:


                SingleBookExamBinding singleBookExamBinding5 = sbef.binding;
                if (singleBookExamBinding5 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                // A submission failure stops the screen's loading state and shows a fixed
                // snackbar, passing the submit button and root.
                ViewUtils.setLoading(singleBookExamBinding5.root, false);

                SingleBookExamBinding singleBookExamBinding6 = sbef.binding;
                if (singleBookExamBinding6 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                MaterialButton materialButton = singleBookExamBinding6.btnSubmit;
                if (singleBookExamBinding6 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                ConstraintLayout root = singleBookExamBinding6.root;

                SnackbarHelper.showSnackbar("\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647", materialButton, root);


        }
    }

    @Override
    public final void onSuccess(Call call, Response response) {
        int capacity;
        int position;
        SingleBookExamFragment sbef = fragment;
        switch (mode) {
            case 0:
                // blockedRanges is fetched before the active check but changed only while the
                // fragment is active.
                ArrayList arrayList = sbef.blockedRanges;
                if (sbef.isActive) {
                    SingleBookExamBinding singleBookExamBinding = sbef.binding;
                    if (singleBookExamBinding == null) {
                        PlanningAlarmUtils.throwUninitialized("binding");
                        throw null;
                    }
                    ViewUtils.setLoading(singleBookExamBinding.root, false);

                    // On step 1 the mode selector becomes VISIBLE (0), and timerMode chooses which
                    // of the timer container and the manual card is visible; the other becomes
                    // GONE (8).
                    if (sbef.step == 1) {
                        SingleBookExamBinding singleBookExamBinding2 = sbef.binding;
                        if (singleBookExamBinding2 == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        singleBookExamBinding2.modeSelectLayout.setVisibility(0);
                        boolean exam_timer_mode = sbef.timerMode;
                        if (exam_timer_mode) {
                            SingleBookExamBinding singleBookExamBinding3 = sbef.binding;
                            if (singleBookExamBinding3 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            singleBookExamBinding3.timerContainer.setVisibility(0);
                            SingleBookExamBinding singleBookExamBinding4 = sbef.binding;
                            if (singleBookExamBinding4 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            singleBookExamBinding4.manualCard.setVisibility(8);
                        } else {
                            SingleBookExamBinding singleBookExamBinding5 = sbef.binding;
                            if (singleBookExamBinding5 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            singleBookExamBinding5.timerContainer.setVisibility(8);
                            SingleBookExamBinding singleBookExamBinding6 = sbef.binding;
                            if (singleBookExamBinding6 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            singleBookExamBinding6.manualCard.setVisibility(0);
                        }
                    }


                    // Only a successful response replaces blockedRanges. After an error status the
                    // previous ranges stay, but the timer is still auto-started below.
                    if (response.raw().isSuccessful()) {
                        // The list is cleared before the body is checked, so a successful response
                        // with a null body leaves no ranges.
                        arrayList.clear();
                        List<TodayDurationRes> data = (List<TodayDurationRes>) response.body();
                        if (data != null) {
                            // Keep only "HH:mm" of each time
                            for (TodayDurationRes h : data) {
                                String from = h.getFrom();
                                if (from != null) {
                                    // Splitting on ':' and keeping two parts drops the seconds, so
                                    // 08:30:00 becomes 08:30. A null time becomes 00:00 instead.
                                    List fromParts = StringUtils.split(from, new String[]{":"});
                                    from = CollectionUtils.joinToString(CollectionUtils.take(2, fromParts), ":", null, null, null, 62);
                                } else {
                                    from = "00:00";
                                }
                                String to = h.getTo();
                                if (to != null) {
                                    List toParts = StringUtils.split(to, new String[]{":"});
                                    to = CollectionUtils.joinToString(CollectionUtils.take(2, toParts), ":", null, null, null, 62);
                                } else {
                                    to = "00:00";
                                }
                                // Ranges are stored as LabelPair entries of from and to, in
                                // response order.
                                arrayList.add(new LabelPair(from, to));
                            }
                        }
                    }
                    sbef.autoStartTimer();
                    return;
                }
                // Inactive fragment: break ends the method without touching the view or the list.
                break;
            case 1:
                ArrayList<ChapterItem> arrayList2 = sbef.chapters;
                SingleBookExamBinding singleBookExamBinding7 = sbef.binding;
                if (singleBookExamBinding7 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                // The chapter list's loading state stops before the status is checked, so it stops
                // on error statuses too.
                ViewUtils.setLoading(singleBookExamBinding7.chapterRecycler, false);

                if (response.raw().isSuccessful()) {
                    SeasonsRes seasonRes = (SeasonsRes) response.body();
                    SeasonsData seasonsData;
                    // A null body, null data or null books list all fall back to an empty list.
                    Iterable books = seasonRes != null && (seasonsData = seasonRes.getData()) != null ? seasonsData.getBooks() : null;
                    if (books == null) books = EmptyList.INSTANCE;
                    ArrayList arrayList3 = new ArrayList<>();
                    Iterator<SeasonItem> it = books.iterator();

                    while (it.hasNext()) {
                        SeasonItem seasonItem = it.next();
                        ChapterItem chapterItem = null;
                        // Items with no id or no name are skipped.
                        if ((seasonItem != null ? seasonItem.getId() : null) != null && seasonItem.getName() != null) {
                            chapterItem = new ChapterItem(seasonItem.getId(), 12, seasonItem.getName(), false);
                        }
                        if (chapterItem != null) arrayList3.add(chapterItem);
                    }
                    // The current chapters are replaced only when at least one usable item
                    // arrived, so an empty result keeps the previous list.
                    if (!arrayList3.isEmpty()) {
                        arrayList2.clear();
                        arrayList2.addAll(arrayList3);
                    }

                    // Saved draft of this account, if any
                    Context context = sbef.requireContext();
                    Base app = Base.instance;
                    JSONObject jSONObject;
                    // A draft is used only when an account exists, a draft string is stored, its
                    // version is 1 and its account matches the current one. Unparsable JSON also
                    // counts as no draft.
                    if (AppSettings.hasAccount()) {
                        String draft = context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                        if (draft != null) {
                            try {
                                jSONObject = new JSONObject(draft);
                                if (jSONObject.optInt("version") != 1 || !PlanningAlarmUtils.areEqual(jSONObject.optString("account"), AccountStore.currentAccount()))
                                    jSONObject = null;
                            } catch (Exception e) {
                                jSONObject = null;
                            }
                        } else {
                            jSONObject = null;
                        }
                    } else {
                        jSONObject = null;
                    }

                    String string;
                    // The draft must also name this screen's destination id; otherwise none of its
                    // chapter state is applied.
                    if (jSONObject != null && jSONObject.optInt("destination") != 2131362839) {
                        jSONObject = null;
                    }
                    JSONObject state = jSONObject != null ? jSONObject.optJSONObject("state") : null;
                    string = state != null ? state.optString("chapters") : null;
                    // Saved chapters are indexed by id. Each current chapter with a saved match
                    // takes its selected flag and duration, and chapters without a match keep
                    // their values.
                    if (string != null && !StringUtils.isBlank(string)) {
                        TypeToken token = new ChapterListToken();
                        Iterable iterable = (Iterable) new com.google.gson.Gson().fromJson(string, token.type);

                        // Map capacity is derived from the saved count, with 10 used when the
                        // count is unknown, and the result is raised to at least 16.
                        int size = ViewUtils2.capacityFor(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                        capacity = size >= 16 ? size : 16;
                        Map linkedHashMap = new LinkedHashMap(capacity);
                        for (Object obj2 : iterable) {
                            // A later saved entry with the same id replaces an earlier one.
                            linkedHashMap.put(((ChapterItem) obj2).id, obj2);
                        }
                        for (ChapterItem chapterItem2 : arrayList2) {
                            ChapterItem chapterItem3 = (ChapterItem) linkedHashMap.get(chapterItem2.id);
                            if (chapterItem3 != null) {
                                chapterItem2.selected = chapterItem3.selected;
                                chapterItem2.duration = chapterItem3.duration;
                            }
                        }
                    }


                    AdapterBase mAdapter = sbef.chapterAdapter;
                    if (mAdapter == null) {
                        PlanningAlarmUtils.throwUninitialized("chapterAdapter");
                        throw null;
                    }
                    // The adapter refresh comes after the draft restore so the restored selections
                    // are shown, and the submit button is then updated from them.
                    mAdapter.notifyDataSetChanged();
                    sbef.updateSubmitButton();

                    Context context2 = sbef.requireContext();
                    Base app2 = Base.instance;
                    JSONObject jSONObjec;
                    // The draft is read and validated again in the same way, but this time the
                    // destination is not checked; only the scroll position is taken from it.
                    if (AppSettings.hasAccount()) {
                        String draft2 = context2.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null);
                        if (draft2 != null) {
                            try {
                                jSONObjec = new JSONObject(draft2);
                                if (jSONObjec.optInt("version") != 1 || !PlanningAlarmUtils.areEqual(jSONObjec.optString("account"), AccountStore.currentAccount()))
                                    jSONObjec = null;
                            } catch (Exception e) {
                                jSONObjec = null;
                            }
                        } else {
                            jSONObjec = null;
                        }
                    } else {
                        jSONObjec = null;
                    }
                    if (jSONObjec != null) {
                        JSONObject state2 = jSONObjec.optJSONObject("state");
                        if (state2 != null) {
                            // optInt returns 0 when chapterPosition is missing, and negative
                            // values are clamped, so -3 scrolls to position 0.
                            int savedPosition = state2.optInt("chapterPosition");
                            if (savedPosition >= 0) {
                                position = savedPosition;
                            } else position = 0;

                            SingleBookExamBinding singleBookExamBinding9 = sbef.binding;
                            if (singleBookExamBinding9 == null) {
                                PlanningAlarmUtils.throwUninitialized("binding");
                                throw null;
                            }
                            singleBookExamBinding9.chapterRecycler.scrollToPosition(position);
                        }
                    }
                    return;
                }
                // An error status in mode 1 ends the method here, with loading stopped and the
                // list unchanged.
                break;
            default:

                SingleBookExamBinding singleBookExamBinding10 = sbef.binding;
                if (singleBookExamBinding10 == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }

                // For a submission, loading stops before the status is checked.
                ViewUtils.setLoading(singleBookExamBinding10.root, false);

                okhttp3.Response responseMeta = response.raw();
                if (responseMeta.isSuccessful()) {
                    // On success saveBlocked is set, the pending-draft flag is cleared, the stored
                    // draft is removed with a synchronous commit and its notification is
                    // cancelled, all before the message and navigation.
                    sbef.saveBlocked = true;
                    Context context3 = sbef.requireContext();
                    // Drop the saved draft
                    EmojiInitCallback.draftPending = false;
                    context3.getSharedPreferences("darslog_pending_activity_v1", 0).edit().remove("draft").commit();
                    boolean notifierActive = DraftNotifier.silenced;
                    DraftNotifier.cancelDraftNotification(context3);


                    MainActivity activity = MainActivity.instance;
                    // Shows a green message with the fixed texts, then pops the back stack to a
                    // fixed destination id; inclusive is false, so that destination stays on the
                    // stack.
                    AppContainer.showMessage(Color.rgb(0, (195), 0), 16, "\u062b\u0628\u062a \u0645\u0648\u0641\u0642", "\u0622\u0632\u0645\u0648\u0646 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f.");


                    NavController navState = ViewUtils.findNavController(sbef);
                    navState.popBackStack(2131362183, false, false);


                } else {
                    int m = responseMeta.code();
                    // Status 422 gets its own orange message; every other error status shows a
                    // snackbar with the submit button and root.
                    if (m == 422) {
                        MainActivity activity = MainActivity.instance;
                        AppContainer.showMessage(Color.rgb(255, 80, 0), 24, "\u062a\u062f\u0627\u062e\u0644 \u0632\u0645\u0627\u0646\u06cc!", "\u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0628\u0627\u0632\u0647\u060c \u06cc\u06a9 \u0628\u0627\u0631 \u0645\u0637\u0627\u0644\u0639\u0647 \u062f\u0627\u0634\u062a\u0647\u200c\u0627\u06cc\u062f!\n\u0644\u062d\u0638\u0647 \u0634\u0631\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647 (\u0627\u0632) \u0631\u0627 \u062c\u0644\u0648\u062a\u0631 (\u06cc\u0627 \u0639\u0642\u0628\u200c\u062a\u0631) \u062a\u0639\u06cc\u06cc\u0646 \u06a9\u0646\u06cc\u062f.");

                    } else {
                        SingleBookExamBinding binding = sbef.binding;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        MaterialButton submitButton = binding.btnSubmit;
                        if (binding == null) {
                            PlanningAlarmUtils.throwUninitialized("binding");
                            throw null;
                        }
                        ConstraintLayout root = binding.root;
                        SnackbarHelper.showSnackbar("\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", submitButton, root);

                    }
                }
        }
    }
}
