package unnamed

import java.time.ZoneId
import java.time.ZoneOffset

/**
 * A zone whose offset from UTC never changes. It keeps the id it was made from (a region with
 * fixed rules stays that region) while offset gives the one offset it always has.
 */
public class FixedOffsetZone(zoneId: ZoneId) : SerializableZoneId(zoneId) {

    public constructor(offset: ZoneOffset) : this(offset as ZoneId)

    /** The fixed offset: the zone itself when it is an offset, else its normalized rules. */
    public val offset: ZoneOffsetHolder = ZoneOffsetHolder(zoneId.normalized() as ZoneOffset)

    public companion object
}
