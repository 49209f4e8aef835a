/*
 * Builds a quarter-circle path with radius size × factor. It records a 90-degree arc starting at
 * 180 degrees inside a square whose side is twice the radius, and adds an ArcShadow for it. It
 * then moves the current point to the arc's end, so radius 10 ends at (10, 0).
 */
package unnamed;

public final class QuarterArcShape extends ComposeWidgets {
   @Override
   public final void dispatchFling(ArcPathBuilder2 path, float factor, float size) {
      float radius = size * factor;
      path.reset(radius, 180.0F, 90.0F);
      float diameter = radius * 2.0F;
      ArcOperation arc = new ArcOperation(0.0F, 0.0F, diameter, diameter);
      arc.startAngle = 180.0F;
      arc.sweepAngle = 90.0F;
      path.points.add(arc);
      ArcShadow shadow = new ArcShadow(arc);
      path.arcTo(180.0F);
      path.arcs.add(shadow);
      path.currentAngle = 270.0F;
      float center = (0.0F + diameter) * 0.5F;
      float halfSize = (diameter - 0.0F) / 2.0F;
      path.currentX = (float) Math.cos(Math.toRadians(270.0)) * halfSize + center;
      path.currentY = halfSize * (float) Math.sin(Math.toRadians(270.0)) + center;
   }
}
