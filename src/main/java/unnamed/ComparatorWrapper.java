/*
 * Wraps a Comparator and adds the ComparatorBase supertype and Serializable. Comparison, equality,
 * hashing and printing all delegate to the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends ComparatorBase implements Serializable {
   public final Comparator comparator;

   public ComparatorWrapper(Comparator comparator) {
      super(0);
      // getClass on the argument throws NullPointerException for a null comparator, so
      // construction fails at once instead of at the first compare.
      comparator.getClass();
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      return this.comparator.compare(first, second);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      // Two wrappers are equal when their inner comparators are equal. This matches hashCode,
      // which also uses only the inner comparator.
      if (other instanceof ComparatorWrapper) {
         ComparatorWrapper wrapper = (ComparatorWrapper) other;
         return this.comparator.equals(wrapper.comparator);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.comparator.hashCode();
   }

   @Override
   public final String toString() {
      return this.comparator.toString();
   }
}
