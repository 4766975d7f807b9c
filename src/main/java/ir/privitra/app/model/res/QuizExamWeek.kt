/*
 * Holds an optional id and an optional list of DayDuration entries.
 */
package ir.privitra.app.model.res

data class QuizExamWeek(
    val id: Int?,
    val day_durations: List<DayDuration>?)
