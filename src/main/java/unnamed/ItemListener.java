package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Listener of a ContentAdapter row that opens its item (an exam or quiz analysis row):
 * invoke(item).
 */
public interface ItemListener extends Function1 {
}
