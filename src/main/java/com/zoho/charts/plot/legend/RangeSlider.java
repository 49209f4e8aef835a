/*
 * A two-thumb range slider that lets the user select a span over either a numeric domain or a list
 * of items. setValues decides from the first element whether the data is linear (Double or Float)
 * or index-based, derives minValue and maxValue, and clamps the two selection values. Touch
 * handling converts pixel deltas into value changes through moveThumbView and
 * updateFromTrackerView, while the animate methods snap values after a release. Every path ends in
 * updateThumbViewsToSelectedArea, which moves the thumbs and refreshes which stored value is the
 * lower end. The configured listener receives the selection built by getSelectedRange.
 */
package com.zoho.charts.plot.legend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.charts.model.property.Range;
import com.zoho.charts.plot.ShapeGenerator.TextShapeGenerator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection ends are stored unordered as value1 (owned by thumbView1) and value2 (owned by
 * thumbView2); the thumbs may cross, so code needing the smaller end goes through getLowerValue
 * and getUpperValue.
 */
public class RangeSlider extends RelativeLayout {
    private TrackerView trackerView;
    private ThumbView thumbView1;
    private ThumbView thumbView2;
    /**
     * Defaults span every double, so the first updateMinMax clamps them onto the data's min and
     * max and selects the whole domain.
     */
    private double value1 = -Double.MAX_VALUE;
    private double value2 = Double.MAX_VALUE;
    private double maxValue;
    private double minValue;
    /**
     * With these defaults the width checks in isSelectedRangeIsInMinRangeBound and
     * isSelectedRangeIsInMaxRangeBound pass for any selection.
     */
    private double minimumSelectableRange = -Double.MAX_VALUE;
    private double maximumSelectableRange = Double.MAX_VALUE;
    /**
     * Limits on where a selection end may rest for linear data; updateValuesToSelectableValues,
     * animateThumbOnEnd and updateFromTrackerView read them, but moveThumbView does not.
     */
    public double minimumSelectableValue = -Double.MAX_VALUE;
    public double maximumSelectableValue = Double.MAX_VALUE;
    /**
     * When non-null and the data is linear, onDraw draws these entries instead of the data labels;
     * each must be a boxed Double because drawCustomLabelsForLinear casts it to double.
     */
    List<Object> customLabels = null;
    private boolean isLinear = true;
    /**
     * Refreshed only by updateThumbViewsToSelectedArea, so after a direct change to value1 or
     * value2 it can be stale until the thumbs are repositioned.
     */
    protected boolean isValue1Lower = true;
    private boolean updateRangeOnTap = true;
    private RangeSliderConfig rangeSliderConfig = new RangeSliderConfig();
    /**
     * Buffer returned by getSelectedRange; every call clears and refills this same list, so a
     * listener that keeps the reference sees later selections.
     */
    List<Object> selectedObjects = new ArrayList<>();

    private int[] colors;
    private List<Object> values;

    public interface RangeSliderLabelFormatter {
        String format(Object obj, int index, RangeSlider rangeSlider);
    }

    public interface RangeSliderActionListener {
        void rangeSelected(List<Object> selectedObjects);
    }

    public RangeSlider(Context context) {
        super(context);
        init();
    }

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Builds a gradient along the tracker's long axis from 0 to lengthOfView. The stops come from
     * getColorLocations, which holds one entry per value, so colors must be as long as values for
     * LinearGradient to accept them. Returns null, meaning no gradient, when colors or values are
     * missing or empty.
     */
    private Shader getShaderForTrackerView(float lengthOfView) {
        if (getColors() == null || getColors().length == 0 || getValues() == null || getValues().size() == 0) {
            return null;
        }
        if (rangeSliderConfig.isVertical()) {
            return new LinearGradient(0, 0, 0, lengthOfView, getColors(), getColorLocations(), Shader.TileMode.CLAMP);
        }
        return new LinearGradient(0, 0, lengthOfView, 0, getColors(), getColorLocations(), Shader.TileMode.CLAMP);
    }

    private void init() {
        // ViewGroups skip onDraw by default; clearing this flag lets onDraw draw the labels.
        setWillNotDraw(false);
        // A single TouchActionListener is shared by the tracker and both thumbs; the tracker's
        // listener wraps it differently from the thumbs' listeners.
        final TouchActionListener touchActionListener = new TouchActionListener(this);
        this.trackerView = new TrackerView(this, getContext());
        this.trackerView.setOnTouchListener(new TrackerViewActionListener(this, touchActionListener));
        this.thumbView1 = new ThumbView(this, getContext());
        this.thumbView1.setOnTouchListener(new ThumbViewActionListener(touchActionListener));
        this.thumbView2 = new ThumbView(this, getContext());
        this.thumbView2.setOnTouchListener(new ThumbViewActionListener(touchActionListener));
        // Children are added tracker first, so both thumbs draw above it and thumbView2 draws
        // above thumbView1.
        addView(this.trackerView);
        addView(this.thumbView1);
        addView(this.thumbView2);
    }

