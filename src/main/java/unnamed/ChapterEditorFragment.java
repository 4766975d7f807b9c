/*
 * Edits the study details of one chapter shown as a page among several: a radio-selected type, a
 * source picked from a dropdown, a duration, notes and a list of question-count rows with live
 * score feedback. onViewCreated reads position, is_only and total_time from the arguments, builds
 * the dropdown, wires listeners and calls populateFromChapter. populateFromChapter finds an
 * enclosing ChapterMultiDetailsFragment as the parent or grandparent and copies the chapter at
 * position in its list into the form. onPause calls saveChapter, which writes the form back into
 * the chapter's details, replaces the entry with the same id in that shared list and asks the
 * enclosing fragment to refresh. The isUpdating flag and the binding null check keep saveChapter
 * from running while the form is being filled or after the view is gone.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.privitra.app.ChapterMultiDetailsFragment;
import ir.privitra.app.MyItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One page of the chapter editor; it holds no chapter list of its own and reads and writes
 * chapters through the enclosing ChapterMultiDetailsFragment, so the form only loads once that
 * fragment's chapters list holds an entry at position.
 */
public final class ChapterEditorFragment extends BaseFragment {
    /**
     * Set by onCreateView and cleared in onDestroyView; selectRadio, updateNavButton and addRow
     * use it without a null check, so they must only run while the view exists.
     */
    public ChapterEditorBinding binding;
    /**
     * The chapter object found in the enclosing fragment's list, edited in place; it stays null
     * when no enclosing fragment or no entry at position is found, and the writes that depend on
     * it are then skipped.
     */
    public ChapterItem currentChapter;
    /**
     * Milliseconds from the total_time argument, 0 when absent; it caps the duration slider and is
     * shown as hours and minutes.
     */
    public long totalTime;
    /**
     * Index of this page's chapter in the enclosing fragment's chapters list; at 0 the
     * copy-from-previous button stays hidden.
     */
    public int position;
    /**
     * From the is_only argument; when true the extra section is hidden and the chapter's duration
     * is set to all of totalTime.
     */
    public boolean isOnly;
    /**
     * Chapter type: 1 and 2 match the two radio buttons and the two labels saveChapter writes, and
     * 0 means none chosen.
     */
    public int type;
    /**
     * Id of the chosen dropdown option; 0 is the placeholder's id, so updateNavButton treats 0 as
     * not filled.
     */
    public int selectedId;
    /**
     * Dropdown adapter over options; populateFromChapter marks the restored selection in it.
     */
    public DropdownAdapter adapter;
    /**
     * saveChapter returns at once while this is true, so the text, radio and row listeners fired
     * by filling the form cannot write a half-filled state back.
     */
    public boolean isUpdating; // set while the form is filled from the stored chapter
    /**
     * One binding per question card, in the same order as the cards in rowsContainer; saveChapter
     * turns them into SolvedQuestion objects in this order.
     */
    public final ArrayList<QuestionRowBinding> rows = new ArrayList<>();
    /**
     * Dropdown entries, empty until onViewCreated replaces them; the lookups in
     * populateFromChapter run over this list.
     */
    public List<MyItem> options = EmptyCollections.LIST;

