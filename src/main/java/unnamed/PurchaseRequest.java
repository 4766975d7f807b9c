/*
 * An immutable holder: the request nests its offer, which nests its product, so the track type is
 * read as request.offer.product.sku.
 */
package unnamed;

/**
 * A track offered in the player's track selection menu: its group (offer, whose product carries
 * the track type in sku), its index in the group (plan) and its name as shown (code).
 */
public final class PurchaseRequest {
    /** The media track group the track belongs to; sku is its track type. */
    public static final class Product {
        /**
         * An int here, unlike the String sku of PurchaseTag.
         */
        public final int sku;

        public Product(int sku) {
            this.sku = sku;
        }
    }

    /** The track group as offered, with its media track group. */
    public static final class Offer {
        public final Product product;

        public Offer(Product product) {
            this.product = product;
        }
    }

    public final Offer offer;
    /**
     * A position inside the offer's group, not an id of its own.
     */
    public final int plan;
    public final String code;

    public PurchaseRequest(Offer offer, int plan, String code) {
        this.offer = offer;
        this.plan = plan;
        this.code = code;
    }
}
