/*
 * Reversed view over an ImmutableList that maps each index i to size-1-i of the wrapped list
 * without copying it. Searches swap indexOf and lastIndexOf. reverse() returns the wrapped list,
 * and subList takes the mirrored range of the wrapped list and reverses it.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedImmutableList extends ImmutableList {
   public final transient ImmutableList original;

   public ReversedImmutableList(ImmutableList forward) {
      this.original = forward;
   }

   @Override
   public final boolean contains(Object element) {
      return this.original.contains(element);
   }

   @Override
   public final Object get(int index) {
      ComposeNodeSetters.checkElementIndex(index, this.size());
      return this.original.get(this.size() - 1 - index);
   }

   @Override
   public final int indexOf(Object o) {
      int index = this.original.lastIndexOf(o);
      // With size 5 and a last match at index 1 in the wrapped list, the first match here is at
      // 5-1-1 = 3.
      return index >= 0 ? this.size() - 1 - index : -1;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object o) {
      int index = this.original.indexOf(o);
      return index >= 0 ? this.size() - 1 - index : -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final boolean isPartialView() {
      return this.original.isPartialView();
   }

   @Override
   public final int size() {
      return this.original.size();
   }

   @Override
   public final ImmutableList reverse() {
      return this.original;
   }

   @Override
   public final ImmutableList subList(int from, int to) {
      ComposeNodeSetters.checkRange(from, to, this.size());
      // For size 5, subList(1,3) takes the wrapped range [2,4) and reverses it, giving wrapped
      // elements 3 then 2.
      return this.original.subList(this.original.size() - to, this.original.size() - from).reverse();
   }
}
