package com.zoho.charts.plot.utils;

/**
 * Values shared by the gesture handlers.
 */
public class Constants {

    /** what a drag on a stacked chart is doing: nothing yet, panning the plot, or drilling. */
    public enum Action {
        NONE,
        PAN,
        DRILL
    }

    /** the direction a drag has locked onto. */
    public enum Orientation {
        NONE,
        HORIZONTAL,
        VERTICAL
    }
}
