package ir.privitra.app.model.res

import unnamed.nj3

/**
 * Both fields are non-null, unlike the nullable fields of the other response models.
 */
data class TokenData(
    @nj3("stu_id")
    val stuId: String,
    @nj3("token")
    val token: String
)
