package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a workspace interactor launches its collectors and stateIn's its flows in (the view model's scope). */
class InteractorScope(scope: CoroutineScope) : CoroutineScope by scope
