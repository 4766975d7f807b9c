package unnamed;

import androidx.collection.SimpleArrayMap;

/** Wrapped menus by the menu they wrap. */
public class MenuCache extends SimpleArrayMap<Object, Object> {
}
