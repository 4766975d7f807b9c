/*
 * Value type for a byte range of a URI, given by start and length, with -1 meaning an unbounded
 * length. equals and a cached hashCode compare all three fields. attemptMerge resolves both
 * references against a base URI and, when they match and the ranges touch, joins the two ranges
 * into one.
 */
package unnamed;

import androidx.media3.common.util.UriUtil;

public final class RangedUri {
   /**
    * Holds 0 until hashCode first runs; a computed hash of exactly 0 is recomputed on every call.
    */
   public int hashCodeCache;
   public final String referenceUri;
   public final long start;
   public final long length;

   public RangedUri(long start, long length, String referenceUri) {
      super();
      // A null reference is replaced here, so referenceUri is never null when equals and hashCode
      // use it.
      if (referenceUri == null) {
         referenceUri = "";
      }

      this.referenceUri = referenceUri;
      this.start = start;
      this.length = length;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o != null && RangedUri.class == o.getClass()) {
         RangedUri other = (RangedUri) o;
         if (this.start == other.start && this.length == other.length && this.referenceUri.equals(other.referenceUri)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int result = this.hashCodeCache;
      if (result == 0) {
         // start and length are cast to int, so only their low 32 bits take part in the hash.
         result = 17 * 31 + (int) this.start;
         result = result * 31 + (int) this.length;
         result = result * 31 + this.referenceUri.hashCode();
         this.hashCodeCache = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      return StringUtils2.appendAndBuild(new StringBuilder("RangedUri(referenceUri=").append(this.referenceUri)
              .append(", start=").append(this.start).append(", length="), this.length, ")");
   }

   public final RangedUri attemptMerge(RangedUri other, String baseUri) {
      String resolvedUri = UriUtil.resolve(baseUri, this.referenceUri);
      // A merge needs another range whose reference resolves to the same URI against baseUri.
      if (other != null) {
         long otherLength = other.length;
         if (resolvedUri.equals(UriUtil.resolve(baseUri, other.referenceUri))) {
            // When this range ends where the other begins, the merge starts at this start: a range
            // at 0 of length 100 meeting one at 100 of length 50 gives start 0, length 150. An
            // unbounded other length makes the merged length -1.
            if (this.length != -1L && this.start + this.length == other.start) {
               return new RangedUri(this.start, otherLength != -1L ? this.length + otherLength : -1L, resolvedUri);
            }

            // The reverse order is tried second; a range whose length is -1 cannot be followed by
            // another.
            if (otherLength != -1L && other.start + otherLength == this.start) {
               return new RangedUri(other.start, this.length != -1L ? otherLength + this.length : -1L, resolvedUri);
            }
         }
      }

      // null means the ranges could not be merged.
      return null;
   }
}
