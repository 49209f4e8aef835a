/*
 * Wraps a generated message and records an integer classId chosen at construction. clone returns
 * copyBuilder() and provide returns defaultInstance for every classId, so the id affects neither
 * result.
 */
package unnamed;

public final class CloneableWrapper2 extends Node2 implements ValueProvider2 {
    public final int classId;

    public CloneableWrapper2(GeneratedMessage generatedMessage, int i) {
        super(generatedMessage);
        this.classId = i;
    }

    /**
     * Each case, including the default, makes the same call, so any classId value, even a negative
     * one, is accepted.
     */
    @Override
    public final Object clone() {
        switch (this.classId) {
            case 0:
                return copyBuilder();
            case 1:
                return copyBuilder();
            case 2:
                return copyBuilder();
            case 3:
                return copyBuilder();
            case 4:
                return copyBuilder();
            default:
                return copyBuilder();
        }
    }

    /**
     * defaultInstance is inherited, not declared in this class.
     */
    @Override // unnamed.ValueProvider2
    public final GeneratedMessage provide() {
        switch (this.classId) {
            case 0:
                return defaultInstance;
            case 1:
                return defaultInstance;
            case 2:
                return defaultInstance;
            case 3:
                return defaultInstance;
            case 4:
                return defaultInstance;
            default:
                return defaultInstance;
        }
    }
}
