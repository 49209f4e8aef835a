/*
 * Holds the settings of a date axis (lock, visibility, label, grouping unit, input time pattern,
 * automatic grouping, UTC) and pushes the grouping and week settings into the header, data and
 * footer formatters it inherits from FormatBase. Each setter reads the three formatters again on
 * every call. A setter writes only those that are FiscalYearFormatter instances, and for the week
 * settings only those whose WeekDateFormat options are non-null. Any other formatter is skipped
 * without error. The apply* methods give the same setters the names ChartConfigParser calls.
 */
package unnamed;

import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat;

public final class CalendarConfig extends FormatBase {
    public boolean isLocked;
    public boolean isVisible;
    public String label = "";
    /**
     * Starts as DAY; assigning this field directly does not reach the formatters, whereas setUnit
     * updates both it and them.
     */
    public DateGrouping unit;
    /** The pattern the server's time values come in ("inputformat"). */
    public String inputFormat;
    /** No "subfunction" (or an unknown one): the grouping is left to the data. */
    public boolean autoGrouping;
    public boolean useUtc;

    /**
     * Installs a FiscalYearFormatter as the base format, so with the FormatBase getters the
     * formatters are of the type the setters below can update, and sets the grouping to DAY before
     * any configuration is parsed.
     */
    public CalendarConfig() {
        format = new FiscalYearFormatter();
        unit = DateGrouping.DAY;
    }

    /**
     * Writes the given fiscal-year format into yearMode of the week options of the header, data
     * and footer formatters, in that order. A formatter whose options are still null is left
     * unchanged, so options created later will not carry this value unless the setter is called
     * again.
     */
    public final void setOrigin(ZDBFiscalYearFormat timeZoneSetter) {
        WeekDateFormat options;
        Formatter headerFormat = getHeaderFormat();
        FiscalYearFormatter headerNode = headerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) headerFormat : null;
        if (headerNode != null && (options = headerNode.formatter) != null) {
            options.yearMode = timeZoneSetter;
        }
        Formatter dataFormat = getDataFormat();
        FiscalYearFormatter dataNode = dataFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) dataFormat : null;
        if (dataNode != null && (options = dataNode.formatter) != null) {
            options.yearMode = timeZoneSetter;
        }
        Formatter footerFormat = getFooterFormat();
        FiscalYearFormatter footerNode = footerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) footerFormat : null;
        // The footer is the last of the three, so both returns simply end the method whether or
        // not its options exist.
        if (footerNode != null) {
            WeekDateFormat footerOptions = footerNode.formatter;
            if (footerOptions != null) {
                footerOptions.yearMode = timeZoneSetter;
                return;
            }
            return;
        }
    }

    /**
     * Writes the given day into firstDay of each week options object, skipping the same cases as
     * setOrigin.
     */
    public final void setLabelStyle(Day labelStyle) {
        WeekDateFormat options;
        Formatter headerFormat = getHeaderFormat();
        FiscalYearFormatter headerNode = headerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) headerFormat : null;
        if (headerNode != null && (options = headerNode.formatter) != null) {
            options.firstDay = labelStyle;
        }
        Formatter dataFormat = getDataFormat();
        FiscalYearFormatter dataNode = dataFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) dataFormat : null;
        if (dataNode != null && (options = dataNode.formatter) != null) {
            options.firstDay = labelStyle;
        }
        Formatter footerFormat = getFooterFormat();
        FiscalYearFormatter footerNode = footerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) footerFormat : null;
        if (footerNode != null) {
            WeekDateFormat footerOptions = footerNode.formatter;
            if (footerOptions != null) {
                footerOptions.firstDay = labelStyle;
                return;
            }
            return;
        }
    }

    /**
     * Unlike the other setters, this stores the value on the config itself as well as on each
     * FiscalYearFormatter. It sets unit on the formatter directly, not on its options, so it works
     * even when those options are null.
     */
    public final void setUnit(DateGrouping unit) {
        this.unit = unit;
        Formatter headerFormat = getHeaderFormat();
        FiscalYearFormatter headerNode = headerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) headerFormat : null;
        if (headerNode != null) {
            headerNode.unit = unit;
        }
        Formatter dataFormat = getDataFormat();
        FiscalYearFormatter dataNode = dataFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) dataFormat : null;
        if (dataNode != null) {
            dataNode.unit = unit;
        }
        Formatter footerFormat = getFooterFormat();
        FiscalYearFormatter footerNode = footerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) footerFormat : null;
        if (footerNode != null) {
            footerNode.unit = unit;
        }
    }

    /**
     * Writes the given week standard into weekRule of each week options object, skipping
     * non-fiscal formatters and null options.
     */
    public final void setFillStyle(WeekStandard fillStyle) {
        WeekDateFormat options;
        Formatter headerFormat = getHeaderFormat();
        FiscalYearFormatter headerNode = headerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) headerFormat : null;
        if (headerNode != null && (options = headerNode.formatter) != null) {
            options.weekRule = fillStyle;
        }
        Formatter dataFormat = getDataFormat();
        FiscalYearFormatter dataNode = dataFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) dataFormat : null;
        if (dataNode != null && (options = dataNode.formatter) != null) {
            options.weekRule = fillStyle;
        }
        Formatter footerFormat = getFooterFormat();
        FiscalYearFormatter footerNode = footerFormat instanceof FiscalYearFormatter ? (FiscalYearFormatter) footerFormat : null;
        if (footerNode != null) {
            WeekDateFormat footerOptions = footerNode.formatter;
            if (footerOptions != null) {
                footerOptions.weekRule = fillStyle;
                return;
            }
            return;
        }
    }

    // ChartConfigParser's names for the setters above.
    public final void applyGrouping(DateGrouping grouping) { setUnit(grouping); }

    /**
     * Same effect as setLabelStyle: sets firstDay in every reachable week options object.
     */
    public final void applyStartWeekDay(Day day) { setLabelStyle(day); }

    /**
     * Same effect as setOrigin: sets yearMode in every reachable week options object.
     */
    public final void applyFiscalYearFormat(ZDBFiscalYearFormat fiscalYearFormat) { setOrigin(fiscalYearFormat); }

    /**
     * Same effect as setFillStyle: sets weekRule in every reachable week options object.
     */
    public final void applyWeekMode(WeekStandard weekMode) { setFillStyle(weekMode); }
}
