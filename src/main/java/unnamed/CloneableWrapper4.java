/*
 * Wraps a GeneratedMessage in a Node2; clone delegates to copyNode and provide returns the
 * inherited value.
 */
package unnamed;

public final class CloneableWrapper4 extends Node2 implements ValueProvider2 {
    public CloneableWrapper4(GeneratedMessage generatedMessageV3) {
        super(generatedMessageV3);
    }

    @Override
    public Object clone() {
        return copyNode();
    }

    @Override
    public GeneratedMessage provide() {
        return value;
    }
}
