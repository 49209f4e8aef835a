package unnamed;

import com.zoho.zdcore.zdtable.modal.ZDPivotModal;
import kotlinx.serialization.KSerializer;

/** Decodes pivot responses from JSON strings; returns null when a response cannot be decoded. */
public final class PivotResponseParser {

    public static ZDPivotModal parsePivotTableData(String responseBody) {
        responseBody.getClass();
        try {
            return (ZDPivotModal) JsonConfig.json.decodeFromString((KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ZDPivotModal.Companion.serializer()), responseBody);
        } catch (Exception e) {
            ExceptionMapper.logError(e, "ZDCommonTable", "initializePivot Response Error");
            return null;
        }
    }

    public static StyleSheetData parseStyleSheetData(String responseBody) {
        responseBody.getClass();
        try {
            return (StyleSheetData) JsonConfig.json.decodeFromString((KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StyleSheetData.Companion.serializer()), responseBody);
        } catch (Exception e) {
            ExceptionMapper.logError(e, "ZDCommonTable", "initializePivot Response Error");
            return null;
        }
    }

    public final KSerializer serializer() {
        return PivotResponseSerializer.INSTANCE;
    }
}
