/*
 * Pairs a public count with a raw ArrayList, both unset here.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedList2 {

    public int count;
    public ArrayList items;

}