    /**
     * Inflates the layout and checks each required child in turn; missingId always holds the id of
     * the lookup about to run, so a failure logs the first view not found. Some views are only
     * checked for presence and are not kept in the binding. On failure the method returns null and
     * binding stays unset.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558513, container, false);
        int missingId = 2131361914;
        AutoCompleteTextView durationInput = (AutoCompleteTextView) ViewFinder.findChildViewById(view, 2131361914);
        if (durationInput != null) {
            missingId = 2131361917;
            AutoCompleteTextView typeInput = (AutoCompleteTextView) ViewFinder.findChildViewById(view, 2131361917);
            if (typeInput != null) {
                missingId = 2131361985;
                MaterialButton typeButtonOne = (MaterialButton) ViewFinder.findChildViewById(view, 2131361985);
                if (typeButtonOne != null) {
                    missingId = 2131361987;
                    MaterialButton typeButtonTwo = (MaterialButton) ViewFinder.findChildViewById(view, 2131361987);
                    if (typeButtonTwo != null) {
                        missingId = 2131362010;
                        MaterialButton solutionButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131362010);
                        if (solutionButton != null) {
                            missingId = 2131362141;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131362141) != null) {
                                missingId = 2131362264;
                                EditText notesInput = (EditText) ViewFinder.findChildViewById(view, 2131362264);
                                if (notesInput != null) {
                                    missingId = 2131362468;
                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131362468) != null) {
                                        missingId = 2131362470;
                                        LinearLayout extraSection = (LinearLayout) ViewFinder.findChildViewById(view, 2131362470);
                                        if (extraSection != null) {
                                            missingId = 2131362478;
                                            LinearLayout rowsContainer = (LinearLayout) ViewFinder.findChildViewById(view, 2131362478);
                                            if (rowsContainer != null) {
                                                missingId = 2131362484;
                                                LinearLayout rowLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362484);
                                                if (rowLayout != null) {
                                                    missingId = 2131362485;
                                                    LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362485);
                                                    if (detailsLayout != null) {
                                                        missingId = 2131362731;
                                                        if ((RadioButton) ViewFinder.findChildViewById(view, 2131362731) != null) {
                                                            missingId = 2131362732;
                                                            if ((RadioButton) ViewFinder.findChildViewById(view, 2131362732) != null) {
                                                                missingId = 2131362765;
                                                                RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(view, 2131362765);
                                                                if (radioGroup != null) {
                                                                    missingId = 2131362960;
                                                                    TextInputLayout typeLayout = (TextInputLayout) ViewFinder.findChildViewById(view,
                                                                            2131362960);
                                                                    if (typeLayout != null) {
                                                                        missingId = 2131362966;
                                                                        TextInputLayout durationLayout = (TextInputLayout) ViewFinder.findChildViewById(view,
                                                                                2131362966);
                                                                        if (durationLayout != null) {
                                                                            missingId = 2131363001;
                                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131363001) != null) {
                                                                                missingId = 2131363009;
                                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131363009) != null) {
                                                                                    missingId = 2131363030;
                                                                                    if ((TextView) ViewFinder.findChildViewById(view, 2131363030) != null) {
                                                                                        missingId = 2131363047;
                                                                                        TextView timeLabel = (TextView) ViewFinder.findChildViewById(view,
                                                                                                2131363047);
                                                                                        if (timeLabel != null) {
                                                                                            missingId = 2131363184;
                                                                                            View divider = ViewFinder.findChildViewById(view, 2131363184);
                                                                                            if (divider != null) {
                                                                                                // The layout's root must be a ScrollView; any other
                                                                                                // root type fails this cast.
                                                                                                ScrollView root = (ScrollView) view;
                                                                                                binding = new ChapterEditorBinding(root, durationInput,
                                                                                                        typeInput, typeButtonOne, typeButtonTwo, solutionButton,
                                                                                                        notesInput, extraSection, rowsContainer, rowLayout,
                                                                                                        detailsLayout, radioGroup, typeLayout, durationLayout,
                                                                                                        timeLabel, divider);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the log.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Setup order matters: options and adapter are built before populateFromChapter, which
     * searches options and selects in the adapter, and updateNavButton runs last so it sees the
     * type and selectedId that populateFromChapter loaded.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Without arguments the page falls back to position 0, isOnly false and a totalTime of 0.
        Bundle args = getArguments();
        position = args != null ? args.getInt("position") : 0;
        isOnly = args != null && args.getBoolean("is_only");
        totalTime = args != null ? args.getLong("total_time") : 0L;

        CollectionUtils.arrayListOf(new MyItem[]{
                new MyItem(0L, "انتخاب کنید", false, 4, null),
                new MyItem(1L, "یادگیری", false, 4, null),
                new MyItem(2L, "مرور", false, 4, null)
        });
        // Type changes from the radio group go to a shared listener class told apart by the code
        // 1.
        binding.radioGroup.setOnCheckedChangeListener(new ChapterEditorFragment$TypeCheckListener(1, this));

        // Index 0 is the placeholder with id 0; populateFromChapter never selects index 0 in the
        // adapter, and saveChapter stores whatever name is shown, placeholder included.
        options = CollectionUtils.arrayListOf(new MyItem[]{
                new MyItem(0L, "انتخاب کنید", false, 4, null),
                new MyItem(1L, "کتاب درسی", false, 4, null),
                new MyItem(2L, "کتاب کمک درسی", false, 4, null),
                new MyItem(3L, "کلاس آنلاین", false, 4, null),
                new MyItem(4L, "کلاس آفلاین", false, 4, null),
                new MyItem(5L, "پکیج آموزشی آفلاین", false, 4, null),
                new MyItem(6L, "آزمون آزمایشی", false, 4, null),
                new MyItem(7L, "کتاب آزمون", false, 4, null),
                new MyItem(8L, "امتحان نهایی", false, 4, null),
                new MyItem(9L, "کنکور", false, 4, null),
                new MyItem(9L, "جزوه", false, 4, null)
        });
        adapter = new DropdownAdapter(requireContext(), options);
        binding.typeInput.setAdapter(adapter);
        // The form starts on the placeholder text; passing false to setText stops the
        // AutoCompleteTextView from filtering and opening its list.
        binding.typeInput.setText((options.get(0)).getName(), false);
        // Picking an entry is handled by PlanningItemClickListener with code 1.
        binding.typeInput.setOnItemClickListener(new PlanningItemClickListener(1, this));

        // One listener class serves the duration end icon, the duration field, the type end icon
        // and both add buttons; the integer code passed with the fragment tells these uses apart.
        binding.durationLayout.setEndIconOnClickListener(new ChapterEditorFragment$NavClickListener(this, 2));

        binding.durationInput.setOnClickListener(new ChapterEditorFragment$NavClickListener(this, 3));

        binding.typeLayout.setEndIconOnClickListener(new ChapterEditorFragment$NavClickListener(this, 4));

        binding.typeButtonTwo.setOnClickListener(new ChapterEditorFragment$NavClickListener(this, 0));

        binding.typeButtonOne.setOnClickListener(new ChapterEditorFragment$NavClickListener(this, 1));

        // Taps are detected by a GestureDetector, which TouchListener feeds with the raw touch
        // events of the scroll view.
        GestureDetector gestureDetector = new GestureDetector(requireContext(), new TapDismissListener(3, this));
        TouchListener touchListener = new TouchListener(1, gestureDetector);
        binding.root.setOnTouchListener(touchListener);

        // The same listener goes on the scroll view's first child as well, since touches over the
        // content are dispatched to that child first.
        if (binding.root != null) {
            View child = binding.root.getChildAt(0);
            if (child != null) {
                child.setOnTouchListener(touchListener);
            }
        }

        // Note edits go to a watcher bound to this fragment with code 6.
        binding.notesInput.addTextChangedListener(new ChapterEditorFragment$NotesWatcher(6, this));
        // Must run after options and adapter exist and before the isOnly branch, which relies on
        // currentChapter being set.
        populateFromChapter();

        // With a single chapter the chapter gets all of totalTime: details are created if absent
        // and their millis set to totalTime, so 5400000 ms stays 5400000; nothing changes when
        // currentChapter is null.
        if (isOnly) {
            binding.extraSection.setVisibility(View.GONE);
            ChapterDetails details = currentChapter != null ? currentChapter.duration : null;
            if (details == null) {
                if (currentChapter != null) {
                    ChapterDetails created = new ChapterDetails(127, 0L);
                    currentChapter.duration = created;
                }
            }
            if (currentChapter != null) {
                ChapterDetails onlyDetails = currentChapter.duration;
                if (onlyDetails != null) {
                    onlyDetails.millis = totalTime;
                }
            }
        } else {
            // Otherwise the total is shown as hh:mm after a fixed prefix: 5400000 ms gives hours 1
            // and (5400000 / 60000) % 60 = 90 % 60 = 30, so 01:30; Locale.ENGLISH keeps the digits
            // ASCII.
            long hours = totalTime / 3600000L;
            long remMins = (totalTime / 60000L) % 60L;
            Object[] args2 = {hours, remMins};
            binding.timeLabel.setText(String.format(Locale.ENGLISH, "از %02d:%02d", Arrays.copyOf(args2, 2)));
        }
        updateNavButton();
    }

    /**
     * Re-evaluates the copy button each time the page resumes, since it depends on the previous
     * chapter's details in the shared list, which the other pages' saveChapter calls update.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateNavButton();
    }

    /**
     * Saves on every pause, before the superclass call, so leaving the page or the screen writes
     * the form into the shared chapter list.
     */
    @Override
    public final void onPause() {
        saveChapter();
        super.onPause();
    }

