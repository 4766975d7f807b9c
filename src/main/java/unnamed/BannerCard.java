/*
 * Subclasses must pass the swipeable view up, and it stays fixed for the card's life.
 */
package unnamed;

/** A banner card, which the user can swipe away by its banner view. */
public abstract class BannerCard extends FiamCard {
    public final android.view.View bannerView;

    public BannerCard(android.view.View bannerView) {
        this.bannerView = bannerView;
    }
}
