/*
 * Turns an SVG path string into a DataPathShape using one shared Batik PathParser whose handler is
 * wired in the constructor; parsePath makes a fresh shape per call, hands it to that handler, runs
 * the parser and returns the shape, logging rather than throwing on bad input.
 */
package com.zoho.charts.plot.utils;

import android.util.Log;

import com.zoho.charts.shape.DataPathShape;

import org.apache.batik.parser.ParseException;
import org.apache.batik.parser.PathParser;

public class SVGPathParser {
    private static SVGPathParser svgPathParser;
    PathParser pathParser;
    private DataPathShape dataPathShape;
    private final CustomPathHandler customPathHandler;

    public static SVGPathParser getInstance() {
        if(svgPathParser == null) {
            svgPathParser = new SVGPathParser();
        }
        return svgPathParser;
    }

    private SVGPathParser() {
        pathParser = new PathParser();
        customPathHandler = new CustomPathHandler();
        pathParser.setPathHandler(customPathHandler);
    }

    public DataPathShape parsePath(String path) {
        dataPathShape = new DataPathShape();
        // Only the literal text "null" is caught here; it returns the empty shape without handing
        // it to the handler.
        if(path.equals("null")) {
            Log.e("SVGPathParser error", "path string is null");
            return dataPathShape;
        }
        customPathHandler.setDataPathShape(dataPathShape);
        try {
            // A reader failure is reported as a ParseException too.
            pathParser.parse(path);
        } catch (ParseException e) {
            Log.e("SVGPathParser error", "" + e);
        }
        return dataPathShape;
    }
}
