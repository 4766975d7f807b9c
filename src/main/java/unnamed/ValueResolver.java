/*
 * Resolver contract: test, rank and resolve an Owner; DEFAULT provides a shared instance.
 */
package unnamed;

public interface ValueResolver {
    ResolvedValue resolve(Owner owner);

    boolean canHandle(Owner owner);

    int priority(Owner owner);

    MediaComponentFactory DEFAULT = new MediaComponentFactory(27);
}
