package unnamed;

/**
 * A source of a list of items (ItemListHolder2 keeps one). No caller reads it through this type.
 */
public interface ItemListSource {
}
