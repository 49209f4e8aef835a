/*
 * Derives values from a shared AnchoredDragState, with caseIndex choosing the branch. The branches
 * give the value a drag will settle on, the nearest anchor in the drag's direction, the 0–1
 * progress from the current anchor to the target anchor, or the anchor set itself. Any caseIndex
 * above 3 gives a pair of the anchors and the tracked value.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AnimatedValueGetter implements Function0 {
  public final int caseIndex;
  public final AnchoredDragState state;

  public AnimatedValueGetter(AnchoredDragState state, int caseIndex) {
    this.caseIndex = caseIndex;
    this.state = state;
  }

  @Override
  public final Object invoke() {
	  switch (this.caseIndex) {
		  case 0: {
			  Object value = this.state.dragTargetState.getValue();
			  if (value == null) {
				  float offset = this.state.offsetState.getFloatValue();
				  // A NaN offset means no position is available, so the current value is returned.
				  if (!Float.isNaN(offset)) {
					  value = this.state.computeTarget(offset, 0.0F, this.state.currentValueState.getValue());
				  } else {
					  value = this.state.currentValueState.getValue();
				  }
			  }

			  return value;
		  }
		  case 1: {
			  Object value = this.state.dragTargetState.getValue();
			  if (value == null) {
				  float offset = this.state.offsetState.getFloatValue();
				  if (!Float.isNaN(offset)) {
					  Object currentValue = this.state.currentValueState.getValue();
					  MapDraggableAnchors anchors = this.state.getAnchors();
					  float position = anchors.positionOf(currentValue);
					  // Keeps the current value when the offset equals its anchor's position, when
					  // that position is NaN, or when closestAnchor finds nothing. The flag is
					  // true when the anchor lies below the offset.
					  if (position != offset && !Float.isNaN(position)) {
						  if (position < offset) {
							  value = anchors.closestAnchor(offset, true);
							  if (value != null) {
								  return value;
							  }
						  } else {
							  value = anchors.closestAnchor(offset, false);
							  if (value != null) {
								  return value;
							  }
						  }
					  }
					  value = currentValue;
				  } else {
					  value = this.state.currentValueState.getValue();
				  }
			  }

			  return value;
		  }
		  case 2: {
			  float progress = 0.0F;
			  float start = this.state.getAnchors().positionOf(this.state.currentValueState.getValue());
			  float distance = this.state.getAnchors().positionOf(this.state.targetValueState.getValue()) - start;
			  float absDistance = Math.abs(distance);
			  // A gap between the anchors that is NaN or under 1e-6 counts as arrived and gives 1.
			  // Otherwise start 0, target 100 and offset 25 give 0.25. Fractions under 1e-6,
			  // negatives included, become 0, and those over 0.999999 become 1.
			  if (!Float.isNaN(absDistance) && absDistance > 1e-06F) {
				  float fraction = (this.state.requireOffset() - start) / distance;
				  if (!(fraction < 1e-06F)) {
					  if (!(fraction > 0.999999F)) {
						  progress = fraction;
					  } else {
						  progress = 1.0F;
					  }
				  }
			  } else {
				  progress = 1.0F;
			  }

			  return progress;
		  }
		  case 3: {
			  return this.state.getAnchors();
		  }
		  default: {
			  MapDraggableAnchors anchors = this.state.getAnchors();
			  Object value = this.state.trackedValueState.getValue();
			  return new Pair<>(anchors, value);
		  }
	  }
  }
}
