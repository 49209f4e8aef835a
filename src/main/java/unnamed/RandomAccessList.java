/*
 * Abstract BaseList that also carries RandomAccess and ReadOnlyList, adding no members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess, ReadOnlyList {
}
