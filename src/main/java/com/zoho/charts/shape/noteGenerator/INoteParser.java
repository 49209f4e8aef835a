package com.zoho.charts.shape.noteGenerator;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.TextShape;

/**
 * Decides how the notes of one batch look: the marker they get and where marker and label go.
 */
public abstract class INoteParser {

    /** properties of the marker made for each note of the batch. */
    public MarkerProperties noteMarkerProperties = new MarkerProperties();

    /**
     * Places the note's marker and label; shape is the shape the note belongs to, or null when the
     * note stands at a plain x/y position.
     */
    public abstract void prepare(ZChart chart, MarkerShape markerShape, TextShape textShape, AbstractShape shape);
}
