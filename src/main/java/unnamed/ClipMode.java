/*
 * Two clipping choices: no clipping, or clipping to bounds.
 */
package unnamed;

public enum ClipMode {
    NONE,
    BOUNDS
}
