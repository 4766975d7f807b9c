/*
 * Captures the generic type of a list of PlanningDayRes subtypes so Gson can deserialize into it
 * despite type erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.PlanningDayRes;

import java.util.List;

public final class PlanningDayListToken extends TypeToken<List<? extends PlanningDayRes>> {
}
