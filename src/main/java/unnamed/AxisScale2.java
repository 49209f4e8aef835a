/*
 * Holds mutable color and position lists for a scale, with a fixed scale of 1.0 and CLAMP tile
 * mode set by the constructor.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AxisScale2 {

    public ArrayList colors = new ArrayList<>();

    public ArrayList positions = new ArrayList<>();

    public final double scale;

    public TileModeSpec tileMode;

    public AxisScale2() {
        scale = 1.0;
        tileMode = TileModeSpec.CLAMP;
    }
}
