package unnamed;

/**
 * The screen a purchase dialog was opened from; it receives the dialog's outcome.
 */
public interface PurchaseHost {
}
