package unnamed;

/** The audio output that an audio routing listener was attached to, while it is still in use. */
public final class ActorRef {
}
