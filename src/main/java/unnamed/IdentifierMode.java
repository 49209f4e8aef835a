/*
 * Two modes, WITH_ID and ANON, with no behaviour attached here.
 */
package unnamed;

public enum IdentifierMode {
    WITH_ID,
    ANON
}
