/*
 * Wraps java.time zones as SerializableZoneId, using FixedOffsetZone for zones with a fixed
 * offset. systemZone and zoneOf both route through ofZoneId. zoneOf turns an id that ZoneId.of
 * rejects with a DateTimeException into IllegalTimeZoneException.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class ZoneIdConverter {
	public ZoneIdConverter() {}

	public static SerializableZoneId systemZone() {
		ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
		return ZoneIdConverter.ofZoneId(zoneIdSystemDefault);
	}

	public static SerializableZoneId zoneOf(String zoneId) {
		try {
			ZoneId zoneIdOf = ZoneId.of(zoneId);
			return ZoneIdConverter.ofZoneId(zoneIdOf);
		} catch (Exception e) {
			// Only a DateTimeException from ZoneId.of becomes IllegalTimeZoneException; any other
			// exception is rethrown unchanged.
			if (e instanceof DateTimeException) {
				throw new kotlinx.datetime.IllegalTimeZoneException(e);
			}
			throw e;
		}
	}

	public static SerializableZoneId ofZoneId(ZoneId self) {
		if (self instanceof ZoneOffset) {
			FixedOffsetZone.Companion.getClass();
			ZoneOffsetHolder.Companion.getClass();
			ZoneOffset zoneOffset = (ZoneOffset) self;
			new ZoneOffsetHolder(zoneOffset);
			return new FixedOffsetZone(zoneOffset);
		}
		boolean fixed = false;
		try {
			// If getRules throws ArrayIndexOutOfBoundsException, the zone is treated as not fixed
			// and ends up as a plain SerializableZoneId.
			fixed = self.getRules().isFixedOffset();
		} catch (ArrayIndexOutOfBoundsException ignored) {
		}
		if (fixed) {
			FixedOffsetZone.Companion.getClass();
			ZoneOffsetHolder.Companion.getClass();
			// For a zone whose rules are fixed, normalized() returns a ZoneOffset, so this cast
			// holds. FixedOffsetZone is still built from the original zone, not from the offset.
			ZoneId id = self.normalized();
			ZoneOffset zoneOffset = (ZoneOffset) id;
			new ZoneOffsetHolder(zoneOffset);
			return new FixedOffsetZone(self);
		}
		return new SerializableZoneId(self);
	}

	public final kotlinx.serialization.KSerializer<SerializableZoneId> serializer() {
		return ZoneIdSerializer.INSTANCE;
	}
}
