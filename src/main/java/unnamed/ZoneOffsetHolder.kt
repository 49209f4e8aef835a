/*
 * Wraps a java.time ZoneOffset with value semantics. equals, hashCode and toString all delegate to
 * the offset, so holders of the same offset compare equal and hash alike. Serialization goes
 * through ZoneOffsetSerializer.
 */
package unnamed

import java.time.ZoneOffset
import kotlinx.serialization.Serializable

/**
 * ZoneOffset holder class with a companion to easily access the UTC
 */
@Serializable(with = ZoneOffsetSerializer::class)
class ZoneOffsetHolder(val offset: ZoneOffset){
    companion object{
        /**
         * A shared holder for UTC, so callers need no new instance.
         */
        val UTC: ZoneOffsetHolder = ZoneOffsetHolder(ZoneOffset.UTC)
    }
    override fun equals(other: Any?): Boolean {
        return if (other is ZoneOffsetHolder){
            offset == other.offset
        } else false
    }

    override fun hashCode(): Int {
        return offset.hashCode()
    }

    override fun toString(): String {
        return offset.toString()
    }
}
