/*
 * Declares one shared DefaultKey constant whose two type arguments are both StringType.STRING.
 */
package unnamed;

public abstract class DefaultValues {
    public static final DefaultKey EMPTY_VALUE = new DefaultKey(StringType.STRING, StringType.STRING, "");
}
