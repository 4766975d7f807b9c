/*
 * A two-argument function reference bound to a receiver, where the kind chosen at construction
 * selects the action. The actions are: toggling a dashboard task, delegating to
 * NavDirectionsHelper, completing a weekly task, opening the edit-task sheet with prefilled
 * arguments, asking for delete confirmation, or showing the completed-work dialog. The receiver
 * and both arguments are cast to the types that kind expects, so a mismatched kind throws
 * ClassCastException. Kind 7 builds a further reference of kind 8, which falls to the default
 * branch, so toggling a task inside the completed-work dialog completes it.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import android.os.Bundle;

import ir.privitra.app.DashboardFragment;
import ir.privitra.app.R;
import ir.privitra.app.WeeklyPlanningFragment;
import ir.privitra.app.model.res.PlanningDayRes;
import ir.privitra.app.model.res.PlanningDayTask;
import ir.privitra.app.model.res.PlanningTaskBook;
import ir.privitra.app.model.res.PlanningTaskSeason;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlanningFunctionReference extends FunctionReferenceBase implements BiFunctionOperator {
    // Selects which bound function this reference invokes.
    public final int kind;

    /**
     * The first six arguments go unchanged to the base reference; the last is the kind.
     */
    public PlanningFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PlanningDayTask planningDayTask = (PlanningDayTask) obj;
                QuestionCountListener questionCountListener = (QuestionCountListener) obj2;
                // Kinds 0 and 1 do the same thing: they toggle today's task on the dashboard
                // fragment and return Unit.
                DashboardFragment dashboardFragment = (DashboardFragment) this.receiver;
                int i = DashboardFragment.lastPlanningState;
                dashboardFragment.toggleTodayTask(planningDayTask, questionCountListener);
                return Unit.INSTANCE;
            case 1:
                PlanningDayTask planningDayTask2 = (PlanningDayTask) obj;
                QuestionCountListener questionCountListener2 = (QuestionCountListener) obj2;
                DashboardFragment dashboardFragment2 = (DashboardFragment) this.receiver;
                int i2 = DashboardFragment.lastPlanningState;
                dashboardFragment2.toggleTodayTask(planningDayTask2, questionCountListener2);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 treat the receiver as a SuspendReceiver and the second argument as
                // a Continuation. They return whatever the helper returns instead of Unit.
                return NavDirectionsHelper.execute((SuspendReceiver) this.receiver, (QuestionCountListener) obj, (Continuation) obj2);
            case 3:
                return NavDirectionsHelper.execute((SuspendReceiver) this.receiver, (QuestionCountListener) obj, (Continuation) obj2);
            case 4:
                PlanningDayTask planningDayTask3 = (PlanningDayTask) obj;
                QuestionCountListener questionCountListener3 = (QuestionCountListener) obj2;
                WeeklyPlanningFragment weeklyPlanningFragment = (WeeklyPlanningFragment) this.receiver;
                List list = WeeklyPlanningFragment.weekdayNames;
                weeklyPlanningFragment.completeTask(planningDayTask3, questionCountListener3);
                return Unit.INSTANCE;
            case 5:
                // Unlike the other branches, kind 5 takes the day item first and the task second.
                PlanningDayItem dayItem = (PlanningDayItem) obj;
                PlanningDayTask planningDayTask4 = (PlanningDayTask) obj2;
                WeeklyPlanningFragment weeklyPlanningFragment2 = (WeeklyPlanningFragment) this.receiver;
                List list2 = WeeklyPlanningFragment.weekdayNames;
                weeklyPlanningFragment2.getClass();
                Long studentTaskId = planningDayTask4.getStudentTaskId();
                // Navigation happens only when both the task id and the week-day id are present.
                // Otherwise the edit sheet is not opened and Unit is still returned.
                if (studentTaskId != null) {
                    long longValue = studentTaskId.longValue();
                    Long studentWeekDayId = dayItem.dayRes.getStudentWeekDayId();
                    if (studentWeekDayId != null) {
                        long longValue2 = studentWeekDayId.longValue();
                        NavController navigator = ViewUtils.findNavigationController(weeklyPlanningFragment2);
                        Bundle bundle = new Bundle();
                        bundle.putLong("studentWeekDayId", longValue2);
                        bundle.putString("dayName", dayItem.title);
                        bundle.putString("dayDate", dayItem.date);
                        bundle.putLong("editTaskId", longValue);
                        Number studentTaskTypeId = planningDayTask4.getStudentTaskTypeId();
                        // taskTypeId is left out of the bundle when the task has no type, rather
                        // than stored as a default.
                        if (studentTaskTypeId != null) {
                            bundle.putInt("taskTypeId", studentTaskTypeId.intValue());
                        }
                        PlanningTaskBook book = planningDayTask4.getBook();
                        // bookId is added only when both the book and its id exist, but bookName
                        // below is always put, possibly as null.
                        if (book != null) {
                            Number id = book.getId();
                            if (id != null) {
                                bundle.putLong("bookId", id.longValue());
                            }
                        }
                        PlanningTaskBook book2 = planningDayTask4.getBook();
                        bundle.putString("bookName", book2 != null ? book2.getName() : null);
                        Iterable seasons = planningDayTask4.getSeasons();
                        Iterable seasonItems = seasons;
                        // A null season list is treated as empty, so seasonIds becomes an empty
                        // array rather than being left out.
                        if (seasons == null) {
                            seasonItems = EmptyList.INSTANCE;
                        }
                        ArrayList arrayList = new ArrayList();
                        Iterator it = seasonItems.iterator();
                        while (it.hasNext()) {
                            PlanningTaskSeason season = (PlanningTaskSeason) it.next();
                            Long seasonId = season.getSeasonId();
                            // The season's own seasonId is preferred and its id is the fallback. A
                            // season with neither is skipped.
                            if (seasonId == null) {
                                seasonId = season.getId();
                            }
                            Integer num = null;
                            if (seasonId != null) {
                                // The narrowing cast keeps only the low 32 bits, so for example
                                // 4294967297 becomes 1.
                                num = Integer.valueOf((int) seasonId.longValue());
                            }
                            if (num != null) {
                                arrayList.add(num);
                            }
                        }
                        bundle.putIntArray("seasonIds", CollectionUtils.toIntArray(arrayList));
                        List<PlanningTaskSeason> seasons2 = planningDayTask4.getSeasons();
                        List list3 = seasons2;
                        if (seasons2 == null) {
                            list3 = EmptyList.INSTANCE;
                        }
                        ArrayList arrayList2 = new ArrayList();
                        // Names are filtered on their own, so when some seasons lack an id or a
                        // name, seasonNames and seasonIds can differ in length and index.
                        for (PlanningTaskSeason planningTaskSeason : (List<PlanningTaskSeason>) list3) {
                            String name = planningTaskSeason.getName();
                            if (name != null) {
                                arrayList2.add(name);
                            }
                        }
                        bundle.putStringArrayList("seasonNames", new ArrayList<>(arrayList2));
                        bundle.putString("from", planningDayTask4.getFrom());
                        bundle.putString("to", planningDayTask4.getTo());
                        bundle.putString("description", planningDayTask4.getTask());
                        navigator.navigate(R.id.action_weeklyPlanningFragment_to_addPlanningTaskBottomSheet, bundle, null);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                PlanningDayTask planningDayTask5 = (PlanningDayTask) obj;
                QuestionCountListener questionCountListener4 = (QuestionCountListener) obj2;
                WeeklyPlanningFragment weeklyPlanningFragment3 = (WeeklyPlanningFragment) this.receiver;
                List list4 = WeeklyPlanningFragment.weekdayNames;
                // Shows a confirmation dialog. The negative button runs DialogClickAction with the
                // listener, and the positive button runs DonePlanningTaskClickListener, which
                // sends the delete request and reports the outcome to the same listener.
                new AlertDialogBuilder(weeklyPlanningFragment3.S(), 2132082692).setTitle("حذف کار").setMessage("آیا از حذف این کار مطمئن هستید؟").setNegativeButton("انصراف", new DialogClickAction(6, questionCountListener4)).setPositiveButton("حذف", new DonePlanningTaskClickListener(weeklyPlanningFragment3, planningDayTask5, questionCountListener4)).show();
                return Unit.INSTANCE;
            case 7:
                PlanningDayItem dayItem2 = (PlanningDayItem) obj;
                // The second argument is the list of tasks the dialog shows; the total it is
                // compared against comes from the day's task list, where null counts as 0.
                List<PlanningDayTask> list5 = (List) obj2;
                WeeklyPlanningFragment weeklyPlanningFragment4 = (WeeklyPlanningFragment) this.receiver;
                List list6 = WeeklyPlanningFragment.weekdayNames;
                weeklyPlanningFragment4.getClass();
                String str = dayItem2.title;
                PlanningDayRes planningDayRes = dayItem2.dayRes;
                List<PlanningDayTask> dayTasks = planningDayRes.getDayTasks();
                List dayTaskList = dayTasks;
                if (dayTasks == null) {
                    dayTaskList = EmptyList.INSTANCE;
                }
                // The fragment tag includes the week-day id, giving for example
                // completedPlanningTasks-15, or completedPlanningTasks-null when the id is
                // missing.
                new CompletedWorkDialog(str, list5, dayTaskList.size(), dayItem2.showDates, new PlanningFunctionReference(2, weeklyPlanningFragment4, WeeklyPlanningFragment.class, "toggleTaskStatus", "toggleTaskStatus(Lir/privitra/app/model/res/PlanningDayTask;Lkotlin/jvm/functions/Function1;)V", 0, 8)).show(weeklyPlanningFragment4.getChildFragmentManager(), "completedPlanningTasks-" + planningDayRes.getStudentWeekDayId());
                return Unit.INSTANCE;
            default:
                // The default branch covers kind 8, which kind 7 creates, and any other unlisted
                // kind, and does the same as kind 4.
                PlanningDayTask planningDayTask6 = (PlanningDayTask) obj;
                QuestionCountListener questionCountListener5 = (QuestionCountListener) obj2;
                WeeklyPlanningFragment weeklyPlanningFragment5 = (WeeklyPlanningFragment) this.receiver;
                List list7 = WeeklyPlanningFragment.weekdayNames;
                weeklyPlanningFragment5.completeTask(planningDayTask6, questionCountListener5);
                return Unit.INSTANCE;
        }
    }
}
