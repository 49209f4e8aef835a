/*
 * Graphic node that groups a core PathNode with a list of child shapes. attach attaches the core
 * first and then each child in list order; getHitTester returns an empty rectangle and getLayer
 * returns null. Every method switches on kind, and kind 0 takes the same steps as every other
 * kind. The static anchors are six fixed points with coordinates in the 0 to 1 range.
 */
package unnamed;

import android.graphics.RectF;
import com.zoho.charts.plot.utils.MPPointD;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContainerNode extends Graphic {
    public final int kind;
    /**
     * Raw list: attach casts each element to TextShape2, so an element of any other type fails
     * with ClassCastException when attach reaches it.
     */
    public final ArrayList children;
    public final PathNode core;
    public static final MPPointD END_CENTER;
    public static final MPPointD LEFT_CENTER;
    public static final MPPointD MIDDLE;
    public static final MPPointD MIDDLE_CENTER;
    public static final MPPointD RIGHT_CENTER;
    public static final MPPointD START_CENTER;

    static {
        // END_CENTER repeats RIGHT_CENTER's (1.0, 0.5), START_CENTER repeats LEFT_CENTER's (0.0,
        // 0.5), and MIDDLE_CENTER repeats MIDDLE's (0.5, 0.5).
        RIGHT_CENTER = new MPPointD(1.0, 0.5);
        LEFT_CENTER = new MPPointD(0.0, 0.5);
        MIDDLE = new MPPointD(0.5, 0.5);
        END_CENTER = new MPPointD(1.0, 0.5);
        START_CENTER = new MPPointD(0.0, 0.5);
        MIDDLE_CENTER = new MPPointD(0.5, 0.5);
    }

    public ContainerNode(final int kind) {
        this.kind = kind;
        this.children = new ArrayList<>();
        this.core = new PathNode();
    }

    @Override
    public final void attach() {
        switch (this.kind) {

            case 0: {
                this.core.attach();
                final Iterator<TextShape2> iterator = ((Iterable<TextShape2>)this.children).iterator();
                while (iterator.hasNext()) {
                    iterator.next().attach();
                }
                break;
            }
            default: {
                this.core.attach();
                final Iterator<TextShape2> iterator2 = ((Iterable<TextShape2>)this.children).iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().attach();
                }
                break;
            }
        }
    }

    @Override
    public final RectF getHitTester() {
        switch (this.kind) {

            case 0: {
                // A new RectF is returned on every call, so callers cannot rely on getting
                // the same instance back.
                return new RectF();
            }
            default: {
                return new RectF();
            }
        }
    }

    @Override
    public final ResultHandler getLayer() {
        switch (this.kind) {

            case 0: {
                return null;
            }
            default: {
                return null;
            }
        }
    }
}
