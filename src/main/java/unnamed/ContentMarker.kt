package unnamed

import kotlinx.coroutines.flow.SharedFlow

/**
 * A view model's stream of one-off events (navigation, messages) that a screen collects: a
 * coroutines [SharedFlow] under the name these view models use.
 */
typealias ContentMarker = SharedFlow<Any?>