    /**
     * Writes, with clamping, whichever of value1 or value2 is currently the lower end according to
     * isValue1Lower; when both are equal, value1 is chosen. replaceUpperValue mirrors this for the
     * upper end.
     */
    private void replaceLowerValue(double replaceBy) {
        if (getLowerValue() == this.value1) {
            replaceValue1(replaceBy);
        } else {
            replaceValue2(replaceBy);
        }
    }

    /**
     * Clamps into the data span. When minValue exceeds maxValue (descending linear data), the
     * bounds swap roles: with minValue 10 and maxValue 0, boundValue(12, 10, 0) gives 10 and
     * boundValue(-3, 10, 0) gives 0.
     */
    private double boundValue(double value, double min, double max) {
        if (this.minValue <= this.maxValue) {
            return Math.min(Math.max(value, min), max);
        }
        return Math.min(Math.max(value, max), min);
    }

    /**
     * Sends the current selection, rebuilt into the shared list, to the config's listener; nothing
     * happens when no listener is set.
     */
    private void callListener() {
        if (rangeSliderConfig.getRangeSliderActionListener() == null) {
            return;
        }
        rangeSliderConfig.getRangeSliderActionListener().rangeSelected(getSelectedRange());
    }

    private void replaceUpperValue(double replaceBy) {
        if (getUpperValue() == this.value1) {
            replaceValue1(replaceBy);
        } else {
            replaceValue2(replaceBy);
        }
    }

    private void replaceValue1(double replaceBy) {
        this.value1 = boundValue(replaceBy, this.minValue, this.maxValue);
    }

    private void replaceValue2(double replaceBy) {
        this.value2 = boundValue(replaceBy, this.minValue, this.maxValue);
    }

    private void updateIsValue1Lower() {
        this.isValue1Lower = getValue1() <= getValue2();
    }

    /**
     * A first element that is a Double or Float makes the data linear; any other type, such as
     * Integer, String or Range, switches to one bucket per item. setLinear then recomputes min and
     * max.
     */
    private void updateLinearBasedOnData() {
        if (getValues() == null || getValues().isEmpty()) {
            return;
        }
        setLinear(getValues().get(0) instanceof Double || getValues().get(0) instanceof Float);
    }

    private void updateLowerValueWithDiff(double valueChange) {
        if (getLowerValue() == this.value1) {
            updateValue1WithDiff(valueChange);
        } else {
            updateValue2WithDiff(valueChange);
        }
    }

    /**
     * With linear data, the first value and the StringUtils2.getFromEnd(1, ...) result are read as
     * doubles and used as min and max. Non-linear data uses one unit per item: min is 0, max is the
     * size, and item i spans [i, i+1).
     */
    private void updateMinMax() {
        // With no values, min and max keep their previous values and the selection is untouched.
        if (getValues() == null || getValues().isEmpty()) {
            return;
        }
        if (isLinear()) {
            setMinValue(((Number) getValues().get(0)).doubleValue());
            setMaxValue(((Number) getValues().get(getValues().size() - 1)).doubleValue());
        } else {
            setMinValue(0.0);
            setMaxValue((double) getValues().size());
        }
        // Re-clamping after the bounds change pulls the extreme defaults onto the data bounds; for
        // example, linear values from 0 to 100 give value1 0 and value2 100.
        replaceValue1(getValue1());
        replaceValue2(getValue2());
        // Width rules. A selection that is too wide keeps value1 and sets value2 to value1 plus
        // the maximum range, so 0..100 with a maximum range of 30 becomes 0..30. A selection that
        // is too narrow grows upward, or, if that would pass maxValue, moves value1 down instead:
        // value1 90 and value2 95 with a minimum range of 20 give value1 75.
        if (!isSelectedRangeIsInMaxRangeBound()) {
            replaceValue2(getValue1() + getMaximumSelectableRange());
        } else if (!isSelectedRangeIsInMinRangeBound()) {
            if (getValue1() + getMinimumSelectableRange() > getMaxValue()) {
                replaceValue1(getValue2() - getMinimumSelectableRange());
            } else {
                replaceValue2(getValue1() + getMinimumSelectableRange());
            }
        }
    }

    /**
     * Thumbs are laid out at the origin, so this translation alone places them; it centres the
     * thumb on the value. With a tracker start of 100, a value position of 200 and a thumb width
     * of 40, the thumb's leading edge goes to 280.
     */
    private void updateThumbViewPosition(View thumbView, int valuePosition) {
        int trackerStartPoint = getTrackerStartPoint();
        if (rangeSliderConfig.isVertical()) {
            thumbView.setTranslationY((float) ((trackerStartPoint + valuePosition) - (getThumbWidthInPixels() / 2)));
        } else {
            thumbView.setTranslationX((float) ((trackerStartPoint + valuePosition) - (getThumbWidthInPixels() / 2)));
        }
    }

