/*
 * Wraps a trial activation response: a message plus nullable activation data.
 */
package ir.privitra.app.model.res

data class PlanningTrialActivationRes(
    val message: String?,
    val data: PlanningTrialActivationData?
)
