/*
 * An immutable value set once in the constructor; ppId is numeric while sku is kept as text.
 */
package unnamed;

/**
 * What a product card's tag says: the product's sku, its planning product id (ppId) and whether
 * it is a final-exam product.
 */
public final class PurchaseTag {
    public final int ppId;
    public final String sku;
    public final boolean isFinalExam;

    public PurchaseTag(int ppId, String sku, boolean isFinalExam) {
        this.ppId = ppId;
        this.sku = sku;
        this.isFinalExam = isFinalExam;
    }
}
