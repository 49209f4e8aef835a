/*
 * Function1 that turns a JsonObject into one typed value. It asks the ShareDetailsParser for a
 * required field, then decodes that element with the shared AuthDefaults.json instance. The kind
 * fixed at construction decides which field and serializer are used, so one class serves as three
 * different decoders.
 */
package unnamed;

import com.zoho.zdcore.share.datamodals.SharedViewDetail;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonFieldReader2 implements Function1 {

    public final ShareDetailsParser reader;

    public JsonFieldReader2(ShareDetailsParser google2Controller, int i) {
        this.kind = i;
        this.reader = google2Controller;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 reads "contacts" into a ShareContactsResponse. Kind 1 reads "sharedDetails" into
        // a List of SharedViewDetail. Any other kind reads "viewUrl" as a String.
        switch (this.kind) {
            case 0:
                // An argument that is not a JsonObject fails this cast with ClassCastException.
                JsonObject jSONObject = (JsonObject) obj;
                kotlinx.serialization.json.Json json = AuthDefaults.json;
                ShareDetailsParser client = this.reader;
                // getClass() throws NullPointerException early if the parser is null; its result
                // is discarded, and the same holds for the Json instance below.
                client.getClass();
                JsonElement objectField = client.requireField(jSONObject, "contacts");
                json.getClass();
                return json.decodeFromJsonElement(ShareContactsResponse.Companion.serializer(), objectField);
            case 1:
                JsonObject jSONObject2 = (JsonObject) obj;
                kotlinx.serialization.json.Json json2 = AuthDefaults.json;
                ShareDetailsParser client2 = this.reader;
                client2.getClass();
                JsonElement objectField2 = client2.requireField(jSONObject2, "sharedDetails");
                json2.getClass();
                return (List) json2.decodeFromJsonElement(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SharedViewDetail.Companion.serializer()), objectField2);
            default:
                JsonObject jSONObject3 = (JsonObject) obj;
                kotlinx.serialization.json.Json json3 = AuthDefaults.json;
                ShareDetailsParser client3 = this.reader;
                client3.getClass();
                JsonElement objectField3 = client3.requireField(jSONObject3, "viewUrl");
                json3.getClass();
                return json3.decodeFromJsonElement(StringSerializer.INSTANCE, objectField3);
        }

    }
}
