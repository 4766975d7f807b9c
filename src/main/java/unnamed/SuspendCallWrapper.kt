package unnamed

class SuspendCallWrapper(
    val relay: EventRelay,
    val variant: Int,
) : suspend (Any) -> Unit {

    override suspend fun invoke(value: Any) {
        // Variant 0 expects a Payload, any other a Message; mismatches throw.
        when (variant) {
            // Payloads are wrapped before they are sent; messages are sent as they are.
            0 -> relay.events.send(Wrapper(value as Payload))
            else -> relay.events.send(value as Message)
        }
    }
}
