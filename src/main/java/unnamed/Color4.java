/*
 * Immutable RGB color with a double alpha, used for darkness tests, hex output and value equality.
 * Channels are stored as given with no range check; the three-argument constructor sets alpha to
 * 1.0, and withAlpha copies the channels into a new instance.
 */
package unnamed;

public final class Color4 {
	public static final Color4 WHITE;
	public static final Color4 BLACK;
	public static final Color4 TRANSPARENT;

    public final int blue;
	public final int green;
	public final double alpha;
	public final int red;

	static {
		WHITE = new Color4(255, 255, 255);
		BLACK = new Color4(0, 0, 0);
		// TRANSPARENT shares BLACK's channels, but its alpha of 0.0 makes equals tell the two
		// apart.
		TRANSPARENT = new Color4(0, 0, 0, 0.0);
	}

	public Color4(int red, int green, int blue, double alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public Color4(int red, int green, int blue) {
		this(red, green, blue, 1.0);
	}

	public static Color4 withAlpha(Color4 color, double alpha) {
		return new Color4(color.red, color.green, color.blue, alpha);
	}

	public final boolean isDark() {
		// Integer division truncates, and a result below 125 counts as dark. For example,
		// (100,100,100) gives 100000, then 100, so the color is dark.
		final int luminance = (red * 299) + (green * 587) + (blue * 114);
		return (luminance / 1000) < 125;
	}

	/**
	 * Alpha is left out of the hex string.
	 */
	public final String toHexString() {
		final String transparency = "#";
		final int radix = 16;
		final int padding = 2;
		final char padChar = '0';
		// Each channel is written in base 16 and padded to two digits, so (10, 255, 0) gives
		// #0aff00; a channel above 255 gives three digits and a longer string.
		return transparency
               + kotlin.text.StringsKt.padStart(Integer.toString(this.red, radix), padding, padChar)
               + kotlin.text.StringsKt.padStart(Integer.toString(this.green, radix), padding, padChar)
               + kotlin.text.StringsKt.padStart(Integer.toString(this.blue, radix), padding, padChar);
	}

	public final boolean isDarkContrast() {
		// A second darkness test, comparing ColorParser.relativeLuminance with 0.5, separate from
		// the weighted integer sum in isDark.
		return ColorParser.relativeLuminance(this.red, this.green, this.blue) < 0.5;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof Color4)) {
			return false;
		}

		Color4 name = (Color4)o;
		if (this.red != name.red) {
			return false;
		}

		if (this.green != name.green) {
			return false;
		}

		if (this.blue != name.blue) {
			return false;
		}

		// Double.compare counts two NaN alphas as equal and 0.0 and -0.0 as different, which
		// agrees with Double.hashCode in hashCode.
		return Double.compare(this.alpha, name.alpha) == 0;
	}

	@Override
	public final int hashCode() {
		int red = Integer.hashCode(this.red);
		byte shift = 31;
		int green = StringUtils2.mixHash(this.green, red * shift, shift);
		int blue = StringUtils2.mixHash(this.blue, green, shift);
		return Double.hashCode(this.alpha) + blue;
	}

	@Override
	public final String toString() {
		return StringUtils2.startBuilder(this.red, this.green, "ZDColor(red=", ", green=", ", blue=").append(this.blue).append(", alpha=").append(this.alpha).append(")").toString();
	}
}
