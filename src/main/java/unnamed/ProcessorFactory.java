/*
 * Single-method factory that turns a ProcessorConfig into a collectable flow.
 */
package unnamed;

public interface ProcessorFactory {
    CollectableFlow create(ProcessorConfig config);
}
