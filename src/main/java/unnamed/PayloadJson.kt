package unnamed

import com.zoho.zdcore.zdcommon.getJson
import kotlinx.serialization.json.Json

/**
 * The Json the push code decodes notification payloads with: the app's shared Json (the one the notification API
 * decodes the same NotificationModal payloads with; unknown keys skipped, lenient, bad values coerced to defaults).
 */
val payloadJson: Json
    get() = getJson()
