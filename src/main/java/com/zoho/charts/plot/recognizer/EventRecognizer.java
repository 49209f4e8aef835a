package com.zoho.charts.plot.recognizer;

import com.zoho.charts.plot.listener.GestureState;

/**
 * What the touch listener recognised of a gesture, handed to the event handler with the event.
 * Subclasses carry the gesture's measures.
 */
public class EventRecognizer {

    /** phase of the gesture. */
    public GestureState state;
}
