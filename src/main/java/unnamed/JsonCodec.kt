package unnamed

import kotlinx.serialization.json.Json

/** The JSON format the app encodes and decodes with (kotlinx.serialization's default [Json]). */
object JsonCodec {
    @JvmField
    val Default: Json = Json.Default

    @JvmField
    val DEFAULT: Json = Default

    @JvmField
    val json: Json = Default

    @JvmField
    val instance: Json = Default
}
