/*
 * A runnable that, when run, hands a fixed value to its owner.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * Posted to a value holder's handler after its value changed (kind 1): the holder, when it takes
 * values (a Consumer), is handed the new value on the handler's thread.
 */
public final class ValueTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public ValueTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The type is tested at run time, and an owner that is not a Consumer gets nothing, with
        // no error raised.
        if (this.owner instanceof Consumer) {
            ((Consumer) this.owner).accept(this.value);
        }
    }
}
