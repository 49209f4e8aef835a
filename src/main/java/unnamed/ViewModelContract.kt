package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The gallery screen's producer as its view model uses it (FilterViewModel is the gallery's): the
 * screen [state], the user's intents ([onAction]) and [close], which ends the producer's work.
 */
interface ViewModelContract : AutoCloseable {
    val state: StateFlow<ZDGalleryScreenState>

    fun onAction(filterIntent: FilterIntent)
}
