/*
 * Handles the result of a goal-saving call. Both outcomes first clear the dialog's busy state, and
 * failures set an error on the input layout and leave the dialog open. Only an HTTP success
 * patches the fragment's planningDays, reloads day tasks and dismisses the dialog.
 */
package unnamed

import retrofit2.Call
import retrofit2.Response

import androidx.appcompat.app.AlertDialog
import ir.privitra.app.DashboardFragment
import ir.privitra.app.WeeklyPlanningFragment
import ir.privitra.app.model.res.PlanningDayRes

/**
 * Saves one day's goal, then patches only that day in the fragment's cached list.
 */
class WeeklyPlanningSaveCallback(
    val holder: GoalDialogBinding,
    val fragment: WeeklyPlanningFragment,
    val dialog: AlertDialog,
    val targetWeekDayId: Long,
    val status: String,
    name: String,
    state: Any?
) : BaseCallback(name, state, false) {

    override fun onFailure(call: Call<*>, throwable: Throwable) {
        DashboardFragment.setGoalDialogBusy(holder, dialog, false)
        holder.inputLayout.error = "ثبت هدف انجام نشد؛ اتصال اینترنت را بررسی کنید."
    }

    override fun onSuccess(call: Call<*>, response: Response<*>) {
        DashboardFragment.setGoalDialogBusy(holder, dialog, false)
        // A status outside 200..299 leaves the cached days untouched and the dialog open for
        // another try.
        if (!response.raw().isSuccessful) {
            holder.inputLayout.error = "ثبت هدف انجام نشد؛ دوباره تلاش کنید."
            return
        }
        // Each day whose studentWeekDayId equals targetWeekDayId is copied with goal set to
        // status, and a null list stays null.
        @Suppress("UNCHECKED_CAST")
        fragment.planningDays = (fragment.planningDays as List<PlanningDayRes>?)?.map { day ->
            if (day.studentWeekDayId == targetWeekDayId) day.copy(goal = status) else day
        }
        fragment.loadDayTasks(false)
        dialog.dismiss()
    }
}
