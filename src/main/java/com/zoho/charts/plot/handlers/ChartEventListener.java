package com.zoho.charts.plot.handlers;

/**
 * One kind of chart gesture (tap, scroll, pinch, ...): whether it is enabled and the handler that
 * acts on it.
 */
public class ChartEventListener {

    public ChartEventHandler handler;

    private boolean enable = true;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
