package unnamed

import kotlin.reflect.KType
import kotlin.reflect.typeOf

public abstract class EngineCapabilitiesHolder {
    public companion object {
        @JvmField
        public val capabilities: AttributeKey<MutableMap<EngineCapability<*>, Any>> = run {
            val mapClass = Map::class
            // If typeOf throws, the key carries a null type and only the class.
            val type: KType? = try {
                typeOf<MutableMap<EngineCapability<*>, Any>>()
            } catch (th: Throwable) {
                null
            }
            val typeInfo = TypeInfo(mapClass, type)
            AttributeKey("EngineCapabilities", typeInfo)
        }

        /**
         * Runs once, when the companion is first loaded.
         */
        init {
            CapabilitySets.of(DefaultEngineCapability)
        }
    }
}
