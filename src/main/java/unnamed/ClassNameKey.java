/*
 * Stateless key type: every ClassNameKey equals every other one, and all share the hash code of
 * the class.
 */
package unnamed;

public final class ClassNameKey {
   public final String className = ClassNameKey.class.getName();

   @Override
   public final boolean equals(Object other) {
      return other instanceof ClassNameKey;
   }

   @Override
   public final int hashCode() {
      return ClassNameKey.class.hashCode();
   }
}
