package unnamed;

/** How an axis lays out and formats its ticks: numeric scale, categories, or dates and times. */
public enum AxisTickMode {
    LINEAR,
    ORDINAL,
    DATETIME
}
