/*
 * Holds an AppConfig together with a new, initially empty raw ArrayList of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigBuilder {

    public final AppConfig config;
    public final ArrayList items;

    public ConfigBuilder(AppConfig config) {
        this.config = config;
        this.items = new ArrayList();
    }
}
