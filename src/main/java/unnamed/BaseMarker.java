package unnamed;

/**
 * The key of a localized message ({@code LocalizationData.key}): each message family's key type
 * (ItemKey, FolderKey, TrashKey, FavouriteKey ...) extends it. It declares no members.
 */
public interface BaseMarker {
}
