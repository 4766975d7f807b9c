/*
 * Request data for a quiz analysis: the quiz id, from, to and duration as strings, and per-chapter
 * items.
 */
package ir.privitra.app.model.req

data class NewQuizAnalysisReq(val quiz: Int,
                              val from: String,
                              val to: String,
                              val duration: String,
                              val items: List<QuizAnalysisChapterReq>)
