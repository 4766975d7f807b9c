/*
 * Acts as a suspend function of a Boolean flag. Kind 0 runs the owner's request and pairs the
 * result with the flag; any other kind queries the owner's store value as a FlowProvider. A true
 * flag makes a ReadFailure or ReadData take its attempt number from the owner's counter.
 */
package unnamed

class DeferredRetryCoroutine(
    val owner: CoroutineOwner,
    val attempt: Int,
    val kind: Int
) : suspend (Boolean) -> Any? {

    override suspend fun invoke(withVpn: Boolean): Any? = when (kind) {
        0 -> {
            var attemptNumber = attempt
            // A throwing request, including a failed cast, becomes a ReadFailure, so this branch
            // never throws.
            val result: ResultHolder = try {
                owner.request(withVpn) as ResultHolder
            } catch (e: Throwable) {
                if (withVpn) attemptNumber = owner.attemptCounter().current()
                ReadFailure(e, attemptNumber)
            }
            LabelPair(result, withVpn)
        }
        else -> {
            var attemptNumber = attempt
            val value = (owner.store.value as FlowProvider).query(
                ProbeRequest(3, null)
            )
            if (withVpn) attemptNumber = owner.attemptCounter().current()
            // A null query result is recorded with hash 0 and a null value.
            ReadData(value?.hashCode() ?: 0, attemptNumber, value)
        }
    }
}
