/*
 * Profile-update payload whose snake_case property names match the JSON keys given by
 * SerializedName, with every field nullable.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

/**
 * Location is sent as three separate Long ids, while gender and edu_id are Int codes.
 */
data class StudentProfileUpdateReq(
    @SerializedName("first_name")
    val first_name: String?,
    @SerializedName("last_name")
    val last_name: String?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("county_id")
    val county_id: Long?,
    @SerializedName("district_id")
    val district_id: Long?,
    @SerializedName("province_id")
    val province_id: Long?,
    @SerializedName("edu_id")
    val edu_id: Int?,
    @SerializedName("profile_image_url")
    val profile_image_url: String?
)
