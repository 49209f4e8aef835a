package unnamed;

import androidx.compose.ui.Alignment;

/**
 * compose-ui's Alignment values under the names the lowered (compiler-inlined) layouts use. `rowVertical` is a Row's
 * default vertical alignment (Alignment.Top) and `contentAlignment` a Box's default content alignment
 * (Alignment.TopStart), as the library's Row/Box declare them.
 */
public final class Alignments {
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CenterVertically = centerVertically;
    public static final Alignment.Vertical rowVertical = top;
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment Center = center;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment contentAlignment = topStart;
    public static final Alignment topEnd = Alignment.Companion.getTopEnd();

    private Alignments() {
    }
}
