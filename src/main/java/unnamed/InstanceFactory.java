/*
 * On each get, returns a new instance of the stored class through its no-argument constructor, and
 * reflection errors propagate to the caller.
 */
package unnamed;

public final class InstanceFactory implements InstanceSupplier {
    public final Class clazz;
    public InstanceFactory(Class cls) {
        this.clazz = cls;
    }
    @Override
    public final Object get() throws IllegalAccessException, InstantiationException {
        return this.clazz.newInstance();
    }
}
