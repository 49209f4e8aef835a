/*
 * Declares one measurement step that turns a measure context and packed constraints into a
 * measured node.
 */
package unnamed;

public interface TransitionResolver {
    MeasurableNode measure(MeasureContext scope, long constraints);
}
