/*
 * Returns the value held by the ValueDelegate base, and clone answers with the copyValue result.
 */
package unnamed;

public final class CloneableDelegate extends ValueDelegate 
    implements ValueProvider2 {

	public CloneableDelegate(GeneratedMessage value) {
		super(value);
	}

	@Override
	public final GeneratedMessage provide() {
		return value;
	}

	@Override
	public final Object clone() {
		return copyValue();
	}

}
