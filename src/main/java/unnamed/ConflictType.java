/*
 * Lists three conflict cases: none, and two named position patterns.
 */
package unnamed;

public enum ConflictType {
    NO_CONFLICT,
    IN_IN_OUT_POSITION,
    OUT_IN_IN_POSITION;
}
