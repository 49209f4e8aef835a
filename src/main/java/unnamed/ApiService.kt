package unnamed

/**
 * The tree's name for Ktor's HTTP client in the decompiled Ktor plugin/pipeline copies (plugin install(client),
 * HttpStatement(builder, client), client.attributes / client.config.plugins): the library class itself.
 */
typealias ApiService = io.ktor.client.HttpClient
