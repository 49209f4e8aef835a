package unnamed;

/**
 * Adds layout direction and a fixed-width flag to the density scale.
 */
public interface LayoutScope extends DensityScale {

    LayoutDirection2 getLayoutDirection();

    boolean isFixedWidth();
}
