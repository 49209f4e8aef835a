/*
 * Names two kinds of user report: general feedback or a bug.
 */
package unnamed;

public enum ReportType {
    FEEDBACK,
    BUG;

}
