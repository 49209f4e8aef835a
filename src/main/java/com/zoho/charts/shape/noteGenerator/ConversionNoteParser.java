/*
 * Note parser that draws an ArrowMarker and, when the note belongs to a plotted shape, places the
 * arrow and its text beside that shape's bounds. On rotated charts they go below the shape,
 * otherwise to its right. Without a shape, the positions left by the base preparation stay
 * unchanged.
 */
package com.zoho.charts.shape.noteGenerator;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.custom.ArrowMarker;

public class ConversionNoteParser extends DefaultNoteParser {
    /**
     * Gap in pixels between the parent shape's edge and the arrow.
     */
    public int arrowPadding = 10;
    /**
     * Gap in pixels between the arrow and its label.
     */
    public int labelArrowPadding= 20;

    public ConversionNoteParser(int rotationAngle) {
        super();
        noteMarkerProperties.setSize(FSize.getInstance(Utils.convertDpToPixel(30f), Utils.convertDpToPixel(10f)));
        noteMarkerProperties.setType(MarkerShape.MarkerType.CUSTOM);
        noteMarkerProperties.setCustomMarkerRenderer(new ArrowMarker(rotationAngle));
        noteMarkerProperties.setStrokeWidth(5);
        noteMarkerProperties.setStyle(Paint.Style.STROKE);
        noteMarkerProperties.setStrokeColor(Color.BLACK);
    }

    @Override
    public void prepare(ZChart chart, MarkerShape markerShape, TextShape textShape, AbstractShape shape) {
        super.prepare(chart, markerShape, textShape, shape);
        if(shape!=null) {
            RectF parentBound = shape.getBound();
            if(chart.isRotated()) {
                // Rotated case: the arrow drops below the shape by the shape's height plus padding
                // and moves to the shape's horizontal centre. The text sits to the right of the
                // arrow by half its own width plus labelArrowPadding.
                markerShape.setY(markerShape.getY() + (parentBound.height()) + arrowPadding);
                markerShape.setX(markerShape.getX() + (parentBound.width() / 2));

                textShape.setX((markerShape.getX() + textShape.getBound().width() / 2) + labelArrowPadding);
                textShape.setY(textShape.getY() + (parentBound.height()));
            } else {
                // Example: a parent 100 wide and 40 tall, with the marker at (200, 300), moves the
                // arrow to (310, 320). The text then lands 20 px plus its own height below the
                // arrow.
                markerShape.setY(markerShape.getY() + (parentBound.height() / 2));
                markerShape.setX(markerShape.getX() + parentBound.width()+ arrowPadding);
                textShape.setX(textShape.getX()+ parentBound.width());
                textShape.setY(markerShape.getY() + labelArrowPadding + textShape.getBound().height());
            }
        }
    }
}
