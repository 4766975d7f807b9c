package unnamed;

import java.util.function.Function;

/** Gives the key an element is sorted by. */
public interface KeyExtractor extends Function<Object, Comparable> {
}
