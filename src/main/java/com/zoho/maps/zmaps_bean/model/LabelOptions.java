package com.zoho.maps.zmaps_bean.model;

/**
 * How a marker's label is drawn. A marker only carries one; nothing here reads its settings yet.
 */
public class LabelOptions {
}
