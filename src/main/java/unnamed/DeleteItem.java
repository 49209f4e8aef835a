/*
 * Passes the name "delete_item" to Headers2 and carries an item id and type. Together these two
 * fields define equality, hashing and the printed form.
 */
package unnamed;

public final class DeleteItem extends Headers2 {
    public final long itemId;
    public final String itemType;

    public DeleteItem(long itemId, String itemType) {
        super("delete_item");
        this.itemId = itemId;
        this.itemType = itemType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteItem) {
                DeleteItem other = (DeleteItem) obj;
                // itemType must be non-null, because equals calls it directly.
                if (itemId == other.itemId && itemType.equals(other.itemType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 * hash(itemId) + hash(itemType); for example, id 0 gives 0 * 31, so the result
        // is just the type's hash.
        int h = Long.hashCode(itemId) * 31;
        return itemType.hashCode() + h;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildLong(itemId, "DeleteItem(itemId=", ", itemType=", itemType).append(")").toString();
    }
}
