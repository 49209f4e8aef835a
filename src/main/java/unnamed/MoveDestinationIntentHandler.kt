package unnamed

/** The producer behind the move-destination picker: it handles each [MoveDestinationIntent] the picker sends. */
interface MoveDestinationIntentHandler {
    fun handleIntent(intent: MoveDestinationIntent)
}
