package unnamed;

/**
 * Holds a value together with a boolean flag.
 */
public final class ValueWithFlag
{

	/**
	 * Both fields are final and are stored as given; null is not rejected.
	 */
	public ValueWithFlag(ValuePayload value, boolean enabled)
	{
		this.value = value;
		this.enabled = enabled;
	}

	public final ValuePayload value;

	public final boolean enabled;
}