    /**
     * Dropping binding makes saveChapter and populateFromChapter skip their view work once the
     * view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Loads the chapter at position from the enclosing fragment into the fields. The enclosing
     * fragment is looked for as the direct parent first and then one level up; any deeper nesting
     * is not found, and the method then returns without changes.
     */
    public final void populateFromChapter() {
        BaseFragment fragment = parentFragment;
        ChapterMultiDetailsFragment multiFragment = null;
        if (fragment instanceof ChapterMultiDetailsFragment) {
            multiFragment = (ChapterMultiDetailsFragment) fragment;
        }
        if (multiFragment == null) {
            BaseFragment grandparent = fragment != null ? fragment.parentFragment : null;
            if (grandparent instanceof ChapterMultiDetailsFragment) {
                multiFragment = (ChapterMultiDetailsFragment) grandparent;
            }
        }

        ChapterItem chapter = null;
        if (multiFragment != null) {
            int index = position;
            // An out-of-range position, like a missing enclosing fragment, leaves chapter null and
            // the form untouched.
            if (index >= 0 && index < multiFragment.chapters.size()) {
                chapter = (ChapterItem) multiFragment.chapters.get(index);
            }
        }

        if (chapter == null) {
            return;
        }

        currentChapter = chapter;

        ChapterDetails details = chapter.duration;
        // type and selectedId are loaded even when the view or the details are absent, so
        // updateNavButton still sees them; without details both are 0.
        type = details != null ? details.type : 0;
        selectedId = details != null ? details.selectedId : 0;

        if (binding == null || details == null) return;

        // Set before the selectRadio and setText calls, whose listeners could otherwise save
        // mid-fill.
        isUpdating = true;
        type = details.type;
        selectedId = details.selectedId;

        selectRadio(type);

        // First option whose name matches the stored one; the placeholder at index 0 does not count
        Iterator<MyItem> iterator = options.iterator();
        // idx ends at the index of the first option whose name equals the stored name, or at -1 if
        // none does; a blank stored name never matches. For example, a stored name equal to the
        // name of options[3] leaves idx 3.
        int idx = 0;
        while (true) {
            if (!iterator.hasNext()) {
                idx = -1;
                break;
            }
            MyItem opt = iterator.next();
            if (PlanningAlarmUtils.areEqual(opt.getName(), details.name) && !StringUtils.isBlank(details.name)) {
                break;
            }
            idx++;
        }
        Integer validIndex = idx;
        // A match at the placeholder index 0, or no match at all, falls back to the lookup by
        // selectedId below.
        if (idx <= 0) {
            validIndex = null;
        }

        int resolvedIndex = -1;
        // Matches option ids, truncated to int, against selectedId: selectedId 4 gives
        // resolvedIndex 4, selectedId 0 gives the placeholder's 0, and an id with no option leaves
        // -1.
        if (validIndex == null) {
            int i = 0;
            for (MyItem opt : options) {
                Long optId = opt.getId();
                if (optId != null && (int) optId.longValue() == selectedId) {
                    resolvedIndex = i;
                    break;
                }
                i++;
            }
        } else {
            resolvedIndex = validIndex;
        }

        // Only real options are selected in the adapter; 0 and -1 are skipped.
        if (resolvedIndex > 0) {
            DropdownAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.selectPosition(resolvedIndex);
            }
        }

        // The shown text is the stored name unless it is blank or the placeholder text; otherwise
        // it is the name at resolvedIndex, then the first option's name when none is found there,
        // then an empty string when options is empty.
        String str = details.name;
        if (StringUtils.isBlank(str) || str.equals("انتخاب کنید")) {
            str = null;
        }
        if (str == null) {
            MyItem item = (MyItem) CollectionUtils.getOrNull(resolvedIndex, options);
            String name = item != null ? item.getName() : null;
            if (name == null) {
                MyItem first = (MyItem) CollectionUtils.firstOrNull(options);
                name = first != null ? first.getName() : null;
                if (name == null) {
                    name = "";
                }
            }
            str = name;
        }
        binding.typeInput.setText(str, false);

