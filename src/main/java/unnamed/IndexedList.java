/*
 * A `List` that also marks random access and adds `slice`, which takes a count and returns another
 * `IndexedList`.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList slice(int count);
}
