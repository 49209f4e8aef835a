/*
 * Maps EmphasisLevel ordinals to switch case numbers: Primary to 1, Secondary to 2 and Tertiary to
 * 3.
 */
package unnamed;

public abstract class EnumSwitchMap {
	public static final int[] $SwitchMap$unnamed$EmphasisLevel;

	static {
		// The array is sized by the enum at run time, so any other ordinal reads 0. A missing
		// constant raises NoSuchFieldError, which is caught so its entry also stays 0.
		int[] ordinals = new int[EmphasisLevel.values().length];
		try {
			ordinals[EmphasisLevel.Primary.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[EmphasisLevel.Secondary.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[EmphasisLevel.Tertiary.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$EmphasisLevel = ordinals;
	}
}
