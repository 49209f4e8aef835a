/*
 * Keeps a width and height pair with a shared pool of spare instances. getInstance takes one from
 * the pool, or makes a new one if the pool is empty, and overwrites both fields. recycleInstance
 * puts an instance back for reuse, so the caller must stop using it afterwards. Every access to
 * the pool locks on the deque.
 */
package com.zoho.charts.plot.utils;

import java.util.ArrayDeque;

/**
 * A mutable width/height pair in pixels. Pooled like MPPointF.
 */
public class FSize {

    private static final int MAX_POOLED = 64;

    private static final ArrayDeque<FSize> pool = new ArrayDeque<>();

    public float width;

    public float height;

    public FSize() {
    }

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static FSize getInstance(float width, float height) {
        FSize size;
        synchronized (pool) {
            size = pool.poll();
        }
        if (size == null) {
            size = new FSize();
        }
        size.width = width;
        size.height = height;
        return size;
    }

    public static void recycleInstance(FSize instance) {
        if (instance == null) {
            return;
        }
        synchronized (pool) {
            // The pool holds at most 64 instances. The contains check keeps one instance from
            // being queued twice, which would hand it to two callers at once.
            if (pool.size() < MAX_POOLED && !pool.contains(instance)) {
                pool.push(instance);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FSize)) {
            return false;
        }
        FSize other = (FSize) obj;
        // Exact float comparison of both fields, with no tolerance.
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(width) ^ Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
