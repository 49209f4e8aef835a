/*
 * Immutable wrapper around a non-null encoding name, whose equality, hash and text form all come
 * from that name.
 */
package unnamed;

public final class EncodingName {
   public final String name;

   public EncodingName(String name) {
      // A null name goes to CoroutineUtil.nullArgument; the throw null after it raises a
      // NullPointerException if that call returns.
      if (name == null) {
         CoroutineUtil.nullArgument("name is null");
         throw null;
      } else {
         this.name = name;
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof EncodingName)) {
         return false;
      } else {
         String name = ((EncodingName)o).name;
         // Comparison is case-sensitive, so names differing only in letter case are unequal.
         return this.name.equals(name);
      }
   }

   @Override
   public int hashCode() {
      return this.name.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Encoding{name=\"");
      sb.append(this.name);
      sb.append("\"}");
      return sb.toString();
   }
}
