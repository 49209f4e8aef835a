package unnamed;

/**
 * Supplies density, layout direction and a size packed into one long.
 */
public interface LayoutContext {
  DensityScale getDensity();

  LayoutDirection2 getLayoutDirection();

  long getPackedSize();
}
