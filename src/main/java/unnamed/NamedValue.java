/*
 * Abstract base that holds a fixed name, which toString returns unchanged.
 */
package unnamed;

public abstract class NamedValue extends IntSets {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
