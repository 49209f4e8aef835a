/*
 * Iterator over a SmartList that yields the list's m field once. It stores SmartList.i at
 * creation. In next and remove it compares that value with SmartList.j and throws
 * ConcurrentModificationException on a mismatch.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.utils.SmartList;

public final class SmartListIterator implements Iterator {
   public boolean consumed;
   public final SmartList list;
   public final int expectedModCount;

   public SmartListIterator(SmartList list) {
      this.list = list;
      this.expectedModCount = SmartList.i(list);
   }

   public final void checkForComodification() {
      if (SmartList.j(this.list) != this.expectedModCount) {
         throw new ConcurrentModificationException("ModCount: " + SmartList.o(this.list) + "; expected: " + this.expectedModCount);
      }
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      // A second call goes to the no-such-element helper. consumed is set before the check, so
      // even a failed check leaves the iterator used up.
      if (!this.consumed) {
         this.consumed = true;
         this.checkForComodification();
         return this.list.m;
      } else {
         IteratorErrors.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      this.checkForComodification();
      // Clears the whole list rather than one element.
      this.list.clear();
   }
}
