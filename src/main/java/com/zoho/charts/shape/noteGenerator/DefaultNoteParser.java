package com.zoho.charts.shape.noteGenerator;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.TextShape;

/**
 * A small circle at the note's point with the label just above it.
 */
public class DefaultNoteParser extends INoteParser {

    public DefaultNoteParser() {
        noteMarkerProperties.setSize(FSize.getInstance(Utils.convertDpToPixel(8f), Utils.convertDpToPixel(8f)));
    }

    @Override
    public void prepare(ZChart chart, MarkerShape markerShape, TextShape textShape, AbstractShape shape) {
        if (markerShape == null || textShape == null) {
            return;
        }
        // The label's baseline goes a small gap above the top of the marker.
        float gap = Utils.convertDpToPixel(2f);
        textShape.setX(markerShape.getX());
        textShape.setY(markerShape.getY() - markerShape.getBoundSize().height / 2f - gap);
    }
}