    private void updateUpperValueWithDiff(double valueChange) {
        if (getUpperValue() == this.value1) {
            updateValue1WithDiff(valueChange);
        } else {
            updateValue2WithDiff(valueChange);
        }
    }

    /**
     * Adds the delta to value1 and then clamps the result into the data span through
     * replaceValue1; updateValue2WithDiff does the same for value2.
     */
    private void updateValue1WithDiff(double valueChange) {
        double d = this.value1 + valueChange;
        this.value1 = d;
        replaceValue1(d);
    }

    private void updateValue2WithDiff(double valueChange) {
        double d = this.value2 + valueChange;
        this.value2 = d;
        replaceValue2(d);
    }

    /**
     * For linear data only, pulls the selection inside
     * minimumSelectableValue..maximumSelectableValue, treating the smaller of value1 and value2 as
     * the lower end. For example, limits of 10..90 turn a 0..100 selection into 10..90.
     */
    private void updateValuesToSelectableValues() {
        if (!isLinear())
            return;
        double selectedRange1 = value1;
        double selectedRange2 = value2;
        double bufferr1 = minimumSelectableValue;
        double bufferr2 = maximumSelectableValue;
        if (selectedRange1 <= selectedRange2) {
            if(selectedRange1<bufferr1)
                value1 = bufferr1;
            if(selectedRange2>bufferr2)
                value2 = bufferr2;
        } else  {
            if(selectedRange2 < bufferr1)
                value2 = bufferr1;
            if(selectedRange1 > bufferr2) {
                value1 = bufferr2;
            }

        }
    }

