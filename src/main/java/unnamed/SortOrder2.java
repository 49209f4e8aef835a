/*
 * Two sort directions, ASCENDING and DESCENDING.
 */
package unnamed;

public enum SortOrder2 {

    ASCENDING,

    DESCENDING

    ;
}
