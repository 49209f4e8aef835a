/*
 * Pairs the given repository with a DatabaseInsertAdapter cache that it creates when constructed.
 */
package unnamed;

public final class ShareDataHolder {
    public final lf6 repository;
    public final DatabaseInsertAdapter cache;

    public ShareDataHolder(lf6 repository) {
        this.repository = repository;
        this.cache = new DatabaseInsertAdapter(9);
    }
}
