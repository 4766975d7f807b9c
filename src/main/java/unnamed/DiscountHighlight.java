/*
 * Immutable value set on the purchase adapter when a code is applied. DiscountCheckCallback fills
 * it with the selected option's id, the final price and the base price the saving was taken from.
 */
package unnamed;

/**
 * The applied discount as the purchase list shows it on its row: the option it was checked for,
 * the price to pay and the price it replaces (struck through).
 */
public final class DiscountHighlight {
    public final String optionId;
    public final long finalPrice;
    public final long originalPrice;

    public DiscountHighlight(String optionId, long finalPrice, long originalPrice) {
        this.optionId = optionId;
        this.finalPrice = finalPrice;
        this.originalPrice = originalPrice;
    }
}
