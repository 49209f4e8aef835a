package unnamed;

/**
 * Calendar format config. Its setters fan a value out to the header, data and footer formats.
 */
public final class CalendarConfig extends FormatBase {
    public boolean isLocked;
    public boolean isVisible;
    public String label = "";
    public DateUnit unit;

    public CalendarConfig() {
        // New instances start with a CalendarNode format and a DAY unit.
        format = new CalendarNode();
        unit = DateUnit.DAY;
    }

    /**
     * Stores the setter as yearMode on each header, data and footer format that is a CalendarNode
     * with a non-null formatter. Any other format, or a null formatter, is skipped without error.
     */
    public final void setOrigin(TimeZoneSetter timeZoneSetter) {
        CalendarOptions options;
        // Each section is checked on its own, so a missing section does not stop the others.
        Formatter headerFormat = getHeaderFormat();
        CalendarNode headerNode = headerFormat instanceof CalendarNode ? (CalendarNode) headerFormat : null;
        if (headerNode != null && (options = headerNode.formatter) != null) {
            options.yearMode = timeZoneSetter;
        }
        Formatter dataFormat = getDataFormat();
        CalendarNode dataNode = dataFormat instanceof CalendarNode ? (CalendarNode) dataFormat : null;
        if (dataNode != null && (options = dataNode.formatter) != null) {
            options.yearMode = timeZoneSetter;
        }
        Formatter footerFormat = getFooterFormat();
        CalendarNode footerNode = footerFormat instanceof CalendarNode ? (CalendarNode) footerFormat : null;
        if (footerNode != null) {
            CalendarOptions footerOptions = footerNode.formatter;
            if (footerOptions != null) {
                footerOptions.yearMode = timeZoneSetter;
                return;
            }
            return;
        }
    }

    /**
     * Same fan-out as setOrigin, but writes the style into each formatter's firstDay.
     */
    public final void setLabelStyle(LabelStyle labelStyle) {
        CalendarOptions options;
        Formatter headerFormat = getHeaderFormat();
        CalendarNode headerNode = headerFormat instanceof CalendarNode ? (CalendarNode) headerFormat : null;
        if (headerNode != null && (options = headerNode.formatter) != null) {
            options.firstDay = labelStyle;
        }
        Formatter dataFormat = getDataFormat();
        CalendarNode dataNode = dataFormat instanceof CalendarNode ? (CalendarNode) dataFormat : null;
        if (dataNode != null && (options = dataNode.formatter) != null) {
            options.firstDay = labelStyle;
        }
        Formatter footerFormat = getFooterFormat();
        CalendarNode footerNode = footerFormat instanceof CalendarNode ? (CalendarNode) footerFormat : null;
        if (footerNode != null) {
            CalendarOptions footerOptions = footerNode.formatter;
            if (footerOptions != null) {
                footerOptions.firstDay = labelStyle;
                return;
            }
            return;
        }
    }

    /**
     * Also kept on this config. It writes the node's own unit, so a CalendarNode without a
     * formatter still receives it.
     */
    public final void setUnit(DateUnit unit) {
        this.unit = unit;
        Formatter headerFormat = getHeaderFormat();
        CalendarNode headerNode = headerFormat instanceof CalendarNode ? (CalendarNode) headerFormat : null;
        if (headerNode != null) {
            headerNode.unit = unit;
        }
        Formatter dataFormat = getDataFormat();
        CalendarNode dataNode = dataFormat instanceof CalendarNode ? (CalendarNode) dataFormat : null;
        if (dataNode != null) {
            dataNode.unit = unit;
        }
        Formatter footerFormat = getFooterFormat();
        CalendarNode footerNode = footerFormat instanceof CalendarNode ? (CalendarNode) footerFormat : null;
        if (footerNode != null) {
            footerNode.unit = unit;
        }
    }

    /**
     * Same fan-out as setOrigin, but writes the fill style into each formatter's weekRule.
     */
    public final void setFillStyle(FillStyle fillStyle) {
        CalendarOptions options;
        Formatter headerFormat = getHeaderFormat();
        CalendarNode headerNode = headerFormat instanceof CalendarNode ? (CalendarNode) headerFormat : null;
        if (headerNode != null && (options = headerNode.formatter) != null) {
            options.weekRule = fillStyle;
        }
        Formatter dataFormat = getDataFormat();
        CalendarNode dataNode = dataFormat instanceof CalendarNode ? (CalendarNode) dataFormat : null;
        if (dataNode != null && (options = dataNode.formatter) != null) {
            options.weekRule = fillStyle;
        }
        Formatter footerFormat = getFooterFormat();
        CalendarNode footerNode = footerFormat instanceof CalendarNode ? (CalendarNode) footerFormat : null;
        if (footerNode != null) {
            CalendarOptions footerOptions = footerNode.formatter;
            if (footerOptions != null) {
                footerOptions.weekRule = fillStyle;
                return;
            }
            return;
        }
    }
}
