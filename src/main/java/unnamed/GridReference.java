package unnamed;

/**
 * A reference to a place in a grid (ColumnIndex: a column). No caller reads it through this type.
 */
public interface GridReference {
}
