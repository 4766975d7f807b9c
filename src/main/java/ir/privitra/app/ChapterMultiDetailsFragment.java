/*
 * Lets the user fill in details for several selected chapters in one study session, with one
 * ViewPager2 page per chapter and a row of plain views acting as tabs. onViewCreated decodes the
 * chapter list from the view model and splits the total duration across chapters in whole minutes.
 * It then swaps in a saved draft if one exists for the same chapter selection, and restores the
 * last page. saveChapters stores the chapters, the current page and any parent study as pending
 * navigation state; it runs after setup, on pause, and on view destruction while this destination
 * is current. validateChapters finds the first incomplete field, which drives the tab colours and
 * the look of the submit button.
 */
package ir.privitra.app;

import unnamed.AccountStore;
import unnamed.SavedNavState;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;

import kotlin.Triple;
import kotlin.jvm.internal.Reflection;

import unnamed.AppContainer;
import unnamed.AppSettings;
import unnamed.CollectionUtils;
import unnamed.BackPressCallback;
import unnamed.BaseFragment;
import unnamed.ChapterClickListener;
import unnamed.ChapterDetails;
import unnamed.ChapterEditorFragment;
import unnamed.ChapterItem;
import unnamed.ChapterPageChangeCallback;
import unnamed.ChapterPagerAdapter;
import unnamed.ChapterStateViewModel;
import unnamed.ChapterTabClickListener;
import unnamed.EmojiInitCallback;
import unnamed.FragmentChapterMultiDetailsBinding;
import unnamed.FragmentOwnerProvider;
import unnamed.ItemListType;
import com.google.gson.Gson;
import unnamed.LazyValue;
import unnamed.Logger2;
import unnamed.MathUtils;
import unnamed.PlanningAlarmUtils;
import unnamed.SolvedQuestion;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.StringsCommon;
import unnamed.TagProvider;
import unnamed.TaskRunnable;
import unnamed.TypeToken;
import unnamed.ViewFinder;
import unnamed.ViewUtils;

