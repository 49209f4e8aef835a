package unnamed

import io.ktor.http.ContentType

/** The content types the network layer names: JSON bodies, and the type a body without one is sent as. */
object MediaTypes {
    @JvmField
    val JSON: ContentType = ContentType.Application.Json

    /** A body that declares no content type is sent as raw bytes. */
    @JvmField
    val fallbackType: ContentType = ContentType.Application.OctetStream
}
