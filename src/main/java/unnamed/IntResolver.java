/*
 * Single-method contract mapping integer bounds plus two values to an int.
 */
package unnamed;

public interface IntResolver {
    int resolve(androidx.compose.ui.unit.IntRect intBounds, long j, int i);
}
