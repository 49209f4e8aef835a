/*
 * Measures a text layout of i lines and packs its rounded-up width into the high 32 bits of a long
 * and its height into the low 32 bits. Example: width 120 and height 40 give (120 << 32) | 40.
 */
package unnamed;

import kotlin.collections.EmptyList;

public abstract class LayoutPacker {

    public static final String separatorLine = kotlin.text.StringsKt.repeat("H", 10);

    public static long packedSize(TextStyle style, DensityScale density, Constraints constraints) {
        PackedResult result = createLayout(
                style, density, constraints, 1, false
        );

        int height = UiUtils.ceilToInt(result.height);
        int width = UiUtils.ceilToInt(result.layout.width());

        long packed = width;
        packed = packed << 32;
        // The mask stops a negative height from sign-extending into the width bits.
        long h = height & 0xffffffffL;
        return h | packed;
    }

    public static final PackedResult createLayout(TextStyle style, DensityScale density, Constraints constraints, int i, boolean z) {
        // The text is built from i entries joined by newlines, so its layout spans i lines.
        String text = ListUtils.joinToString(kotlin.ranges.a.Y(0, i), "\n", (String) null, (String) null, new IndexFormatter(25), 30);

        TextLayout layout = new TextLayout(text, style, EmptyList.INSTANCE, EmptyList.INSTANCE, constraints, density, z);

        long bits = DurationFactory.create(0, 0, 0, 0, 15);

        return new PackedResult(layout, i, 1, bits);
    }

}
