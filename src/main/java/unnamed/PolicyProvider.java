package unnamed;

/** Gives the policy connections are made with. */
public interface PolicyProvider {
}
