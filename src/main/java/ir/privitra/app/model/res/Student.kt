package ir.privitra.app.model.res

import ir.privitra.app.MyItem
import unnamed.nj3

/**
 * Each nj3 value equals its property name, and user_id is Long, not Int.
 */
data class Student(
    @nj3("edu")
    val edu: MyItem?,
    @nj3("edu_id")
    val edu_id: Int?,
    @nj3("user_id")
    val user_id: Long?
)
