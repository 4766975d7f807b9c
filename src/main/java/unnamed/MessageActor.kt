/*
 * Pairs a scope and a suspending consumer with an unbounded message channel and a counter; the
 * constructor only stores them.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A queue of messages handed one at a time to consumer on scope; remaining counts the messages
 * not yet consumed.
 */
class MessageActor(
    @JvmField val scope: CoroutineScope,
    @JvmField val consumer: suspend (Any?) -> Unit
) {
    /**
     * UNLIMITED capacity means a send never has to wait for room.
     */
    @JvmField
    val queue: Channel<Any?> = Channel(Channel.UNLIMITED)

    /**
     * Starts at 0 and is atomic, so threads can change it without losing counts.
     */
    @JvmField
    val remaining: AtomicInteger = AtomicInteger(0)
}
