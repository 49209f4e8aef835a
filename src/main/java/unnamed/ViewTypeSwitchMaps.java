/*
 * Two lookup tables that turn ViewType and PreviewAction ordinals into fixed case numbers 1 to 7
 * for switch statements over those enums. Both tables are filled once in the static initializer.
 * Each assignment has its own try, so a constant missing at run time raises NoSuchFieldError only
 * for its own slot, which then stays 0. A slot of 0 matches none of the case numbers.
 */
package unnamed;

public abstract class ViewTypeSwitchMaps {
	public static final int[] $SwitchMap$unnamed$ViewType;
	public static final int[] $SwitchMap$unnamed$PreviewAction;

	static {
		// The length follows the enum's constant count at run time, so constants not listed here
		// also stay 0.
		int[] viewTypes = new int[ViewType.values().length];
		try {
			viewTypes[ViewType.ANALYSIS_VIEW.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			viewTypes[ViewType.WIDGET.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			viewTypes[ViewType.PIVOT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			viewTypes[ViewType.TABLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			viewTypes[ViewType.SUMMARY.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			viewTypes[ViewType.REPORT.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			viewTypes[ViewType.QUERY_TABLE.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$ViewType = viewTypes;
		// PreviewAction is mapped the same way, from SAVE 1 to CLOSE_PREVIEW 7.
		int[] previewActions = new int[PreviewAction.values().length];
		try {
			previewActions[PreviewAction.SAVE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			previewActions[PreviewAction.INFO.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			previewActions[PreviewAction.EXPAND_OR_CLOSE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			previewActions[PreviewAction.ZIA_INSIGHTS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			previewActions[PreviewAction.OPEN_IN_CONVERSATION.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			previewActions[PreviewAction.OPEN_IN_WINDOW.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			previewActions[PreviewAction.CLOSE_PREVIEW.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$PreviewAction = previewActions;
	}
}
