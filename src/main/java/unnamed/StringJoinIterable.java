/*
 * Presents the values labelled by a key in a DataHolder as an Iterable. Each iterator call builds
 * a new SplittingIterator over the holder's client, so every iteration starts fresh. toString
 * walks one such iterator and formats the values as "[a, b]", or "[]" when empty.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public final class StringJoinIterable implements Iterable {
   public final String label;
   public final DataHolder source;

   public StringJoinIterable(DataHolder source, String label) {
      this.label = label;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      DataHolder dataHolder = this.source;
      AccountSsoClient client = (AccountSsoClient)dataHolder.client;
      return new SplittingIterator(client, dataHolder, this.label);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append('[');
      Iterator iterator = this.iterator();

      try {
         if (iterator.hasNext()) {
            ((Appendable)sb).append(ValueFormatter.format(iterator.next()));
            while (iterator.hasNext()) {
               ((Appendable)sb).append((CharSequence)", ");
               ((Appendable)sb).append(ValueFormatter.format(iterator.next()));
            }
         }
      } catch (IOException ex) {
         // An IOException from appending is reported, and toString then returns null instead of a
         // string.
         Preconditions.report(ex);
         return null;
      }

      return sb.append(']').toString();
   }
}
