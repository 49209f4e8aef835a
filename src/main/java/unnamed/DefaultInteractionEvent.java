/*
 * An Interaction with no members; equality falls back to object identity.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

public final class DefaultInteractionEvent
implements Interaction {
}
