/*
 * Shows the word list of one lesson together with the toolbar toggles that go with it.
 * onCreateView inflates the layout and fills binding only when both required child views exist.
 * onViewCreated then reads the book and lesson ids from one LessonArgs value, queries the app
 * database for the lesson type and the lesson's words, and hands the filled words list to a
 * ResultAdapter on the RecyclerView. With no words it shows a fixed notice; otherwise it shows two
 * menu toggles, whose starting states come from preferences only for lesson type 948. It also adds
 * a back-press callback and shows a help overlay once.
 */
package ir.privitra.app;

import kotlin.jvm.internal.Ref;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.FragmentAction;
import unnamed.PlanningAlarmUtils;
import unnamed.LessonArgs;
import unnamed.Logger2;
import unnamed.AppContainer;
import unnamed.BaseBackPressedCallback;
import unnamed.QuizListBinding;
import kotlin.jvm.internal.Reflection;
import unnamed.ResultAdapter;
import unnamed.ShowcaseConfig;
import unnamed.ShowcaseOverlay;
import unnamed.SmsRetrieverHelper;
import unnamed.StringUtils2;
import unnamed.TextStyler;
import unnamed.ToggleClickListener;
import unnamed.ViewFinder;
import unnamed.WordItem;
import unnamed.WordsStudyBinding;

public final class WordsStudyFragment extends BaseFragment {
    public WordsStudyBinding binding;
    public ResultAdapter myAdapter;
    /**
     * All three start at -1 and are set in onViewCreated; lessonType decides whether saved toggle
     * states are read from preferences.
     */
    public int bookId, lessonId, lessonType;
    /**
     * The adapter is given this same list instance, so it is filled before the adapter is created.
     * It is cleared first so that a recreated view does not duplicate rows.
     */
    public final ArrayList<WordItem> words = new ArrayList<>();

    public WordsStudyFragment() {
        bookId = -1;
        lessonId = -1;
        lessonType = -1;
    }

