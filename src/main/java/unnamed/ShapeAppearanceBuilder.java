package unnamed;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * The fields are typed Object, and build casts each one to its ShapeAppearanceModel part type. A wrongly typed value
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

    /**
     * When the builder serves as the education codes dialog's view holder (EduCodeFragment): its
     * root, close button, the codes and groups cards with their icons, titles and lists, the
     * divider between them and the text shown when there is nothing to list.
     */
    public Object root;
    public Object closeButton;
    public Object codesCard;
    public Object codesIcon;
    public Object codesTitle;
    public Object codesList;
    public Object codesDivider;
    public Object groupsCard;
    public Object groupsIcon;
    public Object groupsTitle;
    public Object groupsList;
    public Object emptyText;

    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    // Leaves every field unset.
    public ShapeAppearanceBuilder(int i) {
    }

    /**
     * After the int constructor, build copies nulls for any field not set.
     */
    public ShapeAppearanceModel build() {
        // Each call makes a new model, but the field objects are shared, not copied.
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner((CornerTreatment) topLeftCorner)
                .setTopRightCorner((CornerTreatment) topRightCorner)
                .setBottomRightCorner((CornerTreatment) bottomRightCorner)
                .setBottomLeftCorner((CornerTreatment) bottomLeftCorner)
                .setTopLeftCornerSize((CornerSize) topLeftCornerSize)
                .setTopRightCornerSize((CornerSize) topRightCornerSize)
                .setBottomRightCornerSize((CornerSize) bottomRightCornerSize)
                .setBottomLeftCornerSize((CornerSize) bottomLeftCornerSize)
                .setTopEdge((EdgeTreatment) topEdge)
                .setRightEdge((EdgeTreatment) rightEdge)
                .setBottomEdge((EdgeTreatment) bottomEdge)
                .setLeftEdge((EdgeTreatment) leftEdge)
                .build();
    }

    /**
     * Replaces only the four sizes and keeps the corner objects.
     */
    public void setAllCornerSizes(float f) {
        this.topLeftCornerSize = new AbsoluteCornerSize(f);
        this.topRightCornerSize = new AbsoluteCornerSize(f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(f);
    }
}
