/*
 * A mutable holder pairing an int code with a Payload, both public fields.
 */
package unnamed;

public final class StateHolder9 {
	public int code;
	public Payload payload;
}
