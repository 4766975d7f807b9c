/*
 * One book record where every field is nullable except exam_count and sum_q_count, which defaults
 * to "0".
 */
package ir.privitra.app.model.res

data class Book(
	val barom_image_url: String?,
	val book_group_id: String?,
	val edu_id: Long?,
	val id: Long?,
	val image_url: String?,
	val is_general: Int?,
	val name: String?,
	val sum_q_count: String = "0",
	val textbook_url: String?,
	val exam_count: Int

)
