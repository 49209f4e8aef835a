/*
 * Value object for a favourite toggle on an item, tagged "toggle_favourite" through the
 * superclass. Equality, hashing and text form all use id, type and flag.
 */
package unnamed;

public final class ToggleFavouriteAction extends Headers2 {
    public final long itemId;
    public final String itemType;
    public final boolean favourite;

    public ToggleFavouriteAction(long itemId, String itemType, boolean isFavourite) {
        super("toggle_favourite");
        this.itemId = itemId;
        this.itemType = itemType;
        this.favourite = isFavourite;
    }

    /**
     * Two actions are equal only when id, type string and favourite flag all match. A null
     * itemType on this side throws during comparison.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ToggleFavouriteAction)) {
                return false;
            }
            ToggleFavouriteAction toggleFavouriteAction = (ToggleFavouriteAction) obj;
            if (this.itemId != toggleFavouriteAction.itemId) {
                return false;
            }
            if (!this.itemType.equals(toggleFavouriteAction.itemType)) {
                return false;
            }
            if (this.favourite != toggleFavouriteAction.favourite) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the id hash and type through HashCodes.combine, then adds the flag's hash, so
        // equal actions share a hash.
        int hash = HashCodes.combine(Long.hashCode(this.itemId) * 31, 31, this.itemType);
        return Boolean.hashCode(this.favourite) + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ToggleFavourite(itemId=").append(this.itemId).append(", itemType=").append(this.itemType)
                .append(", isFavourite=").append(this.favourite).append(")").toString();
    }
}
