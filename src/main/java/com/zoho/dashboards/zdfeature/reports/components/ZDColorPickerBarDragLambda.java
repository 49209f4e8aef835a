/*
 * Adapts a two-argument call into a call to either ZDColorPickerKt$HueBar$2$1.handleHueTap or
 * ZDColorPickerKt$SVSquare$2$1.handleSquareTap, picked by the variant fixed at construction. Each
 * invoke casts both arguments, adds the stored drag state and callback, and returns what the
 * chosen handler returns.
 */
package com.zoho.dashboards.zdfeature.reports.components;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ViewStateSource;
import unnamed.AskZiaMessageItem;
import unnamed.CacheStore2;

public final class ZDColorPickerBarDragLambda implements Function2 {
	
    public final ViewStateSource dragState;

    /**
     * Typed as plain Function because its arity follows variant: it must be a Function1 when
     * variant is 0 and a Function2 otherwise, or the cast in invoke throws ClassCastException.
     */
    public final Function onChange;

    // 0 forwards to the hue bar, any other value to the saturation/value square
    public final int variant;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive untyped through Function2, so a caller passing other types fails
        // here with ClassCastException before any handler runs.
        CacheStore2 size = (CacheStore2) obj;
        AskZiaMessageItem position = (AskZiaMessageItem) obj2;
        switch (variant) {
            case 0:
                Function1 function1 = (Function1) this.onChange;
                ViewStateSource hueDragState = this.dragState;
                return ZDColorPickerKt$HueBar$2$1.handleHueTap(
                        hueDragState, function1, size, position);
            default:
                Function2 function2 = (Function2) this.onChange;
                ViewStateSource squareDragState = this.dragState;
                return ZDColorPickerKt$SVSquare$2$1.handleSquareTap(
                        squareDragState, function2, size, position);
        }
    }

    public ZDColorPickerBarDragLambda(
            final ViewStateSource viewStateSource,
            final Function function,
            final int type) {
        this.variant = type;
        this.dragState = viewStateSource;
        this.onChange = function;
    }
}
