/*
 * Float animation state for a transition. The constructor stores the start and target values,
 * creates an observable state that holds the start value, and builds the animation from the spec
 * with the float vector converter. getValue reads that observable state, so it reports the start
 * value until the state is updated elsewhere.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FloatAnimationState implements AnimationState {
   public boolean isRunning;
   public boolean needsReset;
   public long lastFrameTime;
   public final AnimationTransition transition;
   public Float initialValue;
   public Float to;
   public final MutableState state;
   public Measurement3 animation;

   public FloatAnimationState(AnimationTransition transition, Float initialValue, Float to, AnimationSpecification animationSpec) {
      VisibilityEffectHolder typeConverter = VectorConverters.floatConverter;
      this.transition = transition;
      this.initialValue = initialValue;
      this.to = to;
      this.state = StateFactory2.createState(initialValue);
      this.animation = new Measurement3(animationSpec, typeConverter, this.initialValue, this.to, null);
   }

   @Override
   public final Object getValue() {
      return this.state.getValue();
   }
}
