package unnamed;

/** What a created component is handed so it can reach the things it depends on. */
public interface Dependency {
}
