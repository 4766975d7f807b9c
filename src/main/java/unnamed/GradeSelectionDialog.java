/*
 * Bottom-sheet dialog where a student picks a school stage, then a grade, then, for grades 10 to
 * 12, a field. setupDialog restores the saved choice from preferences, pre-selects it and shows
 * the matching sections; the item lists are shared with their adapters. toggleSection shows or
 * hides the grade and field containers, animating through animateHeight once the view is laid out.
 * submitProfile sends the education code from GRADE_CODE_MAP to the server, and saveUserSelection
 * writes the choice and code to preferences. With the tags "force" and "UpdateProfile" the dialog
 * cannot be cancelled or hidden.
 */
package unnamed;

import retrofit2.Call;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import ir.privitra.app.Base;
import ir.privitra.app.MainActivity;
import ir.privitra.app.model.req.StudentProfileUpdateReq;
import ir.privitra.app.model.res.LoginSmsRes;

import java.util.ArrayList;
import java.util.HashMap;

public class GradeSelectionDialog extends BaseDialogFragment {

    /**
     * -1 means no saved value; setupDialog loads these from the preference keys UserStage,
     * UserGrade and SchoolField.
     */
    public int userStage = -1;
    public int userGrade = -1;
    public int schoolField = -1;

    /**
     * Set to false together with setCancelable(false) in onCreate for the forced tags.
     */
    public boolean dismissable = true;

    /**
     * Built from the runtime class's simple name and this instance's hash, for example
     * "GradeSelectionDialog-1234". It names the registered profile call and is passed to its
     * callback.
     */
    public final String logTag = new StringBuilder(getClass().getSimpleName()).append("-").append(hashCode()).toString();

    public Updatable sectionHost;

    public View dialogView;
    public ViewGroup gradeContainer;
    public ViewGroup fieldContainer;

    public RecyclerView gradeList;
    public RecyclerView fieldList;

    public Button confirmButton;
    /**
     * There is one animator and one pre-draw listener per container. They are kept so
     * toggleSection can cancel a running collapse or drop a pending expand before starting a new
     * one.
     */
    public ValueAnimator gradeAnimator;
    public ValueAnimator fieldAnimator;
    public ViewTreeObserver.OnPreDrawListener gradePreDrawListener;
    public ViewTreeObserver.OnPreDrawListener fieldPreDrawListener;

    public ArrayList<SelectableItem> gradeItems;
    public ArrayList<SelectableItem> fieldItems;

    public ArrayHolder gradeAdapter;
    public ArrayHolder fieldAdapter;

    /**
     * Keyed by GradeStageScore. Lookups build a fresh key each time, so they depend on
     * GradeStageScore's equals and hashCode.
     */
    public static final HashMap GRADE_CODE_MAP;

