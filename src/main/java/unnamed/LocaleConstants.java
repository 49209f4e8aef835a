/*
 * Holds Locale.US in a static constant for shared use.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleConstants {
	public static final Locale US;

	static {
		var locale = Locale.US;
		US = locale;
	}
}
