/*
 * Maps a time to an alpha in two phases. Before startTime it returns 0. It then rises linearly
 * from 0 to 0.5 over fadeInDuration. Once secondStart is non-negative and reached, it moves from 1
 * - secondWeight up to 1 over secondDuration.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class FadeAnimation {
   public int fadeInDuration;
   public int startOffset;
   public float startValue;
   public float endValue;
   public long startTime;
   public long lastTime;
   public long secondStart;
   public float secondWeight;
   public int secondDuration;

   public final float alphaAt(long time) {
      long start = this.startTime;
      if (time < start) {
         return 0.0F;
      }

      long second = this.secondStart;
      float weight;
      if (second >= 0L && time >= second) {
         weight = this.secondWeight;
         // Example: weight 0.5 at the halfway point of the second phase gives 0.5 × 0.5 + 0.5 =
         // 0.75.
         return MathUtils.clamp((float)(time - second) / (float)this.secondDuration, 0.0F, 1.0F) * weight + (1.0F - weight);
      } else {
         weight = (float)(time - start) / (float)this.fadeInDuration;
         return MathUtils.clamp(weight, 0.0F, 1.0F) * 0.5F;
      }
   }
}
