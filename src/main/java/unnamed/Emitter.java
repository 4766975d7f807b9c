package unnamed;

/** Takes the values something emits, one at a time (e.g. the chunks of a subtitle range). */
public interface Emitter {
    void accept(Object value);
}
