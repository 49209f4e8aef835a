package unnamed

import kotlinx.serialization.json.Json

/** The Json the dashboard web bridge encodes its payloads with ([JsonCodec.Default]). */
val jsonStringify: Json
    get() = JsonCodec.Default
