/*
 * Static one-call wrappers around Android platform APIs: render effects, font building, text
 * shaping, scroll capture targets, expedited jobs and text classification requests. None of them
 * keeps state.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.textclassifier.TextSelection;

public abstract class ApiCompatHelper {
    public static RenderEffect createZeroOffsetEffect() {
        // A zero offset leaves content unshifted and produces an effect with no visible change.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        // Reads the font of glyph 0, so the glyph run must contain at least one glyph.
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs createSpaceGlyphs(Paint paint) {
        // Shapes a single space character: start 0, count 1, context 0 to 1, drawn at the origin,
        // left to right, with the given paint.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(ComposeView2 composeView2, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(composeView2, rect, point, scrollCaptureCallback);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
