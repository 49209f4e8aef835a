package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class SizeMeasurer {
	/**
	 * Transforms the top-left and bottom-right corners separately, then builds the resulting
	 * rectangle from both.
	 */
	public static final Measurement2 measureSize(LayoutCoordinates event) {
		Measurement2 childResult = StringResourcesKt.bounds(event, true);
		// the second corner is passed as the raw bits of right (high half) and bottom (low half) in one long
		return UtilityHelpers.unpackRect(
				event.transform(childResult.topLeft()),
				event.transform(((long) Float.floatToRawIntBits(childResult.right) << 32) | (Float.floatToRawIntBits(childResult.bottom) & 0xffffffffL)));
	}
}
