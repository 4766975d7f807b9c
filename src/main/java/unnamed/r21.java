package unnamed;

import java.util.Map;

/**
 * A field of an encoded object: its name and its properties by annotation type (its tag).
 */
public final class r21 {
    public final String name;
    public final Map properties;

    public r21(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r21 && this.name.equals(((r21) other).name) && this.properties.equals(((r21) other).properties);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 1000003 ^ this.properties.hashCode();
    }
}
