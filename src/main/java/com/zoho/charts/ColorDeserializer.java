/*
 * Gson adapter that reads a JSON number as 0xRRGGBB and returns it as an opaque Android color.
 */
package com.zoho.charts;

import android.graphics.Color;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ColorDeserializer implements JsonDeserializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        int hexColor = json.getAsInt();
        // Bits above the low 24 are dropped: 16711680 (0xFF0000) gives red 255, green 0, blue 0
        // and alpha 255.
        int red = (hexColor >> 16) & 0xFF;
        int green = (hexColor >> 8) & 0xFF;
        int blue = hexColor & 0xFF;
        return Color.rgb(red, green, blue);
    }
}
