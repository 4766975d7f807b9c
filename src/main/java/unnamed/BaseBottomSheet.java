/*
 * Declares only the two abstract members; subclasses supply the authority and build each call.
 */
package unnamed;

/**
 * A channel to a remote service: the authority its calls go to (getName), and new calls of a
 * method with call options.
 */
public abstract class BaseBottomSheet {
    public abstract String getName();

    public abstract Response newCall(Request2 method, Options options);
}
