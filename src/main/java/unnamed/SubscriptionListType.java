package unnamed;

import com.google.gson.reflect.TypeToken;

import ir.privitra.app.model.res.PlanningSubscription;

import java.util.List;

/** Gson type of the subscription list passed to the planning purchase dialog as JSON. */
public final class SubscriptionListType extends TypeToken<List<PlanningSubscription>> {
}
