package unnamed

/**
 * The styles of the design kit's horizontal divider (ZdComponents.HorizontalDivider): [LightDivider],
 * StandardDivider and ThickDivider, each picking its own thickness and colour there.
 */
sealed interface DividerStyle
