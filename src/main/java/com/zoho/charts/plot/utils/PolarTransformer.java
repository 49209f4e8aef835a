/*
 * Converts chart values and category names into angles for polar series, and converts touch points
 * back into values. Values go through the inherited valueToPx and are then offset by the start
 * angle: added when clockwise, subtracted when counter-clockwise. getAngleForTouchPoint measures a
 * touch's angle around the center and removes the same offset. That lets getValForTouchPoint hand
 * the un-offset angle to getValueForPixel. Both directions share startAngle and isClockWise, so
 * set them before mapping or hit testing.
 */
package com.zoho.charts.plot.utils;

import android.graphics.Matrix;

import java.util.List;

public class PolarTransformer extends Transformer{
    private final float[] tempMapPointArray = new float[]{0,0};

    private float startAngle = 0f;
    private boolean isClockWise = true;


    public PolarTransformer(Matrix viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void prepareMatrixOffset(float scaleValue) {

    }

    @Override
    public float getPixelForValue(String text) {
        List<String> categories = this.categories;
        // Without categories the angle is 0, and a name not in the list is mapped from index -1.
        if(categories != null && categories.size() != 0) {
            tempMapPointArray[0] = valueToPx(this.categories.indexOf(text));
            return normalizedAngle(tempMapPointArray[0]);
        }
        return 0;
    }

    @Override
    public float getPixelForValue(double y) {
        tempMapPointArray[0] = valueToPx(y);
        return normalizedAngle(tempMapPointArray[0]);
    }

    @Override
    public float[] getPixelForValue(double[] values) {
        float px[] = mapArrayOfValuesToPx(values);
        return getArrayOfMappedPoints(px);
    }

    @Override
    public float[] getPixelForValue(String[] text) {
        float px[] = mapArrayOfValuesToPx(text);
        return getArrayOfMappedPoints(px);
    }

    @Override
    public float[] mapArrayOfValuesToPx(double[] array) {
        // Only the even slots are filled; the odd slots stay 0, which matches the layout
        // getArrayOfMappedPoints reads.
        float pxArray[] = new float[array.length*2];

        for(int i=0;i<array.length;i++){
            pxArray[i*2]=valueToPx(array[i]);
        }

        return pxArray;
    }

    @Override
    public float[] mapArrayOfValuesToPx(String[] array) {
        float pxArray[] = new float[array.length*2];

        for(int i=0;i<array.length;i++){
            // Unknown names get 0 here, before the start-angle offset is applied.
            if(categories.contains(array[i])) {
                pxArray[i * 2] = valueToPx(categories.indexOf(array[i]));
            }else{
                pxArray[i * 2] = 0;
            }
        }
        return pxArray;
    }

    @Override
    public float[] getArrayOfMappedPoints(float[] array) {
        float[] arr = new float[array.length/2];
        for(int i=0;i<array.length;i+=2){
            arr[i/2] = normalizedAngle(array[i]);
        }
        return arr;
    }

    private float angle = 0;

    /**
     * The result is not wrapped into 0..360: with startAngle 90, an input of 30 becomes 120
     * clockwise and 60 counter-clockwise.
     */
    private float normalizedAngle(float pixelVal){
        angle = pixelVal;
        if(isClockWise){
            angle = angle + startAngle;
        }else{
            angle = startAngle - angle;
        }
        return angle;
    }

    /**
     * Calculates the angle for a point that is touched on the polar series
     *
     * @param center center of the poar series
     * @param x touch event x
     * @param y touch event y
     * @return angle of the touched point
     */
    public float getAngleForTouchPoint(MPPointF center, float x, float y){
        double dX = x - center.x;
        double dY = y - center.y;


        // The acos of dY over the distance gives the angle from the downward screen axis, from 0
        // to 180 in either half.
        float angle = (float) Math.toDegrees(Math.acos(dY / Math.sqrt(dX * dX + dY * dY)));

        // Mirroring the right half makes the angles run a full circle. With the +90 below, a touch
        // right of center gives 360, below gives 90, left gives 180 and above gives 270.
        if (x > center.x)
            angle = 360f - angle;

        angle = angle + 90;

        // Only values strictly above 360 are wrapped here, so a touch right of center stays at 360
        // until the modulo below.
        if (angle > 360f) {
            angle = angle - 360f;
        }
        // ceil(startAngle/360)*360 - startAngle is a non-negative offset. Example: startAngle 90
        // gives 270 + angle, so a touch at 90 yields 360 % 360 = 0. Counter-clockwise uses
        // startAngle - angle, wrapped into 0..360.
        if (!isClockWise) {
            float ccwAngle = (startAngle - angle) % 360f;
            return ccwAngle < 0 ? ccwAngle + 360f : ccwAngle;
        }
        float initialAngle = (float) ((Math.ceil(startAngle / 360f))*360) - startAngle + angle;
        return initialAngle%360f;
    }

    public double getValForTouchPoint(MPPointF center, float x, float y){
       float angle =  getAngleForTouchPoint(center,x,y);
       return getValueForPixel(angle);
    }

    public float getStartAngle(){
        return startAngle;
    }

    public void setStartAngle(float startAngle){
        this.startAngle = startAngle;
    }

    public boolean isClockWise() {
        return isClockWise;
    }

    public void setClockWise(boolean clockWise) {
        isClockWise = clockWise;
    }
}
