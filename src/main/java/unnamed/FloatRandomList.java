/*
 * Random-access mutable list base whose subclasses add primitive float elements.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatRandomList extends BaseMutableList implements RandomAccess, ModifiableList {
    public abstract void addFloat(float f);
}
