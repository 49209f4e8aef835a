/*
 * Gson adapter that turns a JSON array of numbers into a list of opaque Android colors, reading
 * each number as 0xRRGGBB just as ColorDeserializer does.
 */
package com.zoho.charts;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ColorListDeserializer implements JsonDeserializer {
    @Override
    public List<Integer> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonArray jsonArray = json.getAsJsonArray();
        List<Integer> colorList = new ArrayList<>();
        // Order is kept and an empty array gives an empty list; a non-numeric element makes
        // getAsInt throw, so the whole list fails.
        for (int i = 0; i < jsonArray.size(); i++) {
            int hexColor = jsonArray.get(i).getAsInt();
            int red = (hexColor >> 16) & 0xFF;
            int green = (hexColor >> 8) & 0xFF;
            int blue = hexColor & 0xFF;
            colorList.add(Color.rgb(red, green, blue));
        }

        return colorList;
    }
}
