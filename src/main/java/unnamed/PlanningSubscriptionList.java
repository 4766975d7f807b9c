/*
 * Carries the generic list type for Gson, so JSON arrays can be read into PlanningSubscription
 * lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import ir.privitra.app.model.res.PlanningSubscription;

import java.util.List;

public final class PlanningSubscriptionList extends TypeToken<List<? extends PlanningSubscription>> {
}
