/*
 * Lets three classes act together as one map key, the third of which may be null.
 */
package unnamed;

import java.util.Objects;

/** Three classes used together as one key. */
public final class ClassTriple {
    public final Class<?> first;
    public final Class<?> second;
    public final Class<?> third;

    public ClassTriple(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ClassTriple)) {
            return false;
        }
        ClassTriple that = (ClassTriple) other;
        // first and second are dereferenced directly, so they have to be non-null; third is
        // compared null-safely.
        return first.equals(that.first) && second.equals(that.second) && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        // The same formula as a 31-based list hash; for example a null third adds 0 to (h1 * 31 +
        // h2) * 31.
        return (first.hashCode() * 31 + second.hashCode()) * 31 + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClassTriple{first=" + first + ", second=" + second + '}';
    }
}
