package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of two arguments: Kotlin's two-argument function type. */
public interface BiFunctionOperator extends Function2<Object, Object, Object> {
}
