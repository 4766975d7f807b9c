package unnamed;

/** A dependency provider as the generated component code names it; get() gives an instance. */
public interface Provider2 extends DependencyProvider {
}
