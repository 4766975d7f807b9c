/*
 * getDependencies only forwards to dependencies(), so an implementation overrides dependencies()
 * alone.
 */
package unnamed;

import androidx.startup.Initializer;

import java.util.List;

/**
 * A startup initializer as the app initializer discovers it: the classes it depends on come first.
 */
public interface ComponentFactory<T> extends Initializer<T> {
    default List getDependencies() {
        return dependencies();
    }
}
