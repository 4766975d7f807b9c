/*
 * A value type naming a payload encoding, equal to another when the names match.
 */
package unnamed;

/** The encoding of an event's payload, by name (such as "proto" or "json"). */
public final class Charset2 {
    public final String name;

    public Charset2(String name) {
        // A null name is rejected here, so equals and hashCode can rely on it being non-null.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Charset2 && this.name.equals(((Charset2) o).name);
    }

    @Override
    public int hashCode() {
        // Depends only on name, like equals, so two equal encodings always hash alike.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
