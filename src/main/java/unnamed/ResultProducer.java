package unnamed;

/**
 * Extends ProducerBase with one method returning an untyped result.
 */
public interface ResultProducer extends ProducerBase {

  /** Produces the result. */
  Object produce();
}
