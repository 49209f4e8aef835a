package unnamed;

/**
 * Returns an int derived from the value and the layout direction.
 */
public interface IntSelector {
    int select(int value, LayoutDirection2 layoutDirection);
}
