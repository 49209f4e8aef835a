package unnamed

import java.io.File

/**
 * Orders log files oldest first, by last-modified time: AppticsLogSync deletes the first file after sorting ("the oldest
 * file") when the log folder grows too big, and syncs the first regular file.
 */
class FileAgeComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}
