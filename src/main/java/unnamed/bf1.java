package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback: Kotlin's Function2. The hidden-books dialog reports with it which code
 * or book the student switched (the item, then whether it is now selected or shown).
 */
public interface bf1 extends Function2<Object, Object, Object> {
}
