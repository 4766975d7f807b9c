package unnamed;

/** Draws the message of a showcase overlay (the overlay's text renderer). */
public final class TextStyler {
}
