/*
 * Shows a single RangeSlider in a RecyclerView, built to fill its parent and bound to the
 * adapter's values, colors, linear flag and config. Before the values are handed over, a linear
 * list whose entries are all equal is spread into a range around that value. In that case the
 * slider is pinned to the value, its unhighlight marker is cleared, and it gets one custom label.
 * Binding then resets the slider's current min and max.
 */
package com.zoho.charts.plot.legend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RangeSliderViewAdapter extends RecyclerView.Adapter<RangeSliderViewAdapter.MyViewHolder> {

	/**
	 * Shared with the caller and changed in place by setValues when all linear values are equal.
	 */
	private final List<Object> values;
	private final int[] colors;
	private final boolean isLinear;
	private final Context context;
	private final RangeSliderConfig rangeSliderConfig;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public RangeSlider rangeSlider;

		@SuppressLint("ResourceType")
		public MyViewHolder(View v) {
			super(v);
			rangeSlider = (RangeSlider)v;
		}

		/**
		 * Values are parsed from their string forms, so every element must print as a number.
		 * Lists of fewer than two values, and non-linear lists, pass through unchanged.
		 */
		private void setValues(RangeSlider rangeSlider,List<Object> values, boolean isLinear){
			if(isLinear && values.size()>=2) {
				double minValue = Double.parseDouble(values.get(0).toString());
				boolean isEqual = true;
				// Stops at the first value that differs from the first one; isEqual stays true
				// only if every value matches.
				for (Object value : values) {
					double nextValue = Double.parseDouble(value.toString());
					if (minValue != nextValue) {
						isEqual = false;
						minValue = nextValue;
						break;
					}
					minValue = nextValue;
				}
				if (isEqual) {
					// Despite its name, this is the power of ten just above the value, with zero
					// treated as 1. For example, 50 gives ceil(log10 50) = 2, so the step is 100.
					double maxValue = (int) Math.ceil(Math.log10(minValue == 0.0 ? 1.0 : minValue));
					double value = minValue + Math.pow(10, maxValue);
					double minimumValue = minValue - Math.pow(10, maxValue);
					// For [50, 50, 50] this writes 150 first and -50 last, then fills the middle
					// with -50 + i * 100, giving [150, 50, -50]. A value of 0 gives a step of 1
					// and [1, 0, -1].
					values.set(0, value);
					values.set(values.size() - 1, minimumValue);
					double gap = Math.abs(value - minimumValue) / (double) (values.size() - 1);
					for (int i = 1; i < values.size() - 1; i++) {
						double nextValue = minimumValue + (i * gap);
						values.set(i, nextValue);
					}
					// Min and max selectable are both the shared value, so only that one point can
					// be selected.
					rangeSlider.minimumSelectableValue = minValue;
					rangeSlider.maximumSelectableValue = minValue;
					// Clears the marker on the config object itself, so any other slider using the
					// same config loses it too.
					if (rangeSlider.getRangeSliderConfig() != null)
						rangeSlider.getRangeSliderConfig().setUnHighlightMarkerProperty(null);
					rangeSlider.customLabels = new ArrayList<>();
					rangeSlider.customLabels.add(minValue);
				}
			}
			rangeSlider.setValues(values);
		}

		public void bind(final List<Object> values, int[] colors, boolean isLinear, RangeSliderConfig rangeSliderConfig) {
			rangeSlider.setColors(colors);
			rangeSlider.setLinear(isLinear);
			rangeSlider.setRangeSliderConfig(rangeSliderConfig);
			setValues(rangeSlider, values, isLinear);
			rangeSlider.setValues(values);
			// Runs after the values are set, so the current min and max are reset against the new
			// values.
			rangeSlider.resetCurrentMinMaxValues();
		}
	}

	public RangeSliderViewAdapter(Context context, List<Object> values, int[] colors, boolean isLinear,RangeSliderConfig rangeSliderConfig) {
		this.context = context;
		this.values = values;
		this.colors = colors;
		this.isLinear = isLinear;
		this.rangeSliderConfig = rangeSliderConfig;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RangeSliderViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
														   int viewType) {
		RangeSlider view = new RangeSlider(context);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return new MyViewHolder(view);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.bind(values, colors, isLinear, rangeSliderConfig);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// Always one item, and position is ignored in onBindViewHolder.
		return 1;
	}

}
