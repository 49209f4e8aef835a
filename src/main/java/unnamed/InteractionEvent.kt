package unnamed

import androidx.compose.foundation.interaction.Interaction as LibraryInteractionEvent

/** A Compose user interaction ([LibraryInteractionEvent]), under the name these callers use. */
typealias InteractionEvent = LibraryInteractionEvent
