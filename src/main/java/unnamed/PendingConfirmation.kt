package unnamed

/**
 * The question a filter editor sheet is waiting on the user for ([FilterEditorUiState]'s
 * confirmation): none ([NoPendingConfirmation]), applying with nothing changed
 * ([NoChangeConfirmation]) or discarding the changes made ([DiscardConfirmation]).
 */
sealed class PendingConfirmation
