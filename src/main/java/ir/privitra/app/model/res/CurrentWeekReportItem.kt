/*
 * One weekly report entry with a time and a question count, where day_id maps to dayId and day
 * holds the nested day.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class CurrentWeekReportItem(
	val id: Long?,
	@SerializedName("day_id")
	val dayId: Long?,
	val time: String?,
	val question: Int?,
	val day: CurrentWeekReportDay?
)
