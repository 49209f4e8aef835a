/*
 * Pairs a list of label strings with a list of value strings for a tooltip. Each list has its own
 * text property, both built with 20. Both lists stay null until set, and the setters store the
 * given list itself.
 */
package com.zoho.charts.model.data;

import com.zoho.charts.model.property.TextProperty;

import java.util.ArrayList;

public class TooltipEntry {
    private ArrayList<String> label;
    private ArrayList<String> value;
    public TextProperty labelProp = new TextProperty(20);
    public TextProperty valueProp = new TextProperty(20);

    public TooltipEntry()
    {
    }

    public ArrayList<String> getLabel() {
        return label;
    }

    public ArrayList<String> getValue() {
        return value;
    }

    public void setLabel(ArrayList label1) {
        this.label = label1;
    }

    public void setValue(ArrayList value) {
        this.value = value;
    }

}
