package com.zoho.charts.plot.handlers;

/**
 * Taps on an axis: whether they are enabled and the handler that acts on them.
 */
public class AxisEventListener {

    public AxisEventHandler handler;

    private boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
