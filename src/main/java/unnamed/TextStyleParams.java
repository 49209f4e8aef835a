/*
 * Immutable bundle of a label, position, rotation, scale, alpha, depth and child list, plus an
 * empty points list created for each instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class TextStyleParams {
	public final List children;
	public final String label;
	public final ArrayList points;
	public final float x;
	public final float y;
	public final float rotation;
	public final float scaleX;
	public final float scaleY;
	public final float alpha;
	public final float depth;

	/**
	 * Each set bit in mask replaces the matching argument with its default. Bit 1 empties the
	 * label, bits 2, 4, 8, 64 and 128 zero x, y, rotation, alpha and depth, bits 16 and 32 set the
	 * scales to one, and bit 256 empties children. For example, mask 48 keeps every argument but
	 * forces scaleX and scaleY to 1.0.
	 */
	public TextStyleParams(String label, float x, float y, float rotation, float scaleX, float scaleY, float alpha, float depth, List children, int mask) {
		if ((mask & 1) != 0) {
			label = "";
		}

		if ((mask & 2) != 0) {
			x = 0.0F;
		}

		if ((mask & 4) != 0) {
			y = 0.0F;
		}

		if ((mask & 8) != 0) {
			rotation = 0.0F;
		}

		if ((mask & 16) != 0) {
			scaleX = 1.0F;
		}

		if ((mask & 32) != 0) {
			scaleY = 1.0F;
		}

		if ((mask & 64) != 0) {
			alpha = 0.0F;
		}

		if ((mask & 128) != 0) {
			depth = 0.0F;
		}

		if ((mask & 256) != 0) {
			children = EmptyList.INSTANCE;
		}

		ArrayList list1 = new ArrayList<>();
		this.label = label;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.alpha = alpha;
		this.depth = depth;
		this.children = children;
		this.points = list1;
	}
}
