package unnamed;

/**
 * The style of a series drawn around a centre (pie, dial, gauge, arc): where its arc starts and
 * how far it sweeps, in degrees, its inner radius as a share of the outer one (0 draws a full
 * pie), the corner radius of its segments and the factor its radius is scaled by.
 */
public abstract class CircularProgressBase extends AbstractStyleState {
    public float startAngle;
    public float sweepAngle;
    public float innerRadiusRatio;
    public double cornerRadius;
    public float radiusFactor;
}
