/*
 * Passes each item to BitmapTransforms.DEFAULT and returns its result.
 */
package unnamed;

/** Applies the default bitmap transformation to a drawable's bitmap. */
public final class DrawableTransformation implements Transformation {
    /**
     * Fixed at construction; the class has no way to change it.
     */
    public final Transformation bitmapTransformation = BitmapTransforms.DEFAULT;

    @Override
    public Item transform(Item data) {
        return this.bitmapTransformation.transform(data);
    }
}
