/*
 * Adapts a one-argument call into a call to either ZDColorPickerKt$HueBar$1$1.handleHueDrag or
 * ZDColorPickerKt$SVSquare$1$1.handleSquareDrag, picked by variant. Unlike the two-argument
 * counterpart, only the AskZiaMessageItem argument is forwarded, together with the stored drag
 * state and callback.
 */
package com.zoho.dashboards.zdfeature.reports.components;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ViewStateSource;
import unnamed.AskZiaMessageItem;

public final class ZDColorPickerBarLambda implements Function1 {

    public final ViewStateSource dragState;

    /**
     * Must be a Function1 when variant is 0 and a Function2 for any other value, since invoke
     * casts it to match the chosen handler and a mismatch throws ClassCastException.
     */
    public final Function onChange;

    // 0 forwards to the hue bar, any other value to the saturation/value square
    public final int variant;

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an AskZiaMessageItem makes this cast throw before either
        // handler is reached.
        AskZiaMessageItem position = (AskZiaMessageItem) obj;
        switch (variant) {
            case 0:
                Function1 function1 = (Function1) this.onChange;
                ViewStateSource hueDragState = this.dragState;
                return ZDColorPickerKt$HueBar$1$1.handleHueDrag(
                        hueDragState, function1, position);
            default:
                Function2 function2 = (Function2) this.onChange;
                ViewStateSource squareDragState = this.dragState;
                return ZDColorPickerKt$SVSquare$1$1.handleSquareDrag(
                        squareDragState, function2, position);
        }
    }

    public ZDColorPickerBarLambda(
            final ViewStateSource viewStateSource,
            final Function function,
            final int type) {
        this.variant = type;
        this.dragState = viewStateSource;
        this.onChange = function;
    }
}
