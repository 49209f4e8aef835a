package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.TextShape;

/**
 * Draws a TextShape: its text at (x, y + dy) as the baseline, aligned and turned about (x, y) as
 * the shape says, cut to its maximum width when truncation is on. Spannable text is laid out over
 * several lines, centred on the same point.
 */
public class TextShapeRenderer implements IShapeRenderer {

    private final TextPaint textPaint = new TextPaint();

    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        TextShape textShape = (TextShape) shape;
        if (!textShape.isEnabled()) {
            return;
        }
        paint.reset();
        RendererUtils.preparePaint(textShape, paint);
        paint.setTextSize(textShape.getTextSize());
        paint.setTypeface(textShape.getTypeface());
        paint.setTextAlign(textShape.getAlign());

        float x = textShape.getX();
        float y = textShape.getY() + textShape.getDy();

        canvas.save();
        if (textShape.getRotationAngle() != 0) {
            canvas.rotate(textShape.getRotationAngle(), textShape.getX(), textShape.getY());
        }

        CharSequence spannableText = textShape.getSpannableText();
        if (spannableText != null) {
            textPaint.set(paint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float maxWidth = textShape.getMaxWidth();
            int width = (int) Math.ceil(Float.isNaN(maxWidth) ? Layout.getDesiredWidth(spannableText, textPaint) : maxWidth);
            StaticLayout layout = StaticLayout.Builder.obtain(spannableText, 0, spannableText.length(), textPaint, Math.max(width, 1))
                    .setAlignment(textShape.getSpanTextAlign())
                    .build();
            // The block is centred horizontally on x and vertically on y.
            canvas.translate(x - width / 2f, y - layout.getHeight() / 2f);
            layout.draw(canvas);
        } else if (textShape.getText() != null) {
            String text = textShape.getText();
            if (textShape.isTruncateText() && !Float.isNaN(textShape.getMaxWidth())) {
                text = Utils.getTruncatedLabel(text, paint, textShape.getMaxWidth());
            }
            canvas.drawText(text, x, y, paint);
        }
        canvas.restore();

        if (textShape.getSubShapes() != null) {
            for (IShape subShape : textShape.getSubShapes()) {
                subShape.draw(canvas, paint);
            }
        }
    }
}
