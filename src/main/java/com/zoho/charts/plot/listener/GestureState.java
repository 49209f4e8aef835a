package com.zoho.charts.plot.listener;

/**
 * Phase of a continuous gesture (scroll, pinch, long press drag) as handed to the handlers.
 */
public enum GestureState {
    BEGIN,
    UPDATE,
    END
}
