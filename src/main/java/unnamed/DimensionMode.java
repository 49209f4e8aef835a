/*
 * A choice of Height, Width or None; any code that relies on ordinals depends on this order.
 */
package unnamed;

public enum DimensionMode {
  Height,
  Width,
  None;
}
