/*
 * Describes a text label with position, alignment, size, typeface, rotation, a vertical offset and
 * an optional width cap, and hands drawing to a pluggable renderer. Its size queries measure the
 * text with static Paint objects, which are set to this shape's size and typeface on every call so
 * results match the current settings. getBound turns those measurements into a rectangle around
 * the anchor point; when the text is rotated, it returns the box that encloses the rotated
 * rectangle.
 */
package com.zoho.charts.shape;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;

import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.Renderer.RendererUtils;

import androidx.core.content.res.ResourcesCompat;

public class TextShape extends AbstractShape {

	/**
	 * Shared by all instances; each use sets text size and typeface before measuring.
	 */
	private static final Paint TEXT_SIZE_PAINT = new Paint();
	private static final Matrix BOUND_MATRIX = new Matrix();
    private static final Paint BOUND_PAINT = new Paint();
    private static final Rect BOUND_RECT = new Rect();

	private float textSize;
	private String fontFamily;
	private Typeface typeface;

	private String text;
	private CharSequence spannableText;
	private Paint.Align align;
	private Layout.Alignment spanTextAlign;

	private float x, y;
    /**
     * NaN means no width cap; the cap is only used when truncation is on.
     */
    private float maxWidth;
    /**
     * Vertical offset added to y when the bound is computed.
     */
    private float dy;
    private boolean isTruncateText;

	/* Text will be rotated by the angle */
	private float rotationAngle;
    private IShapeRenderer renderer;

	/**
	 * Defaults: placeholder text, centred, size 15, at the origin, unrotated, no width cap, and
	 * the shared text renderer.
	 */
	public TextShape() {
        this.text = "Hello";
        this.spannableText = null;
		this.align = Paint.Align.CENTER;
		this.spanTextAlign = Layout.Alignment.ALIGN_CENTER;
		this.textSize = 15;

		this.x = 0;
		this.y = 0;
		this.rotationAngle = 0;
        this.maxWidth = Float.NaN;
        this.isTruncateText = false;
        this.dy = 0;
        this.renderer = RendererUtils.TEXT_SHAPE_RENDERER;
	}

    /**
     * The typeface comes from the font resource id passed as fontStyle; fontFamily is only stored
     * as a name.
     */
    public void setFontFamily(Context context, String fontFamily, int fontStyle) {
        this.fontFamily = fontFamily;
        typeface = ResourcesCompat.getFont(context,fontStyle);
    }

	@Override
	public boolean contains(float x, float y) {
		return Utils.contains(this, x, y);
	}

	@Override
	public TextShape copy() {
		TextShape textShape = new TextShape();
		super.copy(textShape);
		textShape.setText(this.getText());
		textShape.setAlign(this.getAlign());
		textShape.setStyle(this.getStyle());
		textShape.setTextSize(this.getTextSize());
		textShape.setX(this.getX());
		textShape.setY(this.getY());
		textShape.setRotationAngle(this.getRotationAngle());
		textShape.setTypeface(this.getTypeface());
		textShape.setMaxWidth(this.getMaxWidth());
		textShape.setDy(this.dy);
		textShape.setTruncateText(this.isTruncateText());
		textShape.setSpannableText(this.getSpannableText());
		textShape.setSpanTextAlign(this.getSpanTextAlign());

		return textShape;
	}
					
	@Override
	public void draw(Canvas canvas, Paint paint) {
        // All painting is delegated, so swapping the renderer changes how the text is drawn.
        renderer.render(this, canvas, paint);
	}
	
	public Paint.Align getAlign() {
		return align;
	}
	
	@Override
	public RectF getBound() {
		float alignValue;
        // alignValue is how far left of x the box starts, as a fraction of the width: CENTER gives
        // −0.5, RIGHT gives −1, and anything else gives 0.
        if(align == Paint.Align.CENTER) {
            alignValue = -1f / 2f;
        } else if(align == Paint.Align.RIGHT)   {
            alignValue = -1f;
        } else  {
            alignValue = 0f;
        }
		float width;

		Paint paint = BOUND_PAINT;
		paint.setTextSize(getTextSize());
		paint.setTypeface(getTypeface());
		// Truncated text with a set cap takes the cap as its width instead of the measured width.
		if(isTruncateText() && !Double.isNaN(getMaxWidth())) {
            width = getMaxWidth();
        } else  {
            width = Utils.calcTextWidth(paint, getText());
        }

		String text = getText();
		int end = text.length();
		Rect r = BOUND_RECT;
		// The vertical extent comes from glyph bounds measured from the baseline, so r.top is
		// negative for glyphs above the baseline.
		paint.getTextBounds(text, 0, end, r);
		// All four starting values are overwritten below.
		RectF bound = new RectF(0,0, 60, 20);

		// Example: x=100, width 40 and CENTER give left 80 and right 120. With y=50, dy=0,
		// r.top=−11 and r.bottom=3, the box spans 39 to 53.
		bound.left = x + alignValue * width;
        bound.bottom = y + dy + r.bottom;
		bound.right = bound.left + width;
		bound.top =  y + dy +r.top;

		if(getRotationAngle() != 0) {
			Matrix m = BOUND_MATRIX;
			m.setRotate(getRotationAngle(), x, y);
			// mapRect returns the axis-aligned box around the rotated corners, so a rotated bound
			// is larger than the text itself.
			m.mapRect(bound);
		}

		return bound;
	}

    public float getDy() {
        return dy;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public IShapeRenderer getRenderer() {
        return renderer;
    }

    public float getRotationAngle() {
		return rotationAngle;
	}

    public Layout.Alignment getSpanTextAlign() {
        return spanTextAlign;
    }

    public CharSequence getSpannableText() {
        return spannableText;
    }

    public String getText() {
		return text;
	}

	public float getTextHeight() {
		Paint paint = TEXT_SIZE_PAINT;
		paint.setTextSize(getTextSize());
		paint.setTypeface(getTypeface());
		return Utils.calcTextHeight(paint,getText());
	}
	public float getTextSize() {
		return textSize;
	}
	
	public float getTextWidth() {
	    // Same width rule as getBound: the cap replaces measurement only when truncating and the
	    // cap is a number.
	    if(isTruncateText() && !Double.isNaN(getMaxWidth())) {
            return getMaxWidth();
        }
        Paint paint = TEXT_SIZE_PAINT;
        paint.setTextSize(getTextSize());
        paint.setTypeface(getTypeface());
		return Utils.calcTextWidth(paint, getText());
	}

    public Typeface getTypeface() {
        return typeface;
    }

    public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

    public boolean isTruncateText() {
        return isTruncateText;
    }

    public void setAlign(Paint.Align align) {
		this.align = align;
	}	

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setFontFamily(String fontFamily, AssetManager assetManager) {
        this.fontFamily = fontFamily;
        // Loads the asset named by the family plus a .ttf extension.
        typeface = Typeface.createFromAsset(assetManager, fontFamily+".ttf");
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setRenderer(IShapeRenderer renderer) {
        this.renderer = renderer;
    }

    public void setRotationAngle(float rotationAngle) {
		this.rotationAngle = rotationAngle;
	}

    public void setSpanTextAlign(Layout.Alignment spanTextAlign) {
        this.spanTextAlign = spanTextAlign;
    }

    public void setSpannableText(CharSequence spannableText) {
        this.spannableText = spannableText;
    }

    public void setText(String text) {
        this.text = text;
    }

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

    public void setTruncateText(boolean truncateText) {
        isTruncateText = truncateText;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setX(float x) {
		this.x = x;
	}
			
	public void setY(float y) {
		this.y = y;
	}
}
