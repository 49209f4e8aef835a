/*
 * Immutable value for a ring chart's centre total: whether to show the label, plus the label and
 * value texts. The mask constructor serves deserialization and checks that every element was read;
 * the plain constructor builds it directly.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The ring (donut) total shown at a ring chart's centre: ZDPreparedChartInput.ringTotal, read by
 * RingTotalPropertiesSerializer (serial name ZDRingTotalProperties, all three elements required).
 */
public final class RingTotalProperties {
   public final boolean showTotalLabel;
   public final String totalLabel;
   public final String totalValueLabel;

   // The mask marks which of the three elements were read; all are required.
   public RingTotalProperties(int seenFields, String totalLabel, String totalValueLabel, boolean showTotalLabel) {
      // Each of the three elements sets one of the three low bits, so 7 means all were seen. For
      // example, a mask of 5 (binary 101) gives 5 & 7 = 5, which is not 7, so the missing-field
      // error is raised.
      if (7 != (seenFields & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 7, RingTotalPropertiesSerializer.INSTANCE.getDescriptor());
      }
      this.showTotalLabel = showTotalLabel;
      this.totalLabel = totalLabel;
      this.totalValueLabel = totalValueLabel;
   }

   /**
    * The flag comes first here but last in the mask constructor, so callers must match the
    * argument order to the constructor they use.
    */
   public RingTotalProperties(boolean showTotalLabel, String totalLabel, String totalValueLabel) {
      this.showTotalLabel = showTotalLabel;
      this.totalLabel = totalLabel;
      this.totalValueLabel = totalValueLabel;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RingTotalProperties)) {
         return false;
      }
      RingTotalProperties that = (RingTotalProperties) other;
      // Objects.equals lets either label be null: two nulls match, while null against text does
      // not.
      return this.showTotalLabel == that.showTotalLabel
            && java.util.Objects.equals(this.totalLabel, that.totalLabel)
            && java.util.Objects.equals(this.totalValueLabel, that.totalValueLabel);
   }

   @Override
   public int hashCode() {
      return java.util.Objects.hash(this.showTotalLabel, this.totalLabel, this.totalValueLabel);
   }

   @Override
   public String toString() {
      return "RingTotalProperties(showTotalLabel=" + this.showTotalLabel + ", totalLabel=" + this.totalLabel
            + ", totalValueLabel=" + this.totalValueLabel + ")";
   }
}
