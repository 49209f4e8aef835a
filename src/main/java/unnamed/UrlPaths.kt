package unnamed

/** Request URLs (InsightDataRepository): a path is appended to the host, as the tree's other requests build theirs. */
object UrlPaths {
    fun join(host: String, path: String): String = host + path
}
