/*
 * Handles the Retrofit result of saving a day's goal from the dashboard dialog. Both outcomes
 * first clear the dialog's busy state. A failure or a non-2xx response shows an error in the input
 * layout and leaves the dialog open, and a 401 clears the student token and returns. On success
 * the cached planning day is refreshed before the dialog is dismissed.
 */
package unnamed

import retrofit2.Call
import retrofit2.Response

import androidx.appcompat.app.AlertDialog
import ir.privitra.app.DashboardFragment
import ir.privitra.app.model.res.PlanningDayRes

class PlanningSaveCallback(
        private val fragment: DashboardFragment,
        private val viewHolder: GoalDialogBinding,
        private val studentWeekDayId: Long,
        private val weekKey: String,
        private val dayTitle: String,
        private val dialog: AlertDialog,
        key: String,
        config: IndexedCallback,
    ) : BaseCallback(key, config, false) {

        public override fun onFailure(call: Call<*>, e: Throwable) {
            DashboardFragment.setGoalDialogBusy(viewHolder, dialog, false)
            viewHolder.inputLayout.error =
                "ثبت هدف انجام نشد؛ اتصال اینترنت را بررسی کنید."
        }

        public override fun onSuccess(call: Call<*>, response: Response<*>) {
            DashboardFragment.setGoalDialogBusy(viewHolder, dialog, false)
            val meta: okhttp3.Response = response.raw()
            // 401 is checked before isSuccessful, so an expired session clears the token instead
            // of showing the retry message; the dialog stays open in that case.
            if (meta.code == 401) {
                fragment.clearStudentToken()
                return
            }
            if (!meta.isSuccessful) {
                viewHolder.inputLayout.error =
                    "ثبت هدف انجام نشد؛ دوباره تلاش کنید."
                return
            }
            // Update the cached day when it is the one that was edited today.
            val day: PlanningDayRes? = fragment.planningDay
            // The cached day is updated only when its studentWeekDayId matches the saved one and
            // weekKey equals DashboardFragment.formatToday(), so saves for other days leave the
            // cache untouched.
            val sameRow: Boolean = day?.studentWeekDayId != null
                    && day.studentWeekDayId == studentWeekDayId
                    && PlanningAlarmUtils.safeEquals(weekKey, DashboardFragment.formatToday())
            if (sameRow) {
                // planningDay is read again here. copy changes only goal, and bindDayData redraws
                // only when the copied row is non-null.
                val updatedRow: PlanningDayRes? = fragment.planningDay?.copy(
                    goal = dayTitle
                )
                fragment.planningDay = updatedRow
                if (updatedRow != null) {
                    fragment.bindDayData(updatedRow)
                }
            }
            dialog.dismiss()
        }
    }
