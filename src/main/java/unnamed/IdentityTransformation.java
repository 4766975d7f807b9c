/*
 * Returns each item unchanged.
 */
package unnamed;

public final class IdentityTransformation implements Transformation {
    @Override
    public final Item transform(Item data) {
        return data;
    }
}
