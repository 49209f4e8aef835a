package com.zoho.charts.plot.components;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Values are mapped to sign(x)·log_base(constant + |x / constant|) and are mirrored for negatives.
 * With the defaults, 99 maps to 2 and 2 maps back to 99.
 */
public class LogScale extends LinearScale {
    public float base = 10;
    protected double constant = 1;

    /**
     * The scaled step picks the layout. A step of 0.5 or more gives whole powers, a step from 0.1
     * up to 0.5 gives multiples within each power, and a smaller step gives linear ticks over the
     * original values.
     */
    @Override
    public void computeAxisValues(double min, double max, AxisBase axis) {
        double minVal = min;
        double maxVal = max;
        double labelCount = axis.getLabelCount();
        double range = Math.abs(maxVal - minVal);

        // The interval in scaled (log) units decides how the labels are laid out
        double interval = getActualInterval(axis, range, labelCount);

        boolean _isOnlyMinMaxEnabled = false;

        if (axis instanceof YAxis) {
            _isOnlyMinMaxEnabled = ((YAxis) axis).showOnlyMinMaxLabels;

            if (_isOnlyMinMaxEnabled) {
                axis.mAxisValueEntries = new double[2];
                axis.mAxisValueEntries[0] = axis.getAxisMinimum();
                axis.mAxisValueEntries[1] = axis.getAxisMaximum();
                axis.mEntryCount = axis.mAxisValueEntries.length;
                return;
            }
        }

        if (interval >= .5) {

            super.computeAxisValues(minVal, maxVal, axis);
            // Moves each scaled tick back to original units, one step away from zero, so it lands
            // on a power of the base. For example, scaled 2 gives 99, which becomes 100.
            for (int i = 0; i < axis.mAxisValueEntries.length; i++) {
                //we unscale the entry value using the original base/constant and then shift it by 1 away from zero.
                axis.mAxisValueEntries[i] = (getOriginalValueFromScale(axis.mAxisValueEntries[i]) == 0) ? 0 :
                        (getOriginalValueFromScale(axis.mAxisValueEntries[i]) > 0) ?
                                getOriginalValueFromScale(axis.mAxisValueEntries[i]) + 1
                                : getOriginalValueFromScale(axis.mAxisValueEntries[i]) - 1;
            }
        } else if (interval >= .1) {
            axis.mAxisValueEntries = new double[0];
            axis.mEntryCount = 0;
            // The set drops duplicates. Power 0 maps to 0, so every multiplier there gives the
            // same label.
            HashSet<Double> labels = new HashSet<>();

            int min2 = (int) Math.floor(minVal);
            int max2 = (int) Math.ceil(maxVal);
            int multipliers[] = {1, 2, 3, 4, 5, 6, 7, 8, 9};

            // Wider steps use fewer multipliers per power.
            if (interval > 0.30) {
                multipliers = new int[]{1, 2, 4};
            } else if (interval > 0.15) {
                multipliers = new int[]{1, 2, 4, 6, 8};
            }

            loop:
            for (int power = min2; power <= max2 + 1; power++) {
                for (int multiplier : multipliers) {
                    // Negative powers never end the loop; they only add labels.
                    int unscaled = power < 0 ? 0 : 1; //only non-negative powers may end the loop
                    //unscale the power and shift it by 1 away from zero, as in the branch above
                    double powerValOriginal = getOriginalValueFromScale(power);
                    double val = (powerValOriginal == 0) ? 0 :
                            (powerValOriginal > 0) ?
                                    powerValOriginal + 1
                                    : powerValOriginal - 1;
                    // For example, power 1 and multiplier 4 give 40, whose scaled position
                    // log10(41) ≈ 1.61 maps back to 40 below.
                    double scaledVal = getScaleConvertedValue(val * (multiplier));
                    // The bounds are widened to whole numbers, so the labels can reach a little
                    // past the range.
                    if (scaledVal >= min2 && scaledVal <= max2) {
                        labels.add(scaledVal);
                    }
                    //stop once the maximum is reached
                    if ((unscaled > 0) && (scaledVal >= maxVal)) {
                        break loop;
                    }
                }
            }
            List<Double> sortedLabels = new ArrayList<>(labels);
            Collections.sort(sortedLabels);
            // Drops all labels below the largest one at or below minVal, so exactly one label sits
            // at or under the start. When every label is above minVal, the list is kept whole.
            Double minValue = null;
            for (Double label : sortedLabels) {
                if (label > minVal) {
                    break;
                }
                minValue = label;
            }
            if (minValue != null) {
                sortedLabels = sortedLabels.subList(sortedLabels.lastIndexOf(minValue), sortedLabels.size());
            }

            axis.mAxisValueEntries = new double[sortedLabels.size()];
            for (int j = 0; j < sortedLabels.size(); j++) {
                axis.mAxisValueEntries[j] = getOriginalValueFromScale(sortedLabels.get(j));
            }
            axis.mEntryCount = axis.mAxisValueEntries.length;
        } else {
            //call super to get a linear set of labels over the original range using the original labelCount


            axis.interval = getInterval(axis, Math.abs(getOriginalValueFromScale(min) - getOriginalValueFromScale(max)), labelCount);

            // Narrow scaled ranges get linear ticks. The interval is set from the original range
            // first because super reads axis.interval.
            super.computeAxisValues(getOriginalValueFromScale(min), getOriginalValueFromScale(max), axis);

        }
    }

    @Override
    public void computeSize(ZChart mChart, AxisBase axis, float maxWidth, float maxHeight) {
        super.computeSize(mChart, axis, maxWidth, maxHeight);
    }

    /**
     * For example, 2 gives 10² − 1 = 99 and −2 gives −99.
     */
    @Override
    public double getOriginalValueFromScale(double x) {
        //raise base, subtract constant (to reverse addition of constant)
        //return the negative of the same for -ve scaled values.
        double val = Math.pow(base, Math.abs(x)) - constant;
        return (x < 0) ? -val : val;
    }

    /**
     * Zero maps to zero and negatives are mirrored. For example, −99 gives −2 with the default
     * base and constant.
     */
    @Override
    public double getScaleConvertedValue(double x) {
        double val = Math.abs(x / constant);
        val = (x < 0) ? -val : val;
        //add constant before taking the logarithm of the magnitude
        //negative values are mirrored so the sign is kept
        return (val >= 0) ? Math.log(constant + val) / Math.log(base) : -(Math.log(constant + val * -1) / Math.log(base));

    }

    /**
     * Axis bounds are kept in scaled units.
     */
    @Override
    public double getScaleMin(double min) {
        return getScaleConvertedValue(min);
    }

    @Override
    public double getScaleMax(double max) {
        return getScaleConvertedValue(max);
    }

}
