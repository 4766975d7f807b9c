package unnamed;

/**
 * View holder binding of a plan card of the planning purchase list: the card (also the row's
 * root) and its description, discount, original price, price and title texts.
 */
public final class ProviderBundle {
    public final Object root;
    public final Object descriptionLabel;
    public final Object discountLabel;
    public final Object originalPriceLabel;
    public final Object priceLabel;
    public final Object card;
    public final Object titleLabel;

    public ProviderBundle(Object root, Object descriptionLabel, Object discountLabel,
            Object originalPriceLabel, Object priceLabel, Object card, Object titleLabel) {
        this.root = root;
        this.descriptionLabel = descriptionLabel;
        this.discountLabel = discountLabel;
        this.originalPriceLabel = originalPriceLabel;
        this.priceLabel = priceLabel;
        this.card = card;
        this.titleLabel = titleLabel;
    }
}
