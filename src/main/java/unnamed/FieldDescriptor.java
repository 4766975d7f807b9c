/*
 * A value type: two descriptors are equal when their names and their properties maps are equal,
 * and hashCode and toString use the same two fields.
 */
package unnamed;

import java.util.Map;

/** A field of an encoded object: its name and its properties (annotations by type, such as its tag). */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) other;
        return this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties);
    }

    @Override
    public int hashCode() {
        // Multiplication binds before ^, so this is (name hash × 1000003) XOR the map's hash;
        // equal descriptors get equal hashes because both parts come from the fields that equals
        // compares.
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
