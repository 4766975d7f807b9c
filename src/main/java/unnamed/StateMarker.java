/*
 * Markers have no equals override, so only the same instance matches; toString prints the name
 * inside angle brackets.
 */
package unnamed;

/** A named marker object standing for a state; markers compare by identity. */
public final class StateMarker {
    public final String name;
    public final int kind;

    public StateMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + '>';
    }
}
