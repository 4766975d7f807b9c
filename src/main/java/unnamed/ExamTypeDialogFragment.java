/*
 * Dialog fragment that shows an exam's title, duration and question count and lets the user choose
 * between two exam types. onCreateView builds the binding by finding each required child view, and
 * onViewCreated reads the starting choice from preferences, fills the texts and attaches
 * listeners. animateSelection and updateLayout show or hide the content area by clipping and
 * translating views from expandFraction, where 1 is fully shown and 0 fully hidden, instead of
 * resizing them. fadeAnimator holds at most one running animation; it is cancelled before a new
 * one starts and when the view is destroyed. onStart sets the window width from the screen width.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.R;

public final class ExamTypeDialogFragment extends BaseDialogFragment2 {

    public final int examId;
    public final int durationMinutes;
    public final int questionCount;
    public final int examIndex;

    public final String examTitle;

    /**
     * True selects the first radio button; it sets the target fraction, the second button's label
     * and which radio gets which font.
     */
    public boolean examType;
    /**
     * The running expand/collapse animator, or null; updateLayout checks it so content is not
     * hidden while an animation is pending.
     */
    public ValueAnimator fadeAnimator;

    /**
     * Current expansion from 0, content fully clipped away, to 1, fully shown; it starts at 1.
     */
    public float expandFraction;
    public ExamTypeBinding binding;
    /**
     * Two rectangles reused on every updateLayout call rather than allocated each time;
     * collapsedClip clips the content and contentClip clips the root.
     */
    public final Rect collapsedClip = new Rect();
    public final Rect contentClip = new Rect();

    public ExamTypeDialogFragment(int examId, int durationMinutes, int questionCount, int examIndex, String examTitle) {

        this.examId = examId;
        this.durationMinutes = durationMinutes;
        this.questionCount = questionCount;
        this.examIndex = examIndex;
        this.examTitle = examTitle;
        this.expandFraction = 1.0f;
    }

    /**
     * Valid only after onCreateView has built the binding; before that throwUninitialized is
     * called, and if it returns, throw null raises NullPointerException.
     */
    public ExamTypeBinding getBinding() {
        ExamTypeBinding ExamTypeBinding = binding;
        if (ExamTypeBinding != null) {
            return ExamTypeBinding;
        }
        PlanningAlarmUtils.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // getClass forces a NullPointerException here when inflater is null.
        inflater.getClass();
        // attachToRoot is false, so container only supplies layout parameters and the view is not
        // added to it here.
        View inflate = inflater.inflate(2131558500, container, false);

        // Each lookup first stores its id, so when any view is missing the error below names the
        // first id that failed.
        int id = R.id.first_button;
        MaterialButton firstButton = (MaterialButton) ViewFinder.findView(inflate, R.id.first_button);
        if (firstButton != null) {

            id = R.id.second_button;
            MaterialButton secondButton = (MaterialButton) ViewFinder.findView(inflate, R.id.second_button);
            if (secondButton != null) {

                id = R.id.imageView2;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findView(inflate, R.id.imageView2);
                if (contentLayout != null) {

                    id = R.id.imageView3;
                    // imageView3 and the radio group must exist, but neither is kept in the
                    // binding.
                    if ((LinearLayout) ViewFinder.findView(inflate, R.id.imageView3) != null) {

                        id = R.id.imageView4;
                        View view = ViewFinder.findView(inflate, R.id.imageView4);
                        if (view != null) {
                            // The inflated root is cast to LinearLayout only after the earlier
                            // lookups succeed.
                            LinearLayout rootLayout = (LinearLayout) inflate;

                            id = R.id.imageView5;
                            LinearLayout footer = (LinearLayout) ViewFinder.findView(inflate, R.id.imageView5);
                            if (footer != null) {

                                id = R.id.exam_type_one;
                                MaterialRadioButton examOne = (MaterialRadioButton) ViewFinder.findView(inflate, R.id.exam_type_one);
                                if (examOne != null) {

                                    id = R.id.exam_type;
                                    if ((RadioGroup) ViewFinder.findView(inflate, R.id.exam_type) != null) {

                                        id = R.id.exam_type_two;
                                        MaterialRadioButton examTwo = (MaterialRadioButton) ViewFinder.findView(inflate, R.id.exam_type_two);
                                        if (examTwo != null) {

                                            id = R.id.sign;
                                            TextView sign = (TextView) ViewFinder.findView(inflate, R.id.sign);
                                            if (sign != null) {

                                                id = R.id.tat;
                                                TextView title = (TextView) ViewFinder.findView(inflate, R.id.tat);
                                                if (title != null) {

                                                    id = R.id.txt_Number;
                                                    TextView txt = (TextView) ViewFinder.findView(inflate, R.id.txt_Number);
                                                    if (txt != null) {
                                                        this.binding = new ExamTypeBinding(
                                                                rootLayout,
                                                                firstButton,
                                                                secondButton,
                                                                contentLayout,
                                                                view,
                                                                footer,
                                                                examOne,
                                                                examTwo,
                                                                sign,
                                                                title,
                                                                txt
                                                        );
                                                        return (LinearLayout) getBinding().root;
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

        // Reached only when a lookup returned null; logs the resource name of the last recorded id
        // and returns null without assigning binding.
        Logger2.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        // Stops any running animation so it does not keep updating views of a layout that is being
        // destroyed.
        ValueAnimator anim = fadeAnimator;
        if (anim != null) {
            anim.cancel();
        }
        fadeAnimator = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is the screen width minus 24 dp, capped at 520 dp, and height -2 is
                // WRAP_CONTENT; at density 2 on a 1200 px screen the desired 1152 px exceeds the
                // 1040 px cap, so 1040 px is used.
                float density = getResources().getDisplayMetrics().density;

                int width = getResources().getDisplayMetrics().widthPixels;
                int horizontalPadding = (int) (24.0f * density);

                int desiredWidth = width - horizontalPadding;
                int maxWidth = (int) ((520.0f * density));

                int finalWidth = Math.min(desiredWidth, maxWidth);

                int finalHeight = -2;

                window.setLayout(finalWidth, finalHeight);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // getClass throws NullPointerException if the view is null.
        view.getClass();

        LinearLayout root = (LinearLayout) getBinding().root;

        ExamTypeLayoutListener listener = new ExamTypeLayoutListener(1, this);
        root.addOnLayoutChangeListener(listener);

        Base base = Base.instance;
        // The starting choice is the SettingExamType preference, which defaults to true, the first
        // type, when unset.
        examType = AppSettings.getPrefs().getBoolean("SettingExamType", true);

        ExamTypeBinding b = getBinding();

        MaterialRadioButton one = (MaterialRadioButton) b.examTypeOneRadio;
        boolean examType = this.examType;

        // The radios are set to opposite states before the change listener is attached, so this
        // initial setting does not trigger it.
        one.setChecked(examType);
        ((MaterialRadioButton) b.examTypeTwoRadio).setChecked(!examType);

        // animate is false, so the first display jumps straight to the chosen state with no
        // animation.
        animateSelection(false);

        one.setOnCheckedChangeListener(new ExamTypeRadioListener(this));

        TextView titleView = (TextView) b.titleView;
        titleView.setText("امتحان " + examTitle);

        int durationTotal = durationMinutes;

        // The total is split into whole hours and leftover minutes: 120 gives minutes 0 and the
        // hours-only form with 2, while 90 gives 1 and 30 and the form "(1:30)"; minutes are not
        // zero-padded, so 65 shows 1:5.
        int hours = durationTotal / 60;
        int minutes = durationTotal - (hours * 60);

        TextView durationView = (TextView) b.durationView;
        if (minutes == 0) {
            String text = "مدت امتحان: " + durationTotal + " دقیقه (" + hours + " ساعت)";
            durationView.setText(text);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("مدت امتحان: ");
            sb.append(durationTotal);
            sb.append(" دقیقه (");
            sb.append(hours);
            sb.append(":");
            sb.append(minutes);
            sb.append(")");
            durationView.setText(sb.toString());
        }

        TextView questionCountView = (TextView) b.questionCountView;
        questionCountView.setText("تعداد سوالات: " + questionCount);

        // Both buttons use the same listener class and differ only in the integer passed with this
        // fragment.
        ExamTypeButtonListener clickListener = new ExamTypeButtonListener(this, 0);

        MaterialButton firstButton = (MaterialButton) b.firstButton;
        firstButton.setOnClickListener(clickListener);

        MaterialButton secondButton = (MaterialButton) getBinding().secondButton;
        secondButton.setOnClickListener(new ExamTypeButtonListener(this, 1));
    }

    /**
     * Moves expandFraction toward 1 when the first type is selected and toward 0 otherwise, then
     * updates the second button's label and the radio fonts; animate chooses between an animated
     * and an instant change.
     */
    public final void animateSelection(boolean animate) {
        boolean isOne = examType;

        // Listeners are removed before cancel because cancelling a ValueAnimator also calls its
        // end listeners, which would otherwise run for an animation being replaced.
        Animator animatorToRemove = fadeAnimator;
        if (animatorToRemove != null) {
            animatorToRemove.removeAllListeners();
        }

        ValueAnimator currentAnimator = fadeAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }

        fadeAnimator = null;

        float targetFraction = isOne ? 1.0f : 0.0f;
        ConstraintLayout content = (ConstraintLayout) getBinding().content;

        // Content is made visible before any change so it can be seen while expanding;
        // updateLayout sets it invisible again only when fully collapsed with no animator pending.
        content.setVisibility(View.VISIBLE);

        LinearLayout root = (LinearLayout) getBinding().root;
        // Jumps straight to the target when animation is off, when the root has not been laid out
        // and has no sizes to work from, or when the fraction already matches.
        if (!animate || !root.isLaidOut() || expandFraction == targetFraction) {
            expandFraction = targetFraction;
            updateLayout();
        } else {
            // Starts from the current fraction, so a change made mid-animation continues from
            // where the cancelled one stopped.
            ValueAnimator animator = ValueAnimator.ofFloat(expandFraction, targetFraction);
            animator.setDuration(160L);
            animator.setInterpolator(new DecelerateInterpolator());

            ExamTypeAnimationUpdateListener updateListener = new ExamTypeAnimationUpdateListener(5, this);
            animator.addUpdateListener(updateListener);

            ExamTypeAnimationEndListener animatorListener = new ExamTypeAnimationEndListener(11, this);
            animator.addListener(animatorListener);

            // Stored before start so updateLayout sees a pending animator and keeps the content
            // visible.
            fadeAnimator = animator;
            animator.start();
        }

        // The selected radio gets font 2131296257 and the other gets 2131296260; the second
        // button's label also depends on the type.
        boolean finalIsOne = examType;
        if (finalIsOne) {
            ((MaterialButton) getBinding().secondButton).setText("شروع امتحان");
            applyTypeface((MaterialRadioButton) getBinding().examTypeOneRadio, 2131296257);
            applyTypeface((MaterialRadioButton) getBinding().examTypeTwoRadio, 2131296260);
        } else {
            applyTypeface((MaterialRadioButton) getBinding().examTypeTwoRadio, 2131296257);
            applyTypeface((MaterialRadioButton) getBinding().examTypeOneRadio, 2131296260);
            ((MaterialButton) getBinding().secondButton).setText("مشاهده امتحان");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, 2132083065);
    }

    /**
     * Loads the font with the application context of AppContainer's main activity, so that
     * activity must be available when this runs.
     */
    public static void applyTypeface(TextView textView, int fontResId) {
        MainActivity activity = MainActivity.instance;

        Typeface font = FontLoader.getFont(AppContainer.getMainActivity().getApplicationContext(), fontResId);
        textView.setTypeface(font);
    }

    /**
     * Applies expandFraction by clipping rather than resizing: the bottom part of the content is
     * clipped, the second radio and footer move up by the hidden height to close the gap, and the
     * root is clipped and its background shortened by the same amount.
     */
    public final void updateLayout() {
        LinearLayout root = (LinearLayout) getBinding().root;
        root.getClass();

        ConstraintLayout content = (ConstraintLayout) getBinding().content;

        int rootHeight = root.getHeight();
        // Before layout both heights are 0 and nothing can be computed, so the method returns
        // without changing anything.
        if (rootHeight == 0 || content.getHeight() == 0) {
            return;
        }

        // For example, content height 200 and expandFraction 0.25 give hiddenHeight 150; with a
        // root height of 500 the root is clipped to 350 and shifted down 75, which centres the
        // visible part within the root's full height.
        float rawHiddenHeight = content.getHeight() * (1.0f - expandFraction);
        int hiddenHeight = (int) rawHiddenHeight;
        int clipHeight = root.getHeight() - hiddenHeight;

        collapsedClip.set(0, 0, content.getWidth(), content.getHeight() - hiddenHeight);
        content.setClipBounds(collapsedClip);

        // Content becomes INVISIBLE (4) only when fully collapsed with no animator pending;
        // otherwise it stays VISIBLE (0).
        boolean shouldBeInvisible = (expandFraction == 0.0f && fadeAnimator == null);
        int visibility = shouldBeInvisible ? 4 : 0;
        content.setVisibility(visibility);

        float negativeHiddenHeight = -hiddenHeight;

        MaterialRadioButton secondRadio = (MaterialRadioButton) getBinding().examTypeTwoRadio;
        secondRadio.setTranslationY(negativeHiddenHeight);

        LinearLayout footer = (LinearLayout) getBinding().footer;
        footer.setTranslationY(negativeHiddenHeight);

        int rootWidth = root.getWidth();
        contentClip.set(0, 0, rootWidth, clipHeight);
        root.setClipBounds(contentClip);

        // The background bounds shrink with the clip, so it is drawn only over the visible height.
        Drawable background = root.getBackground();
        if (background != null) {
            int right = root.getWidth();
            background.setBounds(0, 0, right, clipHeight);
        }

        root.setTranslationY(hiddenHeight / 2.0f);
    }

    /** Closes the dialog; allowStateLoss lets it close after the state was saved. */
    public final void b0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
