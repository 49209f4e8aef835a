package unnamed

import kotlinx.serialization.json.Json

/** The app's JSON format ([JsonCodec]), under the name these callers use. */
object JsonConfig {
    @JvmField
    val DEFAULT: Json = JsonCodec.Default

    @JvmField
    val json: Json = JsonCodec.Default

    @JvmField
    val instance: Json = JsonCodec.Default
}
