package unnamed

import com.zoho.zdcore.zdcommon.getJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.serialization.json.Json

/**
 * The app's shared Json (lenient, unknown keys skipped, bad values coerced to defaults): the same
 * instance the core API classes decode responses with.
 */
object AuthDefaults {
    @JvmField
    val json: Json = getJson()

    /** The same instance, under the name the decoded models use. */
    @JvmField
    val jsonCodec: Json = json

    /**
     * The scope the network client runs its requests in: it outlives screens, one failed request cancels no other,
     * and the answers reach their callbacks on the main thread, as the legacy screens' callbacks expect.
     */
    @JvmField
    val scope: CoroutineScope = MainScope()
}
