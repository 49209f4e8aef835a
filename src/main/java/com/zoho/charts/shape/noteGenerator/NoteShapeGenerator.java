/*
 * Turns a chart's notes into marker shapes. Each note entry is resolved to a pixel point, either
 * from a plotted data entry (using the chart's final computed values and the shape drawn for it)
 * or from its own raw x and y. A marker is then created with the properties of the parser chosen
 * by the entry's batch. Entries with text also get a centred TextShape added as a sub-shape, after
 * which the parser's prepare repositions marker and text. Any exception during generation is
 * logged and makes the whole result null.
 */
package com.zoho.charts.shape.noteGenerator;

import android.graphics.Paint;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.NoteEntry;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.plot.ShapeGenerator.MarkerShapeCreator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class NoteShapeGenerator {
    /**
     * Shared static paint used only to measure note text height; its size and typeface are
     * overwritten for each entry.
     */
    private static final Paint PAINT = new Paint();

    public static List<MarkerShape> generateNotes(ZChart chart) {
        Notes notes = chart.getNotes();
        boolean horizontalYAxis = chart.isRotated();
        Transformer xTransformer = chart.getXTransformer();
        AxisBase yAxis = null;
        boolean xAxisIsOrdinal = false;
        AxisBase xAxis = chart.getXAxis();
        if(xAxis.getScaleType() == AxisBase.ScaleType.ORDINAL){
            xAxisIsOrdinal = true;
        }
        try {
            // Missing or disabled notes, or a null entry list, yield null rather than an empty
            // list.
            if(notes == null || !notes.isEnabled || notes.noteEntries == null) {
                return null;
            }
            HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> finalDataValues = chart.getFinalYDataValues();

            List<MarkerShape> noteShapes = new ArrayList<>();
            for (NoteEntry noteEntry : notes.noteEntries) {

                // The y axis is cached across entries and fetched again only when an entry names a
                // different axis index.
                if(yAxis == null || yAxis.getAxisIndex() != noteEntry.axisIndex) {
                    yAxis = chart.getYAxis(noteEntry.axisIndex);
                }
                // These stay NaN when the entry is hidden or has neither a data entry nor both raw
                // coordinates, and the marker is still created at that point.
                float xPos = Float.NaN;
                float yPos = Float.NaN;

                double x = 0;
                double y = 0;

                Entry entry = noteEntry.noteData;
                AbstractShape shape = null;
                if( entry != null){
                    if(entry.isVisible) {
                        x = entry.getX();
                        y = noteEntry.noteData.getY();

                        boolean found = false;
                        for (int i = 0; i < chart.getData().getDataSetCount(); i++) {
                            DataSet dataSet = chart.getData().getDataSetByIndex(i);
                            if(!dataSet.isVisible()) {
                                continue;
                            }

                            // The entry is matched by reference, and its index j keys the final
                            // computed values. Those values are nested by axis index, then data
                            // set index, then entry index, with x at [0] and y at [1].
                            if (dataSet.contains(noteEntry.noteData)){
                                for (int j = 0; j < dataSet.getEntryCount(); j++) {
                                    Entry set = dataSet.getEntryForIndex(j);
                                    if(set == noteEntry.noteData) {
                                        double[] points = finalDataValues.get(dataSet.getAxisIndex()).get(i).get(j);
                                        x = points[0];
                                        y = points[1];
                                        shape = chart.getShapeForObject(set, dataSet.chartType);
                                        found = true;
                                        break;
                                    }
                                }
                            }
                            // The outer scan stops at the first visible data set holding the
                            // entry. If none holds it, the entry's own x and y are used and shape
                            // stays null.
                            if(found) {
                                break;
                            }
                        }

                        xPos = xTransformer.getPixelForValue(x);
                        yPos = yAxis.getTransformer().getPixelForValue(y);
                    }
                } else if(noteEntry.x != null && noteEntry.y != null) {
                    // Raw coordinates are passed as strings to ordinal axes and parsed as doubles
                    // otherwise, so a non-numeric value on a numeric axis throws and ends
                    // generation with null.
                    if(xAxisIsOrdinal) {
                        xPos = xTransformer.getPixelForValue(noteEntry.x.toString());
                    } else {
                        xPos = xTransformer.getPixelForValue(Double.parseDouble(noteEntry.x.toString()));
                    }
                    if(yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                        yPos = yAxis.getTransformer().getPixelForValue(noteEntry.y.toString());
                    } else {
                        yPos = yAxis.getTransformer().getPixelForValue(Double.parseDouble(noteEntry.y.toString()));
                    }
                }

                if(horizontalYAxis) {
                    // swap x and y positions for rotated charts
                    float sum = xPos + yPos;
                    yPos = sum - yPos;
                    xPos = sum - yPos;
                }

                // The parser is looked up by the entry's batch, and its marker properties decide
                // the marker's type, size and style.
                MarkerShape mShape = MarkerShapeCreator.createMarker(notes.noteParser.get(noteEntry.batch).noteMarkerProperties, xPos, yPos, 0);
                mShape.setData(noteEntry);


                PAINT.setTextSize(noteEntry.textSize);
                PAINT.setTypeface(noteEntry.typeFace);


               // Notes without text are added as bare markers and are never passed to the parser's
               // prepare.
               if(noteEntry.notes == null) {
                    noteShapes.add(mShape);
               } else {
                    int textHeight = Utils.calcTextHeight(PAINT,noteEntry.notes);

                    TextShape textShape = new TextShape();
                    textShape.setText(noteEntry.notes);
                    textShape.setTextSize(noteEntry.textSize);
                    textShape.setColor(noteEntry.textColor);
                    textShape.setTypeface(noteEntry.typeFace);
                    textShape.setX(xPos);
                    // Integer division applies here: a text height of 15 moves the baseline down
                    // by 7, roughly centring the text on the point.
                    textShape.setY(yPos + textHeight/2);
                    textShape.setAlign(Paint.Align.CENTER);
                    mShape.addSubShape(textShape);

                    // Prepare runs after the text shape is attached so the parser can move both;
                    // shape is the plotted shape found above, or null.
                    notes.noteParser.get(noteEntry.batch).prepare(chart,mShape,textShape,shape);

                    noteShapes.add(mShape);
                }

            }
            return noteShapes;
        } catch (Exception e) {
            Log.e("NoteShape Generator",e.toString());
            return null;
        }
    }
}
