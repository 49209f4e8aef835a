/*
 * Marker interface that adds nothing to ChartSettings beyond a second type name.
 */
package unnamed;

public interface ChartOptions extends ChartSettings {
}
