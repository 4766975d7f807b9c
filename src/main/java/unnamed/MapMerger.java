/*
 * Adds every entry of source into target copy-on-write: a target that is not mutable is copied
 * first, and an empty source returns the same target object untouched.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {

   public static ConfigMap merge(Object target, Object source) {
      ConfigMap result = (ConfigMap) target;
      AbstractMap other = (ConfigMap) source;

      if (!other.isEmpty()) {
         if (!result.mutable)
            result = result.copy();

         result.makeMutable();

         if (!other.isEmpty())
            result.putAll(other);
      }

      return result;
   }
}
