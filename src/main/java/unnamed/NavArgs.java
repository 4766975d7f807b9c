package unnamed;

/** Navigation arguments of a destination (androidx NavArgs). */
public interface NavArgs extends androidx.navigation.NavArgs {
}
