/*
 * Decodes suggestion JSON into a list of skill objects and works only with a JSON decoder. A
 * top-level array becomes a single general skill. A top-level object is scanned for the ACTION,
 * CREATE_VISUALISATION and HELP keys, and each matching value is decoded into its own skill. Any
 * other element yields an empty list. One INSTANCE is created in the static initializer and
 * shared.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class ZDAskZiaQuerySuggestionBaseModalSerializer implements Serializer {
    public static final ZDAskZiaQuerySuggestionBaseModalSerializer INSTANCE;

    public ZDAskZiaQuerySuggestionBaseModalSerializer() {
        super();
    }

    static {
        final ZDAskZiaQuerySuggestionBaseModalSerializer zdAskZiaQuerySuggestionBaseModalSerializer = new ZDAskZiaQuerySuggestionBaseModalSerializer();
        INSTANCE = zdAskZiaQuerySuggestionBaseModalSerializer;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        JsonDecoder jsonDecoder;
        if(decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder)decoder;
        }
        else {
            jsonDecoder = null;
        }
        if(jsonDecoder == null) {
            // The shape check below needs the raw JsonElement, which only a JsonDecoder supplies.
            throw new InvalidInputException("ZDAskZiaQuerySuggestionBaseModal can only be used with JSON");
        }
        JsonElement jsonElement = jsonDecoder.decodeJsonElement();
        if(jsonElement instanceof JsonArray) {
            // The array is turned back into JSON text and decoded again as a list of suggestion
            // items through NullableSerializer.
            List suggestions = (List)jsonDecoder.getJson().decodeFromString(new NullableSerializer(QuerySuggestionItem2.Companion.serializer(), 0), ((JsonArray)jsonElement).toString());
            return ArrayUtils.singletonListOf(new ZDAskZiaGeneralSkill(suggestions));
        }
        if(!(jsonElement instanceof JsonObject)) {
            return EmptyList.l;
        }
        ZDAskZiaActionSkill actionSkill = null;
        ZDAskZiaCreateVisualisationSkill createVisualisationSkill = null;
        ZDAskZiaHelpSkill helpSkill = null;
        // Every entry's value is decoded before its key is matched, so values under unrecognised
        // keys are decoded and then discarded.
        for(Object entry: ((Map)jsonElement).entrySet()) {
            String s = ((JsonElement)((Map.Entry)entry).getValue()).toString();
            List entrySuggestions = (List)jsonDecoder.getJson().decodeFromString(new NullableSerializer(QuerySuggestionItem2.Companion.serializer(), 0), s);
            switch(((String)((Map.Entry)entry).getKey())) {
                case "ACTION": {
                    actionSkill = new ZDAskZiaActionSkill(entrySuggestions);
                    break;
                }
                case "CREATE_VISUALISATION": {
                    createVisualisationSkill = new ZDAskZiaCreateVisualisationSkill(entrySuggestions);
                    break;
                }
                case "HELP": {
                    helpSkill = new ZDAskZiaHelpSkill(entrySuggestions);
                }
            }
        }
        // The output order is fixed as create-visualisation, action, help, whatever the JSON key
        // order. For example, an object with HELP then ACTION gives [action skill, help skill],
        // and an object with none of the three keys gives an empty list.
        ArrayList skills = new ArrayList();
        if(createVisualisationSkill != null) {
            skills.add(createVisualisationSkill);
        }
        if(actionSkill != null) {
            skills.add(actionSkill);
        }
        if(helpSkill != null) {
            skills.add(helpSkill);
        }
        return skills;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        SerialDescriptor[] descriptors = new SerialDescriptor[0];
        boolean isBlank = StringUtils.isBlank("ZDAskZiaQuerySuggestionBaseModal");
        if(isBlank) {
            Preconditions.fail("Blank serial names are prohibited");
            return null;
        }
        // A fresh descriptor is built on each call, with no element descriptors and an element
        // count read from a newly made registry.
        ElementRegistry serialDescriptorBuilder = new ElementRegistry("ZDAskZiaQuerySuggestionBaseModal");
        return new SerialDescriptorImpl("ZDAskZiaQuerySuggestionBaseModal", UnitType.unitPx, serialDescriptorBuilder.elementNames.size(), ArraysKt.A1(descriptors), serialDescriptorBuilder);
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        ((List)value).getClass();
        return;
    }
}
