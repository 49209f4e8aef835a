/*
 * Declares a shared attribute key named EngineCapabilities, typed as a mutable map from HTTP
 * client engine capability to its configuration value.
 */
package unnamed

import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public abstract class EngineCapabilitiesHolder {
    public companion object {
        @JvmField
        public val capabilities: AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>> = run {
            val mapClass = Map::class
            // A failure in typeOf is caught so the key is still built; the KType is then null and
            // the TypeInfo carries only the Map class.
            val type: KType? = try {
                typeOf<MutableMap<HttpClientEngineCapability<*>, Any>>()
            } catch (th: Throwable) {
                null
            }
            val typeInfo = TypeInfo(mapClass, type)
            AttributeKey("EngineCapabilities", typeInfo)
        }

        init {
            setOf(HttpTimeoutCapability)
        }
    }
}
