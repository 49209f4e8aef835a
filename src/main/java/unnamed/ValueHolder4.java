package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A content marker that also exposes one value, typed as Object.
 */
public interface ValueHolder4 extends SharedFlow {
    Object getValue();
}
