package unnamed

/**
 * Something the move-destination picker asks its producer to do: start picking in a workspace for an item,
 * search, select or expand a folder, confirm or cancel the move. It declares no members: the producer tells
 * the intents apart by their type.
 */
interface MoveDestinationIntent
