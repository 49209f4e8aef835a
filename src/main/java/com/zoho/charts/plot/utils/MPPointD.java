/*
 * Keeps a shared pool of at most 64 reusable points: getInstance takes one from the pool, or
 * allocates one when it is empty, and always overwrites x and y, while recycleInstance hands a
 * point back under the same lock.
 */
package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A mutable point in value space (double precision). Pooled like MPPointF.
 */
public class MPPointD {

    private static final int MAX_POOLED = 64;

    private static final ArrayDeque<MPPointD> pool = new ArrayDeque<>();

    public double x;

    public double y;

    public MPPointD() {
    }

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointD getInstance(double x, double y) {
        MPPointD point;
        synchronized (pool) {
            point = pool.poll();
        }
        if (point == null) {
            point = new MPPointD();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycleInstance(MPPointD instance) {
        if (instance == null) {
            return;
        }
        synchronized (pool) {
            // The contains check keeps one instance from being pooled twice and handed to two
            // callers at once.
            if (pool.size() < MAX_POOLED && !pool.contains(instance)) {
                pool.push(instance);
            }
        }
    }

    @Override
    public String toString() {
        return "MPPointD(" + x + ", " + y + ")";
    }
}
