/*
 * Node2 subclass whose provide returns its stored message and whose clone returns copy().
 */
package unnamed;

public final class MutableHeaderMap extends Node2 implements ValueProvider2 {

    @Override
    public final GeneratedMessage provide() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public MutableHeaderMap(GeneratedMessage message) {
        super(message);
    }
}
