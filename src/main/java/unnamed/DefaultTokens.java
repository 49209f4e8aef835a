/*
 * Constant style tokens set at class load: a container color role, stroke width 3 and an
 * extra-small corner shape.
 */
package unnamed;

public abstract class DefaultTokens {
   public static final ColorRole containerColor;
   public static final float strokeWidth;
   public static final ShapeSize cornerShape;

   static {
      containerColor = ColorRole.SurfaceContainer;
      strokeWidth = (float)3;
      cornerShape = ShapeSize.CornerExtraSmall;
   }
}
