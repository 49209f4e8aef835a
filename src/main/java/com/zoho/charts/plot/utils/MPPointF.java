package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A mutable point in pixel space. Instances taken with getInstance() come from a pool and go back
 * to it with recycleInstance(), so drawing code can use them without allocating.
 */
public class MPPointF {

    private static final int MAX_POOLED = 64;

    private static final ArrayDeque<MPPointF> pool = new ArrayDeque<>();

    public float x;

    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF point;
        synchronized (pool) {
            point = pool.poll();
        }
        if (point == null) {
            point = new MPPointF();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static MPPointF getInstance() {
        return getInstance(0, 0);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    public static void recycleInstance(MPPointF instance) {
        if (instance == null) {
            return;
        }
        synchronized (pool) {
            if (pool.size() < MAX_POOLED && !pool.contains(instance)) {
                pool.push(instance);
            }
        }
    }


    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
