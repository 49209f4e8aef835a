/*
 * Wraps a GeneratedMessage held by the superclass: provide returns that stored value, and clone
 * delegates to copy.
 */
package unnamed;

public final class CloneableSnapshot extends Node2 implements ValueProvider2 {
    @Override
    public final GeneratedMessage provide() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public CloneableSnapshot(GeneratedMessage value) {
        super(value);
    }
}
