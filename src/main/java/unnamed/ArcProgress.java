package unnamed;

public final class ArcProgress extends CircularProgressBase {
   public boolean active;

   public ArcProgress() {
      this.sweepAngle = 0.0F;
      // Starts at 270 degrees with an empty sweep.
      this.startAngle = 270.0F;
   }
}
