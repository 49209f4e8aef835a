/*
 * Feeds a list of legend entries into a RecyclerView, building one LegendCell per row from the
 * shared label, marker and margin settings. On bind, each row gets the formatted label and a
 * marker shape colored from its entry's first color, and rows whose entry is not available are
 * dimmed. Each row is tagged with its entry's label, so a click listener that receives the row
 * view can map it back to an entry through getLegendForLabel.
 */
package com.zoho.charts.plot.legend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.property.TextProperty;
import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.shape.MarkerShape;

import java.util.List;

public class LegendViewAdapter extends RecyclerView.Adapter<LegendViewAdapter.MyViewHolder> {

	/**
	 * Read on every bind and count, so changes to this list show after the adapter is notified.
	 */
	public List<LegendEntry> legend;
	private final OnItemClickListener listener;
	private final TextProperty textProp;
	private final MarkerProperties formProp;
	private final Context context;
	private final LegendView.LegendLabelFormatter labelFormatter;
	private int margin;

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public TextView mTextView;
		public FormView imageView;

		@SuppressLint("ResourceType")
		public MyViewHolder(View v) {
			super(v);
			// Children are found by the fixed numeric ids 3 and 2, so the cell built in
			// onCreateViewHolder must give its label and marker views these ids or the casts and
			// binds fail.
			mTextView = (TextView)v.findViewById(3);
			imageView = (FormView)v.findViewById(2);
		}

		public void bind(final LegendEntry legend, final OnItemClickListener listener) {
			mTextView.setText(labelFormatter.format(legend));
			// Centers the marker in a box of the configured size, e.g. a 10 by 10 size puts it at
			// (5, 5), with no rotation.
			MarkerShape shape = MarkerShapeCreator.createMarker(formProp, 0.0F + formProp.getSize().width / 2, 0.0F + formProp.getSize().height / 2, 0.0F);
			shape.setData(legend.data);
			shape.setLabel(legend.label);
			// Only the first color is used, so each entry needs at least one color.
			shape.setColor(legend.colors[0]);
			imageView.updateFormShape(shape);
			// Unavailable entries stay clickable but are drawn at 30% opacity.
			if (legend.isAvailable)
				itemView.setAlpha(1.0f);
			else
				itemView.setAlpha(0.3f);

			itemView.setTag(legend.label);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.OnItemClick(v);
				}
			});
		}
	}

	public LegendViewAdapter(Context context, List<LegendEntry> dataSet, TextProperty labelProperty, MarkerProperties shapeProperty, LegendView.LegendLabelFormatter formatter, int margin, OnItemClickListener listener) {
		legend = dataSet;
		this.listener = listener;
		this.context = context;
		this.textProp = labelProperty;
		this.formProp = shapeProperty;
		this.margin = margin;
		labelFormatter = formatter;
	}

	/**
	 * Linear scan that returns the first entry whose label matches, or null when none does; pairs
	 * with the label tag set in bind.
	 */
	public LegendEntry getLegendForLabel(String label) {
		for (LegendEntry le : legend) if (le.label.equals(label)) return le;
		return null;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public LegendViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
														   int viewType) {
		LegendCell view = new LegendCell(context, textProp, formProp, margin);
		return new MyViewHolder(view);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		holder.bind(legend.get(position), listener);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return legend.size();
	}

}
