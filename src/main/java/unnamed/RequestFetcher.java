/*
 * Fetches a result for a TimeComponents url, a call id and a process priority.
 */
package unnamed;

public interface RequestFetcher {
    Object fetch(TimeComponents url, String callId, int processPriority);
}
