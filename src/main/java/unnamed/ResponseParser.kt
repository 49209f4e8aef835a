package unnamed

import com.zoho.zdcore.zdcommon.getJson
import kotlinx.serialization.json.Json

/** The Json that API bodies are decoded with: the network layer's shared one (unknown keys skipped, lenient). */
object ResponseParser {
    @JvmStatic
    val json: Json
        get() = getJson()
}
