/*
 * Table indexed by TransactionMode2 ordinal that maps END to 1, ROLLBACK to 2, BEGIN_EXCLUSIVE to
 * 3, BEGIN_IMMEDIATE to 4 and BEGIN_DEFERRED to 5, with other constants at 0. A constant missing
 * at runtime raises NoSuchFieldError, which is caught, so its slot stays 0.
 */
package unnamed;

public abstract class TransactionTypeSwitchMap {

	public static final int[] $SwitchMap$unnamed$TransactionType;

	static {
		int[] ordinals = new int[TransactionMode2.values().length];
		try {
			ordinals[TransactionMode2.END.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TransactionMode2.ROLLBACK.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TransactionMode2.BEGIN_EXCLUSIVE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TransactionMode2.BEGIN_IMMEDIATE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			ordinals[TransactionMode2.BEGIN_DEFERRED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$TransactionType = ordinals;
	}
}
