package unnamed;

/**
 * The base of the modifier-chain nodes that produce a value (see {@link ResultProducer}). It declares no
 * members of its own.
 */
public interface ProducerBase {
}
