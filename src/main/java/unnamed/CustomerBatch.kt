package unnamed

/**
 * One batch of stored crashes or non-fatals that are synced together: the rows of one device ([firstId], the
 * deviceRowId column) and one user ([secondId], the userRowId column) whose first sync attempt happened at
 * [firstAttemptTimestamp]. The batch query reads the three columns by position (int, int, long).
 */
class CustomerBatch(
    @JvmField val firstId: Int,
    @JvmField val secondId: Int,
    @JvmField val firstAttemptTimestamp: Long
)
