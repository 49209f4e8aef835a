/*
 * Note parser that draws a NegativeArrowMarker, configured as a black custom marker sized 30 by 10
 * dp with a 5 px stroke. After the base preparation, the marker and text are offset by the
 * marker's bound width. The offsets differ for rotated charts, where the marker shifts left, and
 * other charts, where it shifts down.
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
import com.zoho.charts.shape.custom.NegativeArrowMarker;

public class NegativeArrowParser extends DefaultNoteParser {
    /**
     * Extra downward offset for the text on rotated charts, in pixels.
     */
    public int labelArrowPadding = 45;

    public NegativeArrowParser(int rotationAngle) {
        super();
        noteMarkerProperties.setSize(FSize.getInstance(Utils.convertDpToPixel(30f), Utils.convertDpToPixel(10f)));
        noteMarkerProperties.setType(MarkerShape.MarkerType.CUSTOM);
        noteMarkerProperties.setCustomMarkerRenderer(new NegativeArrowMarker(rotationAngle));
        noteMarkerProperties.setStrokeWidth(5);
        noteMarkerProperties.setStyle(Paint.Style.STROKE);
        noteMarkerProperties.setStrokeColor(Color.BLACK);
    }

    @Override
    public void prepare(ZChart chart, MarkerShape markerShape, TextShape textShape, AbstractShape shape) {
        super.prepare(chart, markerShape, textShape, shape);
        if(chart.isRotated()) {
            markerShape.setY(markerShape.getY());
            // Rotated case: the marker moves left by its bound width, and the text centre goes
            // half a width further left and drops by half a width plus 45.
            markerShape.setX((markerShape.getX()-markerShape.getBoundSize().width));

            textShape.setX(markerShape.getX()-markerShape.getBoundSize().width/2);
            textShape.setY(textShape.getY() + markerShape.getBoundSize().width/2 + labelArrowPadding);
        } else {
            // Non-rotated case: the marker moves down by its bound width, and the text moves right
            // by that width. The text's y becomes the marker's y plus half the width plus the text
            // height, so a width of 30 and a text height of 14 give the marker's y plus 29.
            markerShape.setY(markerShape.getY() + markerShape.getBoundSize().width);
            markerShape.setX(markerShape.getX());
            textShape.setX(textShape.getX() + markerShape.getBoundSize().width);
            textShape.setY(markerShape.getY()+markerShape.getBoundSize().width/2+textShape.getBound().height());

        }
    }
}
