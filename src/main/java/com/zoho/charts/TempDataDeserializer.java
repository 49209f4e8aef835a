/*
 * Gson adapter that flattens every value of a JSON object into one list of Doubles in entry order,
 * dropping the keys; for example {"a":[1,2],"b":[],"c":"","d":"3.5"} gives [1.0, 2.0, null, NaN,
 * 3.5].
 */
package com.zoho.charts;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class TempDataDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        ArrayList<Double> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement entryValue = entry.getValue();
            if (entryValue.isJsonArray()) {
                JsonArray imutableArrayList = (JsonArray) entryValue;
                // An empty array still takes one slot, marked null so it differs from the NaN used
                // for blank values.
                if (imutableArrayList.isEmpty())
                    values.add(null);
                else {
                    for (JsonElement ele : imutableArrayList) {
                        values.add(ele.getAsDouble());
                    }
                }
            } else if (entryValue.isJsonNull() || entryValue.getAsString().isEmpty())
                values.add(Double.NaN);
            else {
                // Numbers and numeric strings parse here; other text makes getAsDouble throw.
                values.add(entryValue.getAsDouble());
            }
        }
        return values;
    }
}
