/*
 * Holds one ArrayPoolHolder, fixed at construction and exposed as a public final field.
 */
package unnamed;

public final class BoundValueHolder {
    public final ArrayPoolHolder source;

    public BoundValueHolder(ArrayPoolHolder source) {
        this.source = source;
    }

}
