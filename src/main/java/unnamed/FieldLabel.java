/*
 * Field kinds, each flagged by whether it holds a list of values.
 */
package unnamed;

public enum FieldLabel {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    FieldLabel(boolean isList) {
        this.isList = isList;
    }
}
