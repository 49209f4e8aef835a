/*
 * Draws one circle per page of a bound ViewPager and moves a filled marker as the pager reports
 * scrolls and selections. The pager callbacks set currentPage, pageOffset and snapPage, then
 * invalidate, and onDraw places the marker from them. Each callback is then passed on to the
 * single optional extra listener. setViewPager must run before setCurrentItem, and onMeasure sizes
 * the row from the adapter's count and the radius.
 */
package com.zoho.vtouch.annotator.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per page of the bound ViewPager, centred in the view; the current page's
 * circle is filled. Without snap the filled circle follows the swipe as it goes.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    /**
     * pagePaint fills every page circle, strokePaint rings it, and fillPaint draws the
     * current-page marker on top.
     */
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = 3.0f;
    private boolean snap;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int currentPage;
    /**
     * The page the marker rests on in snap mode; it changes only on a selection, never mid-swipe.
     */
    private int snapPage;
    /**
     * Fraction (0..1) of the swipe from currentPage toward the next page.
     */
    private float pageOffset;
    /**
     * Last scroll state from the pager, read by onPageSelected.
     */
    private int scrollState;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pagePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setSnap(boolean snap) {
        this.snap = snap;
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // After the adapter shrinks, for example to 3 pages with currentPage 5, this clamps to
        // page 2 and skips this frame; setCurrentItem invalidates, so the next draw shows it.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        float spacing = radius * 3;
        float rowWidth = (count - 1) * spacing;
        // With radius 3 the spacing is 9, so 4 pages span 27; in a 100 px wide view with no
        // padding, startX is (100-27)/2 = 36.5.
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2.0f;
        float centerY = getPaddingTop() + radius + (getHeight() - getPaddingTop() - getPaddingBottom() - 2 * radius) / 2.0f;
        // The stroke straddles the outline, so the fill shrinks by half its width to meet the
        // inner edge: radius 3 with stroke 1 gives 2.5.
        float pageRadius = strokePaint.getStrokeWidth() > 0 ? radius - strokePaint.getStrokeWidth() / 2.0f : radius;
        for (int i = 0; i < count; i++) {
            float x = startX + i * spacing;
            if (pagePaint.getAlpha() > 0) {
                canvas.drawCircle(x, centerY, pageRadius, pagePaint);
            }
            // True only when the stroke width is above zero, so a zero-width stroke draws no ring.
            if (pageRadius != radius) {
                canvas.drawCircle(x, centerY, radius, strokePaint);
            }
        }
        float fillOffset = (snap ? snapPage : currentPage) * spacing;
        if (!snap) {
            // Without snap, currentPage 1 with offset 0.5 and spacing 9 puts the marker 13.5 px
            // in, halfway between the second and third circles.
            fillOffset += pageOffset * spacing;
        }
        canvas.drawCircle(startX + fillOffset, centerY, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Centres sit 3r apart (2r per circle plus an r gap). Four pages at r 3 give 24 + 9, and
        // the +1 covers the int truncation.
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
        int wantedHeight = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Rebinding the same pager is ignored, so it never gets the listener twice.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // Both positions start at the pager's page, so either mode draws the marker there.
        snapPage = currentPage;
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        // The given position overrides the pager's current item.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        // Setting both makes the marker jump at once, whether snap is on or off.
        snapPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // One slot: a new listener replaces the old, and null stops the forwarding.
        pageChangeListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // A new page count changes the measured width, not just the drawing.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap, a selection made mid-scroll is left to onPageScrolled, which already moves
        // the marker; an idle selection is applied directly.
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
