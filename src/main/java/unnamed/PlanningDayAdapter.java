/*
 * Binds planning days, held in an AsyncListDiffer, into cards in a RecyclerView. Each card shows
 * the day's title, date, study time, solved count, goal, task progress and a nested task list.
 * onCreateViewHolder checks every required view and reports the first missing ID. onBindViewHolder
 * fills the header, then keeps the nested task adapter when the day's identity and display flags
 * are unchanged, or builds a new one. The day, task and status callbacks come in through the
 * constructor; the task and status callbacks are passed on to the nested adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;

import java.util.List;

public final class PlanningDayAdapter extends AdapterBase {
    /**
     * One static diff callback serves every adapter instance.
     */
    public static final PlanningDayDiffCallback diffConfig = new PlanningDayDiffCallback(1);
    public final BiFunctionOperator photoListener;
    public final QuestionCountListener itemListener;
    public final BiFunctionOperator solveListener;
    public final BiFunctionOperator taskChangeListener;
    public final QuestionCountListener dayListener;
    public final BiFunctionOperator taskListener;
    /**
     * Holds the current list; the item count and binding both read from it, so they see the same
     * snapshot.
     */
    public final AsyncListDiffer differ;

    public PlanningDayAdapter(QuestionCountListener onDayClick, BiFunctionOperator onTaskClick, BiFunctionOperator onSolveClick, BiFunctionOperator onTaskStatusChanged, BiFunctionOperator onPhotoClick, QuestionCountListener onGoalChanged) {
        super();
        PlanningDayDiffCallback config = PlanningDayAdapter.diffConfig;
        // The list listener is added after the differ is built, so it receives every later list
        // commit.
        ListChangeListener listener = new ListChangeListener(this);
        // Forwards the differ's computed changes to this adapter's notify methods.
        AdapterListUpdateCallback updateCallback = new AdapterListUpdateCallback(this);
        // the background executor for diffing is shared and created on first use
        AsyncDifferConfig dispatcher = new AsyncDifferConfig.Builder(config).build();
        this.differ = new AsyncListDiffer(updateCallback, dispatcher);
        this.differ.addListListener(listener);
        this.dayListener = onDayClick;
        this.taskListener = onTaskClick;
        this.solveListener = onSolveClick;
        this.taskChangeListener = onTaskStatusChanged;
        this.photoListener = onPhotoClick;
        this.itemListener = onGoalChanged;
    }

    @Override
    public final int getItemCount() {
        List items = this.differ.getCurrentList();
        return items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        PlanningDayViewHolder vh = (PlanningDayViewHolder) holder;
        Object value = this.differ.getCurrentList().get(position);
        PlanningDayItem day = (PlanningDayItem) value;
        PlanningDayRes dayRes = day.dayRes;
        QuizListBinding binding = vh.binding;
        PlanningDayAdapter adapter = vh.adapter;
        // The previously bound day is kept before it is replaced, so the reuse check further down
        // can compare old and new.
        PlanningDayItem oldDay = vh.previous;
        vh.previous = day;
        ExamTypeBinding header = (ExamTypeBinding) binding.content;
        TextView titleText = (TextView) header.titleText;
        titleText.setText(day.title);
        TextView dateText = (TextView) header.dateText;
        TextView percentText = (TextView) header.percentText;
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) header.progressIndicator;
        MaterialButton addButton = (MaterialButton) header.goalAddButton;
        FrameLayout frameLayout = (FrameLayout) header.taskContainer;
        MaterialButton button = (MaterialButton) header.doneTasksButton;
        TextView goalText = (TextView) header.goalText;
        String str = day.date;
        // A missing date shows a placeholder; otherwise digits are localized.
        String result = str != null ? StringUtils2.localizeDigits(str) : "تاریخ ثبت نشده";
        dateText.setText(result);
        TextView studyText = (TextView) header.studyText;
        String totalStudied = dayRes.getTotalStudied();
        // A null total, or fewer than two parts, makes the study label just the suffix; with parts
        // "3" and "5", each part is padded to two characters, joined with a colon and localized.
        List parts = totalStudied != null ? StringUtils.split(totalStudied, new char[]{}) : null;
        List required = EmptyCollections.LIST;
        List parts1 = parts == null ? required : parts;
        String combined = parts1.size() < 2 ? "" : StringUtils2.localizeDigits(StringUtils.padStart(2, (String) parts1.get(0)) + ":" + StringUtils.padStart(2, (String) parts1.get(1)));
        studyText.setText(combined.concat(" مطالعه"));
        TextView solvedText = (TextView) header.solvedText;
        Integer totalSolvedQuestion = dayRes.getTotalSolvedQuestion();
        // A null solved count shows as zero.
        int safeTotalSolvedQuestion = totalSolvedQuestion != null ? totalSolvedQuestion.intValue() : 0;
        solvedText.setText(StringUtils2.localizeDigits(String.valueOf(safeTotalSolvedQuestion)).concat(""));
        String goal = dayRes.getGoal();
        String normalizedGoal = goal != null ? StringUtils.trim(goal).toString() : null;
        if (normalizedGoal == null) {
            normalizedGoal = "";
        }
        boolean isEmptyGoal = normalizedGoal.length() == 0;
        // 0 is View.VISIBLE and 8 is View.GONE, so the add button shows only for an empty goal and
        // the goal text only for a non-empty one; exactly one of them is visible.
        int visibility = isEmptyGoal ? 0 : 8;
        addButton.setVisibility(visibility);
        // The add listener is set on every bind, though the button is visible only when the goal
        // is empty.
        addButton.setOnClickListener(new PlanningDayClickListener(adapter, day, 0));
        boolean isGoalPresent = normalizedGoal.length() != 0;
        int visibility1 = isGoalPresent ? 0 : 8;
        goalText.setVisibility(visibility1);
        // Clearing the listener for an empty goal stops a recycled holder from keeping the
        // previous day's edit handler.
        if (normalizedGoal.length() == 0) {
            goalText.setOnClickListener(null);
        } else {
            goalText.setOnClickListener(new PlanningDayClickListener(adapter, day, 1));
        }
        // The goal text is clickable and focusable only while it holds a goal, matching the
        // listener above.
        goalText.setClickable(normalizedGoal.length() > 0);
        goalText.setFocusable(normalizedGoal.length() > 0);
        // The content description stays null for an empty goal and joins the goal with an edit
        // hint otherwise.
        String et = null;
        if (normalizedGoal.length() != 0) {
            et = StringUtils2.concat("", normalizedGoal, "؛ برای ویرایش لمس کنید");
        }
        goalText.setContentDescription(et);
        goalText.setText(normalizedGoal.length() == 0 ? "هدف روز ثبت نشده" : "".concat(normalizedGoal));
        // The color resource is picked from one of two values by whether the goal is empty.
        goalText.setTextColor(((MaterialCardView) binding.root).getContext().getColor(normalizedGoal.length() == 0 ? 2131099781 : 2131099771));
        List<PlanningDayTask> dayTasks = dayRes.getDayTasks();
        // Null tasks become the shared empty list, so the size and emptiness checks below are
        // safe.
        List dayTasks1 = dayTasks != null ? dayTasks : required;
        List tasks = day.tasks;
        List doneTasks = day.doneTasks;
        int dayTasksSize = dayTasks1.size();
        // The done count comes from the item's done list, but the total comes from the response's
        // task list.
        button.setText("انجام\u200cشده\u200cها (\u2066" + StringUtils2.localizeDigits(doneTasks.size() + "/" + dayTasksSize) + "");
        // An empty list gives 0 and skips the division; for 2 done of 3, 200.0 / 3 = 66.67 before
        // roundToInt.
        int progress = dayTasks1.isEmpty() ? 0 : ConcurrencyUtils.roundToInt((((double) doneTasks.size()) * 100.0d) / ((double) dayTasks1.size()));
        progressIndicator.setProgress(progress);
        percentText.setText(StringUtils2.localizeDigits(String.valueOf(progress)).concat(""));
        percentText.setContentDescription(StringUtils2.localizeDigits(String.valueOf(progress)).concat(" درصد کارها انجام شده"));
        FrameLayout progressContainer = (FrameLayout) header.progressContainer;
        // These containers are made visible on every bind, so a recycled holder always shows them.
        progressContainer.setVisibility(0);
        button.setVisibility(0);
        frameLayout.setVisibility(0);
        // Controls are enabled only when the day is not busy and has tasks; disabled controls are
        // dimmed to 0.45 alpha.
        boolean controlsEnabled = !day.busy && !dayTasks1.isEmpty();
        button.setEnabled(controlsEnabled);
        frameLayout.setEnabled(controlsEnabled);
        progressIndicator.setEnabled(controlsEnabled);
        button.setAlpha(controlsEnabled ? 1.0f : 0.45f);
        frameLayout.setAlpha(controlsEnabled ? 1.0f : 0.45f);
        // The done-tasks listener is attached whether or not the button is enabled.
        button.setOnClickListener(new ClickHandler(adapter, day, doneTasks, 10));
        ViewModelHolder existingAdapter = vh.nested;
        // The nested adapter is kept only if one exists, a day was bound before, the student week
        // day ID is the same, and showDates and collapsed have not changed; any difference
        // rebuilds it.
        boolean reuseAdapter = (existingAdapter == null || oldDay == null || !PlanningAlarmUtils.safeEquals(oldDay.dayRes.getStudentWeekDayId(), dayRes.getStudentWeekDayId()) || oldDay.showDates != day.showDates || oldDay.collapsed != day.collapsed) ? false : true;
        if (reuseAdapter) {
            if (existingAdapter != null) {
                // On reuse only the new task list is submitted, so the nested adapter keeps its
                // state, and binding ends here.
                existingAdapter.differ.submitList(tasks, null);
            }
            return;
        }
        boolean collapsed = day.collapsed;
        boolean showDates = day.showDates;
        // Actions in the nested list are enabled exactly when the day is collapsed.
        boolean enableActions = collapsed;
        IndexedCallback onExpandedChanged = new IndexedCallback(13, vh, adapter);
        // The new nested adapter gets the tasks, the display flags, an expand-change callback, and
        // the adapter's task and status listeners.
        ViewModelHolder newAdapter = new ViewModelHolder(tasks, collapsed, false, showDates, enableActions, onExpandedChanged, adapter.taskListener, new IndexedFunction(6, vh, adapter), adapter.taskChangeListener);
        // The holder keeps the nested adapter so the next bind can reuse it.
        vh.nested = newAdapter;
        ((RecyclerView) binding.recyclerView).setAdapter(newAdapter);
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated without attaching; each required view is then looked up in
        // turn.
        View itemView = StringUtils2.inflate(parent, 2131558542, parent, false);
        // Tracks the ID of the item-level view being looked up, first the header and later the
        // task list, for the failure message.
        int i = 2131362188;
        View header = ViewFinder.findById(itemView, 2131362188);
        if (header != null) {
            // Tracks the header child being looked up, so a failure names the first missing view.
            int headerId = 2131362021;
            MaterialButton goalAddButton = (MaterialButton) ViewFinder.findById(header, 2131362021);
            if (goalAddButton != null) {
                headerId = 2131362037;
                MaterialButton doneTasksButton = (MaterialButton) ViewFinder.findById(header, 2131362037);
                if (doneTasksButton != null) {
                    headerId = 2131362151;
                    FrameLayout progressContainer = (FrameLayout) ViewFinder.findById(header, 2131362151);
                    if (progressContainer != null) {
                        headerId = 2131362152;
                        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewFinder.findById(header, 2131362152);
                        if (progressIndicator != null) {
                            headerId = 2131362153;
                            FrameLayout taskContainer = (FrameLayout) ViewFinder.findById(header, 2131362153);
                            if (taskContainer != null) {
                                LinearLayout headerLayout = (LinearLayout) header;
                                headerId = 2131363050;
                                TextView percentText = (TextView) ViewFinder.findById(header, 2131363050);
                                if (percentText != null) {
                                    headerId = 2131363052;
                                    TextView dateText = (TextView) ViewFinder.findById(header, 2131363052);
                                    if (dateText != null) {
                                        headerId = 2131363053;
                                        TextView titleText = (TextView) ViewFinder.findById(header, 2131363053);
                                        if (titleText != null) {
                                            headerId = 2131363058;
                                            TextView goalText = (TextView) ViewFinder.findById(header, 2131363058);
                                            if (goalText != null) {
                                                headerId = 2131363062;
                                                TextView solvedText = (TextView) ViewFinder.findById(header, 2131363062);
                                                if (solvedText != null) {
                                                    headerId = 2131363066;
                                                    TextView studyText = (TextView) ViewFinder.findById(header, 2131363066);
                                                    if (studyText != null) {
                                                        // The header binding is built only after all eleven
                                                        // header views are found.
                                                        ExamTypeBinding exportUnit = new ExamTypeBinding(goalAddButton, doneTasksButton, progressContainer, progressIndicator, taskContainer, percentText, dateText, titleText, goalText, solvedText, studyText);
                                                        i = 2131362917;
                                                        RecyclerView taskList = (RecyclerView) ViewFinder.findById(itemView, 2131362917);
                                                        if (taskList != null) {
                                                            // The card root, header binding and task list make
                                                            // up the holder's binding.
                                                            QuizListBinding quizListBinding = new QuizListBinding((MaterialCardView) itemView, exportUnit, taskList, 16);
                                                            return new PlanningDayViewHolder(this, quizListBinding);
                                                        }
                                                        // A missing task list is reported by its resource
                                                        // name and no holder is returned.
                                                        Logger2.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
                                                        return null;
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
            // A missing header child is reported by the ID last assigned to headerId.
            Logger2.fail("Missing required view with ID: ".concat(header.getResources().getResourceName(headerId)));
            return null;
        }
        // A missing header is reported by the ID still held in i.
        Logger2.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        return null;
    }
}
