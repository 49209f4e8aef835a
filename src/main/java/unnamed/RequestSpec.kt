package unnamed

/**
 * A request as RequestBuilderCallback and RemoteService's request runner read it: its url (the query is split off
 * into parameters unless [keepUrl]), its own headers, the body [content] sent when the url is kept, and the
 * [attachment] handed on beside the built request.
 */
class RequestSpec(
    @JvmField val url: String,
    @JvmField val keepUrl: Boolean,
    @JvmField val headers: Map<String, Any?>,
    @JvmField val content: Any?,
    @JvmField val attachment: Any?,
)
