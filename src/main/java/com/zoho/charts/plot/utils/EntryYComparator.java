package com.zoho.charts.plot.utils;

import com.zoho.charts.model.data.Entry;

import java.util.Comparator;

/**
 * Orders entries by y, ascending or descending; equal y compares as 0.
 */
public class EntryYComparator implements Comparator<Entry> {

    private final boolean ascending;

    public EntryYComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Entry entry1, Entry entry2) {
        int result = Double.compare(entry1.getY(), entry2.getY());
        return ascending ? result : -result;
    }
}
