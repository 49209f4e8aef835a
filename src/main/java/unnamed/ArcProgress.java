package unnamed;

public final class ArcProgress extends CircularProgressBase {
   public boolean active;
   /** Stacked as percent shares (AxisLabelFormatter's percent labels). */
   public boolean expanded;

   public ArcProgress() {
      this.sweepAngle = 0.0F;
      // Starts at 270 degrees with an empty sweep.
      this.startAngle = 270.0F;
   }
}
