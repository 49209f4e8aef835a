/*
 * Four output prefix kinds; their ordinals follow the declaration order.
 */
package unnamed;

public enum OutputPrefixType {
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
