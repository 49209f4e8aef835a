/*
 * Receives SVG path commands from the Batik path parser and replays them onto a DataPathShape. It
 * forwards only four commands: absolute move, absolute line, absolute cubic and close. Every
 * relative, arc, quadratic, smooth, horizontal and vertical command is accepted and ignored, as
 * are the start and end callbacks. Set the target shape through setDataPathShape before parsing
 * begins. The forwarding methods dereference it directly and throw a NullPointerException while it
 * is null.
 */
package com.zoho.charts.plot.utils;

import com.zoho.charts.shape.DataPathShape;

import org.apache.batik.parser.PathHandler;

class CustomPathHandler implements PathHandler {
    private DataPathShape dataPathShape;
    public CustomPathHandler() {}

    @Override
    public void endPath() {

    }

    @Override
    public void movetoAbs(float x, float y) {dataPathShape.moveTo(x,y);
    }

    @Override
    public void movetoRel(float x, float y) {

    }

    @Override
    public void startPath() {

    }

    @Override
    public void arcAbs(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y) {

    }

    @Override
    public void arcRel(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float dx, float dy) {

    }

    @Override
    public void closePath() {dataPathShape.close();
    }

    /**
     * Batik supplies the two control points first and the end point last, so x3, y3 is passed
     * ahead of both control points.
     */
    @Override
    public void curvetoCubicAbs(float x1, float y1, float x2, float y2, float x3, float y3) {    dataPathShape.cubicTo(x3,y3,x1,y1,x2,y2);
    }

    @Override
    public void curvetoCubicRel(float x1, float y1, float x2, float y2, float x3, float y3) {

    }

    @Override
    public void curvetoCubicSmoothAbs(float x2, float y2, float x3, float y3) {

    }

    @Override
    public void curvetoCubicSmoothRel(float x2, float y2, float x3, float y3) {

    }

    @Override
    public void curvetoQuadraticAbs(float x1, float y1, float x2, float y2) {

    }

    @Override
    public void curvetoQuadraticRel(float x1, float y1, float x2, float y2) {

    }

    @Override
    public void curvetoQuadraticSmoothAbs(float x2, float y2) {

    }

    @Override
    public void curvetoQuadraticSmoothRel(float x2, float y2) {

    }

    @Override
    public void linetoAbs(float x, float y) {
        dataPathShape.lineTo(x,y);
    }

    @Override
    public void linetoRel(float dx, float dy) {

    }

    @Override
    public void linetoHorizontalAbs(float x) {

    }

    @Override
    public void linetoHorizontalRel(float dx) {

    }

    @Override
    public void linetoVerticalAbs(float y) {

    }

    @Override
    public void linetoVerticalRel(float dy) {

    }

    public DataPathShape getDataPathShape() {
        return dataPathShape;
    }

    /**
     * Sets the shape that every forwarded command is written to; replacing it between parses sends
     * later commands to the new shape.
     */
    public void setDataPathShape(DataPathShape dataPathShape) {
        this.dataPathShape = dataPathShape;
    }
}
