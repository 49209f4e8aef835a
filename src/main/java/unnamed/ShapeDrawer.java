package unnamed;

/** Draws one chart shape (a line, a semicircle ...) on the chart's current canvas. */
public interface ShapeDrawer {
    void draw(Graphic shape);
}
