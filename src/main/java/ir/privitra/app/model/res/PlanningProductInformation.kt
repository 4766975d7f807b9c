/*
 * Describes a planning product by name, media URLs and text fields, all nullable.
 */
package ir.privitra.app.model.res

data class PlanningProductInformation(
    val name: String?,
    val image_url: String?,
    val video_url: String?,
    val introduce: String?,
    val description: String?
)
