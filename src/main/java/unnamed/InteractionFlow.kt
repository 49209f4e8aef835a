package unnamed

import kotlinx.coroutines.flow.Flow

/** A stream of a setting's on/off value, under the name these callers use. */
typealias InteractionFlow = Flow<Boolean>
