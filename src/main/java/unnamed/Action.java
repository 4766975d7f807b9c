package unnamed;

import kotlin.jvm.functions.Function0;

/** A deferred piece of work returning a value: Kotlin's no-argument function. */
public interface Action extends Function0<Object> {
}
