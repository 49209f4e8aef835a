/*
 * An abstract list base that adds RandomAccess and ReadOnlyList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList2 extends AbstractBaseList 
	implements RandomAccess, ReadOnlyList {
}
