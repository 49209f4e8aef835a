package com.zoho.charts.plot.legend;

import android.view.View;

/**
 * Told when a legend cell is tapped; the cell's tag holds its label.
 */
public interface OnItemClickListener {

    void OnItemClick(View itemView);
}
