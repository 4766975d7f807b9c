/*
 * Subclasses implement e to deliver values to the given subscriber.
 */
package unnamed;

/**
 * A source of values with back-pressure: e delivers the values to one subscriber.
 */
public abstract class f81 {
    public abstract void e(t91 subscriber);
}
