/*
 * Immutable pair holding a SourceNode and a PointerInputNodeVector, with no other behaviour.
 */
package unnamed;

public final class SourceTargetPair {
    public final SourceNode source;
    public final PointerInputNodeVector target;

    public SourceTargetPair(SourceNode source,
                            PointerInputNodeVector target) {
        this.source = source;
        this.target = target;
    }
}
