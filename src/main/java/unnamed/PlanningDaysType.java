package unnamed;

import ir.privitra.app.model.res.PlanningDayRes;

/**
 * Empty subclass that fixes the type argument PlanningDayRes (today's planning day) for g64.
 */
public final class PlanningDaysType extends TypeToken<PlanningDayRes> {
}
