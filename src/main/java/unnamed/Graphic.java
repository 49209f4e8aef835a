/*
 * Base for chart shapes that holds style state (fill, stroke, opacity, fill rule), a payload, a
 * clip and an optional list of children. Subclasses supply a hit rectangle and an optional layer.
 * hitTest checks a point against that rectangle, and attach hands the shape to its own layer or,
 * if there is none, to a shared layer chosen by its runtime class. setFill also overwrites scale
 * with the colour's alpha.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

import android.graphics.Paint;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

public abstract class Graphic {

    public float opacity = 1.0f;

    public ZDColor stroke = Colors.defaultStroke;

    public Paint.Style fillRule = Paint.Style.FILL;

    /**
     * Stays null until the first addChild, so readers must handle a null list as well as an empty
     * one.
     */
    public List children;

    public boolean visible = true;

    public String label = "";

    /**
     * Defaults to a boxed Double 0.0, not an Integer.
     */
    public Object data = 0.0;

    public Object value;

    public AxisScale2 clip;

    public ArrayList primaryItems;

    public ArrayList secondaryItems;

    public double strokeScale = 1.0d;

    public ZDColor fill = Colors.defaultFill;

    /**
     * Written both by setScale and by setFill, so whichever of the two runs last decides the
     * value.
     */
    public double scale = 1.0d;

    public final void addChild(Graphic graphic) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        List list = this.children;
        if (list != null) {
            list.add(graphic);
        }
    }

    public boolean hitTest(float f, float f2) {
        // RectF.contains counts the left and top edges as inside and the right and bottom edges as
        // outside, and returns false for an empty rectangle.
        return getHitTester().contains(f, f2);
    }

    // Without its own layer a graphic goes to the shared layer for its shape type.
    public void attach() {
        ResultHandler layer = getLayer();
        // The instanceof checks run in order, so a class that matches two of the listed types goes
        // to the first matching layer.
        if (layer == null) {
            if (this instanceof BarShape2) {
                layer = ShapeLayers.barLayer;
            } else if (this instanceof TextShape2) {
                layer = ShapeLayers.textLayer;
            } else if (this instanceof ArcSlice) {
                layer = ShapeLayers.arcLayer;
            } else if (this instanceof PathNode) {
                layer = ShapeLayers.polyLayer;
            } else if (this instanceof FloatOffset) {
                layer = ShapeLayers.offsetLayer;
            } else if (this instanceof StrokeBoundsShape) {
                layer = ShapeLayers.strokeLayer;
            } else {
                layer = ShapeLayers.defaultLayer;
            }
        }
        layer.onEvent(this);
    }

    public abstract RectF getHitTester();

    public abstract ResultHandler getLayer();

    public final void setClip(AxisScale2 axisScale2) {
        this.clip = axisScale2;
    }

    public final void setFill(ZDColor color2) {
        // getClass() on the argument throws NullPointerException for a null colour before any
        // field changes. setFillRule and setStroke check the same way.
        color2.getClass();
        this.fill = color2;
        // For example, setScale(2.0) followed by setFill with a colour of alpha 0.5 leaves scale
        // at 0.5.
        this.scale = color2.alpha;
    }

    public final void setFillRule(Paint.Style fillRule) {
        fillRule.getClass();
        this.fillRule = fillRule;
    }

    public final void setOpacity(float f) {
        this.opacity = f;
    }

    public final void setScale(double d) {
        this.scale = d;
    }

    public final void setStroke(ZDColor color2) {
        color2.getClass();
        this.stroke = color2;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
