/*
 * Exposes a flow of Compose interactions, with a suspending emit and a boolean-returning tryEmit
 * for sending events.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;

public interface InteractionEmitter {
    public CollectableFlow getInteractions();

    public Object emit(Interaction interactionEvent, Continuation continuation);

    public boolean tryEmit(Interaction interactionEvent);
}
