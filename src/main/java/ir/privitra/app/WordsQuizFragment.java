/*
 * Runs a multiple-choice vocabulary quiz for one lesson of a book. onViewCreated loads the
 * lesson's words from the database and, when there are at most four, pads the list with words from
 * the book's other lessons so that four distinct meanings can be offered. With fewer than five
 * words in all it shows a toast and leaves. Otherwise showQuestion presents words[currentIndex]
 * with its correct meaning in a random one of four option views, the other three being meanings of
 * other random words. The fields words, currentIndex, paddingCount and questionCount are shared
 * between these methods and the click listeners built here, and finishQuiz reports correctCount,
 * wrongCount and the word count to a result dialog.
 */
package ir.privitra.app;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.FragmentAction;
import unnamed.CollectionUtils;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Reflection;
import unnamed.ClickListenerFactory;
import unnamed.MultiActionClickListener;
import unnamed.OnClickDispatcher;
import unnamed.Request2;
import unnamed.QuizListBinding;
import unnamed.ResultDialogFragment;
import unnamed.ShapeAppearanceBuilder;
import unnamed.PlanningAlarmUtils;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;
import unnamed.ViewFinder;
import unnamed.StringUtils2;
import unnamed.Logger2;
import unnamed.WordActionClickListener;
import unnamed.WordItem;
import unnamed.WordsQuizFragmentArgs;

