package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Listener of a ContentAdapter row that selects its item (an education level, a book):
 * invoke(item).
 */
public interface EduRequestListener extends Function1 {
}
