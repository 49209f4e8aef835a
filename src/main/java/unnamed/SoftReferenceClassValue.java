/*
 * On the first lookup for a class, creates that class's own holder, whose soft reference starts
 * out holding nothing.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferenceClassValue extends ClassValue {
   @Override
   public final Object computeValue(Class cls) {
      SoftReferenceHolder holder = new SoftReferenceHolder();
      holder.reference = new SoftReference<>(null);
      return holder;
   }
}
