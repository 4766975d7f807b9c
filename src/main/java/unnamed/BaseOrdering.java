/*
 * Guava Ordering base that stores a fixed integer kind, set once at construction, where subclasses
 * and callers can read it.
 */
package unnamed;

import com.google.common.collect.Ordering;

/**
 * Base of the app's orderings, over Guava's Ordering; kind tells the orderings apart.
 */
public abstract class BaseOrdering extends Ordering<Object> {
    public final int kind;

    public BaseOrdering(int kind) {
        this.kind = kind;
    }
}
