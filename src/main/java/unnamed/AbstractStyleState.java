package unnamed;

public abstract class AbstractStyleState {
    public float alpha;
    public Color2 interpolator = Colors.INSTANCE;
    public double density;
    public AxisScale2 layer;
    /**
     * Starts at -1. This class never assigns a position.
     */
    public int index = -1;

    public final double getDensity() {
        return this.density;
    }

    public final Color2 getInterpolator() {
        return this.interpolator;
    }
}
