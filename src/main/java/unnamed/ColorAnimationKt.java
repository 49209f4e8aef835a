/*
 * Animates a color value as Compose state by remembering a two-way vector converter keyed on
 * BoxedIntValue.of(color) and handing it to animateValueAsState. The converter is rebuilt only
 * when that key changes or nothing is remembered yet.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public abstract class ColorAnimationKt {
   static {
      ComposeFunctions.createSpring(0.0F, 0.0F, null, 7);
   }

   public static final State animateColor(long color, Transformer3 animationSpec, String label, Composer composer, int changed, int defaultMask) {
      // Bit 2 of defaultMask marks the label as omitted, so defaultMask 4 gives the label
      // ColorAnimation even when a label was passed.
      String resolvedLabel = (defaultMask & 4) != 0 ? "ColorAnimation" : label;
      ColorValue colorSpace = BoxedIntValue.of(color);
      Composer composerCore = (Composer)composer;
      boolean spaceChanged = composerCore.changed(colorSpace);
      Object remembered = composerCore.rememberedValue();
      // the converter is cached per color space
      if (spaceChanged || remembered == Composer.Companion.getEmpty()) {
         ColorValue space = BoxedIntValue.of(color);
         SharedLambdas toVector = SharedLambdas.colorToVector;
         DispatchLambda3 fromVector = new DispatchLambda3(space, 2);
         BidirectionalConverter created = new BidirectionalConverter(toVector, fromVector);
         composerCore.updateRememberedValue(created);
         remembered = created;
      }

      BidirectionalConverter converter = (BidirectionalConverter)remembered;
      // Shifting changed left by 3 and masking with 0x380 moves the caller's change bits into the
      // position this call reads, e.g. changed 0x70 becomes 0x380.
      return ValueAnimations.animateValueAsState(new BoxedIntValue(color), converter, animationSpec, null, resolvedLabel, composerCore, changed << 3 & 0x380, 8);
   }
}
