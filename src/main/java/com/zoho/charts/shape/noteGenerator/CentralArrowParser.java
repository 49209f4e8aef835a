/*
 * Note parser whose marker is a CentralArrowMarker, configured as a black custom marker sized 30
 * by 10 dp with a 5 px stroke. After the base preparation, only the note text is shifted relative
 * to the marker. The marker keeps the position the base preparation gave it.
 */
package com.zoho.charts.shape.noteGenerator;

import android.graphics.Color;
import android.graphics.Paint;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.custom.CentralArrowMarker;

public class CentralArrowParser extends DefaultNoteParser {

    public CentralArrowParser(int rotationAngle) {
        super();
        noteMarkerProperties.setSize(FSize.getInstance(Utils.convertDpToPixel(30f), Utils.convertDpToPixel(10f)));
        noteMarkerProperties.setType(MarkerShape.MarkerType.CUSTOM);
        noteMarkerProperties.setCustomMarkerRenderer(new CentralArrowMarker(rotationAngle));
        noteMarkerProperties.setStrokeWidth(5);
        noteMarkerProperties.setStyle(Paint.Style.STROKE);
        noteMarkerProperties.setStrokeColor(Color.BLACK);
    }
    @Override
    public void prepare(ZChart chart, MarkerShape markerShape, TextShape textShape, AbstractShape shape) {
        super.prepare(chart, markerShape, textShape, shape);
        if(chart.isRotated()) {
            markerShape.setY(markerShape.getY());
            markerShape.setX(markerShape.getX());
            textShape.setX(markerShape.getX());
            // On rotated charts the text takes the marker's x and is pushed down by the marker's
            // bound width.
            textShape.setY(textShape.getY() + markerShape.getBoundSize().width);
        } else {
            markerShape.setY(markerShape.getY());
            markerShape.setX(markerShape.getX());
            // Otherwise the text moves right by the marker width, and its y becomes the marker's y
            // plus the text bound's height. For example, a marker y of 100 and a text height of 14
            // give 114.
            textShape.setX(textShape.getX() + markerShape.getBoundSize().width);
            textShape.setY(markerShape.getY()+textShape.getBound().height());

        }
    }
}
