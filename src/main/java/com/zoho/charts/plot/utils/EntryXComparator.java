package com.zoho.charts.plot.utils;

import com.zoho.charts.model.data.Entry;

import java.util.Comparator;

/**
 * Orders entries by ascending x; equal x compares as 0.
 */
public class EntryXComparator implements Comparator<Entry> {

    @Override
    public int compare(Entry entry1, Entry entry2) {
        return Double.compare(entry1.getX(), entry2.getX());
    }
}
