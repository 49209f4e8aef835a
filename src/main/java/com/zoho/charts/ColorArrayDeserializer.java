package com.zoho.charts;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads an array of 0xRRGGBB numbers into opaque colours, as ColorDeserializer does for one; a
 * single number gives an array of one.
 */
public class ColorArrayDeserializer implements JsonDeserializer<int[]> {
    @Override
    public int[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonArray()) {
            return new int[]{toColor(json.getAsInt())};
        }
        JsonArray array = json.getAsJsonArray();
        int[] colors = new int[array.size()];
        for (int i = 0; i < array.size(); i++) {
            colors[i] = toColor(array.get(i).getAsInt());
        }
        return colors;
    }

    private static int toColor(int hexColor) {
        return Color.rgb((hexColor >> 16) & 0xFF, (hexColor >> 8) & 0xFF, hexColor & 0xFF);
    }
}
