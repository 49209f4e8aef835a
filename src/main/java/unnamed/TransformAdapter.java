/*
 * Converts between Transition values and integer rectangles through the converters of a
 * RouteRequest. The type given at construction picks the direction and which part of the rectangle
 * is used.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformAdapter implements Function1 {

   public final int looks_like;
   public final RouteRequest converter;
       public TransformAdapter(final RouteRequest converter, int type) {
          this.looks_like = type;
          this.converter = converter;
       }

   @Override
   public final Object invoke(Object input) {
      long packed;
      IntRect rect;
      // Type 0 maps a Transition to a zero-size rect at its offset, e.g. packed 0x0000000500000007
      // gives x 5, y 7 and IntRect(5, 7, 5, 7). Type 1 converts the rect's origin and any other
      // type its size.
      switch (this.looks_like) {
         case 0:
            Transition value = (Transition)input;
            packed = ((IntOffset)this.converter.toOffsetConverter().invoke(value)).packed;
            int x = (int)(packed >> 32);
            int y = (int)(packed & 4294967295L);
            return new IntRect(x, y, x, y);
         case 1:
            rect = (IntRect)input;
            Function1 toVector = this.converter.toVectorConverter();
            packed = rect.packedOrigin();
            return (Transition) toVector.invoke(new IntOffset(packed));
         default:
            rect = (IntRect)input;
            Function1 render = this.converter.toVectorConverter();
            packed = rect.packedSize();
            return (Transition) render.invoke(new PackedSize(packed));
      }

   }
}
