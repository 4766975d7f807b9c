/*
 * Empty TypeToken subclass whose type argument is a single PlanningProductRes.
 */
package unnamed;

import ir.privitra.app.model.res.PlanningProductRes;

public final class PlanningProductToken extends TypeToken<PlanningProductRes> {
}
