/*
 * Packages a fixed set of pivot resize arguments as a two-argument function that a Compose caller
 * invokes with a Composer and a changed-flags int. The constructor captures every argument once,
 * and invoke() forwards them unchanged, with the two call-time arguments, to one of two
 * ZDPivotViewKt functions and returns that function's result.
 */
package com.zoho.dashboards.zdfeature.reports.pivot;

import com.zoho.dashboards.zdfeature.reports.table.ResizeMode;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PivotResizeFunction implements Function2 {
    // Selects which of the two resize bodies invoke() runs.
    public final int variant;
    public final int $pivotIndex;
    public final ZDPivotResizeMeta $resizeMeta;
    public final List $items;
    public final float $scale;
    public final ResizeMode $resizeMode;
    public final Function1 $onResize;
    public final int $startIndex;
    public final int $endIndex;

    /**
     * The last parameter is stored as variant: 0 selects resizeViewBlock, and every other value
     * selects resizeViewComposable.
     */
    public PivotResizeFunction(int pivotIndex, ZDPivotResizeMeta resizeMeta, List items, float scale, ResizeMode resizeMode, Function1 onResize, int startIndex, int endIndex, int id) {
        this.variant = id;
        this.$pivotIndex = pivotIndex;
        this.$resizeMeta = resizeMeta;
        this.$items = items;
        this.$scale = scale;
        this.$resizeMode = resizeMode;
        this.$onResize = onResize;
        this.$startIndex = startIndex;
        this.$endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // p2 must be a non-null Integer: null throws NullPointerException on unboxing, and
                // another type throws ClassCastException.
                int changed = (Integer) p2;
                return ZDPivotViewKt.resizeViewBlock(this.$pivotIndex, this.$resizeMeta, this.$items, this.$scale, this.$resizeMode, this.$onResize, this.$startIndex, this.$endIndex, composer, changed);
            }
            default: {
                Composer composer2 = (Composer) p1;
                int changed2 = (Integer) p2;
                return ZDPivotViewKt.resizeViewComposable(this.$pivotIndex, this.$resizeMeta, this.$items, this.$scale, this.$resizeMode, this.$onResize, this.$startIndex, this.$endIndex, composer2, changed2);
            }
        }
    }
}
