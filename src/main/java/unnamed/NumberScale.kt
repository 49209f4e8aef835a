package unnamed

/**
 * How CompactNumberFormatter scales a number (the server's "unitsFormat"): not at all, by a fixed unit (K, M, B,
 * L = lakh, C = crore), or by the largest fitting unit (KMB; A and KLC: the Indian units).
 */
enum class NumberScale {
    NONE,
    A,
    KLC,
    C,
    B,
    L,
    K,
    M,
    KMB,
}
