/*
 * Captures the arguments of one ComposeICDetailScreenContent.ImageContent call and replays them
 * when invoked with a Composer, returning Unit. The twelve fields keep the constructor arguments
 * unchanged. Only the two change masks are adjusted, and only at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutRunnable implements Function2 {
    public final Modifier2 $modifier;
    public final Object $model;
    public final ImagePainter $enabled;
    public final ImagePainter $typeIcon;
    public final ImagePainter $valueColor;
    public final LongAlignmentStrategy $edgeWeight;
    public final ByteSourceFactory $isScrubbable;
    public final float $emiSize;
    public final int $tooltipIcon$iv;
    public final int $changed;
    public final int $changed1;
    public final int $default;

    public LayoutRunnable(Modifier2 modifier, Object model, ImagePainter enabled, ImagePainter typeIcon, ImagePainter valueColor, LongAlignmentStrategy edgeWeight, ByteSourceFactory isScrubbable, float emiSize, int tooltipIcon, int changed, int changed1, int defaultMask) {
        this.$modifier = modifier;
        this.$model = model;
        this.$enabled = enabled;
        this.$typeIcon = typeIcon;
        this.$valueColor = valueColor;
        this.$edgeWeight = edgeWeight;
        this.$isScrubbable = isScrubbable;
        this.$emiSize = emiSize;
        this.$tooltipIcon$iv = tooltipIcon;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is cast to Integer and its value discarded, so a non-Integer
        // second argument throws ClassCastException.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // $changed has its low bit set before UiUtils.spreadBits, $changed1 goes through
        // spreadBits without that, and $default passes as is; for $changed 6 the value given to
        // spreadBits is 7.
        ComposeICDetailScreenContent.ImageContent(this.$modifier, this.$model, this.$enabled, this.$typeIcon, this.$valueColor, this.$edgeWeight, this.$isScrubbable, this.$emiSize, this.$tooltipIcon$iv, composer, UiUtils.spreadBits(this.$changed | 1), UiUtils.spreadBits(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
