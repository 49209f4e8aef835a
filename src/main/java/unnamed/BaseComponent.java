/*
 * Declares an abstract subclass of ChartUiHelpers that adds no members of its own.
 */
package unnamed;

public abstract class BaseComponent extends ChartUiHelpers {
}
