package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * compose-foundation's Arrangement values under the names the lowered (compiler-inlined) layouts use. `horizontal` and
 * `leading` are a Row's default horizontal arrangement (Arrangement.Start), as the library's Row declares it.
 */
public final class Arrangements {
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal START = start;
    public static final Arrangement.Horizontal Start = start;
    public static final Arrangement.Horizontal horizontal = start;
    public static final Arrangement.Horizontal leading = start;
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = top;
    public static final Arrangement.Vertical Top = top;
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
