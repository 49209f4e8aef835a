package unnamed;

/**
 * One operation ReplayBuffer queues and applies on flush: a value addition (TypedValue3) or a removal.
 */
public interface ReplayOperation {
}
