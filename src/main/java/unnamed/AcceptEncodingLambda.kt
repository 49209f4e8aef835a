package unnamed

/**
 * Request hook that adds an Accept-Encoding header when encoding is enabled and
 * the request does not already carry one.
 */
fun acceptEncodingHandler(
    settings: EncodingSettings,
    requestHeader: String,
): suspend RequestHookContext.(RequestBuilder, Any) -> Unit = { request, _ ->
    if (settings.isEnabled()) {
        // A header the caller already set is never overwritten. The hook only fills in
        // Accept-Encoding when it is absent and encoding is enabled.
        if (!request.headers.values.containsKey("Accept-Encoding")) {
            ReportUtils.logger.trace("Adding Accept-Encoding=$requestHeader for ${request.url}")
            request.headers.set("Accept-Encoding", requestHeader)
        }
    }
}

/** Combines three values into a [Triple]. */
val combineIntoTriple: suspend (String, HomeChromeState, PostsState) -> Triple<String, HomeChromeState, PostsState> =
    { text, chromeState, postsState -> Triple(text, chromeState, postsState) }
