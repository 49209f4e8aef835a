/*
 * Derives the four intrinsic sizes from a single measure implementation. Each default method wraps
 * the measurable in an IntrinsicSizeModifier2 tagged with Min or Max and with Width or Height,
 * builds constraints that fix only the given cross-axis size, measures through a
 * MeasureScopeWrapper carrying the coordinator's layout direction, and reads back the width or
 * height of the result. Implementers supply only measure.
 */
package unnamed;

public interface IntrinsicMeasureMixin extends Producer {
   default int maxIntrinsicWidth(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int height) {
      IntrinsicSizeModifier2 intrinsicMeasurable = new IntrinsicSizeModifier2(measurable, MinMax.Max, Dimension2.Width, 2);
      // The mask 7 marks the first three arguments as defaulted, so only the fourth, height, is
      // passed explicitly.
      long constraints = DurationFactory.createConstraints$default(0, 0, 0, height, 7);
      return this.measure(new MeasureScopeWrapper(coordinator, coordinator.getLayoutDirection()), intrinsicMeasurable, constraints).getWidth();
   }

   /**
    * Called by all four intrinsic queries, so it must cope with the intrinsic wrapper and with
    * constraints where only one axis is bounded.
    */
   MeasurableNode measure(SourceFactory scope, IntrinsicMeasurable measurable, long constraints);

   default int maxIntrinsicHeight(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int width) {
      IntrinsicSizeModifier2 intrinsicMeasurable = new IntrinsicSizeModifier2(measurable, MinMax.Max, Dimension2.Height, 2);
      // The mask 13 marks the first, third and fourth arguments as defaulted, so only the second,
      // width, is passed explicitly.
      long constraints = DurationFactory.createConstraints$default(0, width, 0, 0, 13);
      return this.measure(new MeasureScopeWrapper(coordinator, coordinator.getLayoutDirection()), intrinsicMeasurable, constraints).getHeight();
   }

   default int minIntrinsicHeight(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int width) {
      IntrinsicSizeModifier2 intrinsicMeasurable = new IntrinsicSizeModifier2(measurable, MinMax.Min, Dimension2.Height, 2);
      long constraints = DurationFactory.createConstraints$default(0, width, 0, 0, 13);
      return this.measure(new MeasureScopeWrapper(coordinator, coordinator.getLayoutDirection()), intrinsicMeasurable, constraints).getHeight();
   }

   default int minIntrinsicWidth(NodeCoordinator coordinator, IntrinsicMeasurable measurable, int height) {
      IntrinsicSizeModifier2 intrinsicMeasurable = new IntrinsicSizeModifier2(measurable, MinMax.Min, Dimension2.Width, 2);
      long constraints = DurationFactory.createConstraints$default(0, 0, 0, height, 7);
      return this.measure(new MeasureScopeWrapper(coordinator, coordinator.getLayoutDirection()), intrinsicMeasurable, constraints).getWidth();
   }
}
