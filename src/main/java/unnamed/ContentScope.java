package unnamed;

/**
 * Adds no members; it is a marker subtype of ColumnScope.
 */
public interface ContentScope extends ColumnScope {
}
