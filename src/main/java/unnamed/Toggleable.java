package unnamed;

/**
 * A value state that can also report whether it is enabled.
 */
public interface Toggleable extends ValueState {
    boolean isEnabled();
}