public final class WordsQuizFragment extends BaseFragment {
    /**
     * The lesson's words come first, then any padding words; at the last lesson question
     * showQuestion trims the padding off.
     */
    public final ArrayList words = new ArrayList<>();
    /**
     * Handed to the result dialog by finishQuiz.
     */
    public final ArrayList missedWords = new ArrayList<>();
    /**
     * Index into words of the word now asked about.
     */
    public int currentIndex;
    /**
     * Number of lesson words only, the denominator of the progress text, e.g. 2 lesson words plus
     * 3 padding words give 2.
     */
    public int questionCount;
    /**
     * The number of padding rows requested, 5 minus the lesson's word count; it stays 0 when the
     * lesson has more than four words, and it keeps the requested number even if the query returns
     * fewer rows.
     */
    public int paddingCount;
    /**
     * These two counts and words.size() form the tag of the result dialog in finishQuiz.
     */
    public int correctCount;
    public int wrongCount;
    public Request2 binding;
    /**
     * The four option views in a fixed order; showQuestion uses the position in this list as the
     * slot that randomPlace may pick.
     */
    public List optionsList;
    public OnClickDispatcher optionsClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View view = getLayoutInflater().inflate(R.layout.fragment_words_quiz, container, false);
        // id always holds the view being looked up, so the error at the end names the first
        // missing one.
        int id = R.id.btn_next;
        MaterialButton button2 = (MaterialButton) ViewFinder.findById(view, R.id.btn_next);
        if (button2 != null) {
            id = R.id.btn_stop;
            MaterialButton button3 = (MaterialButton) ViewFinder.findById(view, R.id.btn_stop);
            if (button3 != null) {
                id = R.id.close;
                // The close button, linearLayout and ll_btns are only checked for presence; none
                // of them is kept in the binding.
                if ((MaterialButton) ViewFinder.findById(view, R.id.close) != null) {
                    id = R.id.headerLayout;
                    // The remaining content views are looked up inside headerLayout, not the root.
                    View headerLayout = ViewFinder.findById(view, R.id.headerLayout);
                    if (headerLayout != null) {
                        id = R.id.img_mark;
                        ImageView imageView = (ImageView) ViewFinder.findById(headerLayout, R.id.img_mark);
                        if (imageView != null) {
                            id = R.id.img_play;
                            ImageView imageView2 = (ImageView) ViewFinder.findById(headerLayout, R.id.img_play);
                            if (imageView2 != null) {
                                id = R.id.img_word;
                                ImageView imageView3 = (ImageView) ViewFinder.findById(headerLayout, R.id.img_word);
                                if (imageView3 != null) {
                                    id = R.id.meaningsList;
                                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(headerLayout, R.id.meaningsList);
                                    if (recyclerView != null) {
                                        NestedScrollView nestedScrollView = (NestedScrollView) headerLayout;
                                        id = R.id.shape_option1;
                                        TextView shape_option1 = (TextView) ViewFinder.findById(headerLayout, R.id.shape_option1);
                                        if (shape_option1 != null) {
                                            id = R.id.shape_option2;
                                            TextView shape_option2 = (TextView) ViewFinder.findById(headerLayout, R.id.shape_option2);
                                            if (shape_option2 != null) {
                                                id = R.id.shape_option3;
                                                TextView shape_option3 = (TextView) ViewFinder.findById(headerLayout, R.id.shape_option3);
                                                if (shape_option3 != null) {
                                                    id = R.id.shape_option4;
                                                    TextView shape_option4 = (TextView) ViewFinder.findById(headerLayout, R.id.shape_option4);
                                                    if (shape_option4 != null) {
                                                        id = R.id.shape_question;
                                                        TextView shape_question = (TextView) ViewFinder.findById(headerLayout, R.id.shape_question);
                                                        if (shape_question != null) {
                                                            id = R.id.shape_word;
                                                            TextView shape_word = (TextView) ViewFinder.findById(headerLayout, R.id.shape_word);
                                                            if (shape_word != null) {
                                                                id = R.id.txtResultMeaning;
                                                                TextView txtResultMeaning = (TextView) ViewFinder.findById(headerLayout, R.id.txtResultMeaning);
                                                                if (txtResultMeaning != null) {
                                                                    id = R.id.txt_word;
                                                                    TextView txt_word = (TextView) ViewFinder.findById(headerLayout, R.id.txt_word);
                                                                    if (txt_word != null) {
                                                                        // ShapeAppearanceBuilder serves only as a holder of
                                                                        // views here, and its field names do not match their
                                                                        // roles: topLeftCorner is img_mark, topRightCorner
                                                                        // img_play, bottomRightCorner img_word,
                                                                        // bottomLeftCorner meaningsList, the four CornerSize
                                                                        // fields are options 1 to 4, topEdge is
                                                                        // shape_question, rightEdge shape_word, bottomEdge
                                                                        // txtResultMeaning and leftEdge txt_word.
                                                                        ShapeAppearanceBuilder contentViews = new ShapeAppearanceBuilder(0);
                                                                        contentViews.topLeftCorner = imageView;
                                                                        contentViews.topRightCorner = imageView2;
                                                                        contentViews.bottomRightCorner = imageView3;
                                                                        contentViews.bottomLeftCorner = recyclerView;
                                                                        contentViews.topLeftCornerSize = shape_option1;
                                                                        contentViews.topRightCornerSize = shape_option2;
                                                                        contentViews.bottomRightCornerSize = shape_option3;
                                                                        contentViews.bottomLeftCornerSize = shape_option4;
                                                                        contentViews.topEdge = shape_question;
                                                                        contentViews.rightEdge = shape_word;
                                                                        contentViews.bottomEdge = txtResultMeaning;
                                                                        contentViews.leftEdge = txt_word;
                                                                        CoordinatorLayout rootView = (CoordinatorLayout) view;
                                                                        id = R.id.linearLayout;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findById(view, R.id.linearLayout);
                                                                        if (linearLayout != null) {
                                                                            id = R.id.ll_btns;
                                                                            MaterialCardView ll_btns = (MaterialCardView) ViewFinder.findById(view, R.id.ll_btns);
                                                                            if (ll_btns != null) {
                                                                                // btn_next and btn_stop are passed in that order
                                                                                // with the content-view holder; onViewCreated later
                                                                                // reaches them through the binding's nextButton and
                                                                                // stopButton.
                                                                                this.binding = new Request2(rootView, button2, button3, contentViews, 15);
                                                                                return (CoordinatorLayout) this.getBinding().rootView;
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

        // A missing view gives a null result view, and getBinding would then throw for an unset
        // binding.
        Logger2.error("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        QuizListBinding argsLazy = new QuizListBinding(Reflection.getOrCreateKotlinClass(WordsQuizFragmentArgs.class),
                new FragmentAction(4, this));
        // Both ids come from the navigation arguments, read through the same lazy holder.
        int bookId = ((WordsQuizFragmentArgs) argsLazy.getValue()).getBookId();
        int lessonId = ((WordsQuizFragmentArgs) argsLazy.getValue()).getLessonId();
        Base app = Base.instance;
        String query = StringUtils2.concat(bookId, lessonId, "SELECT * FROM words WHERE book_id = ", " AND lesson_id = ");
        Cursor words = AppSettings.getDatabase().rawQuery(query, null);
        words.getClass();
        // Clearing first keeps the list from holding rows twice when the view is recreated on the
        // same fragment instance.
        this.words.clear();
        while (words.moveToNext()) {
            int wordId = words.getInt(words.getColumnIndex("word_id"));
            String word = words.getString(words.getColumnIndex("word"));
            String meaning = words.getString(words.getColumnIndex("meaning"));
            String picture = words.getString(words.getColumnIndex("picture"));
            int marked = words.getInt(words.getColumnIndex("marked"));
            // A null word or meaning column throws NullPointerException here, while a null picture
            // is allowed and later hides the image.
            this.words.add(new WordItem(wordId, Objects.requireNonNull(word), Objects.requireNonNull(meaning),
                    null, marked, picture, 8));
        }
        words.close();
        // With at most four lesson words, rows of the book's other lessons are appended. Example:
        // 3 lesson words give paddingCount 2, and the query is limited to 2 rows.
        if (this.words.size() <= 4) {
            // fill up with other words of the book so that there are enough options
            paddingCount = 5 - this.words.size();
            Base app2 = Base.instance;
            // The three values are bound as strings, LIMIT included, so the cap equals
            // paddingCount.
            String query2 = "SELECT * FROM words WHERE book_id = ? AND lesson_id != ? LIMIT ?";
            Cursor words2 = AppSettings.getDatabase().rawQuery(query2, new String[]{String.valueOf(bookId),
                    String.valueOf(lessonId), String.valueOf(paddingCount)});
            words2.getClass();
            while (words2.moveToNext()) {
                int wordId = words2.getInt(words2.getColumnIndex("word_id"));
                String word = words2.getString(words2.getColumnIndex("word"));
                String meaning = words2.getString(words2.getColumnIndex("meaning"));
                String picture = words2.getString(words2.getColumnIndex("picture"));
                int marked = words2.getInt(words2.getColumnIndex("marked"));
                this.words.add(new WordItem(wordId, Objects.requireNonNull(word),
                        Objects.requireNonNull(meaning), null, marked, picture, 8));
            }
            words2.close();
        }

        this.questionCount = this.words.size();
        // Fewer than five words in all cannot fill the four distinct options. For example, 1
        // lesson word with only 2 other rows in the book gives 3, a toast starting with "3" and a
        // return to the previous screen; the 0 passed is Toast.LENGTH_SHORT.
        if (this.questionCount <= 4) {
            Toast.makeText(requireContext(), this.questionCount
                    + " \u0633\u0648\u0627\u0644 \u0628\u0631\u0627\u06cc \u0622\u0632\u0645\u0648\u0646 \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a!",
                    0).show();
            ViewUtils.findNavigator(this).popBackStack();
        } else {
            // Padding words are options only, never questions: 2 lesson words plus 3 padding give
            // 2 questions, and a 6-word lesson with paddingCount 0 gives 6.
            questionCount = this.words.size() - paddingCount;

            final Request2 binding = this.getBinding();
            ShapeAppearanceBuilder shapes = (ShapeAppearanceBuilder) binding.contentViews;
            ((ImageView) shapes.topLeftCorner).setOnClickListener(new WordActionClickListener(this, shapes, 0));
            ((ImageView) shapes.topRightCorner).setOnClickListener(new WordActionClickListener(this, shapes, 1));
            // The order here fixes which view is slot 0 to 3 in showQuestion.
            this.optionsList = CollectionUtils.listOf(new TextView[]{
                        (TextView) shapes.topLeftCornerSize,
                        (TextView) shapes.topRightCornerSize,
                        (TextView) shapes.bottomRightCornerSize,
                        (TextView) shapes.bottomLeftCornerSize});

            // One listener serves all four options; showQuestion attaches it to each of them for
            // every question.
            this.optionsClickListener = new OnClickDispatcher(8, this, shapes);
            final RecyclerView bottomLeft = (RecyclerView) shapes.bottomLeftCorner;

            bottomLeft.setVisibility(View.GONE);

            // Starts at the first word; showQuestion reads and may change currentIndex.
            currentIndex = 0;
            showQuestion();

            ((MaterialButton) binding.stopButton).setOnClickListener(new ClickListenerFactory(19, this, binding));
            ((MaterialButton) binding.nextButton).setOnClickListener(new MultiActionClickListener(23, this));
        }

    }

    /**
     * The tag string is "correct,wrong,total", e.g. "7,2,9"; total is words.size() at the time of
     * the call, which after the trim in showQuestion is the lesson's word count. The dialog goes
     * to the activity's fragment manager, and this fragment then pops itself off the back stack.
     */
    public final void finishQuiz() {
        new ResultDialogFragment(missedWords).show(this.requireActivity().getSupportFragmentManager(),
                this.correctCount + "," + this.wrongCount + "," + this.words.size());
        ViewUtils.findNavigator(this).popBackStack();
    }

    /**
     * Throws through throwUninitialized if onCreateView has not set the binding; the following
     * throw only tells the compiler that the branch cannot fall through.
     */
    public final Request2 getBinding() {
        Request2 binding = this.binding;
        if (binding == null) {
            PlanningAlarmUtils.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Same guard as getBinding, for a list set only on the successful path of onViewCreated.
     */
    public final List getOptionsList() {
        List optionsList = this.optionsList;
        if (optionsList == null) {
            PlanningAlarmUtils.throwUninitialized("optionsList");
            throw null;
        }
        return optionsList;
    }

    public final void showQuestion() {
        // True from the last lesson question on: with 8 words and paddingCount 3 the last question
        // has index 4, and 8 - 1 - 3 = 4, so the stop button is hidden there.
        if (currentIndex >= (words.size() - 1) - paddingCount) {
            MaterialButton btn_stop = (MaterialButton) getBinding().stopButton;
            // hide the button on the last question
            btn_stop.setVisibility(View.GONE);
            // An index past the end of the list is clamped back to the last entry, and the method
            // returns with the views unchanged.
            if (currentIndex >= words.size()) {
                currentIndex = words.size() - 1;
                return;
            }
        }
        // The shared option listener is attached to all four options again for each question.
        for (Object item : getOptionsList()) {
            TextView option = (TextView) item;
            OnClickDispatcher listener = this.optionsClickListener;
            if (listener == null) {
                PlanningAlarmUtils.throwUninitialized("optionsClickListener");
                throw null;
            }
            option.setOnClickListener(listener);
        }
        ShapeAppearanceBuilder shapes = (ShapeAppearanceBuilder) this.getBinding().contentViews;
        // The mark icon follows the word's marked flag, where 0 selects the first image.
        if (((WordItem) this.words.get(currentIndex)).marked == 0) {
            ((ImageView) shapes.topLeftCorner).setImageResource(2131231006);
        } else {
            ((ImageView) shapes.topLeftCorner).setImageResource(R.drawable.marked);
        }
        // The play icon is chosen by whether the word has audio.
        if (((WordItem) this.words.get(currentIndex)).audio != null) {
            ((ImageView) shapes.topRightCorner).setImageResource(R.drawable.play);
        } else {
            ((ImageView) shapes.topRightCorner).setImageResource(R.drawable.play_off);
        }
        // Per the mapping in onCreateView: the word image, the progress text, and
        // txtResultMeaning, which gets the word itself.
        final ImageView image = (ImageView) shapes.bottomRightCorner;
        final TextView shape_word = (TextView) shapes.rightEdge;
        final TextView word = (TextView) shapes.bottomEdge;
        // Show question
        shape_word.setText((currentIndex + 1) + "/" + this.questionCount);
        word.setText(((WordItem) words.get(currentIndex)).word);
        words.size();

        // Slot 0 holds the correct word's index; the next three get distinct distractor indices.
        ArrayList options = CollectionUtils.arrayListOf(new Integer[]{currentIndex, 0, 0, 0});
        int randomIndex1;
        // pick three more distinct random word indices that differ from the current index
        do {
            // Each loop draws from 0 to words.size() - 1 until the index differs from those
            // already chosen, so it needs at least four words to end; onViewCreated only gets here
            // with at least five.
            randomIndex1 = randomIndex(this, words.size() - 1);
        } while (randomIndex1 == (int) options.get(0));
        options.set(1, randomIndex1);
        int randomIndex2;
        do {
            randomIndex2 = randomIndex(this, words.size() - 1);
        } while (randomIndex2 == (int) options.get(0) || randomIndex2 == (int) options.get(1));
        options.set(2, randomIndex2);
        int randomIndex3;
        do {
            randomIndex3 = randomIndex(this, words.size() - 1);
        } while (randomIndex3 == (int) options.get(0) || randomIndex3 == (int) options.get(1) || randomIndex3 == (int) options.get(2));
        options.set(3, randomIndex3);
        // random position for the correct meaning among the options
        final int randomPlace = randomIndex(this, 3);
        final List shuffleOptions = options;
        int optionCount = getOptionsList().size();
        // otherIndex counts the slots filled with distractors, so they take options 1, 2 and 3 in
        // turn. E.g. randomPlace 2 fills slot 0 from options[1], slot 1 from options[2], slot 2
        // with the correct meaning and slot 3 from options[3].
        int otherIndex = 0;
        for (int i = 0; i < optionCount; i++) {
            ((TextView) getOptionsList().get(i)).setBackgroundResource(R.drawable.my_button_);
            ((TextView) getOptionsList().get(i)).setTextColor(requireContext().getColor(R.color.btn_text));
            // Every question applies the same background, text colour, 12/8 dp margins and 10/16
            // dp padding to all four options.
            final View option = (View) getOptionsList().get(i);
            Base app = Base.instance;
            ViewUtils2.setViewMargins((TextView) option, option, AppSettings.getApp().dpToPx(12f),
                    AppSettings.getApp().dpToPx(8f), AppSettings.getApp().dpToPx(12f), AppSettings.getApp().dpToPx(8f));
            ((TextView) getOptionsList().get(i)).setPadding(AppSettings.getApp().dpToPx(10f), AppSettings.getApp().dpToPx(16f),
                    AppSettings.getApp().dpToPx(10f), AppSettings.getApp().dpToPx(16f));
            if (randomPlace == i) {
                ((TextView) getOptionsList().get(i)).setText(((WordItem) words.get(currentIndex)).meaning);
            } else {
                otherIndex++;
                ((TextView) getOptionsList().get(i)).setText(
                        ((WordItem) words.get((int) shuffleOptions.get(otherIndex))).meaning);
            }
        }
        // Only a non-null, non-empty picture name shows the image; otherwise the view is hidden.
        if (((WordItem) words.get(currentIndex)).picture != null
                && !((WordItem) words.get(currentIndex)).picture.equals("")) {
            image.setVisibility(View.VISIBLE);
            final String image_name = ((WordItem) words.get(currentIndex)).picture;
            // load image as Drawable
            String fileName = image_name.toLowerCase(Locale.ROOT);
            fileName.getClass();
            Drawable d = null;
            try {
                // get input stream
                InputStream ims = Base.instance.getAssets().open(fileName);
                d = Drawable.createFromStream(ims, null);
            } catch (IOException ex) {
                // If the asset cannot be opened, d stays null and the image view, though visible,
                // is left empty.
                ex.printStackTrace();
            }
            image.setImageDrawable(d);
        } else {
            image.setVisibility(View.GONE);
        }
        // On the last lesson question the padding words are dropped, leaving only the lesson's
        // words for later steps and for the size in finishQuiz. E.g. 2 lesson words plus 3
        // padding: at index 1, 1 + 1 == 5 - 3, so indices 0 and 1 are kept.
        if ((currentIndex + 1) == words.size() - paddingCount) {
            // keep only the words before the padding words
            final List itemsToRemove = new ArrayList();
            int counter = 0;
            for (Object x : words) {
                // Keeps items with index 0 to words.size() - paddingCount - 1, which are the
                // lesson's words.
                if (counter <= words.size() - paddingCount - 1)
                    itemsToRemove.add(x);
                counter++;
            }
            this.words.clear();
            this.words.addAll(itemsToRemove);
            // The new last index equals the current one, because currentIndex + 1 was the number
            // of entries kept.
            currentIndex = words.size() - 1;
        }
    }

    /**
     * Math.random() lies in [0, 1), so the truncated product lies from 0 to i inclusive; i = 3
     * gives 0, 1, 2 or 3.
     */
    public static int randomIndex(WordsQuizFragment fragment, int i) {
        return (int) (Math.random() * (i + 1) + 0.0);
    }
}
