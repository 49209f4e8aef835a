/*
 * Turns a two-way converter into a vectorized animation specification.
 */
package unnamed;

public interface Converter {
    androidx.compose.animation.core.VectorizedAnimationSpec convert(androidx.compose.animation.core.TwoWayConverter routeRequest);
}
