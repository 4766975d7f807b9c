/*
 * A cloneable interface with cancel(), a clone() returning ht, and a method returning a retrofit2
 * Response that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ht<T> extends Cloneable {
    retrofit2.Response a() throws IOException;

    void cancel();

    ht clone();

    FragmentBinding i();

    void j(Callback callback);

    boolean o();
}
