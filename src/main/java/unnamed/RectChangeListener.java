/*
 * Callback receiving a RectSource and four boxed Float values when a rectangle changes.
 */
package unnamed;

public interface RectChangeListener extends FunctionType {
   void onRectChanged(RectSource i, Float floatValueObject, Float floatValueObject2, Float floatValueObject3, Float floatValueObject4);
}
