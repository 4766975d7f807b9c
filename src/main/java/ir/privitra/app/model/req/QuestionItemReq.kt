/*
 * One question entry with id4, count, correct and wrong, all kept as strings.
 */
package ir.privitra.app.model.req

data class QuestionItemReq(val id4: String,
                           val count: String,
                           val correct: String,
                           val wrong: String)
