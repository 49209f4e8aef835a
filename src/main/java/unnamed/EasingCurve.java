package unnamed;

/**
 * Implement this interface to create your own curve.
 */
public interface EasingCurve {
    public abstract float apply(float p0);
}
