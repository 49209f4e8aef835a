/*
 * Lookup table over parallel key and value arrays. indexOfKey binary-searches the first size keys.
 * append never changes this instance; it builds a new one. A slot whose value is null is treated
 * as removed, and append leaves such slots out when it copies.
 */
package unnamed;

/**
 * Map from long keys, kept in ascending order, to values, stored in parallel arrays.
 */
public final class LongKeyMap {
   /**
    * Number of slots searched by indexOfKey and walked by append's copy loops. append's null count
    * instead scans the whole values array.
    */
   public final int size;
   public final long[] keys;
   public final Object[] values;

   public LongKeyMap(int size, long[] keys, Object[] values) {
      this.size = size;
      this.keys = keys;
      this.values = values;
   }

   public final int indexOfKey(long key) {
      int high = this.size - 1;
      int result = -1;
      // An empty map (size 0) skips the search and returns -1.
      if (high != -1) {
         long[] keys = this.keys;
         if (high == 0) {
            long firstKey = keys[0];
            if (firstKey == key) {
               result = 0;
            } else if (firstKey > key) {
               result = -2;
            }
         } else {
            // With two or more keys, a miss returns -(insertion point + 1). For keys [10, 20, 30]
            // and key 25, low ends at 2 and the result is -3.
            int low = 0;

            while(low <= high) {
               // The unsigned shift keeps the midpoint non-negative even if low + high overflows
               // int.
               int mid = low + high >>> 1;
               long difference = keys[mid] - key;
               if (difference < 0L) {
                  low = mid + 1;
               } else {
                  // A difference of zero means an exact match, so mid is returned.
                  if (difference <= 0L) {
                     return mid;
                  }

                  high = mid - 1;
               }
            }

            // low is the first position whose key exceeds the searched key, and it is negated
            // after adding one so that insertion point 0 still yields a negative result.
            result = low + 1;
            result = -result;
            return result;
         }
      }

      return result;
   }

   // Returns a copy without null values and with the new entry inserted in key order.
   public final LongKeyMap append(Object value, long key) {
      Object[] currentValues = this.values;
      int index = 0;
      int count = 0;

      // Counts the non-null values; newSize is that count plus one for the new entry.
      for(int length = currentValues.length; index < length; ++index) {
         Object item = currentValues[index];
         int next = count;
         if (item != null) {
            ++count;
            next = count;
         }

         count = next;
      }

      int newSize = count + 1;
      long[] newKeys = new long[newSize];
      Object[] newValues = new Object[newSize];
      // If there are no non-null values, the result holds only the new entry at index 0.
      if (newSize > 1) {
         int source = 0;
         int target = 0;

         long currentKey;
         // Copies non-null entries in key order until the first key greater than the new one, then
         // writes the new entry there.
         while(target < newSize && source < this.size) {
            currentKey = this.keys[source];
            Object currentValue = this.values[source];
            // An existing key equal to the new one is not greater, so it is copied first and the
            // new entry lands after it, and both entries remain.
            if (currentKey > key) {
               newKeys[target] = key;
               newValues[target] = value;
               ++target;
               break;
            }

            if (currentValue != null) {
               newKeys[target] = currentKey;
               newValues[target] = currentValue;
               ++target;
            }

            ++source;
         }

         // If every old key was smaller, the new entry goes last, and count is its index because
         // the survivors filled slots 0 to count - 1.
         if (source == this.size) {
            newKeys[count] = key;
            newValues[count] = value;
         } else {
            // Copies the remaining entries, skipping nulls, until the new arrays are full. For
            // keys [10, 20, 30] with values [a, null, c], appending 25 gives [10, 25, 30].
            while(target < newSize) {
               currentKey = this.keys[source];
               Object remainingValue = this.values[source];
               if (remainingValue != null) {
                  newKeys[target] = currentKey;
                  newValues[target] = remainingValue;
                  ++target;
               }

               ++source;
            }
         }
      } else {
         newKeys[0] = key;
         newValues[0] = value;
      }

      return new LongKeyMap(newSize, newKeys, newValues);
   }
}
