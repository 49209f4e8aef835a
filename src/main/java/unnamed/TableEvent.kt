package unnamed

/**
 * An event of a table report's grid, sent on to the report's producer inside a [TableIntent]: a cell
 * tapped ([CellClicked]), the end of the loaded rows reached, or the last rows asked for.
 */
abstract class TableEvent
