/*
 * Wraps a java.time ZoneId so it can go through ZoneIdSerializer, taking equality, hash code and
 * text from the wrapped zone. The companion builds its UTC FixedOffsetZone from ZoneOffset.UTC
 * once, when the class initializes.
 */
package unnamed

import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = ZoneIdSerializer::class)
public open class SerializableZoneId(public val zoneId: ZoneId) {

    public companion object {
        public val UTC: FixedOffsetZone

        init {
            val offset = ZoneOffset.UTC
            ZoneOffsetHolder(offset)
            UTC = FixedOffsetZone(offset)
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is SerializableZoneId && zoneId == other.zoneId
    }

    override fun hashCode(): Int = zoneId.hashCode()

    override fun toString(): String = zoneId.toString()
}
