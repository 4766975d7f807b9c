package ir.privitra.app

/**
 * isSelected and isLoading are mutable and part of equals, so toggling changes equality.
 */
data class EduModel(
    val text: String,
    val code: Int,
    var isSelected: Boolean,
    var isLoading: Boolean = false
)
