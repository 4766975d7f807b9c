/*
 * Exam-save payload in which every field is nullable, carrying Item entries alongside book,
 * create, fe and point.
 */
package ir.privitra.app.model.req

import com.google.gson.annotations.SerializedName

data class SaveStudentExamReq(
    @SerializedName("book")
    val book: Int?,
    @SerializedName("create")
    val create: Int?,
    @SerializedName("fe")
    val fe: Long?,
    @SerializedName("point")
    val point: Double?,
    @SerializedName("items")
    val items: List<Item>?
)
