/*
 * Adapts an android Paint to integer codes for cap, join, style and blend mode, and to long color
 * values. On API 29 and above, color and blend calls go through PaintColorApi. Below that, colors
 * are converted to int ARGB and blend modes to a PorterDuffXfermode. The color filter, path effect
 * and shader set last are kept in fields beside the Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintCompat {
    public final Paint paint;
    public ColorFilterWrapper colorFilter;
    public PathEffectWrapper pathEffect;
    public Shader shader;
    public int blendMode;

    public PaintCompat(Paint paint) {
        this.paint = paint;
        // 3 is taken as the starting mode. A new instance given setBlendMode(3) returns early and
        // leaves the Paint's own mode untouched.
        this.blendMode = 3;
    }

    public final long getColor() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            Paint underlying = this.paint;
            return PaintColorApi.instance.colorOf(underlying);
        }
        return ColorUtils.argbToHighBits(this.paint.getColor());
    }

    /**
     * Switch-map index 2 gives 1 and index 3 gives 2. Index 1, a null cap (index -1) and any other
     * index give 0.
     */
    public final int getCapIndex() {
        Paint.Cap cap = this.paint.getStrokeCap();
        int index;
        if (cap == null) {
            index = -1;
        } else {
            index = PaintWhenMappings.$SwitchMap$android$graphics$Paint$Style[cap.ordinal()];
        }
        if (index != 1) {
            if (index == 2) {
                return 1;
            }
            if (index == 3) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Switch-map index 2 gives 2 and index 3 gives 1. Index 1, a null join and any other index
     * give 0.
     */
    public final int getJoinIndex() {
        Paint.Join join = this.paint.getStrokeJoin();
        int index;
        if (join == null) {
            index = -1;
        } else {
            index = PaintWhenMappings.$SwitchMap$android$graphics$Paint$Join[join.ordinal()];
        }
        if (index != 1) {
            if (index == 2) {
                return 2;
            }
            if (index == 3) {
                return 1;
            }
        }
        return 0;
    }

    public final void setAlpha(float value) {
        // Scales a 0 to 1 value to the 0 to 255 range using rint, which rounds halves to even: 0.5
        // gives 127.5, which becomes 128. Values outside 0 to 1 are not clamped here.
        int alpha = (int) (float) Math.rint(value * 255.0F);
        this.paint.setAlpha(alpha);
    }

    public final void setBlendMode(int newBlendMode) {
        // An unchanged mode skips the platform call entirely.
        if (this.blendMode == newBlendMode) return;
        this.blendMode = newBlendMode;

        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            Paint underlying = this.paint;
            PaintColorApi.instance.setBlend(underlying, this.blendMode);
        } else {
            this.paint.setXfermode(
                    new PorterDuffXfermode(AppCoroutines.toPorterDuffMode(this.blendMode))
            );
        }
    }

    public final void setColor(long color) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            Paint underlying = this.paint;
            PaintColorApi.instance.setColorLong(underlying, color);
        } else {
            int value = ColorUtils.colorToInt(color);
            this.paint.setColor(value);
        }
    }

    public final void setColorFilter(ColorFilterWrapper wrapper) {
        this.colorFilter = wrapper;
        // A null wrapper clears the Paint's filter.
        ColorFilter cf = wrapper != null ? wrapper.filter : null;
        this.paint.setColorFilter(cf);
    }

    public final void setFilterBitmap(int value) {
        // Any nonzero value enables bitmap filtering.
        boolean flag = (value != 0);
        this.paint.setFilterBitmap(flag);
    }

    public final void setPathEffect(PathEffectWrapper wrapper) {
        DashPathEffect pe = wrapper != null ? wrapper.effect : null;
        this.paint.setPathEffect(pe);
        this.pathEffect = wrapper;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final void setStrokeCap(int value) {
        Paint.Cap cap;
        // Codes other than 0, 1 and 2 fall back to BUTT, the same as 0.
        if (value == 2) {
            cap = Paint.Cap.SQUARE;
        } else if (value == 1) {
            cap = Paint.Cap.ROUND;
        } else if (value == 0) {
            cap = Paint.Cap.BUTT;
        } else {
            cap = Paint.Cap.BUTT;
        }
        this.paint.setStrokeCap(cap);
    }

    public final void setStrokeJoin(int value) {
        Paint.Join join;
        // Codes other than 0, 1 and 2 fall back to MITER, the same as 0.
        if (value == 0) {
            join = Paint.Join.MITER;
        } else if (value == 2) {
            join = Paint.Join.BEVEL;
        } else if (value == 1) {
            join = Paint.Join.ROUND;
        } else {
            join = Paint.Join.MITER;
        }
        this.paint.setStrokeJoin(join);
    }

    public final void setStrokeWidth(float value) {
        this.paint.setStrokeWidth(value);
    }

    public final void setStyle(int value) {
        // Only code 1 selects STROKE, and every other value gives FILL.
        Paint.Style style = (value == 1) ? Paint.Style.STROKE : Paint.Style.FILL;
        this.paint.setStyle(style);
    }
}
