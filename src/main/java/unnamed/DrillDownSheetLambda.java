/*
 * Single-argument lambda with two unrelated jobs, chosen by which constructor was used. Kind 0
 * draws an animated checkbox into a DrawScope; kind 1 adds grouped drill-down items to a
 * LazyListScope. The eight Object fields are shared slots whose meaning depends on kind, and each
 * branch casts them back to the types its constructor stored. Reading a slot with the wrong type,
 * such as bounds as a Function1 in kind 0, fails with a ClassCastException when invoke runs.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheetKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListScope;

public final class DrillDownSheetLambda implements Function1 {
    /**
     * Builds the list variant. The list, both sets, the string and all four callbacks go unchanged
     * to buildGroupedDrillItems.
     */
    public DrillDownSheetLambda(List startState, Set endState, Set progressState, String offsetState, Function1 heightState, Function1 bounds, Function1 colors, Function2 drawer) {
        this.kind = 1;
        this.startState = startState;
        this.endState = endState;
        this.progressState = progressState;
        this.offsetState = offsetState;
        this.heightState = heightState;
        this.bounds = bounds;
        this.colors = colors;
        this.drawer = drawer;
    }

    /**
     * Builds the drawing variant. Slot order differs from parameter order: the first stroke goes
     * to bounds, the third state to progressState, the two state stores to offsetState and
     * heightState, the second stroke to colors and the PathBundle to drawer. Invoke reads them
     * back from those same slots.
     */
    public DrillDownSheetLambda(State valueState, State valueState2, Stroke stroke, State valueState3, StateStore stateStore, StateStore stateStore2, Stroke stroke2, PathBundle pathBundle) {
        this.kind = 0;
        this.startState = valueState;
        this.endState = valueState2;
        this.bounds = stroke;
        this.progressState = valueState3;
        this.offsetState = stateStore;
        this.heightState = stateStore2;
        this.colors = stroke2;
        this.drawer = pathBundle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                State startColorState = (State)this.startState;
                State endColorState = (State)this.endState;
                Stroke stroke = (Stroke)this.bounds;
                State checkColorState = (State)this.progressState;
                State progressValueState = (State)this.offsetState;
                State shapeState = (State)this.heightState;
                Stroke checkStroke = (Stroke)this.colors;
                PathBundle pathBundle = (PathBundle)this.drawer;
                DrawScope drawScope = (DrawScope)obj;
                // The box color states hold packed color longs, and comparing them decides between
                // a plain filled box and a filled box with a border.
                long startColor = ((BoxedIntValue)startColorState.getValue()).value;
                long endColor = ((BoxedIntValue)endColorState.getValue()).value;
                // The corner radius is 2, converted to pixels by the draw scope.
                float cornerRadius = drawScope.toPx(2.0f);
                DrawStyle drawStyle = DrawStyle.DEFAULT;
                float strokeWidth = stroke.width;
                float halfStroke = strokeWidth / 2.0f;
                // Only the width half of the packed size is read, so the box is a square whose
                // side equals the canvas width.
                float size = Float.intBitsToFloat((int)(drawScope.packedSize() >> 32));
                // Packed longs hold two floats: the high 32 bits the first, the low 32 bits the second
                if (BoxedIntValue.colorsEqual(startColor, endColor)) {
                    // When start and end colors are equal, one fill covers the whole square from
                    // offset 0 with the full corner radius.
                    DrawScope.drawArcSegment(drawScope, startColor, 0L, ((long)Float.floatToRawIntBits(size) << 32) | ((long)Float.floatToRawIntBits(size) & 0xFFFFFFFFL), ((long)Float.floatToRawIntBits(cornerRadius) << 32) | ((long)Float.floatToRawIntBits(cornerRadius) & 0xFFFFFFFFL), drawStyle, 0.0f, 226);
                }
                else {
                    // Otherwise the start color fills an inner square inset by one stroke width.
                    // With size 40 and stroke 2 that gives offset 2 and side 36, and the radius
                    // shrinks by the stroke but not below 0.
                    DrawScope.drawArcSegment(drawScope, startColor, ((long)Float.floatToRawIntBits(strokeWidth) << 32) | ((long)Float.floatToRawIntBits(strokeWidth) & 0xFFFFFFFFL), ((long)Float.floatToRawIntBits(size - (strokeWidth * 2.0f)) << 32) | ((long)Float.floatToRawIntBits(size - (strokeWidth * 2.0f)) & 0xFFFFFFFFL), ((long)Float.floatToRawIntBits(Math.max(0.0f, cornerRadius - strokeWidth)) << 32) | ((long)Float.floatToRawIntBits(Math.max(0.0f, cornerRadius - strokeWidth)) & 0xFFFFFFFFL), drawStyle, 0.0f, 224);
                    // The end color is then stroked along a half-stroke inset. With stroke 2 the
                    // outline runs at offset 1 with side 38, so the 2-wide stroke covers exactly
                    // the outer band from 0 to 2 and from 38 to 40.
                    DrawScope.drawArcSegment(drawScope, endColor, ((long)Float.floatToRawIntBits(halfStroke) << 32) | ((long)Float.floatToRawIntBits(halfStroke) & 0xFFFFFFFFL), ((long)Float.floatToRawIntBits(size - strokeWidth) << 32) | ((long)Float.floatToRawIntBits(size - strokeWidth) & 0xFFFFFFFFL), ((long)Float.floatToRawIntBits(cornerRadius - halfStroke) << 32) | ((long)Float.floatToRawIntBits(cornerRadius - halfStroke) & 0xFFFFFFFFL), stroke, 0.0f, 224);
                }
                long checkColor = ((BoxedIntValue)checkColorState.getValue()).value;
                // Progress sets how much of the tick is drawn, and morph blends the tick toward a
                // flat line.
                float progress = ((Number)progressValueState.getValue()).floatValue();
                float morph = ((Number)shapeState.getValue()).floatValue();
                float width = Float.intBitsToFloat((int)(drawScope.packedSize() >> 32));
                // At morph 0 the tick runs through (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3) of the
                // width; at morph 1 all three points sit at y 0.5. Morph 0.5 puts the pivot at
                // (0.45, 0.6). Both axes scale by the width to match the square box.
                float pivotX = androidx.compose.ui.util.MathHelpersKt.lerp(0.4f, 0.5f, morph);
                float pivotY = androidx.compose.ui.util.MathHelpersKt.lerp(0.7f, 0.5f, morph);
                float startY = androidx.compose.ui.util.MathHelpersKt.lerp(0.5f, 0.5f, morph);
                float endY = androidx.compose.ui.util.MathHelpersKt.lerp(0.3f, 0.5f, morph);
                // The PathBundle objects are reused across draws, so the path must be reset first;
                // without the reset the previous tick would stay in the path.
                pathBundle.path.reset();
                Path path = pathBundle.path;
                path.moveTo(0.2f * width, startY * width);
                path.lineTo(pivotX * width, pivotY * width);
                path.lineTo(0.8f * width, width * endY);
                PathMeasure pathMeasure = pathBundle.measure;
                // Measures the open tick path so that a fraction of its length can be cut out.
                pathMeasure.measure.setPath(path != null ? path.platformPath : null, false);
                Path segmentPath = pathBundle.segmentPath;
                segmentPath.reset();
                // Copies the first progress fraction of the length into segmentPath, so progress
                // 0.5 draws the tick up to half its total length. segmentPath is reset just before
                // this for the same reason as the main path.
                pathMeasure.getSegment(0.0f, pathMeasure.measure.getLength() * progress, segmentPath);
                // Draws the partial tick in the check color using the second stroke.
                DrawScope.drawPath(drawScope, pathBundle.segmentPath, checkColor, 0.0f, checkStroke, 52);
                return Unit.INSTANCE;
            }
            default: {
                // The list variant hands its captured values and the LazyListScope to
                // buildGroupedDrillItems and returns that call's result.
                List list = (List)this.startState;
                Set set = (Set)this.endState;
                Set set2 = (Set)this.progressState;
                String s = (String)this.offsetState;
                Function1 function1 = (Function1)this.heightState;
                Function1 function12 = (Function1)this.bounds;
                Function1 function13 = (Function1)this.colors;
                Function2 function2 = (Function2)this.drawer;
                LazyListScope composeScope = (LazyListScope)obj;
                return ZDDrillDownBySheetKt.buildGroupedDrillItems(list, set, set2, s, function1, function12, function13, function2, composeScope);
            }
        }
    }
    public final Object startState;
    public final Object endState;
    public final Object offsetState;
    public final Object progressState;
    public final Object heightState;
    public final Object drawer;
    public final Object colors;
    public final Object bounds;
    /**
     * 0 for the drawing variant and 1 for the list variant; only the constructors set it.
     */
    public final int kind;
}
