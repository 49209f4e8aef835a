/*
 * Maps a ShapeSize token to a concrete Compose shape, using the Shapes set that the composition
 * holds for cornerShapeKey; that key's default provider builds a new Shapes. Most tokens return a
 * field of that set directly. The Top, Start and End variants copy the large or extra-small shape
 * and set some corners to ProgressDefaults.defaultFontSpec. Full and None return fixed shared
 * shapes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class CornerShapes {
    public static final UnitHolder cornerShapeKey;

    static {
        kotlin.jvm.functions.Function0<Shapes> provider = () -> new Shapes();
        cornerShapeKey = new UnitHolder(provider);
    }

    public static final androidx.compose.ui.graphics.Shape resolveCorner(ShapeSize size, Composer composer) {
        UnitHolder holder = CornerShapes.cornerShapeKey;
        // Needs a live Composer, and the set read here depends on what the enclosing composition
        // provides for cornerShapeKey.
        Shapes shapes = (Shapes) ((Composer) composer).consume(holder);
        switch (size) {
            case CornerExtraLarge:
                return shapes.extraLarge;
            case CornerExtraLargeIncreased:
                return shapes.extralargeIncreased;
            case CornerExtraExtraLarge:
                return shapes.extraExtraLarge;
            case CornerExtraLargeTop:
                return topOnly(shapes.extraLarge);
            case CornerExtraSmall:
                return shapes.extraSmall;
            case CornerExtraSmallTop:
                return topOnly(shapes.extraSmall);
            case CornerFull:
                return CornerShapeFactory.FULL;
            case CornerLarge:
                return shapes.large;
            case CornerLargeIncreased:
                return shapes.largeIncreased;
            case CornerLargeEnd:
                {
                    FixedCornerSize fixedSize;
                    // Here the second and fifth arguments take defaultFontSpec, with 6.
                    // CornerLargeStart below uses the third and fourth with 9, so the two variants
                    // override different corner positions.
                    return CornerBasedShape.copy(shapes.large, fixedSize = ProgressDefaults.defaultFontSpec, null, null, fixedSize, 6);
                }
            case CornerLargeTop:
                return topOnly(shapes.large);
            case CornerMedium:
                return shapes.medium;
            case CornerNone:
                return ComposeUtils.sharedPool;
            case CornerSmall:
                return shapes.small;
            case CornerLargeStart:
                {
                    FixedCornerSize fixedSize;
                    return CornerBasedShape.copy(shapes.large, null, fixedSize = ProgressDefaults.defaultFontSpec, fixedSize, null, 9);
                }
            default:
                // Any size not listed reaches Preconditions.fail, and null comes back only if fail
                // returns without throwing.
                Preconditions.fail();
                return null;
        }
    }

    /**
     * Keeps the corners passed as null from the given shape and sets the last two positions to
     * defaultFontSpec, paired with 3. Both top variants route through here.
     */
    public static CornerShape topOnly(CornerBasedShape corner) {
        FixedCornerSize fixedSize;
        return CornerBasedShape.copy(corner, null, null, fixedSize = ProgressDefaults.defaultFontSpec, fixedSize, 3);
    }
}
