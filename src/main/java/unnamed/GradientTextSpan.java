/*
 * Text span that draws with an alpha and a shader. The shader is read from a derived value built
 * over this span in the constructor, and fillState starts from a fixed packed constant. As an
 * UpdateAppearance, the span changes only how text looks and not its metrics.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import androidx.compose.runtime.MutableState;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {
    public final GradientBrush brush;
    public final float alpha;
    public final MutableState fillState;
    public final DerivedValue shader;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        PaintUtils.applyAlpha(textPaint, this.alpha);
        // The derived value is read on every draw and cast to Shader.
        textPaint.setShader((Shader) this.shader.getValue());
    }

    public GradientTextSpan(GradientBrush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.fillState = StateFactory2.mutableStateOf(new PackedSize(9205357640488583168L));
        this.shader = StateFactory2.derivedStateOf(new TaskInvoker(this, 17));
    }
}
