/*
 * Serialized pair with a nullable id1 and a mutable floating-point id2.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("id1")
    val id1: Int?,
    @SerializedName("id2")
    var id2: Double,
)
