/*
 * isSupported and infoFor walk factories in the same order, so infoFor uses the same factory that
 * isSupported found first. When no factory supports the class, infoFor throws
 * UnsupportedOperationException; calling isSupported first avoids that.
 */
package unnamed;

/** Asks its factories in order; the first that supports a class describes it. */
public final class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;

    @Override
    public boolean isSupported(Class type) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object infoFor(Class type) {
        for (InfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.infoFor(type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: " + type.getName());
    }
}
