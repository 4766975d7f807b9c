/*
 * Keeps the dialog's views as plain Object references, which the constructor sets once in its
 * parameter order and which never change after that. Since the fields are typed Object, a view
 * method can only be called after a cast. Each of the nineteen parameters goes to the field of the
 * same name. Adding a view therefore takes a parameter, a field and an assignment, kept in
 * matching places.
 */
package unnamed;

/** Views of the planning purchase dialog (layout 2131558505). */
public final class PlanningPurchaseBinding {
    public final Object root;
    /**
     * These hold the price after any discount and the price before it.
     */
    public final Object finalPriceText;
    public final Object originalPriceText;
    /**
     * These buttons apply the typed code, close the dialog, fold the discount card and submit the
     * purchase.
     */
    public final Object applyCodeButton;
    public final Object closeButton;
    public final Object collapseCardButton;
    public final Object submitButton;
    public final Object contentLayout;
    /**
     * This layout is shown for a discount code that was applied, and appliedCodeText holds that
     * code.
     */
    public final Object appliedCodeLayout;
    public final Object appliedCodeText;
    /**
     * This is where the user types a discount code; codeErrorText shows an error about it.
     */
    public final Object codeInput;
    public final Object loadingOverlay;
    public final Object discountPromptText;
    public final Object discountCard;
    public final Object codeErrorText;
    public final Object selectionSummaryText;
    public final Object subscriptionList;
    public final Object subtitleText;
    public final Object titleText;

    public PlanningPurchaseBinding(Object root, Object finalPriceText, Object originalPriceText,
            Object applyCodeButton, Object closeButton, Object collapseCardButton, Object submitButton,
            Object contentLayout, Object appliedCodeLayout, Object appliedCodeText, Object codeInput,
            Object loadingOverlay, Object discountPromptText, Object discountCard, Object codeErrorText,
            Object selectionSummaryText, Object subscriptionList, Object subtitleText, Object titleText) {
        this.root = root;
        this.finalPriceText = finalPriceText;
        this.originalPriceText = originalPriceText;
        this.applyCodeButton = applyCodeButton;
        this.closeButton = closeButton;
        this.collapseCardButton = collapseCardButton;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.appliedCodeLayout = appliedCodeLayout;
        this.appliedCodeText = appliedCodeText;
        this.codeInput = codeInput;
        this.loadingOverlay = loadingOverlay;
        this.discountPromptText = discountPromptText;
        this.discountCard = discountCard;
        this.codeErrorText = codeErrorText;
        this.selectionSummaryText = selectionSummaryText;
        this.subscriptionList = subscriptionList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
