/*
 * Immutable pair compared by value: equals and hashCode use both fields, and either field may be
 * null. toString writes the pair as "(first, second)".
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/** Two values kept together, such as a time range (from, to) or a key and its item. */
public final class LabelPair implements Serializable {
    public final Object first;
    public final Object second;

    public LabelPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without throwing.
        if (!(other instanceof LabelPair)) {
            return false;
        }
        LabelPair pair = (LabelPair) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0. For example, (null, 5) gives 0 * 31 + 5 = 5.
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
