/*
 * Returns the root on the first call, then each direct entry of the root one per call, and then
 * null. It does not descend into subdirectories.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileIteratorBase {
   public boolean rootVisited;
   public File[] children;
   public int childIndex;

   @Override
   public final File next() {
      if (!this.rootVisited) {
         this.rootVisited = true;
         return this.root;
      } else {
         if (this.children != null && this.childIndex >= this.children.length) {
            return null;
         } else {
            // The listing is taken on the second call and cached. A root that is not a directory,
            // or has no entries, makes iteration end right after the root.
            if (this.children == null) {
               this.children = this.root.listFiles();
               File[] childFiles = this.children;
               if (childFiles == null || childFiles.length == 0) {
                  return null;
               }
            }

            File[] childFiles = this.children;
            return childFiles[this.childIndex++];
         }
      }
   }

   public FileTreeIterator(File root) {
      super(root);
   }
}
