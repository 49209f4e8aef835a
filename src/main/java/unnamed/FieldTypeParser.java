/*
 * Maps a field-type string to a ZDTableCell.Type. Unknown strings fall back to PLAIN, and date
 * types become PLAIN in pivot and summary views.
 */
package unnamed;

import com.zoho.zdcore.zdtable.modal.ZDTableCell;

public final class FieldTypeParser {

	public static ZDTableCell.Type parseFieldType(String viewType, String fieldTypeStr) {

		// A null viewType fails with NullPointerException before any mapping happens.
		viewType.getClass();
		String[] pivotViewTypes = new String[]{"Pivot", "SummaryView", "SummarySheet"};
		// True only for the exact strings Pivot, SummaryView and SummarySheet.
		boolean isPERAndROTView = kotlin.collections.ArraysKt.asList(pivotViewTypes).contains(viewType);

		ZDTableCell.Type fieldType;
		// A null fieldTypeStr throws NullPointerException here.
		switch (fieldTypeStr) {
			case "DATE_AS_DATE":
				// Both DATE_AS_DATE and DATE become PLAIN in those views and DATE elsewhere.
				fieldType = isPERAndROTView ? ZDTableCell.Type.PLAIN : ZDTableCell.Type.DATE;

				break;
			case "NUMBER":
				fieldType = ZDTableCell.Type.NUMBER;
				break;
			case "POSITIVE_NUMBER":
				fieldType = ZDTableCell.Type.POSITIVE_NUMBER;
				break;
			case "DECIMAL_NUMBER":
				fieldType = ZDTableCell.Type.DECIMAL_NUMBER;
				break;
			case "GEO":
				fieldType = ZDTableCell.Type.GEO;
				break;
			case "URL":
				fieldType = ZDTableCell.Type.URL;
				break;
			case "AUTO":
				fieldType = ZDTableCell.Type.AUTO;
				break;
			case "DATE":
				fieldType = isPERAndROTView ? ZDTableCell.Type.PLAIN : ZDTableCell.Type.DATE;

				break;
			case "PERCENT":
				fieldType = ZDTableCell.Type.PERCENT;
				break;
			case "EMAIL":
				fieldType = ZDTableCell.Type.EMAIL;
				break;
			case "PLAIN":
				fieldType = ZDTableCell.Type.PLAIN;
				break;
			case "BOOLEAN":
				fieldType = ZDTableCell.Type.BOOLEAN;
				break;
			case "CURRENCY":
				fieldType = ZDTableCell.Type.CURRENCY;
				break;
			case "MULTI_LINE":
				fieldType = ZDTableCell.Type.MULTI_LINE;
				break;
			// Any unlisted string, including a case variant such as "date", lands here.
			default:
				fieldType = ZDTableCell.Type.PLAIN;
		}

		return fieldType;
	}
}
