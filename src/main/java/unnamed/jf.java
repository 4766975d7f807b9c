/*
 * Wraps a name string, and toString returns it unchanged so the key prints as its name.
 */
package unnamed;

/** The key of one attribute of a network transport (such as its remote address), by name. */
public final class jf {
    public final String name;

    public jf(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
