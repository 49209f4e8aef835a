package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.geometry.Rect;

public abstract class SizeMeasurer {
	/**
	 * Transforms the top-left and bottom-right corners separately, then builds the resulting
	 * rectangle from both.
	 */
	public static final Rect measureSize(LayoutCoordinates event) {
		Rect childResult = StringResourcesKt.bounds(event, true);
		// the second corner is passed as the raw bits of right (high half) and bottom (low half) in one long
		return UtilityHelpers.unpackRect(
				event.transform(childResult.topLeft()),
				event.transform(((long) Float.floatToRawIntBits(childResult.right) << 32) | (Float.floatToRawIntBits(childResult.bottom) & 0xffffffffL)));
	}
}
