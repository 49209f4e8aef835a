package unnamed;

/**
 * Reports a minimum and maximum height, and whether content is clipped.
 */
public interface SizeProvider {
    float getMinHeight();

    float getMaxHeight();

    boolean isClipped();
}
