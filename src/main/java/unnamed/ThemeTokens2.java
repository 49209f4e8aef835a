/*
 * Style constants set at class load: small label type, a full corner shape for both shape fields,
 * icon size 16 and spacing 6.
 */
package unnamed;

public abstract class ThemeTokens2 {
    public static final TypographyStyle labelStyle;
    public static final ShapeSize cornerShape;
    public static final float spacing;
    public static final float iconSize;
    public static final ShapeSize shape;


    static {
        labelStyle = TypographyStyle.LabelSmall;
        cornerShape = ShapeSize.CornerFull;
        iconSize = 16.0F;
        shape = cornerShape;
        spacing = 6.0F;
    }
}