        // The chapter's duration is shown as hh:mm: 2700000 ms gives 0 hours and 45 minutes, so
        // 00:45; a chapter without details shows 00:00.
        ChapterItem curr = this.currentChapter;
        long dur = curr != null && curr.duration != null ? curr.duration.millis : 0L;
        long h = dur / 3600000L;
        long m = (dur / 60000L) % 60L;
        Object[] args = {h, m};
        binding.durationInput.setText(String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(args, 2)), false);
        binding.notesInput.setText(details.notes);

        // Cards and bindings are cleared together so that rows keeps matching rowsContainer before
        // each stored question gets a card again.
        binding.rowsContainer.removeAllViews();
        rows.clear();

        Iterator solvedIterator = details.solved.iterator();
        while (solvedIterator.hasNext()) {
            // Mask 2 only sets the fallback type; addRow uses the question's own typeId whenever
            // the question is non-null.
            addRow(this, (SolvedQuestion) solvedIterator.next(), 0, 2);
        }

        // Cleared only after every row is rebuilt, so any save triggered during the rebuild is
        // still suppressed.
        isUpdating = false;
    }

    // Bit 1 of mask drops the question, bit 2 forces the test type
    public static void addRow(ChapterEditorFragment fragment, SolvedQuestion question, int typeId, int mask) {
        // populateFromChapter passes mask 2, which keeps the question with 1 as the fallback type;
        // mask 3 adds an empty type-1 row, and mask 0 keeps both arguments as given.
        if ((mask & 1) != 0) question = null;
        if ((mask & 2) != 0) typeId = 1;

        LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
        ChapterEditorBinding binding = fragment.binding;
        // Inflated against rowsContainer for its layout parameters but not attached yet; the card
        // is added only after setup, near the end.
        View view = inflater.inflate(2131558539, binding.rowsContainer, false);

        int missingId = 2131362009;
        ImageView deleteBtn = (ImageView) ViewFinder.findChildViewById(view, 2131362009);
        if (deleteBtn != null) {
            missingId = 2131362266;
            TextInputEditText correctCount = (TextInputEditText) ViewFinder.findChildViewById(view, 2131362266);
            if (correctCount != null) {
                missingId = 2131362267;
                TextInputEditText incorrectCount = (TextInputEditText) ViewFinder.findChildViewById(view, 2131362267);
                if (incorrectCount != null) {
                    missingId = 2131362268;
                    TextInputEditText questionCount = (TextInputEditText) ViewFinder.findChildViewById(view, 2131362268);
                    if (questionCount != null) {
                        missingId = 2131362480;
                        LinearLayout row2 = (LinearLayout) ViewFinder.findChildViewById(view, 2131362480);
                        if (row2 != null) {
                            missingId = 2131362963;
                            TextInputLayout tilCorrect = (TextInputLayout) ViewFinder.findChildViewById(view, 2131362963);
                            if (tilCorrect != null) {
                                missingId = 2131362964;
                                TextInputLayout tilIncorrect = (TextInputLayout) ViewFinder.findChildViewById(view, 2131362964);
                                if (tilIncorrect != null) {
                                    missingId = 2131362965;
                                    TextInputLayout tilQuestionCount = (TextInputLayout) ViewFinder.findChildViewById(view, 2131362965);
                                    if (tilQuestionCount != null) {
                                        missingId = 2131363015;
                                        TextView label = (TextView) ViewFinder.findChildViewById(view, 2131363015);
                                        if (label != null) {
                                            missingId = 2131363019;
                                            TextView value = (TextView) ViewFinder.findChildViewById(view, 2131363019);
                                            if (value != null) {
                                                missingId = 2131363025;
                                                TextView qCountLabel = (TextView) ViewFinder.findChildViewById(view, 2131363025);
                                                if (qCountLabel != null) {
                                                    // The inflated row root must be a MaterialCardView.
                                                    MaterialCardView viewAsCard = (MaterialCardView) view;
                                                    QuestionRowBinding rowBinding = new QuestionRowBinding(viewAsCard, deleteBtn, correctCount, incorrectCount, questionCount, row2, tilCorrect, tilIncorrect, tilQuestionCount, label, value, qCountLabel);

                                                    // A given question decides the type; typeId only
                                                    // applies to new empty rows.
                                                    int targetType = question != null ? question.typeId : typeId;
                                                    // Adding a type-1 row hides typeButtonTwo and any
                                                    // other type hides typeButtonOne, so once rows of
                                                    // both types exist, both buttons are gone.
                                                    if (targetType == 1) {
                                                        ChapterEditorBinding binding2 = fragment.binding;
                                                        binding2.typeButtonTwo.setVisibility(View.GONE);
                                                    } else {
                                                        ChapterEditorBinding binding3 = fragment.binding;
                                                        binding3.typeButtonOne.setVisibility(View.GONE);
                                                    }

                                                    // These casts require all three input layouts to be
                                                    // direct children of a ConstraintLayout.
                                                    ViewGroup.LayoutParams lp1 = tilCorrect.getLayoutParams();
                                                    ConstraintLayout.LayoutParams constraintLp1 = (ConstraintLayout.LayoutParams) lp1;

                                                    ViewGroup.LayoutParams lp2 = tilIncorrect.getLayoutParams();
                                                    ConstraintLayout.LayoutParams constraintLp2 = (ConstraintLayout.LayoutParams) lp2;

                                                    ViewGroup.LayoutParams lp3 = tilQuestionCount.getLayoutParams();
                                                    ConstraintLayout.LayoutParams constraintLp3 = (ConstraintLayout.LayoutParams) lp3;

                                                    // Every horizontal constraint from the inflated
                                                    // layout is cleared first, so each branch below
                                                    // starts from none and sets only its own.
                                                    int unset = ConstraintLayout.LayoutParams.UNSET;
                                                    constraintLp3.leftToLeft = unset;
                                                    constraintLp3.rightToRight = unset;
                                                    constraintLp3.leftToRight = unset;
                                                    constraintLp3.rightToLeft = unset;
                                                    constraintLp1.leftToLeft = unset;
                                                    constraintLp1.rightToRight = unset;
                                                    constraintLp1.leftToRight = unset;
                                                    constraintLp1.rightToLeft = unset;
                                                    constraintLp2.leftToLeft = unset;
                                                    constraintLp2.rightToRight = unset;
                                                    constraintLp2.leftToRight = unset;
                                                    constraintLp2.rightToLeft = unset;

                                                    // Type 1: the question count spans the width under
                                                    // the delete button, and below it incorrect sits at
                                                    // the left and correct at the right, each 8 dp
                                                    // lower; the keyboard's next action moves from count
                                                    // to correct to incorrect, and done ends on
                                                    // incorrect.
                                                    if (targetType == 1) {
                                                        // Dp to pixels, truncated: density 2.625 gives 8 *
                                                        // 2.625 = 21 px.
                                                        int margin8 = (int) (fragment.getResources().getDisplayMetrics().density * 8.0F);
                                                        label.setText("سوالات تستی");
                                                        tilCorrect.setHint("درست");
                                                        tilIncorrect.setVisibility(View.VISIBLE);
                                                        row2.setVisibility(View.VISIBLE);

                                                        questionCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                                        correctCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                                        incorrectCount.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                                        questionCount.setNextFocusForwardId(correctCount.getId());
                                                        correctCount.setNextFocusForwardId(incorrectCount.getId());

                                                        constraintLp3.width = 0;
                                                        constraintLp3.topToBottom = deleteBtn.getId();
                                                        constraintLp3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                                                        constraintLp3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                                                        constraintLp1.topToBottom = tilQuestionCount.getId();
                                                        constraintLp1.topMargin = margin8;
                                                        constraintLp1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                                                        constraintLp1.leftToRight = tilIncorrect.getId();
                                                        constraintLp1.rightMargin = 0;
                                                        constraintLp2.topToBottom = tilQuestionCount.getId();
                                                        constraintLp2.topMargin = margin8;
                                                        constraintLp2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                                                        constraintLp2.rightToLeft = tilCorrect.getId();
                                                        constraintLp2.rightMargin = (int) (fragment.getResources().getDisplayMetrics().density * 8.0F);
                                                    } else {
                                                        int margin4 = (int) (4.0F * fragment.getResources().getDisplayMetrics().density);
                                                        label.setText("سوالات تشریحی");
                                                        tilCorrect.setHint("درست");
                                                        tilIncorrect.setVisibility(View.GONE);
                                                        row2.setVisibility(View.GONE);

                                                        questionCount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                                        correctCount.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                                        questionCount.setNextFocusForwardId(correctCount.getId());

                                                        constraintLp3.width = 0;
                                                        constraintLp3.topToBottom = deleteBtn.getId();
                                                        constraintLp3.topMargin = margin4;
                                                        constraintLp3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                                                        constraintLp3.leftToRight = tilCorrect.getId();
                                                        constraintLp3.rightMargin = 0;
                                                        constraintLp1.width = 0;
                                                        constraintLp1.topToBottom = deleteBtn.getId();
                                                        constraintLp1.topMargin = margin4;
                                                        constraintLp1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                                                        constraintLp1.rightToLeft = tilQuestionCount.getId();
                                                        constraintLp1.rightMargin = (int) (fragment.getResources().getDisplayMetrics().density * 8.0F);
                                                    }

                                                    // Setting the params back is what makes the changed
                                                    // constraints take effect.
                                                    tilCorrect.setLayoutParams(constraintLp1);
                                                    tilIncorrect.setLayoutParams(constraintLp2);
                                                    tilQuestionCount.setLayoutParams(constraintLp3);

                                                    // The delete handler receives the row binding and
                                                    // its type, with code 2.
                                                    deleteBtn.setOnClickListener(new ChapterEditorFragment$RowClickListener(fragment, rowBinding, targetType, 2));

                                                    // Fields are filled before the watchers are
                                                    // attached, so restoring a question does not fire
                                                    // them: count goes to the question field, text to
                                                    // correct and detail to incorrect.
                                                    if (question != null) {
                                                        questionCount.setText(question.count);
                                                        correctCount.setText(question.text);
                                                        incorrectCount.setText(question.detail);
                                                    }

                                                    ChapterEditorFragment$RowTextWatcher rowWatcher = new ChapterEditorFragment$RowTextWatcher(rowBinding, targetType, fragment);
                                                    questionCount.addTextChangedListener(rowWatcher);
                                                    correctCount.addTextChangedListener(rowWatcher);
                                                    // The incorrect field is watched only for type 1,
                                                    // since it is hidden for other types.
                                                    if (targetType == 1) {
                                                        incorrectCount.addTextChangedListener(rowWatcher);
                                                    }

                                                    // Run once so that restored values show their score
                                                    // or error immediately.
                                                    fragment.validateRow(rowBinding, targetType);
                                                    // The type is kept on the card as an Integer tag;
                                                    // saveChapter casts it back and needs it to be an
                                                    // Integer.
                                                    viewAsCard.setTag(Integer.valueOf(targetType));
                                                    ChapterEditorBinding binding4 = fragment.binding;
                                                    // The view and the binding are appended together so
                                                    // their indexes stay aligned.
                                                    binding4.rowsContainer.addView(viewAsCard);
                                                    fragment.rows.add(rowBinding);

                                                    // New empty rows post a task to the question field,
                                                    // which runs on the main thread after the current
                                                    // work, with the card already in rowsContainer.
                                                    if (question == null) {
                                                        questionCount.post(new RunnableTask(15, fragment, rowBinding));
                                                    }
                                                    return;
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
        // Reached only if a child lookup fails; the card is then neither shown nor added to rows.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Checks one card's counts and shows either an error or, for type 1, the score. secondInput is
     * read as the question count, firstInput as correct and thirdInput as incorrect; for other
     * types incorrect is the constant 0. Empty or unparsable text counts as 0.0 in the numbers,
     * while the length checks still treat it as empty.
     */
    public final void validateRow(QuestionRowBinding row, int type) {
        EditText questionEditText = row.secondInput;
        View detailInputContainer = row.detailInput;
        TextView currentPercentageLabel = row.summaryText;
        TextView currentPercentageValue = row.errorText;
        String questionText = String.valueOf(questionEditText.getText());
        String correctText = String.valueOf(row.firstInput.getText());
        String incorrectText = type == 1 ? String.valueOf(row.thirdInput.getText()) : "0";
        Double doubleValueOrNull = StringsCommon.toDoubleOrNull(questionText);
        double questions = doubleValueOrNull != null ? doubleValueOrNull : 0.0;
        Double doubleValueOrNull2 = StringsCommon.toDoubleOrNull(correctText);
        double correct = doubleValueOrNull2 != null ? doubleValueOrNull2 : 0.0;
        Double doubleValueOrNull3 = StringsCommon.toDoubleOrNull(incorrectText);
        double incorrect = doubleValueOrNull3 != null ? doubleValueOrNull3 : 0.0;

        // Shows the error when questions is positive and correct alone, incorrect alone, or, for
        // type 1, their sum exceeds it, each only when the fields involved are non-empty: 10
        // questions, 7 correct and 4 incorrect give 11 > 10.
        if (questions > 0.0 && ((correctText.length() > 0 && correct > questions) || (type == 1 && incorrectText.length() > 0 && incorrect > questions) || (type == 1 && correctText.length() > 0 && incorrectText.length() > 0 && correct + incorrect > questions))) {
            detailInputContainer.setVisibility(View.VISIBLE);
            currentPercentageValue.setText("لطفاً مقادیر صحیح وارد کنید.");
            currentPercentageValue.setTextColor(requireContext().getColor(2131100529));
            currentPercentageLabel.setVisibility(View.GONE);
            return;
        }

        // The score needs non-empty question and correct fields, plus incorrect for type 1, and a
        // positive question count; every other case ends by hiding the container. For any type but
        // 1 the incorrect text is the constant 0, so its check always passes, and those types only
        // hide the container.
        if (questionText.length() > 0 && correctText.length() > 0 && (type == 2 || incorrectText.length() > 0)) {
            if (!(questions <= 0.0)) {
                if (type == 1) {
                    detailInputContainer.setVisibility(View.VISIBLE);
                    currentPercentageValue.setTextColor(requireContext().getColor(2131099771));

                    // Each wrong answer cancels a third of a right one
                    double percentage = (correct - incorrect / 3.0) / questions * 100.0;
                    // Example: 20 questions, 12 correct and 6 incorrect give (12 - 6 / 3) / 20 *
                    // 100 = 50.00%. With all answers wrong the raw value is -33.333…, which is
                    // raised to -33.33.
                    if (percentage < -33.33) {
                        percentage = -33.33;
                    }

                    // Unanswered count, truncated toward zero: 20 - (12 + 6) = 2.
                    int remainingQuestions = (int) (questions - (correct + incorrect));
                    Locale locale = Locale.ENGLISH;
                    Object[] args = {percentage};
                    String formattedPercentage = String.format(locale, "%.2f%%", Arrays.copyOf(args, 1));

                    String greenColor = colorHex(2131099771);
                    String redColor = colorHex(2131100529);
                    String orangeColor = colorHex(2131100538);

                    // A negative score is coloured red, and zero or above green.
                    String colorTag = percentage < 0.0 ? redColor : greenColor;
                    String htmlText = HashUtils.builderOf("درصد شما: <font color='", colorTag, "'>", formattedPercentage, "</font> | سوالات نزده: ")
                            .append(remainingQuestions).toString();

                    // From API 24 HtmlCompat with flag 0, legacy mode, parses the markup; older
                    // versions use the single-argument Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= 24) {
                        currentPercentageValue.setText(androidx.core.text.HtmlCompat.fromHtml(htmlText, 0));
                    } else {
                        currentPercentageValue.setText(Html.fromHtml(htmlText));
                    }

                    // With wrong answers, the summary shows the score without the penalty, in
                    // orange: 12 / 20 * 100 = 60.00%; with none, the summary is hidden.
                    if (incorrect > 0.0) {
                        Object[] baseArgs = {correct / questions * 100.0};
                        String formattedBase = String.format(locale, "%.2f%%", Arrays.copyOf(baseArgs, 1));

                        String summaryHtml = "اگر غلط نمی\u200cزدید، درصد شما <font color='" + orangeColor + "'>" + formattedBase + "</font> می\u200cشد.";

                        if (Build.VERSION.SDK_INT >= 24) {
                            currentPercentageLabel.setText(androidx.core.text.HtmlCompat.fromHtml(summaryHtml, 0));
                        } else {
                            currentPercentageLabel.setText(Html.fromHtml(summaryHtml));
                        }
                        currentPercentageLabel.setVisibility(View.VISIBLE);
                    } else {
                        currentPercentageLabel.setVisibility(View.GONE);
                    }
                } else {
                    detailInputContainer.setVisibility(View.GONE);
                }
                return;
            }
        }

        detailInputContainer.setVisibility(View.GONE);
    }

    /**
     * Turns a colour resource into an HTML colour string: the mask drops the alpha byte, so
     * 0xFF4CAF50 becomes #4CAF50, always six uppercase hex digits.
     */
    public final String colorHex(int colorRes) {
        int color = requireContext().getColor(colorRes);
        Object[] args = {color & 16777215};
        return String.format(Locale.ENGLISH, "#%06X", Arrays.copyOf(args, 1));
    }

    /**
     * Opens a bottom sheet for choosing this chapter's minutes. The upper bound leaves one minute
     * for each other chapter of the enclosing fragment. The slider, the two step buttons and the
     * confirm button all share one minute counter, and confirming is handled by ClickDispatcher2
     * with the enclosing fragment, which may be null.
     */
    public final void showDurationDialog() {
        // Whole minutes, truncated: 5430000 ms gives 90.
        int maxAllowedMinutes = (int) (this.totalTime / 60000L);
        BaseFragment parent = this.parentFragment;
        ChapterMultiDetailsFragment multiFragment = null;
        if (parent instanceof ChapterMultiDetailsFragment) {
            multiFragment = (ChapterMultiDetailsFragment) parent;
        }

        if (multiFragment == null) {
            BaseFragment grandparent = parent != null ? parent.parentFragment : null;
            if (grandparent instanceof ChapterMultiDetailsFragment) {
                multiFragment = (ChapterMultiDetailsFragment) grandparent;
            }
        }

        // Every other chapter keeps at least one minute
        int totalChapters = multiFragment != null ? multiFragment.chapters.size() : 1;
        int maxAvailableLimit = maxAllowedMinutes - (totalChapters - 1);

        // With a bound of 1 or less no dialog opens and a snackbar is shown instead; for example,
        // 3 minutes across 3 chapters gives 1.
        if (maxAvailableLimit <= 1) {
            AutoCompleteTextView durationInput = this.binding.durationInput;
            ScrollView root = this.binding.root;
            SnackbarHelper.show("زمان کل شما برای جابجایی بین فصل/درس\u200cها کافی نمی\u200cباشد.", durationInput, root);
            return;
        }

        ThemedDialog bottomSheetDialog = new ThemedDialog(requireContext());
        View dialogView = getLayoutInflater().inflate(2131558545, null);
        bottomSheetDialog.setContentView(dialogView);

        TextView tvSelectedDuration = (TextView) dialogView.findViewById(2131363000);
        TextView tvDurationReport = (TextView) dialogView.findViewById(2131363001);
        Slider durationSlider = (Slider) dialogView.findViewById(2131362843);
        ImageButton btnDecrement = (ImageButton) dialogView.findViewById(2131361997);
        ImageButton btnIncrement = (ImageButton) dialogView.findViewById(2131362002);
        MaterialButton btnConfirmDuration = (MaterialButton) dialogView.findViewById(2131361993);

        // The report line shows the whole total as hh:mm after a fixed prefix.
        long parentHrs = this.totalTime / 3600000L;
        long parentMins = (this.totalTime / 60000L) % 60L;
        Object[] parentArgs = {parentHrs, parentMins};
        String parentTimeStr = String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(parentArgs, 2));
        tvDurationReport.setText("زمان اختصاص یافته به این فصل/درس از ".concat(parentTimeStr));

        ChapterItem current = this.currentChapter;
        long currentDuration = current != null && current.duration != null ? current.duration.millis : 0L;
        // The start value is in whole minutes from the chapter's stored duration, and 0 when the
        // chapter has none.
        int selectedMinutes = (int) (currentDuration / 60000L);

        // A single IntRef is handed to the slider listener, both buttons, the confirm handler and
        // updateTimeLabel, so all of them read and write the same minute count.
        Ref.IntRef timeHolder = new Ref.IntRef();
        timeHolder.element = selectedMinutes;

        durationSlider.setValueFrom(1.0f);
        durationSlider.setValueTo((float) maxAvailableLimit);
        // Step size 0 makes the slider continuous.
        durationSlider.setStepSize(0.0f);
        durationSlider.setValue(timeHolder.element);

        ChapterEditorFragment$SliderChangeListener sliderListener = new ChapterEditorFragment$SliderChangeListener(timeHolder, maxAvailableLimit, tvSelectedDuration, durationSlider);
        durationSlider.addOnChangeListener(sliderListener);

        btnDecrement.setOnClickListener(new ClickHandler(timeHolder, tvSelectedDuration, durationSlider, 8));

        btnIncrement.setOnClickListener(new ChapterEditorFragment$TimeAdjustListener(timeHolder, maxAvailableLimit, tvSelectedDuration, durationSlider));

        btnConfirmDuration.setOnClickListener(new ClickDispatcher2(multiFragment, this, timeHolder, bottomSheetDialog, 8));

        // Shows the start value before the sheet opens.
        updateTimeLabel(timeHolder, tvSelectedDuration, durationSlider);

        // The show listener, with code 3, runs when the sheet appears.
        bottomSheetDialog.setOnShowListener(new SheetShowListener(bottomSheetDialog, this, 3));
        bottomSheetDialog.show();
    }

    /**
     * Shows holder's minutes as hh:mm and moves the slider to them: 135 gives 02:15. It is static
     * so the dialog's listeners can call it without the fragment.
     */
    public static final void updateTimeLabel(Ref.IntRef holder, TextView tvSelectedDuration, Slider durationSlider) {
        int hours = holder.element / 60;
        int mins = holder.element % 60;
        Object[] args = {hours, mins};
        tvSelectedDuration.setText(String.format(Locale.ENGLISH, "%02d:%02d", Arrays.copyOf(args, 2)));
        durationSlider.setValue(holder.element);
    }

    /**
     * Writes the form into the chapter's details and pushes the chapter back into the enclosing
     * fragment's list. Nothing happens while populateFromChapter is filling the form or after the
     * view is destroyed.
     */
    public final void saveChapter() {
        if (isUpdating || binding == null) return;

        // Without existing details a fresh object is built; it reaches the chapter only when
        // currentChapter is set.
        ChapterDetails details = currentChapter != null ? currentChapter.duration : null;
        if (details == null) {
            details = new ChapterDetails(127, 0L);
        }

        details.type = type;
        // The label follows the type: 1 and 2 get their fixed texts, and anything else gets an
        // empty string.
        details.label = type == 1 ? "یادگیری" : type == 2 ? "مرور" : "";
        details.selectedId = this.selectedId;
        // The name is the dropdown text as shown, placeholder text included; populateFromChapter
        // treats that text as no name.
        details.name = binding.typeInput.getText().toString();
        details.notes = binding.notesInput.getText().toString();

        List<QuestionRowBinding> list = rows;
        // Only a capacity hint for the list below.
        int capacity = CollectionUtils.collectionSizeOrDefault(list, 10);
        ArrayList<SolvedQuestion> mapped = new ArrayList<SolvedQuestion>(capacity);
        Iterator<QuestionRowBinding> iterator = list.iterator();
        while (iterator.hasNext()) {
            QuestionRowBinding row = iterator.next();
            Object tag = row.root.getTag();
            // Every card carries an Integer tag set in addRow, and this cast depends on it.
            int currentType = (Integer) tag;

            String countValue = String.valueOf(row.secondInput.getText());
            String correctValue = String.valueOf(row.firstInput.getText());
            // Rows of any type but 1 store an empty incorrect count.
            String incorrectValue = currentType == 1 ? String.valueOf(row.thirdInput.getText()) : "";

            SolvedQuestion solvedQuestion = new SolvedQuestion();
            solvedQuestion.typeId = currentType;
            solvedQuestion.count = countValue;
            solvedQuestion.text = correctValue;
            solvedQuestion.detail = incorrectValue;
            mapped.add(solvedQuestion);
        }
        // The details get a fresh list rather than the working one.
        details.solved = new ArrayList<>(mapped);

        if (currentChapter != null) {
            currentChapter.duration = details;
        }

        BaseFragment parent = parentFragment;
        ChapterMultiDetailsFragment multiFragment = null;
        if (parent instanceof ChapterMultiDetailsFragment) {
            multiFragment = (ChapterMultiDetailsFragment) parent;
        }

        if (multiFragment == null) {
            BaseFragment grandparent = parent != null ? parent.parentFragment : null;
            if (grandparent instanceof ChapterMultiDetailsFragment) {
                multiFragment = (ChapterMultiDetailsFragment) grandparent;
            }
        }

        // The entry is found by id, not by position, and replaced with currentChapter; a chapter
        // whose id is not in the list is not written back.
        if (multiFragment != null && currentChapter != null) {
            int index = -1;
            Iterator loop = multiFragment.chapters.iterator();
            int counter = 0;
            while (true) {
                if (!loop.hasNext()) {
                    break;
                }
                if (((ChapterItem) loop.next()).id == currentChapter.id) {
                    index = counter;
                    break;
                }
                counter++;
            }
            if (index != -1) {
                multiFragment.chapters.set(index, currentChapter);
                // The refresh runnable is removed before being posted again, so a burst of saves
                // runs it once, 250 ms after the last one.
                Handler handler = multiFragment.handler;
                TaskRunnable refreshRunnable = multiFragment.taskRunnable;
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 250L);
                // The enclosing fragment's submit and page buttons are then updated for its
                // current pager page.
                multiFragment.updateSubmitButton();
                FragmentChapterMultiDetailsBinding pager = multiFragment.binding;
                // A null pager binding ends in an exception instead of a skipped update.
                if (pager == null) {
                    PlanningAlarmUtils.throwUninitialized("binding");
                    throw null;
                }
                multiFragment.updatePageButtons(((ViewPager2) pager.vpChapters).getCurrentItem());
            }
        }
    }

    /**
     * Checks the first radio button for 1 and the second for 2, both among the views onCreateView
     * requires; any other value clears the group.
     */
    public final void selectRadio(int type) {
        ChapterEditorBinding binding = this.binding;
        if (type == 1) {
            binding.radioGroup.check(2131362731);
        } else if (type != 2) {
            binding.radioGroup.clearCheck();
        } else {
            binding.radioGroup.check(2131362732);
        }
    }

    /**
     * Shows the copy button only from the second page on, when the previous chapter has both type
     * and selectedId above 0 and this one lacks either.
     */
    public final void updateNavButton() {
        if (position <= 0) {
            binding.solutionButton.setVisibility(View.GONE);
            return;
        }

        BaseFragment parent = parentFragment;
        ChapterMultiDetailsFragment multiFragment = null;
        if (parent instanceof ChapterMultiDetailsFragment) {
            multiFragment = (ChapterMultiDetailsFragment) parent;
        }

        if (multiFragment == null) {
            BaseFragment grandparent = parent != null ? parent.parentFragment : null;
            if (grandparent instanceof ChapterMultiDetailsFragment) {
                multiFragment = (ChapterMultiDetailsFragment) grandparent;
            }
        }

        ChapterDetails prevDetails = null;
        if (multiFragment != null && position > 0) {
            // Reads the previous page's details straight from the shared list, so its state is
            // whatever that page last saved.
            prevDetails = ((ChapterItem) multiFragment.chapters.get(position - 1)).duration;
        }

        boolean prevDetailsValid = prevDetails != null && prevDetails.type > 0 && prevDetails.selectedId > 0;
        boolean isIncomplete = type == 0 || selectedId == 0;

        // Offered only while this chapter is still unfilled and the previous one is filled
        if (prevDetailsValid && isIncomplete) {
            binding.solutionButton.setVisibility(View.VISIBLE);
            // The click listener receives the previous chapter's details, with code 14.
            binding.solutionButton.setOnClickListener(new ClickListenerFactory(14, this, prevDetails));
        } else {
            binding.solutionButton.setVisibility(View.GONE);
        }
    }
}
