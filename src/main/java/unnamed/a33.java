/*
 * One-method interface: a receives the subscriber to attach to this publisher.
 */
package unnamed;

/**
 * A publisher a subscriber subscribes to (a).
 */
public interface a33 {
    void a(t91 subscriber);
}
