package unnamed;

/** The specification a RequestWrapper keeps beside its base request. */
public final class pt2 {
}
