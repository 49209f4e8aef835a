package unnamed

/**
 * The table's theme as the table views read it (ZDTableThemeWrapper: the border colour, the cell colours of
 * each style, night mode): zdcore's table theme provider.
 */
typealias ZDTableThemeModel = com.zoho.zdcore.zdtable.modal.ZDCommonTableThemeProvider
