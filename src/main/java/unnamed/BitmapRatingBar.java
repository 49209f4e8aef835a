/*
 * Rating bar whose measured width follows a bitmap held by its style helper, which applies the
 * drawables from the XML attributes at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.zoho.zadashboards.R;

public final class BitmapRatingBar extends RatingBar {
    public final ChartBuilder2 helper;

    public BitmapRatingBar(final Context context, final AttributeSet set) {
        super(context, set, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this.getContext(), (View)this);
        this.helper = new ChartBuilder2((RatingBar)this);
        this.helper.applyStyleDrawables(set, R.attr.ratingBarStyle);
    }

    /**
     * When the helper holds a bitmap, width becomes bitmap width times star count, resolved
     * against the spec; for example, 24px and 5 stars asks for 120. Height is kept.
     */
    @Override
    public final synchronized void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        final Bitmap bitmap = (Bitmap)this.helper.secondary;
        if (bitmap != null) {
            this.setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * this.getNumStars(), n, 0), this.getMeasuredHeight());
        }
    }
}
