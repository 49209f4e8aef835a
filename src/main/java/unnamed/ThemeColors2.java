/*
 * Exposes 47 long colour constants taken from PaletteSource. Most copy the PaletteSource field
 * with the same number, while several reuse another entry, so two constants can share one colour.
 * Inline initialisers run in declaration order and the static block at the end runs last, so every
 * constant is set once class initialisation finishes.
 */
package unnamed;

public abstract class ThemeColors2 {
	/**
	 * Set in the static block from the same local that also fills paletteColor36.
	 */
	public static final long paletteColor01;

	public static final long paletteColor02 = PaletteSource.paletteColor02;

	public static final long paletteColor03 = PaletteSource.paletteColor03;

	public static final long paletteColor04 = PaletteSource.paletteColor04;

	public static final long paletteColor05 = PaletteSource.paletteColor05;

	public static final long paletteColor06 = PaletteSource.paletteColor06;

	public static final long paletteColor07 = PaletteSource.paletteColor07;

	public static final long paletteColor08 = PaletteSource.paletteColor08;

	public static final long paletteColor09 = PaletteSource.paletteColor09;

	public static final long paletteColor10 = PaletteSource.paletteColor10;

	public static final long paletteColor11 = PaletteSource.paletteColor11;

	/**
	 * Set in the static block from PaletteSource.paletteColor11, so it equals paletteColor11.
	 */
	public static final long paletteColor12;

	public static final long paletteColor13 = PaletteSource.paletteColor13;

	public static final long paletteColor14 = PaletteSource.paletteColor14;

	public static final long paletteColor15 = PaletteSource.paletteColor15;

	/**
	 * Set in the static block from PaletteSource.paletteColor15, so it equals paletteColor15.
	 */
	public static final long paletteColor16;

	public static final long paletteColor17 = PaletteSource.paletteColor17;

	/**
	 * Set in the static block from PaletteSource.paletteColor07, so it equals paletteColor07.
	 */
	public static final long paletteColor18;

	public static final long paletteColor19 = PaletteSource.paletteColor19;

	public static final long paletteColor20 = PaletteSource.paletteColor20;

	public static final long paletteColor21 = PaletteSource.paletteColor21;

	/**
	 * Set in the static block from PaletteSource.paletteColor21, so it equals paletteColor21.
	 */
	public static final long paletteColor22;

	public static final long paletteColor23 = PaletteSource.paletteColor23;

	public static final long paletteColor24 = PaletteSource.paletteColor24;

	public static final long paletteColor25 = PaletteSource.paletteColor25;

	public static final long paletteColor26 = PaletteSource.paletteColor26;

	public static final long paletteColor27 = PaletteSource.paletteColor27;

	/**
	 * Set in the static block from PaletteSource.paletteColor27, so it equals paletteColor27.
	 */
	public static final long paletteColor28;

	/**
	 * Set in the static block from PaletteSource.paletteColor05, so it equals paletteColor05.
	 */
	public static final long paletteColor29;

	public static final long paletteColor30 = PaletteSource.paletteColor30;

	public static final long paletteColor31 = PaletteSource.paletteColor31;

	public static final long paletteColor32 = PaletteSource.paletteColor32;

	/**
	 * Set in the static block from PaletteSource.paletteColor32, so it equals paletteColor32.
	 */
	public static final long paletteColor33;

	public static final long paletteColor34 = PaletteSource.paletteColor34;

	/**
	 * Reads PaletteSource.paletteColor01, so it holds the same value as paletteColor01 and
	 * paletteColor36.
	 */
	public static final long paletteColor35 = PaletteSource.paletteColor01;

	/**
	 * Set in the static block from the same local as paletteColor01.
	 */
	public static final long paletteColor36;

	public static final long paletteColor37 = PaletteSource.paletteColor37;

	public static final long paletteColor38 = PaletteSource.paletteColor38;

	public static final long paletteColor39 = PaletteSource.paletteColor39;

	public static final long paletteColor40 = PaletteSource.paletteColor40;

	public static final long paletteColor41 = PaletteSource.paletteColor41;

	public static final long paletteColor42 = PaletteSource.paletteColor42;

	public static final long paletteColor43 = PaletteSource.paletteColor43;

	public static final long paletteColor44 = PaletteSource.paletteColor44;

	public static final long paletteColor45 = PaletteSource.paletteColor45;

	/**
	 * Set in the static block from PaletteSource.paletteColor45, so it equals paletteColor45.
	 */
	public static final long paletteColor46;

	public static final long paletteColor47 = PaletteSource.paletteColor47;

	static {
		// Read once into j so that paletteColor01 and paletteColor36 are assigned the same value.
		long j = PaletteSource.paletteColor01;
		paletteColor01 = j;
		// Most of these take the next lower PaletteSource entry; e.g. 12 takes 11 and 46 takes 45.
		paletteColor12 = PaletteSource.paletteColor11;
		paletteColor16 = PaletteSource.paletteColor15;
		// Two of them reach further back: 18 takes 07 and 29 takes 05.
		paletteColor18 = PaletteSource.paletteColor07;
		paletteColor22 = PaletteSource.paletteColor21;
		paletteColor28 = PaletteSource.paletteColor27;
		paletteColor29 = PaletteSource.paletteColor05;
		paletteColor33 = PaletteSource.paletteColor32;
		paletteColor36 = j;
		paletteColor46 = PaletteSource.paletteColor45;
	}
}
