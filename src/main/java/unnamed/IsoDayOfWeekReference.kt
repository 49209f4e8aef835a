/*
 * Reads and writes the isoDayOfWeek field of a DateFields object.
 */
package unnamed

internal object IsoDayOfWeekReference
{

    public fun get(obj: DateFields): Int? { return obj.isoDayOfWeek; }

    public fun set(obj: DateFields, set: Int?) { obj.isoDayOfWeek = set; }
}
