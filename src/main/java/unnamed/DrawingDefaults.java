/*
 * Exposes DEFAULT_STATE, a constant set to zero in the static initializer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class DrawingDefaults {
   public static final int DEFAULT_STATE;

   static {
      DEFAULT_STATE = 0;
      new Canvas();
      new Paint();
   }
}
