/*
 * A one-method sink for emitted values, plus a stats hook that does nothing unless an
 * implementation overrides it.
 */
package unnamed;

/** Takes the values something emits, one at a time (e.g. the chunks of a subtitle range). */
public interface Emitter {
    void accept(Object value);

    /** Adds what this emitter counted to the stats of sink (a media metrics session); most count nothing. */
    default void recordStats(Object sink) {
    }
}
