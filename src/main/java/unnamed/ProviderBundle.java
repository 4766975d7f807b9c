/*
 * One class serves three uses: a plan card's seven final view fields, seven mutable parts of an
 * in-app message display, and an executor and option map for call options.
 */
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

    // The parts of an in-app message display, when the bundle is the one ProviderFactory builds.
    public Object sessionStore;
    public Object userStore;
    public Object configStore;
    public Object clockSource;
    public Object tokenStore;
    public Object logSink;
    public Object appContext;

    /** As a builder of call options: the executor of the call's callbacks and the option values. */
    public java.util.concurrent.Executor executor;
    public java.util.HashMap optionValues;

    /** An empty bundle whose parts are set one by one. */
    public ProviderBundle() {
        // All seven final fields become null and can never be set afterwards; only the mutable
        // fields are filled in later.
        this(null, null, null, null, null, null, null);
    }

    /**
     * The values are typed Object and stored as given, unchecked.
     */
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
