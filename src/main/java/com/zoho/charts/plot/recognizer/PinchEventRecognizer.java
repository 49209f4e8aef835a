package com.zoho.charts.plot.recognizer;

/**
 * A pinch: the scale factor of the last step and the current distance between the fingers along
 * each axis.
 */
public class PinchEventRecognizer extends EventRecognizer {

    public float scale = 1f;

    public float spanX;

    public float spanY;
}
