/*
 * Three kinds of change, with no extra data: none, adding or removing.
 */
package unnamed;

public enum ChangeKind {
    NONE,
    ADDING,
    REMOVING;

    ChangeKind() {
    }
}
