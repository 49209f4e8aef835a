/*
 * Note parser that draws a PositiveArrowMarker, configured as a black custom marker sized 30 by 10
 * dp with a 5 px stroke. After the base preparation, the marker and text are offset by the
 * marker's bound width. The offsets differ for rotated charts, where the marker shifts right, and
 * other charts, where it shifts up.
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
import com.zoho.charts.shape.custom.PositiveArrowMarker;

public class PositiveArrowParser extends DefaultNoteParser {
    /**
     * Extra downward offset for the text on rotated charts, in pixels.
     */
    public int labelArrowPadding= 45;

    public PositiveArrowParser(int rotationAngle) {
        super();
        noteMarkerProperties.setSize(FSize.getInstance(Utils.convertDpToPixel(30f), Utils.convertDpToPixel(10f)));
        noteMarkerProperties.setType(MarkerShape.MarkerType.CUSTOM);
        noteMarkerProperties.setCustomMarkerRenderer(new PositiveArrowMarker(rotationAngle));
        noteMarkerProperties.setStrokeWidth(5);
        noteMarkerProperties.setStyle(Paint.Style.STROKE);
        noteMarkerProperties.setStrokeColor(Color.BLACK);
    }
    @Override
    public void prepare(ZChart chart, MarkerShape markerShape, TextShape textShape, AbstractShape shape) {
        super.prepare(chart, markerShape, textShape, shape);
        if(chart.isRotated()) {
            markerShape.setY(markerShape.getY());
            // Rotated case: the marker moves right by its bound width. The text centre goes a
            // further width plus half the text's own width to the right, and drops by half the
            // marker width plus 45.
            markerShape.setX(markerShape.getX() + markerShape.getBoundSize().width);

            textShape.setX(markerShape.getX() + markerShape.getBoundSize().width + textShape.getBound().width() / 2);
            textShape.setY(textShape.getY() + markerShape.getBoundSize().width/2 + labelArrowPadding);
        } else {
            // Non-rotated case: the marker moves up by its bound width, and the text moves right
            // by the same width.
            markerShape.setY(markerShape.getY() - markerShape.getBoundSize().width);
            markerShape.setX(markerShape.getX());
            textShape.setX(textShape.getX() + markerShape.getBoundSize().width);
            // The text sits one more width above the moved marker: with a width of 30 and a base
            // marker y of 200, the marker goes to 170 and the text to 140.
            textShape.setY(markerShape.getY()- markerShape.getBoundSize().width);

        }
    }
}
