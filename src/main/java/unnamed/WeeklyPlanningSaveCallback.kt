package unnamed

import retrofit2.Call
import retrofit2.Response

import com.google.android.material.textfield.TextInputLayout
import ir.privitra.app.WeeklyPlanningFragment

/**
 * Saves one day's status, then patches only that day in the fragment's cached list.
 */
class WeeklyPlanningSaveCallback(
    val holder: ResponseHandler,
    val fragment: WeeklyPlanningFragment,
    val dialog: LoadingDialog,
    val targetWeekDayId: Long,
    val status: String,
    name: String,
    state: CallbackHost
) : BaseCallback(name, state, false) {

    override fun a(call: Call, throwable: Throwable) {
        // Busy state is cleared first on every path so the dialog can be used again.
        WeeklyPlanningFragment.setDialogBusy(holder, dialog, false)
        (holder.tertiary as TextInputLayout).error = "ثبت هدف انجام نشد؛ اتصال اینترنت را بررسی کنید."
    }

    override fun b(call: Call, response: Response) {
        WeeklyPlanningFragment.setDialogBusy(holder, dialog, false)
        // On failure the dialog stays open with the error shown, and the list is unchanged.
        if (!response.a.z) {
            (holder.tertiary as TextInputLayout).error = "ثبت هدف انجام نشد؛ دوباره تلاش کنید."
            return
        }
        // A null planningDays stays null, and days with other ids keep their status.
        fragment.planningDays = fragment.planningDays?.map { day ->
            if (day.studentWeekDayId == targetWeekDayId) day.copy(status = status) else day
        }
        // The tasks are reloaded from the patched list before the dialog closes.
        fragment.loadDayTasks(false)
        dialog.dismiss()
    }
}
