package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.PlanningDayRes;

/**
 * Empty subclass that fixes the type argument PlanningDayRes (today's planning day) for Gson's TypeToken.
 */
public final class PlanningDaysType extends TypeToken<PlanningDayRes> {
}
