package com.zoho.charts.plot.recognizer;

/**
 * A pan: the finger's movement since the last step (positive along the screen axes), and at the
 * end of a fling its velocity in pixels per second.
 */
public class ScrollEventRecognizer extends EventRecognizer {

    public float distanceX;

    public float distanceY;

    public float velocityX;

    public float velocityY;
}
