package unnamed;

import java.util.Comparator;

/** Compares two values for an ordering (a plain Comparator). */
public interface ValueComparator extends Comparator {
}
