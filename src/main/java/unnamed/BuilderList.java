package unnamed;

import java.util.ArrayList;

/**
 * A list being filled, handed out read-only by {@link SingletonUtils#build}.
 */
public final class BuilderList extends ArrayList<Object> {
}
