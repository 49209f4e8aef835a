/*
 * Holds a TimeComponents value, a ConfigParser type and a count.
 */
package unnamed;

public final class TypedValue2 {
	public final Object value;
	public final ConfigParser type;
	public final int count;

	public TypedValue2(TimeComponents value, ConfigParser type, int count) {
		// Throws NullPointerException at once if type is null.
		type.getClass();
		this.value = value;
		this.type = type;
		this.count = count;
	}
}
