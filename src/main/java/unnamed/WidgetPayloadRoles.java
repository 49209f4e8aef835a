/*
 * Holds a shared companion instance and a parser that turns a widget payload's JSON into a list of
 * parsed visuals. parseWidgets reads self.json and handles three shapes. An array gives one visual
 * per element, named by its position. An object with "visualType" gives one visual named "widget".
 * Any other object gives one visual per key, named by that key. Null, empty or primitive JSON
 * yields null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * WidgetPayload's (ZiaPictorialVal's) members that nothing reaches, moved unchanged:
 * its Companion value, which nothing reads, and parseWidgets, which nothing calls. They name WidgetPayloadCompanion,
 * KeyPriority and SelectorComparator, stated nowhere.
 */
public final class WidgetPayloadRoles {
    public static final WidgetPayloadCompanion Companion = new WidgetPayloadCompanion();

    public static List parseWidgets(WidgetPayload self) {
        JsonElement jsonElement = self.json;
        if (jsonElement == null) {
            return null;
        }

        JsonElement element = jsonElement;
        if (element instanceof JsonArray) {
            List jsonObject = (JsonArray) element;
            // An empty array skips this block and ends at the final return null.
            if (!jsonObject.isEmpty()) {
                ArrayList index = new ArrayList<>();
                int size = 0;


                for (Object item : jsonObject) {

                    // size going negative means the index wrapped past Int.MAX_VALUE, and the call
                    // throws instead of producing negative names.
                    if (size < 0) {

                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;

                    }
                    JsonElement itemElement = (JsonElement) item;
                    JsonObject itemObject = JsonElementUtils.toJsonObject(itemElement);
                    // With three elements, the names are "widget_0", "widget_1" and "widget_2".
                    String builder = "widget_" + size;

                    index.add(TopAppBarKt.parseVisual(itemObject, builder));

                    size++;
                }


                return index;
            }
        } else if (element instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) element;
            Map index2 = jsonObject;

            if (!index2.isEmpty()) {


                if (jsonObject.containsKey("visualType")) {
                    String builder2 = "widget";
                    return java.util.Collections.singletonList(TopAppBarKt.parseVisual(jsonObject, builder2));

                }

                ArrayList load = new ArrayList<>();
                List listOfArgs = kotlin.collections.ArraysKt.asList(new String[]{"maximum", "minimum", "diffPercentage"});
                Iterable mutableListOf = (Iterable) index2.keySet();
                KeyPriority interceptor = new KeyPriority(listOfArgs, 6);


                // The keys are ordered by a comparator built from the list "maximum", "minimum",
                // "diffPercentage" and the value 6, so visuals come out in that order rather than
                // the object's own.
                Iterable filtered = ListUtils.sortedWith(mutableListOf, new SelectorComparator(interceptor, 1));
                for (Object element2 : (List) filtered) {
                    String classLoader = (String) element2;
                    JsonElement jsonObject2 = (JsonElement) jsonObject.get(classLoader);
                    // A key with no element makes the whole call return null, and the visuals
                    // parsed so far are dropped.
                    if (jsonObject2 != null) {
                        load.add(TopAppBarKt.parseVisual(JsonElementUtils.toJsonObject(jsonObject2), classLoader));
                    } else {
                        return null;
                    }
                }
                return load;
            }
        }
        return null;
    }
}
