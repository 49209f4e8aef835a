/*
 * Wraps a ViewPortHandler and forwards value-to-pixel and pixel-to-value conversions to whichever
 * Transformer the caller passes in, so one instance can serve several axes. It also packs a flat
 * value array into the interleaved even-slot layout used for point mapping, and unpacks it again.
 * getArrayToMapPoints and getArrayOfMappedPoints undo each other.
 */
package com.zoho.charts.plot.utils;

import android.graphics.Matrix;

public class CommonTransformer {
    protected float[] valuePointsForGenerateTransformedValuesScatter = new float[1];
    protected float[] valuePointsForGenerateTransformedValuesBubble = new float[1];
    protected float[] valuePointsForGenerateTransformedValuesLine = new float[1];
    protected float[] valuePointsForGenerateTransformedValuesCandle = new float[1];
    protected Matrix mPixelToValueMatrixBuffer = new Matrix();

    private ViewPortHandler viewPortHandler;

    float[] ptsBuffer = new float[2];

    public float getPixelForValue(String text,Transformer transformer)
    {
        return transformer.getPixelForValue(text);
    }

    public float[] getPixelForValue(double[] values,Transformer transformer)
    {
        return transformer.getPixelForValue(values);
    }

    public CommonTransformer(ViewPortHandler viewPortHandler){
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Keeps only the even-indexed entries and halves the length, so [3, 0, 7, 0] gives back [3,
     * 7]; odd entries are dropped.
     */
    public float[] getArrayOfMappedPoints(float[] pxArray, float[] originalxArray){
        float[] mappedArray= new float[pxArray.length/2];
        for(int i=0;i<pxArray.length;i+=2){
            mappedArray[i/2]=pxArray[i];
        }
        return mappedArray;
    }

    /**
     * Places each value at an even index and leaves the odd indices at Java's default 0, so [3, 7]
     * becomes [3, 0, 7, 0].
     */
    public float[] getArrayToMapPoints(float[] valueArray){
        float[] arrayToMapPoints = new float[valueArray.length*2];
        for(int i=0;i<valueArray.length;i++){
            arrayToMapPoints[i*2] = valueArray[i];
        }
        return arrayToMapPoints;
    }

    /**
     * Does the same conversion as getValueForPixel, with the arguments in the other order.
     */
    public double getDomainRangeForPixelRange(Transformer transformer,float pt) {
        return transformer.getValueForPixel(pt);
    }

    public float getPixelForValue(double value,Transformer transformer) {
        return transformer.getPixelForValue(value);
    }

    public float getPixelRangeForDomainValue(Transformer transformer,double value) {
        return transformer.getPixelRangeForDomainValue(value);
    }

    public double getValueForPixel(float pt,Transformer transformer) {
        return transformer.getValueForPixel(pt);
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setViewPortHandler(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

}
