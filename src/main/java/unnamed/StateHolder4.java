package unnamed;

/**
 * Keeps an initial value together with a current value that starts out equal to it.
 */
public final class StateHolder4 {
    public final vq initialValue;
    /**
     * initialValue is final, so it keeps the starting value after currentValue changes.
     */
    public vq currentValue;

    public StateHolder4(vq initialValue) {
        this.initialValue = initialValue;
        currentValue = initialValue;
    }
}