    @Override
    public final void onStart() {
        super.onStart();

        // getTag() must be non-null here, since equals is called on it. In forced modes the sheet
        // cannot be swiped away.
        if (getTag().equals("force") || getTag().equals("UpdateProfile")) {
            View bottomSheet = getDialog().findViewById(2131362202);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);
            }
        }
    }

    // Maps (stage, grade, field) to the student education code sent to the server
    static {
        GRADE_CODE_MAP = new HashMap();
        // Stages 1 and 2 use field -1. For stage 3 the field matters: for example (3, 11, 2) gives
        // 12 and (3, 11, 3) gives 15.
        GRADE_CODE_MAP.put(new GradeStageScore(1, 3, -1), 1);
        GRADE_CODE_MAP.put(new GradeStageScore(1, 4, -1), 2);
        GRADE_CODE_MAP.put(new GradeStageScore(1, 5, -1), 3);
        GRADE_CODE_MAP.put(new GradeStageScore(1, 6, -1), 4);
        GRADE_CODE_MAP.put(new GradeStageScore(2, 7, -1), 5);
        GRADE_CODE_MAP.put(new GradeStageScore(2, 8, -1), 6);
        GRADE_CODE_MAP.put(new GradeStageScore(2, 9, -1), 7);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 10, 1), 8);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 11, 1), 9);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 12, 1), 10);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 10, 2), 11);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 11, 2), 12);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 12, 2), 13);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 10, 3), 14);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 11, 3), 15);
        GRADE_CODE_MAP.put(new GradeStageScore(3, 12, 3), 16);
    }

    @Override
    public final Dialog onCreateDialog() {
        ThemedDialog dialog = new ThemedDialog(requireContext(), getTheme());
        dialog.setOnShowListener(new DialogShowListener());
        return dialog;
    }

    @Override
    public final void setupDialog(Dialog dialog, int styleResId) {
        // Resource ids are used as given; the inflated view is kept in dialogView for
        // toggleSection and showSnackbar.
        dialogView = View.inflate(getContext(), 2131558484, null);
        dialog.setContentView(dialogView);

        Base app = Base.instance;

        // Saved values default to -1 when the keys are missing.
        userStage = AppSettings.getPrefs().getInt("UserStage", -1);
        userGrade = AppSettings.getPrefs().getInt("UserGrade", -1);
        schoolField = AppSettings.getPrefs().getInt("SchoolField", -1);

        dialogView.findViewById(2131362402).setVisibility(View.GONE);
        confirmButton = dialogView.findViewById(2131362078);

        // Set confirm button text for force/update modes
        if (getTag().equals("force") || getTag().equals("UpdateProfile")) {
            // Forced modes replace the confirm button's label.
            confirmButton.setText("ورود");
        }

        // Set up RecyclerViews for stage, grade, and field selection
        RecyclerView stageList = dialogView.findViewById(2131362748);
        gradeList = dialogView.findViewById(2131362747);
        fieldList = dialogView.findViewById(2131362746);
        // Orientation 0 is horizontal and the layout is not reversed, so each list scrolls
        // sideways.
        stageList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        gradeList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        fieldList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));

        TextView gradeTitle = dialogView.findViewById(2131363160);
        TextView fieldTitle = dialogView.findViewById(2131363159);

        // Initialize section containers (hidden by default)
        gradeContainer = dialogView.findViewById(2131362817);
        fieldContainer = dialogView.findViewById(2131362815);
        // Both sections start hidden; a restored profile or a later selection reveals them.
        gradeContainer.setVisibility(View.GONE);
        fieldContainer.setVisibility(View.GONE);

        // Build the stage list (static)
        ArrayList<SelectableItem> stages = new ArrayList<>();
        // gradeItems and fieldItems are the same lists the adapters display, so in-place edits
        // need a notify call to appear.
        gradeItems = new ArrayList<>();
        fieldItems = new ArrayList<>();
        gradeAdapter = new ArrayHolder(getActivity(), gradeItems);
        fieldAdapter = new ArrayHolder(getActivity(), fieldItems);

        SelectableItem firstStage = new SelectableItem();
        firstStage.stage = 1;
        stages.add(firstStage);
        SelectableItem secondStage = new SelectableItem();
        secondStage.stage = 2;
        stages.add(secondStage);
        SelectableItem thirdStage = new SelectableItem();
        thirdStage.stage = 3;
        stages.add(thirdStage);

        // If the user already has a saved profile, pre-select it and show the matching sections
        if (userStage != -1) {
            for (SelectableItem stage : stages) {
                if (stage.stage == userStage)
                    stage.selected = true;
            }

            if (userGrade != -1) {
                // gradeItems is still empty here, which populateGradeItems needs for its
                // index-based assignments.
                populateGradeItems(userStage);
                gradeContainer.setVisibility(View.VISIBLE);

                for (SelectableItem grade : gradeItems) {
                    if (grade.grade == userGrade)
                        grade.selected = true;
                }

                if (schoolField != -1) {
                    // dialogView has not been laid out yet, so toggleSection applies visibility
                    // directly without animating. For a grade outside 10 to 12 it hides the field
                    // section, fieldItems stays empty and the loop below marks nothing.
                    updateFieldOptions(userGrade);
                    for (SelectableItem fieldOption : fieldItems) {
                        if (fieldOption.field == schoolField)
                            fieldOption.selected = true;
                    }
                }
            }
        }

        gradeList.setAdapter(gradeAdapter);
        fieldList.setAdapter(fieldAdapter);

        ArrayHolder stageAdapter = new ArrayHolder(getActivity(), stages);
        stageList.setAdapter(stageAdapter);

        // The listeners are attached after the adapters are set; each one is given this dialog.
        stageAdapter.onStageSelected = new ItemSelectListener(this);
        gradeAdapter.onGradeSelected = new TypedHolder(19, this);
        fieldAdapter.onFieldSelected = new ItemSelectListener(this);

        app = Base.instance;
        // The login state is read once here and fixed into the confirm listener, so later changes
        // are not seen by it.
        boolean isLoggedIn = AppSettings.isLoggedIn();
        confirmButton.setOnClickListener(new ConfirmClickListener(this, isLoggedIn));
        View close = dialogView.findViewById(2131362414);
        close.setOnClickListener(new ClickDispatcher(3, this));
    }

    /**
     * Clips contentView to rows 0 to height and animates that height from collapsedHeight to
     * targetHeightStart over 170 ms, slowing at the end. toggleSection collapses with (current
     * height, 0), for example 240 down to 0. AnimationEndListener receives isFieldAnimation.
     */
    public final void animateHeight(final ViewGroup contentView, int collapsedHeight, final int targetHeightStart, final boolean isFieldAnimation) {
        final int endHeight = targetHeightStart;
        final int startHeight = collapsedHeight;

        // The clip is applied before the animator starts, so the first frame already matches the
        // start height.
        Rect clipRect = new Rect(0, 0, contentView.getWidth(), startHeight);
        contentView.setClipBounds(clipRect);

        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(170);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(new ClipAnimationListener(clipRect, contentView, 0));
        animator.addListener(new AnimationEndListener(this, contentView, isFieldAnimation));

        // Any container other than gradeContainer is treated as the field section when storing the
        // animator for later cancellation.
        if (contentView == gradeContainer) {
            gradeAnimator = animator;
        } else {
            fieldAnimator = animator;
        }
        animator.start();
    }

    /**
     * Shows field options only for grades 10 to 12 and hides the section for all others.
     */
    public final void updateFieldOptions(int grade) {
        switch (grade) {
            case 10:
            case 11:
            case 12:
                // If options already exist, only the first selected one is cleared, so switching
                // between grades 10 to 12 starts with no field chosen.
                if (!fieldItems.isEmpty()) {
                    for (int i = 0; i < fieldItems.size(); i++) {
                        if (((SelectableItem) fieldItems.get(i)).selected) {
                            ((SelectableItem) fieldItems.get(i)).selected = false;
                            fieldAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } else {
                    // The first build creates three options in display order: field 3, then 1,
                    // then 2.
                    fieldItems.clear();
                    fieldItems.add(new SelectableItem());
                    fieldItems.add(new SelectableItem());
                    fieldItems.add(new SelectableItem());

                    ((SelectableItem) fieldItems.get(0)).field = 3;
                    ((SelectableItem) fieldItems.get(1)).field = 1;
                    ((SelectableItem) fieldItems.get(2)).field = 2;
                }
                // The data is refreshed and a layout requested before toggleSection, so the expand
                // measures the updated list.
                fieldAdapter.notifyDataSetChanged();
                fieldList.requestLayout();
                toggleSection(fieldContainer, true);
                break;

            default:
                toggleSection(fieldContainer, false);
                break;
        }
    }

    /**
     * Appends stage-specific grades: stage 1 gives 3 to 6, stage 2 gives 7 to 9 and stage 3 gives
     * 10 to 12; any other stage adds nothing. It expects gradeItems to be empty, because grades
     * are assigned by index from 0.
     */
    public final void populateGradeItems(int stage) {
        switch (stage) {
            case 3:
                for (int i = 0; i < 3; i++) {
                    gradeItems.add(new SelectableItem());
                }
                ((SelectableItem) gradeItems.get(0)).grade = 10;
                ((SelectableItem) gradeItems.get(1)).grade = 11;
                ((SelectableItem) gradeItems.get(2)).grade = 12;
                break;
            case 2:
                for (int i = 0; i < 3; i++) {
                    gradeItems.add(new SelectableItem());
                }
                ((SelectableItem) gradeItems.get(0)).grade = 7;
                ((SelectableItem) gradeItems.get(1)).grade = 8;
                ((SelectableItem) gradeItems.get(2)).grade = 9;
                break;
            case 1:
                for (int i = 0; i < 4; i++) {
                    gradeItems.add(new SelectableItem());
                }
                ((SelectableItem) gradeItems.get(0)).grade = 3;
                ((SelectableItem) gradeItems.get(1)).grade = 4;
                ((SelectableItem) gradeItems.get(2)).grade = 5;
                ((SelectableItem) gradeItems.get(3)).grade = 6;
                break;
        }
    }

    /**
     * The education code comes from the userStage, userGrade and schoolField fields, not from the
     * arguments; a triple missing from the map stores -1. The arguments themselves are written to
     * the preferences.
     */
    public final void saveUserSelection(int stage, int grade, int field) {
    int studentEdu = -1;
    GradeStageScore key = new GradeStageScore(userStage, userGrade, schoolField);
    Integer gc = (Integer) GRADE_CODE_MAP.get(key);

    if (gc != null) {
        studentEdu = gc.intValue();
    } 

        Base app = Base.instance;
        SharedPreferences.Editor editor = AppSettings.getPrefs().edit();
        editor.putInt("UserStage", stage);
        editor.putInt("UserGrade", grade);
        editor.putInt("SchoolField", field);
        editor.putInt("studentEdu", studentEdu);
        editor.apply();
    }

    /**
     * Looks up the education code the same way as saveUserSelection, locks the dialog, sends a
     * profile update containing only that code and hands the result to ProfileSaveCallback.
     */
    public final void submitProfile(final int stage, final int grade, final int field) {
        int studentEduToSend = -1;
        GradeStageScore key = new GradeStageScore(userStage, userGrade, schoolField);
        Integer gc = (Integer) GRADE_CODE_MAP.get(key);

        if (gc != null) {
      studentEduToSend = gc.intValue();
      }


    final int studentEdu = studentEduToSend;

        // Cancelling is blocked and the button shows a loading state while the request is in
        // flight.
        setCancelable(false);
        ViewUtils.setLoading(confirmButton, true);

        // Of the nine request arguments, only the eighth, the education code, is set.
        StudentProfileUpdateReq req = new StudentProfileUpdateReq(
                null, null, null, null, null, null, null, studentEdu, null
        );

        CallRegistry registry = AppContainer.getCallRegistry();
        MainActivity activity = MainActivity.instance;
        ApiClient repository = AppContainer.getApiClient();
        Base app = Base.instance;
        String[] cacheKeys = new String[1];
        String token = AppSettings.getAuthorizationHeader();
        Call<LoginSmsRes> apiCall = repository.service.updateProfile(token, req);
        // The cache key is built from the auth header and "profile" and passed with the call to
        // invalidateOnSuccess.
        cacheKeys[0] = ApiClient.cacheKey(token, "profile");
        CallHandle call = repository.invalidateOnSuccess(apiCall, cacheKeys);
        // The call is registered under logTag, the same tag the callback receives.
        registry.register(logTag, call);
        ErrorPolicy policy = new ErrorPolicy(2);
        String tag = logTag;
        // The callback receives the computed code and the raw stage, grade and field, so it can
        // act on the user's choice.
        call.enqueue(new ProfileSaveCallback(this, tag, policy, studentEdu, stage, grade, field));
    }

    /**
     * Shows or hides a section container. It animates only after dialogView has been laid out, and
     * otherwise applies the end state at once. A null container is ignored.
     */
    public final void toggleSection(ViewGroup container, boolean shouldShow) {
        if (container == null) return;

        // Any running height animation for this container is cancelled, so a new toggle never
        // races an old one.
        ValueAnimator animator = (container == gradeContainer) ? gradeAnimator : fieldAnimator;
        if (animator != null) {
            animator.cancel();
        }

        // A pending expand listener is removed and forgotten, so at most one is registered per
        // container.
        ViewTreeObserver.OnPreDrawListener listener = (container == gradeContainer) ? gradePreDrawListener : fieldPreDrawListener;
        if (listener != null) {
            ViewTreeObserver observer = container.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(listener);
            }
            if (container == gradeContainer) {
                gradePreDrawListener = null;
            } else {
                fieldPreDrawListener = null;
            }
        }

        if (dialogView != null && dialogView.isLaidOut()) {
            if (shouldShow) {
                // An already visible container with wrap-content height has nothing to expand.
                if (container.getVisibility() == View.VISIBLE && container.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    return;
                }

                // INVISIBLE keeps the container in layout, so the wrap-content pass below measures
                // it without drawing it. The SectionPreDrawListener registered next runs before
                // the following draw.
                container.setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params = container.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                container.setLayoutParams(params);
                container.requestLayout();

                SectionPreDrawListener tempListener = new SectionPreDrawListener(this, container);
                if (container == gradeContainer) {
                    gradePreDrawListener = tempListener;
                } else {
                    fieldPreDrawListener = tempListener;
                }
                container.getViewTreeObserver().addOnPreDrawListener(tempListener);

            } else {
                // An already gone container needs no collapse.
                if (container.getVisibility() == View.GONE) {
                    return;
                }

                int measuredHeight = container.getHeight();
                // A height of 0 or less leaves nothing to animate, so the container is hidden at
                // once with its clip removed.
                if (measuredHeight <= 0) {
                    container.setClipBounds(null);
                    container.setVisibility(View.GONE);
                    return;
                }

                animateHeight(container, measuredHeight, 0, false);
            }
        } else {
            // Before the first layout, the container is reset to wrap-content with no clip, and
            // visibility is set directly.
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params);
            container.setClipBounds(null);
            container.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    public final void showSnackbar(String message) {
        // Duration -1 is Snackbar.LENGTH_SHORT; the anchor places the message above the confirm
        // button.
        Snackbar snackbar = Snackbar.make(dialogView, message, -1);
        snackbar.setAnchorView(confirmButton);
        snackbar.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forced tags make the dialog non-cancellable, and onStart also makes the sheet
        // non-hideable.
        if (getTag().equals("force") || getTag().equals("UpdateProfile")) {
            setCancelable(false);
            dismissable = false;
        } else {
            setCancelable(true);
        }
    }

}
