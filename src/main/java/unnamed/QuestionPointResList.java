package unnamed;

import ir.privitra.app.model.res.QuestionPointRes;

/** Gson type of the answer to a final exam's questions. */
public final class QuestionPointResList extends TypeToken<QuestionPointRes> {
}
