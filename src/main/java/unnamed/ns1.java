/*
 * Holds one untyped field that its owner assigns.
 */
package unnamed;

/**
 * The audio output's owner as its stream event callback (AudioTrackEventListener) reaches it: m is
 * the listener side (jh) that the events go to.
 */
public class ns1 {
    public Object m;
}
