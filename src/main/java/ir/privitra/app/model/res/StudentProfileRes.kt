/*
 * Holds a student's profile parsed from JSON by Gson, binding each property to the snake_case key
 * named in its SerializedName annotation.
 */
package ir.privitra.app.model.res

import com.google.gson.annotations.SerializedName
import ir.privitra.app.MyItem

/**
 * County, district and province each come twice, as MyItem objects and as raw Long ids. Every
 * property is nullable except phone_number, but Gson fills fields by reflection, so a missing key
 * can still leave it null.
 */
data class StudentProfileRes(
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("county") val county: MyItem?,
    @SerializedName("county_id") val county_id: Long?,
    @SerializedName("district") val district: MyItem?,
    @SerializedName("district_id") val district_id: Long?,
    @SerializedName("first_name") val first_name: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("last_name") val last_name: String?,
    @SerializedName("phone_number") val phone_number: String,
    @SerializedName("profile_image_url") val profile_image_url: String?,
    @SerializedName("province") val province: MyItem?,
    @SerializedName("province_id") val province_id: Long?,
    @SerializedName("student") val student: Student?,
    @SerializedName("created_at") val created_at: String?,
    @SerializedName("updated_at") val updated_at: String?
)
