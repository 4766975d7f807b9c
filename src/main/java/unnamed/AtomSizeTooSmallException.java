/*
 * Describes a sniff failure in one of two forms chosen by the constructor: an atom whose size is
 * below the minimum header size, or a plain failure object. toString renders the atom details only
 * in the first form.
 */
package unnamed;

import androidx.media3.extractor.SniffFailure;

public final class AtomSizeTooSmallException implements SniffFailure {
   // 0: atom size description, 1: plain object description
   public final int kind;
   public long atomSize;
   public int atomType;
   public int minHeaderSize;

   public AtomSizeTooSmallException(int type, int minHeaderSize, long atomSize) {
      this.kind = 0;
      this.atomType = type;
      this.atomSize = atomSize;
      this.minHeaderSize = minHeaderSize;
   }

   public AtomSizeTooSmallException() {
      this.kind = 1;
   }

   @Override
   public String toString() {
      // Kind 1 falls back to Object.toString; its atom fields keep their defaults. Kind 0 gives,
      // for example, "AtomSizeTooSmall{type=<name from PurchaseKeys.typeName>, size=4,
      // minHeaderSize=8}".
      switch (this.kind) {
         case 0:
            StringBuilder sb = new StringBuilder("AtomSizeTooSmall{type=");
            sb.append(PurchaseKeys.typeName(this.atomType));
            sb.append(", size=");
            sb.append(this.atomSize);
            sb.append(", minHeaderSize=");
            return StringUtils2.appendAndBuild(sb, this.minHeaderSize, "}");
         default:
            return super.toString();
      }
   }
}
