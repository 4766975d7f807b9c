package unnamed;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import ir.privitra.app.model.res.PlanningDayRes;

/**
 * Empty subclass that fixes the type argument PlanningDayRes (today's planning day) for Gson's TypeToken.
 */
public final class PlanningDaysType extends TypeToken<PlanningDayRes> {
    /** The type that Gson reads the cached answer as. */
    public final Type type = getType();
}
