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
)
