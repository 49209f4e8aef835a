/*
 * Draws a highlight for chart markers. onDetach stores an enlarged copy of each detached marker
 * and records its center as lastPosition. onStart adds the stored copies to the plot's shape list.
 * When a position is known and the layer is active, onStart first adds a dashed guide line through
 * that position, spanning the plot rect. onStop removes the copies from the shape list again and
 * empties the list.
 */
package unnamed;

import java.util.ArrayList;

public final class HighlightLayer extends LifecycleHandler {
  /**
   * Extra size, 4 density-scaled units, added to each copied marker's width and height.
   */
  public final float strokeSpacing;

  public boolean active;

  /**
   * Center of the latest marker: Y when the orientation is rotated, X otherwise. A value of -1 is
   * treated as no position.
   */
  public float lastPosition;

  public final ChartRenderer plot;

  public final StrokeBoundsShape highlightPath;

  public final ArrayList points;

  public HighlightLayer(ChartRenderer plot) {
    this.plot = plot;
    this.strokeSpacing = 4.0f * ChartConstants.density;
    points = new ArrayList();
    ColorValue baseColor = Colors.baseColor;
    this.highlightPath = new StrokeBoundsShape();
    this.active = true;
  }

  @Override
  public final void onAttach(Graphic shape) {}

  @Override
  public final void onStart() {
    PlotBase plot = this.plot;
    ZoomPanController bounds = plot.zoomPan;
    ArrayList shapes = plot.legacyShapes;
    ArrayList points2 = this.points;

    if (!points2.isEmpty()) {
      float position = this.lastPosition;
      // The guide line is drawn only when copies exist, a position is known and the layer is
      // active. Otherwise only the copies are added.
      if (position != -1.0f && active) {
        boolean rotated = plot.plotData.orientation.rotated;
        StrokeBoundsShape path = this.highlightPath;
        // Rotated plots get a horizontal line across the rect at the position. Other plots get a
        // vertical line from the rect's top to its bottom.
        if (rotated) {
          ChartRect rect = bounds.rect;
          path.startX = (float) rect.left;
          path.startY = position;
          path.endX = (float) rect.right();
          path.endY = this.lastPosition;
        } else {
          path.startX = position;
          ChartRect rect = bounds.rect;
          path.startY = (float) rect.top;
          path.endX = position;
          path.endY = (float) rect.bottom();
        }
        DashPattern[] patterns = new DashPattern[1];
        // The dash is 8 units on and 2 units off, repeating.
        ArrayList intervals = Lists.arrayListOf(new Float[]{8.0f, 2.0f});
        patterns[0] = new DashPattern(intervals);
        ArrayList dashes = Lists.arrayListOf(patterns);
        path.tag = "highlight";
        ColorValue color = Colors.highlightColor;
        path.setPrimaryColor(color);
        path.setSecondaryColor(color);
        path.setStyle(android.graphics.Paint.Style.STROKE);
        path.dashEffects = dashes;
        path.strokeWidth = 1.0f;
        // The line is placed in the shape list ahead of the copies.
        shapes.add(path);
        shapes.addAll(points2);
        return;
      }
    }

    shapes.addAll(points2);
  }

  @Override
  public final void onDetach(Graphic shape) {
    ChevronShape source = (ChevronShape) shape;
    ChevronShape clonedTriangle = new ChevronShape();

    // The copy, not the source, is rescaled and resized and kept in points.
    source.copyTo(clonedTriangle);

    this.points.add(clonedTriangle);
    clonedTriangle.scaleY = 1.0;
    clonedTriangle.scaleX = 1.0;

    ChartSize size = clonedTriangle.size;
    float width = size.width;
    float spacing = this.strokeSpacing;
    size.width = width + spacing;

    size.height += spacing;

    // Example: with density 2 the spacing is 8, so a 20 by 10 marker becomes 28 by 18. Its left
    // edge sits 14 left of the source's center X, so both stay centered on the same point.
    clonedTriangle.left = source.getCenterX() - clonedTriangle.size.width / 2.0f;
    clonedTriangle.top = source.getCenterY() - clonedTriangle.size.height / 2.0f;
    lastPosition = plot.plotData.orientation.rotated ? clonedTriangle.getCenterY() : clonedTriangle.getCenterX();
  }

  @Override
  public final void onStop() {
    ArrayList shapes = plot.legacyShapes;
    ArrayList points = this.points;

    // Only the copies are taken out of the shared list; points is then emptied for the next cycle.
    shapes.removeAll(points);
    points.clear();
  }

}
