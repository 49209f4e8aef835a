package unnamed;

/**
 * The graphics one chart type's shape generator made (PlotBase.shapeFactories' values, by chart type): the
 * graphic drawn for a data object (getShapeForObject: hit testing, highlighting), and draw(), which attaches
 * every graphic it holds to its layer, in the order the generator keeps them.
 */
public interface ShapeContainer2 {
    Graphic getShapeForObject(Object obj);

    void draw();
}
