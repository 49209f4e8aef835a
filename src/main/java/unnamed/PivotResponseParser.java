package unnamed;

import kotlinx.serialization.KSerializer;

/** Decodes pivot responses from JSON strings; returns null when a response cannot be decoded. */
public final class PivotResponseParser {

    public static PivotTableData parsePivotTableData(String responseBody) {
        responseBody.getClass();
        try {
            return (PivotTableData) JsonConfig.json.decodeFromString((KSerializer) SerializerUtils.nullable(PivotTableData.Companion.serializer()), responseBody);
        } catch (Exception e) {
            ExceptionMapper.logError(e, "ZDCommonTable", "initializePivot Response Error");
            return null;
        }
    }

    public static StyleSheetData parseStyleSheetData(String responseBody) {
        responseBody.getClass();
        try {
            return (StyleSheetData) JsonConfig.json.decodeFromString((KSerializer) SerializerUtils.nullable(StyleSheetData.Companion.serializer()), responseBody);
        } catch (Exception e) {
            ExceptionMapper.logError(e, "ZDCommonTable", "initializePivot Response Error");
            return null;
        }
    }

    public final KSerializer serializer() {
        return PivotResponseSerializer.INSTANCE;
    }
}
