package unnamed;

/** Something that can be switched on and off by a DualCallback (a subchannel, a delegate, a connection manager). */
public interface Toggleable {
}
