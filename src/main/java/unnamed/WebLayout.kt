package unnamed

import kotlinx.serialization.json.Json

/** A dashboard's parsed web layout: the [WebLayoutData] JSON structure. */
typealias WebLayout = WebLayoutData

/** Parses the web layout JSON of a dashboard (or of one of its tabs). */
object WebLayoutParser {
    private val json = Json { ignoreUnknownKeys = true }

    /** The layout [layout] describes; throws when it is not a valid web layout JSON. */
    fun parse(layout: String): WebLayout = json.decodeFromString(WebLayoutData.serializer(), layout)
}
