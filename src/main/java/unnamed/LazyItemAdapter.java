/*
 * Contract for an indexed item source: item count, lookup by index, key-to-index lookup and
 * composing one item with a Composer. Placeholders default to null.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface LazyItemAdapter {
   int getItemCount();

   Object getItem(int index);

   void bindItem(int index, Object key, Composer composer, int changed);

   default Object getPlaceholder(int index) {
      return null;
   }

   int indexOf(Object key);
}
