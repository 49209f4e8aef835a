/*
 * Checks that a list is empty and throws otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListAssertions {
    public CopyOnWriteArrayList items;

    public static void assertEmpty(List list) {
        Iterator iterator = list.iterator();
        // The iterator handed to the error builder still has the first, unexpected element unread.
        if (iterator.hasNext()) {
            throw CollectionErrors.unexpectedElement(iterator);
        }
    }
}
