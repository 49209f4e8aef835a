package unnamed;

/**
 * A sort change made from a pivot table's header cell: {@link SortBy} sets a sort on a column,
 * {@link RemoveSort} takes one off. ZDPivotConfigs.addConfigItem applies either to the table's sort
 * configs; the index is the header node the change was made on.
 */
public abstract class SortOperation implements PivotCellOption {

    /** The index of the header node the sort was changed on. */
    public abstract int getIndex();

    /** The same index, under the name RemoveSort reports it by. */
    public int getPosition() {
        return getIndex();
    }
}
