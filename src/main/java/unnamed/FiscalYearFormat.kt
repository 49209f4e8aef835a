package unnamed

import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat

/**
 * How a fiscal year is named (ChartConfigParser reads "fyFormat" 0/1/2; WeekDateFormat.yearMode): the first
 * commit's ZDBFiscalYearFormat (StartYear, EndYear, Range). Java files name ZDBFiscalYearFormat.
 */
typealias FiscalYearFormat = ZDBFiscalYearFormat

