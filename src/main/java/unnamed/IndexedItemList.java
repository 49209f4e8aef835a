/*
 * Extends the raw List type with list and reversed views, indexed item access and an observer
 * hook.
 */
package unnamed;

import java.util.List;

public interface IndexedItemList
extends List {
    public List asList();

    public IndexedItemList reversedView();

    public Object getItem(int index);

    public void addObserver(ByteString2 value);
}
