/*
 * Final subclass of Measurement that adds no fields or methods.
 */
package unnamed;

public final class ViewContainer extends Measurement {
}
