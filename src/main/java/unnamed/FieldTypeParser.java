package unnamed;

public final class FieldTypeParser {

	public static FieldType parseFieldType(String viewType, String fieldTypeStr) {

		// viewType must be non-null, or this line throws.
		viewType.getClass();
		// In these view types, date fields become PLAIN. The match is exact and case-sensitive.
		String[] pivotViewTypes = new String[]{"Pivot", "SummaryView", "SummarySheet"};
		boolean isPERAndROTView = ArrayUtils.listOfArgs(pivotViewTypes).contains(viewType);

		FieldType fieldType;
		// A null fieldTypeStr throws here. Unknown strings fall back to PLAIN.
		switch (fieldTypeStr) {
			// DATE_AS_DATE and DATE resolve the same way.
			case "DATE_AS_DATE":
				fieldType = isPERAndROTView ? FieldType.PLAIN : FieldType.DATE;

				break;
			case "NUMBER":
				fieldType = FieldType.NUMBER;
				break;
			case "POSITIVE_NUMBER":
				fieldType = FieldType.POSITIVE_NUMBER;
				break;
			case "DECIMAL_NUMBER":
				fieldType = FieldType.DECIMAL_NUMBER;
				break;
			case "GEO":
				fieldType = FieldType.GEO;
				break;
			case "URL":
				fieldType = FieldType.URL;
				break;
			case "AUTO":
				fieldType = FieldType.AUTO;
				break;
			case "DATE":
				fieldType = isPERAndROTView ? FieldType.PLAIN : FieldType.DATE;

				break;
			case "PERCENT":
				fieldType = FieldType.PERCENT;
				break;
			case "EMAIL":
				fieldType = FieldType.EMAIL;
				break;
			case "PLAIN":
				fieldType = FieldType.PLAIN;
				break;
			case "BOOLEAN":
				fieldType = FieldType.BOOLEAN;
				break;
			case "CURRENCY":
				fieldType = FieldType.CURRENCY;
				break;
			case "MULTI_LINE":
				fieldType = FieldType.MULTI_LINE;
				break;
			default:
				fieldType = FieldType.PLAIN;
		}

		return fieldType;
	}
}
