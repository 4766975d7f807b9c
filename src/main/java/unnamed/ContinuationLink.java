package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a step hands its result on to. */
public interface ContinuationLink extends Continuation<Object> {
}
