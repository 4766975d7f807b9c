package ir.privitra.app

/**
 * isSelected and isLoading are mutable and part of equals, so toggling changes equality.
 */
data class EduModel(
    val text: String,
    val code: Int,
    var isSelected: Boolean,
    var isLoading: Boolean = false
) {
    /**
     * The form the Java callers use, as Kotlin's default-argument call: bit 8 of mask leaves
     * isLoading at its default, false.
     */
    constructor(text: String, code: Int, isSelected: Boolean, isLoading: Boolean, mask: Int, marker: Any?) :
        this(text, code, isSelected, if (mask and 8 != 0) false else isLoading)
}
