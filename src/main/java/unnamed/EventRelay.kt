package unnamed

import kotlinx.coroutines.channels.SendChannel

/** Passes values on to the channel of its events. */
class EventRelay(@JvmField val events: SendChannel<Any?>)
