/*
 * One day of a weekly report, with Gson mapping the jalali_date and fa_name keys onto camelCase
 * properties.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName

data class CurrentWeekReportDay(
	val id: Long?,
	@SerializedName("jalali_date")
	val jalaliDate: String?,
	@SerializedName("fa_name")
	val faName: String?
)