    /**
     * i holds the id being checked, so the error log names the first missing view. If either view
     * is missing, null is returned and binding stays unset, so a later getBinding call throws.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_words_study, container, false);
        int i = R.id.lvResults;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.lvResults);
        if (recyclerView != null) {
            i = R.id.noResultsText;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.noResultsText);
            if (textView != null) {
                this.binding = new WordsStudyBinding((ConstraintLayout) rootView, recyclerView, textView);
                return getBinding().root;
            }
        }
        Logger2.error("Missing required view with ID: " + rootView.getResources().getResourceName(i));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The menu is fetched first because the toggles and the back-press callback below use it.
        Menu menu = ((MainActivity) requireActivity()).setupToolbarMenu();

        QuizListBinding lessonArgs = new QuizListBinding(Reflection.getOrCreateKotlinClass(LessonArgs.class), new FragmentAction(5, this));
        this.bookId = ((LessonArgs) lessonArgs.getValue()).getBookId();
        this.lessonId = ((LessonArgs) lessonArgs.getValue()).getLessonId();

        Base base = Base.instance;
        // The lesson row must exist, because the first column of the first row is read without
        // checking the result of moveToFirst.
        Cursor lessonCursor = AppSettings.getDatabase().rawQuery("SELECT is_a FROM lessons WHERE lesson_id = " + this.lessonId, null);
        lessonCursor.moveToFirst();
        this.lessonType = lessonCursor.getInt(0);
        lessonCursor.close();

        // Only words matching both bookId and lessonId are loaded. Each value is read by column
        // name, so the order of the table's columns does not matter.
        Cursor wordCursor = AppSettings.getDatabase().rawQuery(StringUtils2.formatIndexPair(this.bookId, this.lessonId, "SELECT * FROM words WHERE book_id = ", " AND lesson_id = "), null);
        this.words.clear();
        while (wordCursor.moveToNext()) {
            String word = wordCursor.getString(wordCursor.getColumnIndex("word"));
            String meaning = wordCursor.getString(wordCursor.getColumnIndex("meaning"));
            String note = wordCursor.getString(wordCursor.getColumnIndex("note"));
            int marked = wordCursor.getInt(wordCursor.getColumnIndex("marked"));
            wordCursor.getString(wordCursor.getColumnIndex("picture"));
            int wordId = wordCursor.getInt(wordCursor.getColumnIndex("word_id"));
            // The picture is left out; 32 marks it as taking its default value.
            this.words.add(new WordItem(wordId, word, meaning, note, marked, null, 32));
        }
        wordCursor.close();

        RecyclerView lvResults = getBinding().lvResults;
        lvResults.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        lvResults.setLayoutManager(new LinearLayoutManager(lvResults.getContext(), 1, false));

        MainActivity instance = MainActivity.instance;
        MainActivity activity = AppContainer.getMainActivity();
        this.myAdapter = new ResultAdapter(activity, this.words);
        lvResults.setAdapter(getAdapter());

        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The toggles are shown and wired only
        // when there are words to act on.
        if (this.words.size() == 0) {
            getBinding().noResultsText.setText("لغات این درس در بروزرسانی بعدی قرار خواهند گرفت.");
            getBinding().noResultsText.setVisibility(0);
        } else {
            getBinding().noResultsText.setVisibility(8);
            MenuItem switchWordOrMeaning = menu.findItem(R.id.menu_switchShowAnswerButton);
            MenuItem switchWordToMeaning = menu.findItem(R.id.menu_wordsWordToMeaning);
            // Each BooleanRef is a mutable flag shared with its ToggleClickListener. Both flags
            // start true, and only for lesson type 948 are they replaced by saved values. For
            // example, with no saved preferences the show-answer flag becomes false and the
            // eye-off icon is set below.
            Ref.BooleanRef pressState = new Ref.BooleanRef();
            pressState.element = true;
            Ref.BooleanRef pressState2 = new Ref.BooleanRef();
            pressState2.element = true;
            if (this.lessonType == 948) {
                Base base2 = Base.instance;
                pressState.element = AppSettings.getPrefs().getBoolean("WordsShowAnswer", false);
                pressState2.element = AppSettings.getPrefs().getBoolean("WordsWordToMeaning", true);
            }
            if (pressState.element) {
                switchWordOrMeaning.setIcon(R.drawable.ic_baseline_visibility_on_24);
            } else {
                switchWordOrMeaning.setIcon(R.drawable.ic_baseline_visibility_off_24);
            }
            switchWordOrMeaning.setVisible(true);
            switchWordToMeaning.setVisible(true);
            // The two listeners differ only in their item, their flag and the last argument: 0 for
            // the show-answer item and 1 for the word-to-meaning item.
            switchWordOrMeaning.setOnMenuItemClickListener(new ToggleClickListener(switchWordOrMeaning, this, pressState, 0));
            MenuItem.OnMenuItemClickListener onMenuItemClickListener = new ToggleClickListener(switchWordToMeaning, this, pressState2, 1);

            switchWordToMeaning.setOnMenuItemClickListener(onMenuItemClickListener);
        }
        // The callback is bound to the view's lifecycle owner, so it is removed when this view is
        // destroyed and repeated visits do not stack callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BaseBackPressedCallback(9, menu));
        Base base3 = Base.instance;
        // The help overlay is shown only once.
        if (AppSettings.getPrefs().getString("wordsHelp", null) == null) {
            // The flag is stored before the overlay is built, so the overlay is not offered again
            // on a later visit even if this one does not finish.
            AppSettings.getPrefs().edit().putString("wordsHelp", "A").apply();
            MainActivity showcaseActivity = AppContainer.getMainActivity();

            ShowcaseConfig showcaseConfig = new ShowcaseConfig();
            TextStyler showcaseRenderer = new TextStyler();
            // dpToPx turns each dp value into device pixels before it goes into the config.
            int showcaseAlpha = AppSettings.getApp().dpToPx(72.0f);
            int showcaseWidth = AppSettings.getApp().dpToPx(60.0f);
            int showcaseHorizontalMargin = AppSettings.getApp().dpToPx(40.0f);
            int showcaseVerticalMargin = AppSettings.getApp().dpToPx(40.0f);

            showcaseConfig.alpha = showcaseAlpha;
            showcaseConfig.width = showcaseWidth;
            showcaseConfig.horizontalMargin = showcaseHorizontalMargin;
            showcaseConfig.verticalMargin = showcaseVerticalMargin;
            String message = "مخفی کردن معنی با علامت سوال\nو مشاهده معنی با کلیک روی علامت سوال\nاین قابلیت هنگام حفظ کردن لغات و پرسیدن معنی از خود مفید است.";
            showcaseConfig.message = message;
            showcaseConfig.textSize = 18;
            showcaseConfig.textStyle = 1;
            showcaseConfig.helper = new SmsRetrieverHelper();
            new ShowcaseOverlay(showcaseActivity, showcaseConfig, showcaseRenderer).show();
        }
    }

    /**
     * When binding is null, throwUninitialized is called with the field name, and the throw null
     * that follows means the method cannot return normally in that case.
     */
    public final WordsStudyBinding getBinding() {
        WordsStudyBinding wordsStudyBinding = this.binding;
        if (wordsStudyBinding != null) {
            return wordsStudyBinding;
        }
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }

    /**
     * As with getBinding, this is valid only after onViewCreated has created the adapter.
     */
    public final ResultAdapter getAdapter() {
        ResultAdapter resultAdapter = this.myAdapter;
        if (resultAdapter != null) {
            return resultAdapter;
        }
        PlanningAlarmUtils.throwUninitialized("myAdapter");
        throw null;
    }
}
