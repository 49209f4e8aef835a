/*
 * Two constants: run the work request as non-expedited, or drop it.
 */
package unnamed;

public enum ExpeditedQuotaPolicy {
   RUN_AS_NON_EXPEDITED_WORK_REQUEST,
   DROP_WORK_REQUEST;
}
