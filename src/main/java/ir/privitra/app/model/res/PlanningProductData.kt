/*
 * Holds one page of planning product results: paging counters, product information and
 * subscription list.
 */
package ir.privitra.app.model.res

data class PlanningProductData(
    val count: Int?,
    val per_page: Int?,
    val current_page: Int?,
    val information: PlanningProductInformation?,
    val subscriptions: List<PlanningSubscription>?
)
