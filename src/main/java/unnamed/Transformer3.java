package unnamed;

public interface Transformer3 extends Converter {
    /**
     * Compose's FiniteAnimationSpec.vectorize: the vectorized finite spec for a value converter (library types, as
     * Converter states them).
     */
    androidx.compose.animation.core.VectorizedFiniteAnimationSpec convert(androidx.compose.animation.core.TwoWayConverter route);
}
