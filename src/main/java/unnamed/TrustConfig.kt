package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig

/**
 * The HTTP client's configuration (Ktor on the OkHttp engine), under the name the auth providers
 * use when they install the on-premise trust manager in it.
 */
typealias TrustConfig = HttpClientConfig<OkHttpConfig>
