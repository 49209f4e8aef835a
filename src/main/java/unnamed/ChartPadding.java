package unnamed;

/**
 * A small mutable float holder whose fields each caller fills for its own use: kind 2 is a size
 * fitted into a container with the scale on each axis (PaintView.computeFitScale), kind 1 the
 * bounding box of a drawn path (GestureTracker). The flag is kept as given; no reader uses it.
 */
public final class ChartPadding {
    public final int kind;
    public final boolean flag;
    public float width;
    public float height;
    public float scaleX;
    public float scaleY;
    public float minX;
    public float maxX;
    public float minY;
    public float maxY;

    public ChartPadding(int kind) {
        this(kind, false);
    }

    public ChartPadding(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
