/*
 * Passes each item to BitmapTransforms.DEFAULT and returns whatever that transformation gives
 * back.
 */
package unnamed;

/** Applies the default bitmap transformation to every frame of an animated GIF drawable (hg1). */
public final class DrawableWrapperTransformation implements Transformation {
    public final Transformation frameTransformation = BitmapTransforms.DEFAULT;

    @Override
    public Item transform(Item data) {
        return this.frameTransformation.transform(data);
    }
}
