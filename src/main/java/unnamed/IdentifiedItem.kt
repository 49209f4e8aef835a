package unnamed

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** An alert shown by the screens: a [Success] or an [Error], each holding what it shows ([createItem]). */
@OptIn(ExperimentalUuidApi::class)
sealed class IdentifiedItem {
    init {
        // The random UUID string is built and then dropped; nothing is stored.
        Uuid.random().toString()
    }

    abstract fun createItem(): ErrorContent
}
