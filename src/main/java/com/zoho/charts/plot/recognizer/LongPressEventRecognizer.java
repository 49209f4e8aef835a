package com.zoho.charts.plot.recognizer;

/**
 * A long press and the drag that follows it: the finger's movement since the last step.
 */
public class LongPressEventRecognizer extends EventRecognizer {

    public float distanceX;

    public float distanceY;
}
