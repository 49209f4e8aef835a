/*
 * Holds mutable style values shared by subclasses. The stroke colour starts as
 * Colors.defaultStroke and the index starts at -1 until a subclass or caller sets them.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

public abstract class AbstractStyleState {
    public float alpha;
    public ZDColor interpolator = Colors.defaultStroke;
    public double density;
    public AxisScale2 layer;
    public int index = -1;

    public final double getDensity() {
        return this.density;
    }

    public final ZDColor getInterpolator() {
        return this.interpolator;
    }
}
