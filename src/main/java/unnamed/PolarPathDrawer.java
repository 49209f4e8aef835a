/*
 * Draws a quarter-arc outline whose radius is fraction times angle.
 */
package unnamed;

public final class PolarPathDrawer extends ComposeWidgets {

    @Override
    public final void dispatchFling(ArcPathBuilder2 arcPathBuilder2, float fraction, float angle) {
        // Example: fraction 0.5 and angle 40 give radius 20; x is then 20 and y 0, so the line
        // goes to (20, 0).
        float radius = fraction * angle;
        arcPathBuilder2.reset(radius, 180.0F, 90.0F);

        final double r = radius;
        float x = (float) (Math.sin(Math.toRadians(90.0d)) * r);
        float y = (float) (Math.sin(Math.toRadians(0.0d)) * r);

        arcPathBuilder2.lineTo(x, y);
    }
}
