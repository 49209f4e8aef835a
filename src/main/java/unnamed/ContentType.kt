package unnamed

/**
 * The kind of body a request asks the server for (EncryptedApiClient's fetchInsight /
 * sendRequestWithHolder and the dashboard background-image fetch): the default JSON answer, the
 * alternate answer, a binary download, or an image.
 */
enum class ContentType {
    DEFAULT,
    ALTERNATE,
    BINARY,
    IMAGE
}
