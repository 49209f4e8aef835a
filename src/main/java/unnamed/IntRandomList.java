/*
 * Random-access mutable list base whose subclasses add and remove primitive int elements.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IntRandomList extends BaseMutableList implements RandomAccess, ModifiableList {
    public abstract void addInt(int n);

    public abstract void removeInt(int n);
}
