package unnamed;

/** Gives the message (model) that an in-app message view is built for. */
public interface ModelProvider extends DependencyProvider {
}
