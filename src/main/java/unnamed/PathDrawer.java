/*
 * Callback that draws a Path using a DataContext and four float values supplied by the caller.
 */
package unnamed;

import android.graphics.Path;

public interface PathDrawer {
    void drawPath(DataContext dataContext, Path path, float f, float f2, float f3, float f4);
}
