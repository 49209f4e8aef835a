/*
 * Abstract base that gives its subclasses a single mutable int index.
 */
package unnamed;

public abstract class IndexedEntry {
    public int index;
}