public final class ChapterMultiDetailsFragment extends BaseFragment {
    /**
     * Set by onCreateView only when every required child view is found; all other methods reach
     * the views through it.
     */
    public FragmentChapterMultiDetailsBinding binding;
    /**
     * Milliseconds taken from the view model; only whole minutes of it are spread across chapters.
     */
    public long totalTime;
    /**
     * When true, saveChapters returns without writing anything.
     */
    public boolean suppressSave;
    public boolean submitted;
    /**
     * Held true while the tabs, adapter and first page are set up, and cleared just before the
     * first save.
     */
    public boolean isUpdating;
    /**
     * Read from the pending draft and written back by every saveChapters call, so it survives
     * repeated saves and restores.
     */
    public JSONObject parentStudy;
    public final NavArgsLazy viewModelDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ChapterStateViewModel.class), new FragmentOwnerProvider(0, this));
    /**
     * Replaced as a whole list when decoded from the view model or from a draft, so other code
     * should not keep an old reference to it.
     */
    public List<ChapterItem> chapters = new ArrayList<>();
    /**
     * Lazily built tag; onDestroyView cancels every registered call filed under it.
     */
    public final LazyValue tag$delegate;
    public boolean viewActive;
    public final Handler handler;
    /**
     * Removed from the handler in both onPause and onDestroyView, so a queued run cannot fire
     * after the view is gone.
     */
    public final TaskRunnable taskRunnable;

    public ChapterMultiDetailsFragment() {
        TagProvider tagProvider = new TagProvider(this, 0);
        tag$delegate = new LazyValue(tagProvider);
        viewActive = true;
        handler = new Handler(Looper.getMainLooper());
        taskRunnable = new TaskRunnable(10, this);
    }

    /**
     * The delegate resolves the view model on first access and returns the same instance
     * afterwards.
     */
    public final ChapterStateViewModel getViewModel() {
        return (ChapterStateViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Set parent study
        Context context = requireContext();
        Base base = Base.instance;
        Integer destinationBoxed = null;
        // A draft is read only for a logged-in user, and readPendingActivity also drops drafts
        // with another version or account.
        JSONObject draft = AppSettings.isLoggedIn() ? readPendingActivity(
                context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null)
        ) : null;
        if (draft != null) {
            // The destination stored in the draft decides where the parent study sits inside its
            // state.
            destinationBoxed = draft.optInt("destination");
        }
        if (destinationBoxed != null && destinationBoxed == 2131361921) {
            // For this destination the whole saved state is the parent study
            parentStudy = draft.optJSONObject("state");
        } else if (destinationBoxed != null && destinationBoxed == 2131362133) {
            // Under the destination that saveChapters writes with, the parent study is nested
            // under parentStudy, exactly as saveChapters stores it.
            JSONObject state = draft.optJSONObject("state");
            parentStudy = state != null ? state.optJSONObject("parentStudy") : null;
        } else {
            parentStudy = null;
        }

        // Read before decoding because the default per-chapter durations below are derived from
        // it.
        totalTime = getViewModel().getDurationMillis();

        // Decode chapters
        Type type = (new ItemListType()).type;
        // The same list type is reused below to decode the draft chapters, so both sources produce
        // the same element class.
        List<ChapterItem> list = (List<ChapterItem>) (new Gson()).fromJson(getViewModel().getChaptersJson(), type);
        chapters = list;

        // Distribute total time equally as default
        int totalMinutes = (int) (totalTime / 60000);
        int chaptersSize = chapters.size();
        // Worked example: 100 minutes over 3 chapters gives base 33 and remainder 1, so chapter 0
        // gets 34 and the others 33, summing to 100. Seconds left over from totalTime are dropped,
        // so 90 000 ms becomes a single minute.
        int baseTime = totalMinutes / chaptersSize;
        int remainder = totalMinutes % chaptersSize;
        for (int i = 0; i < chaptersSize; i++) {
            long durationPerChapter = (baseTime + (i < remainder ? 1 : 0)) * 60L * 1000L;
            // A chapter with no details gets a new ChapterDetails with the default duration; one
            // with details keeps its other fields and has only millis overwritten.
            if (chapters.get(i).duration == null) {
                chapters.get(i).duration = new ChapterDetails(111, durationPerChapter);
            } else {
                chapters.get(i).duration.millis = durationPerChapter;
            }
        }

        // Load draft chapters
        JSONObject pendingActivity = SavedNavState.getSavedState(requireContext());
        // A stored draft is used only if it was saved under this fragment's destination and its
        // bundle's selected_chapters_json equals the current chapters JSON. A draft for a
        // different chapter selection is therefore ignored. Because it is applied after the
        // defaults, a matching draft's durations win.
        if (pendingActivity != null) {
            if (pendingActivity.optInt("destination") != 2131362133
                    || !PlanningAlarmUtils.safeEquals(SavedNavState.getBundle(pendingActivity).getString("selected_chapters_json"), getViewModel().getChaptersJson())) {
                pendingActivity = null;
            }
            if (pendingActivity != null) {
                JSONObject state = pendingActivity.optJSONObject("state");
                if (state != null) {
                    String chaptersStr = state.optString("chapters");
                    if (chaptersStr != null) {
                        // A blank chapters string counts as absent, so the computed defaults stay
                        // in place.
                        if (StringUtils.isBlank(chaptersStr)) chaptersStr = null;
                        if (chaptersStr != null) {
                            List<ChapterItem> decodedDraft = (List<ChapterItem>) (new Gson()).fromJson(chaptersStr, type);
                            chapters = decodedDraft;
                        }
                    }
                }
            }
        }

        isUpdating = true;

        // Tabs
        ((LinearLayout) binding.tabLayout).setWeightSum((float) chapters.size());
        // The 2 dp gap between tabs is converted to pixels for the current screen density.
        int marginPx = (int) (2.0f * getResources().getDisplayMetrics().density);

        int tabCount = chapters.size();
        // Each tab has width 0, weight 1 and height -1 (MATCH_PARENT). With the weight sum equal
        // to the chapter count, the tabs split the row evenly.
        for (int i = 0; i < tabCount; i++) {
            View tabView = new View(requireContext());
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0f);
            params.setMargins(marginPx, 0, marginPx, 0);
            tabView.setLayoutParams(params);
            // The listener is given the tab index, so a click can target that chapter's page.
            tabView.setOnClickListener(new ChapterTabClickListener(i, 0, this));
            ((LinearLayout) binding.tabLayout).addView(tabView);
        }

        // ViewPager adapter
        ChapterPagerAdapter adapter = new ChapterPagerAdapter(this);
        ((ViewPager2) binding.vpChapters).setAdapter(adapter);

        // Page change callback
        ChapterPageChangeCallback pageCallback = new ChapterPageChangeCallback(0, this);
        ((ViewPager2) binding.vpChapters).registerOnPageChangeCallback(pageCallback);

        // Previous/Next
        ((MaterialButton) binding.previousButton).setOnClickListener(new ChapterClickListener(this, 1));
        ((MaterialButton) binding.nextButton).setOnClickListener(new ChapterClickListener(this, 2));

        BackPressCallback backPressCallback = new BackPressCallback(1, this);
        // Registered with the view lifecycle owner, so the callback is removed together with the
        // view and never outlives it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
        // Colours the tabs and sets the buttons for page 0 before any saved page is restored.
        updatePageButtons(0);

        // Restore page from draft
        context = requireContext();
        base = Base.instance;
        // The draft is read again here only to find the page to restore.
        JSONObject draft1 = AppSettings.isLoggedIn() ? readPendingActivity(
                context.getSharedPreferences("darslog_pending_activity_v1", 0).getString("draft", null)
        ) : null;
        // Only a draft saved under this fragment's destination can supply a page.
        if (draft1 != null && draft1.optInt("destination") != 2131362133) {
            draft1 = null;
        }
        int pageRestored = 0;
        if (draft1 != null) {
            JSONObject state = draft1.optJSONObject("state");
            if (state != null) {
                // The saved page is clamped to the valid range before use; for example, page 5
                // with 3 chapters becomes page 2. It is applied without animation.
                pageRestored = state.optInt("page");
            }
        }
        ((ViewPager2) binding.vpChapters).setCurrentItem(MathUtils.coerceIn(pageRestored, 0, CollectionUtils.lastIndex(chapters)), false);

        isUpdating = false;
        // Stores the just-built state at once, defaults included, so a draft exists even if the
        // user leaves without editing.
        saveChapters();

        ((MaterialButton) binding.submitButton).setOnClickListener(new ChapterClickListener(this, 0));
    }

    @Override
    public final void onDestroyView() {
        // The pending task is dropped first so it cannot run against a view that is being
        // destroyed.
        handler.removeCallbacks(taskRunnable);
        NavBackStackEntry currentEntry = ViewUtils.findNavController(this).getCurrentBackStackEntry();
        // State is saved only while the current back-stack entry still has the destination id that
        // saveChapters writes with.
        if (currentEntry != null && currentEntry.getDestination().getId() == 2131362133) {
            saveChapters();
        }
        super.onDestroyView();
        viewActive = false;
        MainActivity mainActivity = MainActivity.instance;
        // Calls filed under this fragment's tag are cancelled so their results are not delivered
        // after the view is gone.
        AppContainer.getCallRegistry().cancel((String) tag$delegate.getValue());
    }

    @Override
    public final void onPause() {
        handler.removeCallbacks(taskRunnable);
        NavBackStackEntry currentEntry = ViewUtils.findNavController(this).getCurrentBackStackEntry();
        if (currentEntry != null && currentEntry.getDestination().getId() == 2131362133) {
            // Each child ChapterEditorFragment saves its own chapter first, and only then is the
            // combined state written.
            Iterable fragments = getChildFragmentManager().getFragments();
            ArrayList<ChapterEditorFragment> result = new ArrayList<>();
            for (Object fragment : fragments) {
                if (fragment instanceof ChapterEditorFragment) {
                    result.add((ChapterEditorFragment) fragment);
                }
            }
            for (ChapterEditorFragment editorFragment : result) {
                editorFragment.saveChapter();
            }

            // Removed again right before saving, so a task queued in between cannot run after this
            // save.
            handler.removeCallbacks(taskRunnable);
            saveChapters();
        }

        // Cleared on every pause, whether or not a save happened.
        EmojiInitCallback.isSavingSuspended = false;
        super.onPause();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each required child is checked in turn, and id tracks the one being checked, so a
        // failure logs the resource name of the first missing view. Two card views and one
        // LinearLayout are checked but not kept in the binding.
        View view = inflater.inflate(2131558487, container, false);
        int id = 2131361972;
        if ((MaterialCardView) ViewFinder.findChildViewById(view, 2131361972) != null) {
            id = 2131362005;
            MaterialButton nextButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131362005);
            if (nextButton != null) {
                id = 2131362006;
                MaterialButton previousButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131362006);
                if (previousButton != null) {
                    id = 2131362008;
                    MaterialButton submitButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131362008);
                    if (submitButton != null) {
                        id = 2131362132;
                        if ((MaterialCardView) ViewFinder.findChildViewById(view, 2131362132) != null) {
                            id = 2131362471;
                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131362471) != null) {
                                id = 2131362476;
                                LinearLayout tabLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362476);
                                if (tabLayout != null) {
                                    id = 2131363014;
                                    TextView tabSubtitle = (TextView) ViewFinder.findChildViewById(view, 2131363014);
                                    if (tabSubtitle != null) {
                                        id = 2131363191;
                                        ViewPager2 vpChapters = (ViewPager2) ViewFinder.findChildViewById(view, 2131363191);
                                        if (vpChapters != null) {
                                            ConstraintLayout returnVal = (ConstraintLayout) view;
                                            binding = new FragmentChapterMultiDetailsBinding(returnVal, nextButton, previousButton, submitButton, tabLayout, tabSubtitle, vpChapters);
                                            return returnVal;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        Logger2.error("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /**
     * Returns the first problem found as a Triple of message, chapter index and field key, or null
     * when all chapters pass. Per chapter, it checks for details, then type, then selectedId, then
     * each solved question in order.
     */
    public final Triple validateChapters() {
        int index = 0;
        for (ChapterItem chapter : chapters) {
            int currentIndex = index;
            index++;
            // The index is guarded against int overflow before it is used in a result.
            if (currentIndex < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ChapterDetails details = chapter.duration;
            if (details == null) {
                return new Triple("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",
                        currentIndex, "type");
            }
            if (details.type <= 0) {
                return new Triple("\u0646\u0648\u0639 \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                        currentIndex, "type");
            }
            if (details.selectedId <= 0) {
                return new Triple("\u0645\u0646\u0628\u0639 \u0645\u0637\u0627\u0644\u0639\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                        currentIndex, "source");
            }

            for (SolvedQuestion question : (List<SolvedQuestion>) details.solved) {
                // typeId 1 selects one label and message set; every other type shares the second
                // set.
                String typeStr = question.typeId == 1 ? "\u062a\u0633\u062a\u06cc" : "\u062a\u0634\u0631\u06cc\u062d\u06cc";
                String prefix = StringUtils2.concat("\u0633\u0648\u0627\u0644 ", typeStr, ": ");
                // An empty count or an empty text is reported before any numeric check is made.
                if (question.count.length() == 0) {
                    return new Triple(
                            prefix.concat("\u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0627\u0644 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),
                            currentIndex, "question_count"
                    );
                }
                if (question.text.length() == 0) {
                    return new Triple(
                            StringUtils2.concat(prefix,
                                    question.typeId == 1 ? "\u062a\u0639\u062f\u0627\u062f \u062f\u0631\u0633\u062a" : "\u0646\u0645\u0631\u0647",
                                    " \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),
                            currentIndex, "question_field3"
                    );
                }

                // Unparseable numbers count as 0.0, so a count such as "abc" fails the
                // greater-than-zero check below.
                Double counted = StringsCommon.parseDoubleOrNull(question.count);
                double countVal = counted != null ? counted : 0.0;
                Double textDouble = StringsCommon.parseDoubleOrNull(question.text);
                double textVal = textDouble != null ? textDouble : 0.0;
                if (countVal <= 0.0) {
                    return new Triple(
                            prefix.concat("\u062a\u0639\u062f\u0627\u062f \u0633\u0648\u0627\u0644 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0635\u0641\u0631 \u0628\u0627\u0634\u062f"),
                            currentIndex, "question_count"
                    );
                }
                // For typeId 1, detail must be present, and text and detail must each stay within
                // count, as must their sum. Example: count 10, text 6 and detail 5 pass the single
                // checks, but 11 > 10 fails with the question_field3 key.
                if (question.typeId == 1) {
                    if (question.detail.length() == 0) {
                        return new Triple(
                                prefix.concat("\u062a\u0639\u062f\u0627\u062f \u0646\u0627\u062f\u0631\u0633\u062a \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"),
                                currentIndex, "question_field4"
                        );
                    }
                    Double falseDouble = StringsCommon.parseDoubleOrNull(question.detail);
                    double falseVal = falseDouble != null ? falseDouble : 0.0;
                    if (textVal > countVal) {
                        return new Triple(
                                prefix.concat("\u062a\u0639\u062f\u0627\u062f \u062f\u0631\u0633\u062a \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u06a9\u0644 \u0627\u0633\u062a"),
                                currentIndex, "question_field3"
                        );
                    }
                    if (falseVal > countVal) {
                        return new Triple(
                                prefix.concat("\u062a\u0639\u062f\u0627\u062f \u0646\u0627\u062f\u0631\u0633\u062a \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u06a9\u0644 \u0627\u0633\u062a"),
                                currentIndex, "question_field4"
                        );
                    }
                    if (textVal + falseVal > countVal) {
                        return new Triple(
                                prefix.concat("\u0645\u062c\u0645\u0648\u0639 \u062f\u0631\u0633\u062a \u0648 \u0646\u0627\u062f\u0631\u0633\u062a \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u06a9\u0644 \u0627\u0633\u062a"),
                                currentIndex, "question_field3"
                        );
                    }
                } else {
                    // Other types check only that text does not exceed count.
                    if (textVal > countVal) {
                        return new Triple(
                                prefix.concat("\u062a\u0639\u062f\u0627\u062f \u062f\u0631\u0633\u062a \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u0627\u0633\u062a"),
                                currentIndex, "question_field3"
                        );
                    }
                }
            }
        }
        return null;
    }

    public final void saveChapters() {
        try {
            if (suppressSave) return;

            // The chapter list is stored as a JSON string inside the state object, and
            // onViewCreated decodes that string with the same Gson list type.
            String chaptersJson = new Gson().toJson(chapters);
            JSONObject state = new JSONObject().put("chapters", chaptersJson);
            // The current pager page is stored so onViewCreated can restore it, clamped to the
            // chapter range.
            state.put("page", ((ViewPager2) binding.vpChapters).getCurrentItem());

            if (parentStudy != null) {
                state.put("parentStudy", parentStudy);
            }

            Context ctx = requireContext();
            Bundle args = getArguments();
            // Saved under the same destination id that onViewCreated and onDestroyView compare
            // against, together with this fragment's arguments.
            SavedNavState.navigateWithState(ctx, "study", 2131362133, args, state);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including a checked JSONException from
            // put, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public final void updateSubmitButton() {
        Triple error = validateChapters();
        // Submission is allowed only when validateChapters reports no error message.
        boolean canSubmit = (error != null ? (String) error.getFirst() : null) == null;

        ((MaterialButton) binding.submitButton).setVisibility(View.VISIBLE);
        View submitButton = (MaterialButton) binding.submitButton;
        // An invalid form leaves the button visible but at half opacity.
        submitButton.setAlpha(canSubmit ? 1.0f : 0.5f);

        LinearLayout.LayoutParams submitParams = (LinearLayout.LayoutParams) ((MaterialButton) binding.submitButton).getLayoutParams();

        // The button's parent must be a LinearLayout, since the params are cast to it. Width 0
        // with weight 2 when valid and 1 when not makes the button take more of the row once
        // everything passes.
        submitParams.width = 0;
        submitParams.weight = canSubmit ? 2.0f : 1.0f;
        ((MaterialButton) binding.submitButton).setLayoutParams(submitParams);
    }

    public final void updatePageButtons(int selectedPage) {
        int count = chapters.size();

        // The selected tab gets its own colour; every other tab is coloured by whether type and
        // selectedId are set. Questions are not checked here, unlike in validateChapters.
        for (int i = 0; i < count; i++) {
            View pageView = ((LinearLayout) binding.tabLayout).getChildAt(i);
            // A missing child view is skipped, so a tab row shorter than the list does not throw.
            if (pageView != null) {
                ChapterDetails details = chapters.get(i).duration;
                boolean complete = details != null && details.type > 0 && details.selectedId > 0;
                int color;
                if (i == selectedPage) {
                    color = requireContext().getColor(2131099779);
                } else {
                    color = complete ?
                            requireContext().getColor(2131100532) :
                            requireContext().getColor(2131100533);
                }
                float density = getResources().getDisplayMetrics().density;
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(3.0f * density);
                background.setColor(color);
                pageView.setBackground(background);
            }
        }

        ((MaterialButton) binding.previousButton).setVisibility(selectedPage > 0 ? View.VISIBLE : View.INVISIBLE);
        // Previous is hidden on page 0 and Next on the last page. INVISIBLE keeps their space in
        // the layout, so the submit button does not shift.
        int lastIndex = chapters.size() - 1;
        ((MaterialButton) binding.nextButton).setVisibility(selectedPage >= lastIndex ? View.INVISIBLE : View.VISIBLE);

        // The submit button is refreshed on every page update, so its state follows the latest
        // edits.
        updateSubmitButton();
    }

    // Reads the pending activity draft and keeps it only for version 1 and the current account
    private static JSONObject readPendingActivity(String rawJson) {
        // Missing or malformed JSON gives null instead of throwing, so callers treat a bad draft
        // the same as no draft.
        if (rawJson == null) return null;
        try {
            JSONObject draft = new JSONObject(rawJson);
            if (draft.optInt("version") == 1 &&
                    PlanningAlarmUtils.safeEquals(draft.optString("account"), AccountStore.currentAccount())) {
                return draft;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The unchecked cast lets any Throwable escape without a throws clause. The RuntimeException
     * return type lets callers write throw for control-flow purposes, but the method itself always
     * throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Formats as hours:minutes with ASCII digits; for example, 5 400 000 ms gives 01:30. Hours do
     * not wrap, so 90 000 000 ms gives 25:00, and leftover seconds are dropped.
     */
    public static String formatTime(long timeMillis) {
        long hours = timeMillis / 3600000;
        long minutes = (timeMillis / 60000) % 60;
        return String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes);
    }
}
