package ir.privitra.app

import com.google.gson.annotations.SerializedName

/**
 * id and name are nullable; the mutable isSelected also takes part in equals and hashCode.
 */
data class MyItem(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    var isSelected: Boolean = false,
) {
    /** The form Java callers use for Kotlin's default arguments: bit 4 of mask leaves isSelected false. */
    constructor(id: Long?, name: String?, isSelected: Boolean, mask: Int, marker: Any?) :
        this(id, name, if (mask and 4 != 0) false else isSelected)
}