    /**
     * Snaps both ends of a non-linear selection to bucket centres with a 500 ms animation, then
     * notifies the listener once when the animation ends. Linear data returns at once.
     */
    public void animateBothThumbOnEnd() {
        // snapping to bucket centres applies only to non-linear data
        if(isLinear()){
            return;
        }
        // Here lowerValue holds the upper end and upperValue the lower end; the start copies keep
        // the unsnapped positions that the animators begin from.
        double lowerValue = getUpperValue();
        double upperValue = getLowerValue();
        final double startUpperValue = lowerValue;
        final double startLowerValue = upperValue;

        // These flags record which stored value holds the upper end, so animator2 writes that
        // value and animator1 writes the other.
        boolean lowerValueIsValue1 = lowerValue == value1;
        boolean upperValueIsValue1 = lowerValue == value2;
        // An upper end at or past maxValue moves into the last bucket, and the lower end drops one
        // unit but not below minValue. A lower end at or below minValue stays there, and the upper
        // end is rounded up, capped at the last bucket.
        if (lowerValue >= maxValue) {
            lowerValue = maxValue-1;
            upperValue = Math.max(upperValue-1, minValue);
        }
        if (upperValue <= minValue) {
            upperValue = minValue;
            lowerValue = Math.min(Math.ceil(lowerValue), maxValue - 1);
        }
        // Flooring and then adding 0.5 centres each end in its bucket; with five items, ends at
        // 1.2 and 3.7 become 1.5 and 3.5.
        if (upperValue > minValue) {
            upperValue = Math.floor(upperValue);
        }
        if (lowerValue < maxValue) {
            lowerValue = Math.floor(lowerValue);
        }
        lowerValue += 0.5;
        upperValue += 0.5;

        // The replace calls clamp the targets; reading them back gives the final values the
        // animators run toward.
        replaceLowerValue(upperValue);
        upperValue = getLowerValue();

        replaceUpperValue(lowerValue);
        lowerValue = getUpperValue();

        ValueAnimator animator1 = ValueAnimator.ofFloat((float) startLowerValue, (float) upperValue);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if(!lowerValueIsValue1)
                    value1 = value;
                if(!upperValueIsValue1)
                    value2 = value;
            }
        });

        ValueAnimator animator2 = ValueAnimator.ofFloat((float) startUpperValue, (float) lowerValue);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if(lowerValueIsValue1)
                    value1 = value;
                if(upperValueIsValue1)
                    value2 = value;
            }
        });

        // This animator changes no value; on each frame it re-places the thumbs from the values
        // the other two animators write.
        ValueAnimator animator3 = ValueAnimator.ofFloat(0, 1);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateThumbViewsToSelectedArea();
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2, animator3);
        animatorSet.setDuration(500);
        // The listener is called only when the whole set ends, not on each frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                callListener();
            }
        });
        animatorSet.start();
    }

    /**
     * Animates the thumb that was just released. For linear data it moves only a thumb that ended
     * outside the selectable limits, back to that limit. For non-linear data it snaps the thumb to
     * a bucket centre: a lower end at 2.3 goes to 2.5, and an upper end at 3.0 also goes to 2.5
     * because of the ceil minus 0.5.
     */
    public void animateThumbOnEnd(View view) {
        double upperValue = this.getUpperValue();
        double lowerValue;
        boolean isUpperValueAnimation = true;
        // A thumb whose value differs from getLowerValue is treated as the upper end.
        if (view == this.thumbView1) {
            if (this.getValue1() != this.getLowerValue()) {
                lowerValue = upperValue;
            } else {
                lowerValue = this.getLowerValue();
                isUpperValueAnimation = false;
            }
        } else {
            if (this.getValue2() != this.getLowerValue()) {
                lowerValue = upperValue;
            } else {
                lowerValue = this.getLowerValue();
                isUpperValueAnimation = false;
            }
        }
        // lowerValue holds the dragged thumb's current value, upperValue becomes the target
        double targetValue;
        if(!isUpperValueAnimation)
        {
            boolean isAboveShowAreaLimit;

            // A linear end that is already inside its limit returns without animating.
            if(isLinear()) {
                isAboveShowAreaLimit = lowerValue < minimumSelectableValue;
                if(!isAboveShowAreaLimit)
                    return;
                targetValue = minimumSelectableValue;
            }else{
                targetValue = Math.floor(lowerValue) + 0.5;
            }
            this.replaceLowerValue(targetValue);
            upperValue = this.getLowerValue();
        }
        else
        {
            boolean isAboveShowAreaLimit = false;
            if(isLinear()){
                isAboveShowAreaLimit = lowerValue > maximumSelectableValue;
                if(!isAboveShowAreaLimit)
                    return;
                targetValue = maximumSelectableValue;
            }else{
                targetValue = Math.ceil(lowerValue) - 0.5;
            }
            this.replaceUpperValue(targetValue);
            upperValue = this.getUpperValue();
        }

        // Animates from the released position to the clamped target, writing only the released
        // thumb's value and re-placing both thumbs each frame. Unlike animateBothThumbOnEnd, no
        // listener call follows.
        ValueAnimator animator = ValueAnimator.ofFloat((float) lowerValue, (float) upperValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (view == thumbView1) {
                    value1 = value;
                } else {
                    value2 = value;
                }
                updateThumbViewsToSelectedArea();
            }
        });

        animator.setDuration(500);
        animator.start();
    }

    /**
     * Draws each custom label at its own value along the tracker. Labels equal to minValue or
     * maxValue get end anchors, while the others are centred. Horizontal labels hang below the
     * tracker, and vertical ones are rotated 90 degrees at the tracker's leading edge.
     */
    public void drawCustomLabelsForLinear(Canvas canvas)
    {
        if(!rangeSliderConfig.isDrawLabels())
            return;

        // The copy constructor needs a non-null list, so this method must only run when
        // customLabels is set, which onDraw checks.
        List<Object> customLabels = new ArrayList<Object>(this.customLabels);
        for (int i = 0; i < customLabels.size(); i++) {

            double labelNumber = (double) customLabels.get(i);
            int valuePosition = getThumbPosition(labelNumber);
            int sp = getTrackerStartPoint();
            int valuePositionInPixels = valuePosition + sp;
            String string = rangeSliderConfig.getRangeSliderLabelFormatter().format(customLabels.get(i), i, this);
            // Tracker thickness and margin: a horizontal view 100 px high with a height percent of
            // 0.2 gives a 20 px tracker from 40 to 60, so labels are anchored at y = 60.
            int trackerHeightInPixels = (int) ((rangeSliderConfig.isVertical() ? getWidth() : getHeight()) * rangeSliderConfig.getTrackerHeightPercent());
            int trackerMargin = getHeight()-trackerHeightInPixels;
            if(rangeSliderConfig.isVertical())
                trackerMargin = getWidth()-trackerHeightInPixels;
            trackerMargin /= 2;
            int trackerEndPoint = trackerMargin + trackerHeightInPixels;
            int coord;
            if (rangeSliderConfig.isVertical()) {
                coord = trackerMargin;
            } else {
                coord = trackerEndPoint;
            }
            MPPointF anchor = new MPPointF(0, 0);;
            if (rangeSliderConfig.isVertical()) {
                if (labelNumber == getMinValue()) {
                    anchor.x = 1;
                    anchor.y = 0;
                } else{
                    if(labelNumber == getMaxValue()){
                        anchor.x = 1;
                        anchor.y= 1;
                    }else {
                        anchor.x = 1;
                        anchor.y= 0.5f;
                    }
                }
            } else {
                if (labelNumber == getMinValue()) {
                    anchor.x = 0;
                    anchor.y = 0;
                } else if (labelNumber == getMaxValue()) {
                    anchor.x = 1;
                    anchor.y = 0;
                } else {
                    anchor.x = 0.5f;
                    anchor.y = 0;
                }
            }

            dummyLabelPaint.reset();
            dummyLabelPaint.setTypeface(rangeSliderConfig.getLabelFont());
            dummyLabelPaint.setTextSize(Utils.convertDpToPixel(rangeSliderConfig.getLabelSizeInDP()));
            dummyLabelPaint.setColor(rangeSliderConfig.getLabelColor());
            TextShapeGenerator.generateShapeForTextAt(string, rangeSliderConfig.isVertical()?coord:valuePositionInPixels, rangeSliderConfig.isVertical()?valuePositionInPixels:coord, anchor, rangeSliderConfig.isVertical() ? 90 : 0, Float.NaN, dummyLabelPaint).draw(canvas, dummyLabelPaint);
        }
    }

    /**
     * Draws one label per data item, or just the min and max. By index, the first label is aligned
     * to the start, the last label or one equal to maxValue is aligned to the end, and the rest
     * are centred.
     */
    public void drawLabels(Canvas canvas) {
        if(!rangeSliderConfig.isDrawLabels())
            return;

        // Range items are shown as "from-to" text. With linear data and min/max labels on, only
        // the two bounds are drawn. Linear labels are read as doubles, so the values must be
        // Numbers. Non-linear labels sit at bucket centres, i + 0.5.
        if(getValues() == null)
            return;
        List<Object> labels = new ArrayList<Object>(getValues());
        if(getValues().size()>0 && getValues().get(0) instanceof Range)
        {
            labels.clear();
            for(Range range : (List<Range>)((Object)getValues()))
            {
                labels.add(range.from+"-"+range.to);
            }
        }
        if(rangeSliderConfig.isShowMinMaxLabels() && isLinear())
        {
            labels = new ArrayList<Object>();
            labels.add(getMinValue());
            labels.add(getMaxValue());
        }
        for (int i = 0; i < labels.size(); i++) {
            double labelNumber;
            if(isLinear())
                labelNumber = ((Number) labels.get(i)).doubleValue();
            else
                labelNumber = 0.5f+i;

            // For non-linear data, four items on a 400 px tracker place the labels at (i + 0.5) ×
            // 100 px, which is 50, 150, 250 and 350 from the tracker start.
            int valuePosition = getThumbPosition(labelNumber);
            int sp = getTrackerStartPoint();
            int valuePositionInPixels = valuePosition + sp;
            String string = rangeSliderConfig.getRangeSliderLabelFormatter().format(labels.get(i), i, this);
            int trackerHeightInPixels = (int) ((rangeSliderConfig.isVertical() ? getWidth() : getHeight()) * rangeSliderConfig.getTrackerHeightPercent());
            int trackerMargin = getHeight()-trackerHeightInPixels;
            if(rangeSliderConfig.isVertical())
                trackerMargin = getWidth()-trackerHeightInPixels;
            trackerMargin /= 2;
            int trackerEndPoint = trackerMargin + trackerHeightInPixels;
            int coord;
            if (rangeSliderConfig.isVertical()) {
                coord = trackerMargin;
            } else {
                coord = trackerEndPoint;
            }
            MPPointF anchor = new MPPointF(0, 0);
            if (rangeSliderConfig.isVertical()) {
                if (i == 0) {
                    anchor.x = 1;
                    anchor.y = 0;
                } else if(i != labels.size()-1 && labelNumber != getMaxValue()){
                    anchor.x = 1;
                    anchor.y= 0.5f;
                }else {
                    anchor.x = 1;
                    anchor.y= 1;
                }
            } else {
                if (i == 0) {
                    anchor.x = 0;
                    anchor.y = 0;
                } else if (i == labels.size()-1 || labelNumber== getMaxValue()) {
                    anchor.x = 1;
                    anchor.y = 0;
                } else {
                    anchor.x = 0.5f;
                    anchor.y = 0;
                }
            }

            // Non-linear labels are always centred on their bucket, overriding the end alignment
            // chosen above.
            if(!isLinear())
            {
                if (rangeSliderConfig.isVertical()) {
                        anchor.x = 1;
                        anchor.y= 0.5f;
                } else {
                        anchor.x = 0.5f;
                        anchor.y = 0;
                }
            }

            // One Paint is reused for every label and reset each time, so settings from the
            // previous label do not carry over.
            dummyLabelPaint.reset();
            dummyLabelPaint.setTypeface(rangeSliderConfig.getLabelFont());
            dummyLabelPaint.setTextSize(Utils.convertDpToPixel(rangeSliderConfig.getLabelSizeInDP()));
            dummyLabelPaint.setColor(rangeSliderConfig.getLabelColor());

            TextShapeGenerator.generateShapeForTextAt(string, rangeSliderConfig.isVertical()?coord:valuePositionInPixels, rangeSliderConfig.isVertical()?valuePositionInPixels:coord, anchor, rangeSliderConfig.isVertical() ? 90 : 0, Float.NaN, dummyLabelPaint).draw(canvas, dummyLabelPaint);
        }
    }

    private final Paint dummyLabelPaint = new Paint();

    public int[] getColors() {
        return this.colors;
    }

    /**
     * Which stored value is returned depends on isValue1Lower, as of the last call to
     * updateThumbViewsToSelectedArea.
     */
    public double getLowerValue() {
        return this.isValue1Lower ? this.value1 : this.value2;
    }

    public double getMaxValue() {
        return this.maxValue;
    }
    public double getMaximumSelectableRange() {
        return this.maximumSelectableRange;
    }

    public double getMinValue() {
        return this.minValue;
    }

    public double getMinimumSelectableRange() {
        return this.minimumSelectableRange;
    }

    /**
     * Recreates a default config if the field is null; the other methods read the field directly
     * and do not get this fallback.
     */
    public RangeSliderConfig getRangeSliderConfig() {
        if(rangeSliderConfig == null)
            rangeSliderConfig = new RangeSliderConfig();
        return rangeSliderConfig;
    }

    public List<Object> getSelectedRange() {
        getSelectedRange(selectedObjects);
        return selectedObjects;
    }

    /**
     * Fills the given list. Linear data yields the lower and upper ends as Doubles. Non-linear
     * data yields every item whose bucket lies between the ends, inclusive: ends of 1.5 and 3.5
     * give items 1 to 3, and an upper end of 4.0 with four items is capped to index 3.
     */
    public void getSelectedRange(List<Object> selectedObjects) {
        selectedObjects.clear();
        if(isLinear())
        {
            selectedObjects.add(getLowerValue());
            selectedObjects.add(getUpperValue());
        }else{
            int startIndex = (int)Math.floor(getLowerValue());
            int endIndex = (int)Math.floor(getUpperValue());

            if(startIndex < (int)getMinValue())
                startIndex = (int)getMinValue();
            if(endIndex >= (int)getMaxValue())
                endIndex = (int)getMaxValue()-1;
            for(int i = startIndex;i<=endIndex;i++)
            {
                selectedObjects.add(getValues().get(i));
            }
        }
    }

    /**
     * Maps a value linearly onto the tracker, measured from the tracker start; a 0..100 range on a
     * 400 px tracker puts 25 at 100 px.
     */
    public int getThumbPosition(double value) {
        double trackerMaxValue = (double) getTrackerLength();
        double maxValue = this.maxValue;
        return (int) ((trackerMaxValue * (value - this.minValue)) / (maxValue - this.minValue));
    }

    /**
     * Thumb thickness along the slide axis, as a share of the whole view; a view 1000 px wide at
     * 0.04 gives 40 px.
     */
    public int getThumbWidthInPixels() {
        if (rangeSliderConfig.isVertical()) {
            return (int) (((float) getHeight()) * rangeSliderConfig.getThumbWidthPercentage());
        }
        return (int) (((float) getWidth()) * rangeSliderConfig.getThumbWidthPercentage());
    }

    /**
     * Reads the tracker's laid-out size, so the result is 0 before the first layout.
     */
    public int getTrackerLength() {
        if (rangeSliderConfig.isVertical()) {
            return this.trackerView.getHeight();
        }
        return this.trackerView.getWidth();
    }

    /**
     * The tracker is centred, so it starts at half the leftover length; a 1000 px view with an 800
     * px tracker starts at 100.
     */
    public int getTrackerStartPoint() {
        int trackerLength = getTrackerLength();
        if (rangeSliderConfig.isVertical()) {
            return (getHeight() - trackerLength) / 2;
        }
        return (getWidth() - trackerLength) / 2;
    }

    public double getUpperValue() {
        return this.isValue1Lower ? this.value2 : this.value1;
    }

    public double getValue1() {
        return this.value1;
    }

    public double getValue2() {
        return this.value2;
    }

    public List<Object> getValues() {
        return this.values;
    }

    /**
     * Gradient stops in 0..1. Linear values 0, 50 and 100 give 0, 0.5 and 1. Non-linear data with
     * four items gives (i + 1) / 4, that is 0.25, 0.5, 0.75 and 1, the end of each bucket.
     */
    private float[] getColorLocations() {
        float[] locations = new float[getValues().size()];
        double size = getMaxValue() - getMinValue();
        for (int i = 0; i < locations.length; i++) {
            if(isLinear())
                locations[i] = (float) ((((Number) getValues().get(i)).doubleValue() - getMinValue()) / (size));
            else
                locations[i] = (float) ((i + 1) / size);
        }
        return locations;
    }

    public boolean isLinear() {
        return this.isLinear;
    }

    /**
     * Uses the absolute gap between value1 and value2, so the order of the two values does not
     * matter.
     */
    public boolean isSelectedRangeIsInMaxRangeBound() {
        boolean abs = Math.abs(getValue1() - getValue2()) <= this.maximumSelectableRange;
        return abs;
    }

    public boolean isSelectedRangeIsInMinRangeBound() {
        boolean abs = Math.abs(getValue1() - getValue2()) >= this.minimumSelectableRange;
        return abs;
    }

    public boolean isUpdateRangeOnTap() {
        return this.updateRangeOnTap;
    }

    /**
     * Converts a pixel delta to a value delta (40 px on a 400 px tracker over 0..100 is 10) and
     * applies it, clamped, to the dragged thumb's value. If the gap then breaks the min or max
     * width, the previous value is restored and false is returned. Thumbs move and the listener is
     * notified only when updateLabel is true.
     */
    public boolean moveThumbView(View thumbView, int deltaX, boolean updateLabel) {
        int trackerLength = getTrackerLength();
        double min = this.minValue;
        double valueOfDeltaX = ((this.maxValue - min) * ((double) deltaX)) / ((double) trackerLength);
        if (thumbView == this.thumbView1) {
            double previousValue1 = this.value1;
            updateValue1WithDiff(valueOfDeltaX);
            if (!isSelectedRangeIsInMaxRangeBound() || !isSelectedRangeIsInMinRangeBound()) {
                this.value1 = previousValue1;
                return false;
            }
        } else {
            double previousValue2 = this.value2;
            updateValue2WithDiff(valueOfDeltaX);
            if (!isSelectedRangeIsInMaxRangeBound() || !isSelectedRangeIsInMinRangeBound()) {
                this.value2 = previousValue2;
                return false;
            }
        }
        if (updateLabel) {
            updateThumbViewsToSelectedArea();
            callListener();
        }
        return true;
    }

    /**
     * Custom labels replace the data labels only for linear data; otherwise drawLabels runs.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isLinear() && customLabels != null)
            drawCustomLabelsForLinear(canvas);
        else
            drawLabels(canvas);
    }

    /**
     * Sizes the tracker as a share of the view's length and centres it on both axes; a 1000 px
     * wide view at 0.8 gives an 800 px tracker from 100 to 900. Both thumbs are laid out at the
     * origin, spanning the cross axis, and are then placed by translation.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = r - l;
        int height = b - t;
        int layoutLength = width;
        if (rangeSliderConfig.isVertical()) {
            layoutLength = height;
        }
        int lengthOfTrackerViewInPixels = (int) (rangeSliderConfig.getTrackerLengthPercent() * ((float) layoutLength));
        int startPointOfTrackerView = (layoutLength - lengthOfTrackerViewInPixels) / 2;
        if (rangeSliderConfig.isVertical()) {
            int trackerViewHeightInPixels = (int) (((float) width) * rangeSliderConfig.getTrackerHeightPercent());
            int startY = (width - trackerViewHeightInPixels) / 2;
            // The gradient is rebuilt here because its length depends on the tracker size, which
            // setColors and setValues may read as 0 before the first layout.
            Shader shader = getShaderForTrackerView((float) lengthOfTrackerViewInPixels);
            this.trackerView.setShader(shader);
            this.trackerView.layout(startY, startPointOfTrackerView, trackerViewHeightInPixels + startY, lengthOfTrackerViewInPixels + startPointOfTrackerView);
            this.thumbView1.layout(0, 0, width, getThumbWidthInPixels());
            this.thumbView2.layout(0, 0, width, getThumbWidthInPixels());
        } else {
            int trackerViewHeightInPixels = (int) (((float) height) * rangeSliderConfig.getTrackerHeightPercent());
            int startY = (height - trackerViewHeightInPixels) / 2;
            Shader shader = getShaderForTrackerView((float) lengthOfTrackerViewInPixels);
            this.trackerView.setShader(shader);
            this.trackerView.layout(startPointOfTrackerView, startY, lengthOfTrackerViewInPixels + startPointOfTrackerView, trackerViewHeightInPixels + startY);
            this.thumbView1.layout(0, 0, getThumbWidthInPixels(), height);
            this.thumbView2.layout(0, 0, getThumbWidthInPixels(), height);

        }
        // Every layout pass re-places the thumbs and reports the selection to the listener
        // whenever it is not exactly the full minValue..maxValue span.
        updateThumbViewsToSelectedArea();
        if (this.minValue != this.value1 || this.maxValue != this.value2) {
            callListener();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Resets the selection to the whole domain. Linear data goes to min..max and then into the
     * selectable limits. Non-linear data goes to the first and last bucket centres, so five items
     * give 0.5 and 4.5. The width rules of updateMinMax are then applied.
     */
    public void resetCurrentMinMaxValues() {
        if (this.getValues() == null || this.getValues().isEmpty()) {
            return;
        }
        if (isLinear()) {
            setValue1(getMinValue());
            setValue2(getMaxValue());
            updateValuesToSelectableValues();
        } else {
            setValue1(getMinValue() + 0.5);
            setValue2(getMaxValue() - 0.5);
        }
        if (!isSelectedRangeIsInMaxRangeBound()) {
            replaceValue2(getValue1() + getMaximumSelectableRange());
        } else if (!isSelectedRangeIsInMinRangeBound()) {
            if (getValue1() + getMinimumSelectableRange() > getMaxValue()) {
                replaceValue1(getValue2() - getMinimumSelectableRange());
            } else {
                replaceValue2(getValue1() + getMinimumSelectableRange());
            }
        }
    }

    /**
     * Applies min and max only if their gap fits the width limits, without clamping them to the
     * data span; otherwise nothing changes. The animate flag only decides whether the listener is
     * notified, and no animation runs.
     */
    public void selectRange(double min, double max, boolean animate) {
        if (Math.abs(min - max) <= this.maximumSelectableRange && Math.abs(min - max) >= this.minimumSelectableRange) {
            setValue1(min);
            setValue2(max);
            updateThumbViewsToSelectedArea();
            if (animate) {
                callListener();
            }
        }
    }

    /**
     * The gradient uses the tracker's current size, which is 0 before layout; onLayout rebuilds
     * it.
     */
    public void setColors(int[] colorResIds) {
        this.colors = colorResIds;
        boolean isVertical = rangeSliderConfig.isVertical();
        TrackerView trackerView2 = this.trackerView;
        trackerView2.setShader(getShaderForTrackerView(isVertical ? trackerView2.getHeight() : trackerView2.getWidth()));
    }

    /**
     * Min and max are recomputed because the two modes use different domains: data values for
     * linear, 0..size for buckets.
     */
    public void setLinear(boolean linear) {
        this.isLinear = linear;
        updateMinMax();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMaximumSelectableRange(double maximumSelectableRange) {
        this.maximumSelectableRange = maximumSelectableRange;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setMinimumSelectableRange(double minimumSelectableRange) {
        this.minimumSelectableRange = minimumSelectableRange;
    }

    public void setRangeSliderConfig(RangeSliderConfig rangeSliderConfig) {
        this.rangeSliderConfig = rangeSliderConfig;
    }

    public void setUpdateRangeOnTap(boolean updateRangeOnTap) {
        this.updateRangeOnTap = updateRangeOnTap;
    }

    /**
     * A raw setter: no clamping, no isValue1Lower refresh and no thumb move; setValue2 behaves the
     * same way.
     */
    public void setValue1(double value1) {
        this.value1 = value1;
    }

    public void setValue2(double value2) {
        this.value2 = value2;
    }

    /**
     * Order matters here: linearity must be decided before updateMinMax reads it, and the
     * selectable limits are applied after the new bounds have clamped the selection.
     */
    public void setValues(List<Object> values) {
        this.values = values;
        updateLinearBasedOnData();
        updateMinMax();
        updateValuesToSelectableValues();
        boolean isVertical = rangeSliderConfig.isVertical();
        TrackerView trackerView2 = this.trackerView;
        trackerView2.setShader(getShaderForTrackerView(isVertical ? trackerView2.getHeight() : trackerView2.getWidth()));
    }

    /**
     * Drags the whole selection, moving both ends by the same value delta. If one end would pass a
     * bound, the other end moves only as far as the bounded end can, which keeps the width: with
     * minValue 0, ends at 5 and 20 and a delta of -8, the result is 0 and 15. For linear data, a
     * drag that would leave the selectable limits is ignored.
     */
    public void updateFromTrackerView(int deltaX) {
        int trackerLength = getTrackerLength();
        double min = this.minValue;
        double diffinValue = ((this.maxValue - min) * ((double) deltaX)) / ((double) trackerLength);
        double value1 = getLowerValue();
        double value2 = getUpperValue();
        double minRange = this.minValue;
        if (diffinValue < 0.0) {
            double tempValue1 = value1 + diffinValue;
            double boundedValue = boundValue(tempValue1, minRange, this.maxValue);
            if(isLinear && boundedValue < minimumSelectableValue)
                return;
            if (tempValue1 < this.minValue) {
                updateUpperValueWithDiff(-(value1 - boundedValue));
            } else {
                updateUpperValueWithDiff(diffinValue);
            }
            updateLowerValueWithDiff(diffinValue);
        } else {
            double tempValue2 = value2 + diffinValue;
            double boundedValue2 = boundValue(tempValue2, minRange, this.maxValue);
            if(isLinear && boundedValue2 > maximumSelectableValue)
                return;
            if (tempValue2 > this.maxValue) {
                updateLowerValueWithDiff(boundedValue2 - value2);
            } else {
                updateLowerValueWithDiff(diffinValue);
            }
            updateUpperValueWithDiff(diffinValue);
        }
        updateThumbViewsToSelectedArea();
        callListener();
    }

    /**
     * Places both thumbs from value1 and value2, then refreshes isValue1Lower and redraws the
     * tracker; getLowerValue and getUpperValue reflect crossed thumbs only after this call.
     */
    public void updateThumbViewsToSelectedArea() {
        int thumbViewXPosition1 = getThumbPosition(this.value1);
        int thumbViewXPosition2 = getThumbPosition(this.value2);
        updateThumbViewPosition(this.thumbView1, thumbViewXPosition1);
        updateThumbViewPosition(this.thumbView2, thumbViewXPosition2);
        updateIsValue1Lower();
        this.trackerView.invalidate();
    }
}
