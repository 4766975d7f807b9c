/*
 * Collects name=value pairs in the order they are added, then wraps them in braces after the class
 * name.
 */
package unnamed;

/**
 * Builds an object's toString: the class's simple name, then "{name=value, ...}" for each value
 * added, in order.
 */
public final class of {
    private final String className;
    private final StringBuilder values = new StringBuilder();

    public of(String className) {
        this.className = className;
    }

    public of add(Object value, String name) {
        // The separator goes only before the second and later values.
        if (values.length() > 0) {
            values.append(", ");
        }
        values.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        // For example, new of("Size").add(3, "w").add(4, "h") prints "Size{w=3, h=4}".
        return className + '{' + values + '}';
    }
}
