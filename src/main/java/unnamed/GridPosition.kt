package unnamed

/**
 * A card's place on the dashboard grid: the web layout item's x/y (column, row) and width/height (column and row
 * spans), in units of 1/80 of the grid width.
 */
typealias GridPosition = WebLayoutItem
