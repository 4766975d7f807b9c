package ir.privitra.app.model.res

import ir.privitra.app.MyItem
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its property name, and user_id is Long, not Int.
 */
data class Student(
    @SerializedName("edu")
    val edu: MyItem?,
    @SerializedName("edu_id")
    val edu_id: Int?,
    @SerializedName("user_id")
    val user_id: Long?
)
