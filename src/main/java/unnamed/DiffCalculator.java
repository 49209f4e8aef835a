/*
 * Turns a list of matching runs (snakes) between an old and a new list into per-position match
 * tables. It adds sentinel snakes at the start and end, then records for each position inside a
 * snake its partner position, with a flag in the low four bits. It then searches the gaps between
 * snakes for moved items. takeMatchingRecord pulls one pending record from a queue and shifts the
 * offsets of the records behind it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffCalculator {
   public final ArrayList hunks;
   /**
    * Each entry packs the partner position shifted left by 4 plus a flag: 1 same content, 2
    * changed content, 4 moved and changed, 8 moved and same. 0 means unmatched. Example: old 3
    * matched unchanged to new 5 stores (5 << 4) + 1 = 81.
    */
   public final int[] oldMatches;
   public final int[] newMatches;
   public final MultiTypeWrapper callback;
   public final int oldSize;
   public final int newSize;
   public final boolean detectMoves;

   public DiffCalculator(MultiTypeWrapper callback, ArrayList hunks, int[] oldMatches, int[] newMatches) {
      this.hunks = hunks;
      this.oldMatches = oldMatches;
      this.newMatches = newMatches;
      // Both arrays are zeroed so that 0 reliably means unmatched. They must hold at least oldSize
      // and newSize entries.
      Arrays.fill(this.oldMatches, 0);
      Arrays.fill(this.newMatches, 0);
      this.callback = callback;
      ListPair lists = (ListPair) callback.lists;
      this.oldSize = lists.oldList.size();
      this.newSize = lists.newList.size();
      this.detectMoves = true;
      Snake first;
      if (!this.hunks.isEmpty()) {
         first = (Snake)this.hunks.get(0);
      } else {
         first = null;
      }

      // A size-0 sentinel at (0,0) is added unless a snake already starts there. The end sentinel
      // at (oldSize, newSize) then makes the gap loops cover the regions before the first snake
      // and after the last one.
      if (first == null || first.startX != 0 || first.startY != 0) {
         this.hunks.add(0, new Snake(0, 0, 0));
      }

      this.hunks.add(new Snake(this.oldSize, this.newSize, 0));
      Iterator iterator = this.hunks.iterator();

      while(iterator.hasNext()) {
         Snake snake = (Snake)iterator.next();

         for(int i = 0; i < snake.size; ++i) {
            int x = snake.startX;
            int y = snake.startY;
            int flag;
            if (callback.areContentsTheSame2(x + i, y + i)) {
               flag = 1;
            } else {
               flag = 2;
            }

            this.oldMatches[x + i] = (y + i << 4) + flag;
            this.newMatches[y + i] = (x + i << 4) + flag;
         }
      }

      if (this.detectMoves) {
         // Look for moved items among the unmatched positions between snakes
         int oldPos = 0;
         iterator = this.hunks.iterator();

         while(iterator.hasNext()) {
            Snake snake = (Snake)iterator.next();

            // Checks only old positions in the gap before this snake that no snake matched.
            while(oldPos < snake.startX) {
               if (this.oldMatches[oldPos] == 0) {
                  int count = this.hunks.size();
                  int hunkIndex = 0;
                  int newPos = 0;

                  search:
                  while(hunkIndex < count) {
                     Snake candidate = (Snake)this.hunks.get(hunkIndex);

                     // For each unmatched old item, newPos restarts at 0 and walks the gaps
                     // between snakes, jumping over snake interiors. It stops at the first
                     // unmatched new position with the same identity.
                     while(newPos < candidate.startY) {
                        if (this.newMatches[newPos] == 0 && callback.areItemsTheSame2(oldPos, newPos)) {
                           int flag;
                           if (callback.areContentsTheSame2(oldPos, newPos)) {
                              flag = 8;
                           } else {
                              flag = 4;
                           }

                           this.oldMatches[oldPos] = (newPos << 4) + flag;
                           this.newMatches[newPos] = (oldPos << 4) + flag;
                           // The first hit wins; later candidates for this old position are not
                           // examined.
                           break search;
                        }

                        ++newPos;
                     }

                     newPos = candidate.startY + candidate.size;
                     ++hunkIndex;
                  }
               }

               ++oldPos;
            }

            // Skips past this snake's matched run to the start of the next gap.
            oldPos = snake.startX + snake.size;
         }
      }
   }

   /**
    * Removes the first record with this index and removal flag, then changes the offset of every
    * record queued after it: minus 1 for a removal, plus 1 otherwise. When nothing matches, it
    * returns null and the iterator is already exhausted, so no offsets change.
    */
   public static DiffRecord takeMatchingRecord(ArrayDeque records, int index, boolean removal) {
      Iterator iterator = records.iterator();

      DiffRecord match;
      while(true) {
         if (iterator.hasNext()) {
            DiffRecord record = (DiffRecord)iterator.next();
            if (record.index != index || record.isRemoval != removal) {
               continue;
            }

            match = record;
            iterator.remove();
            break;
         }

         match = null;
         break;
      }

      while(iterator.hasNext()) {
         DiffRecord record = (DiffRecord)iterator.next();
         if (removal) {
            --record.offset;
         } else {
            ++record.offset;
         }
      }

      return match;
   }
}
