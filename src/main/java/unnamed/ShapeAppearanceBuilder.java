package unnamed;

/**
 * The fields are typed Object, and build casts each one to its ik3 type. A wrongly typed value
 * fails there, not when it is set.
 */
public final class ShapeAppearanceBuilder {
    public Object bottomLeftCornerSize;
    public Object bottomRightCornerSize;
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;

    public Object topLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object topRightCornerSize;
    public Object leftEdge;

    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new je3();
        this.topRightCorner = new je3();
        this.bottomRightCorner = new je3();
        this.bottomLeftCorner = new je3();
        this.topLeftCornerSize = new n(0.0f);
        this.topRightCornerSize = new n(0.0f);
        this.bottomRightCornerSize = new n(0.0f);
        this.bottomLeftCornerSize = new n(0.0f);
        this.topEdge = new lu0(0);
        this.rightEdge = new lu0(0);
        this.bottomEdge = new lu0(0);
        this.leftEdge = new lu0(0);
    }

    // Leaves every field unset.
    public ShapeAppearanceBuilder(int i) {
    }

    /**
     * After the int constructor, build copies nulls for any field not set.
     */
    public ik3 build() {
        // Each call makes a new ik3, but the field objects are shared, not copied.
        ik3 shapeAppearanceModel = new ik3(0);
        shapeAppearanceModel.a = (zr1) topLeftCorner;
        shapeAppearanceModel.b = (zr1) topRightCorner;
        shapeAppearanceModel.c = (zr1) bottomRightCorner;
        shapeAppearanceModel.d = (zr1) bottomLeftCorner;
        shapeAppearanceModel.e = (ob0) topLeftCornerSize;
        shapeAppearanceModel.f = (ob0) topRightCornerSize;
        shapeAppearanceModel.g = (ob0) bottomRightCornerSize;
        shapeAppearanceModel.h = (ob0) bottomLeftCornerSize;
        shapeAppearanceModel.i = (lu0) topEdge;
        shapeAppearanceModel.j = (lu0) rightEdge;
        shapeAppearanceModel.k = (lu0) bottomEdge;
        shapeAppearanceModel.l = (lu0) leftEdge;
        return shapeAppearanceModel;
    }

    /**
     * Replaces only the four sizes and keeps the corner objects.
     */
    public void setAllCornerSizes(float f) {
        this.topLeftCornerSize = new n(f);
        this.topRightCornerSize = new n(f);
        this.bottomRightCornerSize = new n(f);
        this.bottomLeftCornerSize = new n(f);
    }
}
