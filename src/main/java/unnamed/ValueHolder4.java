package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A state flow (kotlinx StateFlow, raw): the screens collect it and read its current value.
 */
public interface ValueHolder4 extends StateFlow {
    Object getValue();
}
