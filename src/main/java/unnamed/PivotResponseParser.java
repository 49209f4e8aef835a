package unnamed;

import com.zoho.zdcore.zdtable.modal.ZDPivotModal;
import kotlinx.serialization.KSerializer;

/**
 * Decodes pivot responses from JSON strings; returns null when a response cannot be decoded. The same steps as zdcore's
 * ZDCommonTable companion (initializePivot / initializeTable): the table response is zdcore's ZDTableModal.
 */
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

    public static com.zoho.zdcore.zdtable.modal.ZDTableModal parseStyleSheetData(String responseBody) {
        responseBody.getClass();
        try {
            return (com.zoho.zdcore.zdtable.modal.ZDTableModal) JsonConfig.json.decodeFromString((KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(com.zoho.zdcore.zdtable.modal.ZDTableModal.Companion.serializer()), responseBody);
        } catch (Exception e) {
            ExceptionMapper.logError(e, "ZDCommonTable", "initializePivot Response Error");
            return null;
        }
    }

    public final KSerializer serializer() {
        return com.zoho.zdcore.zdtable.modal.ZDCommonTable.Companion.serializer();
    }
}
