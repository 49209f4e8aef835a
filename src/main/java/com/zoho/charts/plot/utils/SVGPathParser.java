package com.zoho.charts.plot.utils;

import android.util.Log;

import com.zoho.charts.shape.DataPathShape;

import java.io.IOException;
import java.util.ArrayList;
import java.util.MissingResourceException;

import unnamed.jd2;
import unnamed.m0a;
import unnamed.nj4;
import unnamed.on5;
import unnamed.pp5;
import unnamed.x97;

/**
 * Created lazily on first call, and every caller shares one parser and one handler.
 */
public class SVGPathParser {
    private static SVGPathParser svgPathParser;
    pp5 pathParser;
    private DataPathShape dataPathShape;
    private final CustomPathHandler customPathHandler;

    public static SVGPathParser getInstance() {
        if(svgPathParser == null) {
            svgPathParser = new SVGPathParser();
        }
        return svgPathParser;
    }

    private SVGPathParser() {
        pp5 parser = new pp5();
        parser.a = new jd2(22);
        ClassLoader classLoader = pp5.class.getClassLoader();
        nj4 messages = new nj4();
        messages.l = new ArrayList<>();
        messages.m = "org.apache.batik.parser.resources.Messages";
        messages.n = classLoader;
        parser.b = messages;
        parser.e = m0a.o;
        pathParser = parser;
        customPathHandler = new CustomPathHandler();
        pathParser.e = customPathHandler;
    }

    /**
     * Returns a new shape on every call. The literal text "null" gives an empty shape. A parse
     * error is only logged, so the caller gets whatever was built before the failure.
     */
    public DataPathShape parsePath(String path) {
        dataPathShape = new DataPathShape();
        if(path.equals("null")) {
            Log.e("SVGPathParser error", "path string is null");
            return dataPathShape;
        }
        // The shared handler writes into this shape, so one parse must finish before the next one
        // starts.
        customPathHandler.setDataPathShape(dataPathShape);
        try {
            try {
                // the reader may fail with an IOException that the signatures do not declare
                if (false) {
                    throw (IOException) null;
                }
                pathParser.c = new x97(path);
                pathParser.c();
            } catch (IOException ioException) {
                String message = "io.exception";
                try {
                    message = pathParser.d("io.exception", null);
                } catch (MissingResourceException ignored) {
                    // keep the message key as the message
                }
                on5 parseException = new on5(message);
                parseException.l = ioException;
                throw parseException;
            }
        } catch (on5 e) {
            Log.e("SVGPathParser error", "" + e);
        }
        return dataPathShape;
    }
}
