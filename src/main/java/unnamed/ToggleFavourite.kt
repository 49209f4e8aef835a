/*
 * Defines a UI action that carries an item reference and a favourite flag.
 */
package unnamed

data class ToggleFavourite(val item: ItemRef, val isFavourite: Boolean): UiAction()
