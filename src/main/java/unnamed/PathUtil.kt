@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import okio.Buffer
import okio.ByteString
import okio.Path

/** Slash as a byte string.  */
val SLASH: ByteString = stringToBytes("/")

/** Backslash as a byte string.  */
val BACKSLASH: ByteString = stringToBytes("\\")

/** The slash and backslash as a combined byte string.  */
val SLASH_OR_BACKSLASH: ByteString = stringToBytes("/\\")

/** The DOT (`.`) as a byte string.  */
val DOT: ByteString = stringToBytes(".")

/** The DOT_DOT (`..`) as a byte string.  */
val DOT_DOT: ByteString = stringToBytes("..")

/**
 * Length of the root prefix, or -1 for a relative path: "/a" -> 1, "\a" -> 1, "\\srv\x" -> 5,
 * "C:\x" -> 3.
 */
fun Path.rootLength(): Int {
    val path = bytes
    if (path.size == 0) return -1
    if (path[0].toInt() == '/'.code) return 1
    if (path[0].toInt() == '\\'.code) {
        // Backslash-prefixed path (including a UNC volume name).
        if (path.size <= 2 || path[1].toInt() != '\\'.code) {
            return 1
        }

        // A UNC volume name is terminated by the next backslash. (Or, is the entire string.)
        val uncVolumeNameSlashIndex = path.indexOf(BACKSLASH.toByteArray(), 2)

        return if (uncVolumeNameSlashIndex == -1) {
            path.size // UNC volume name with no trailing backslash
        } else {
            uncVolumeNameSlashIndex
        }
    }
    // A drive letter with no backslash after the colon, like "C:a", has no root here and falls
    // through to -1.
    if (path.size > 2 && // Drive letter root, like C:\
        path[1].toInt() == ':'.code &&
        path[2].toInt() == '\\'.code
    ) {
        val c = path[0].toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
            return 3
        }
    }
    return -1
}

fun Path.resolve(
    child: Path,
    normalize: Boolean,
): Path {
    if (child.rootLength() != -1) return child // Child is an absolute path.
    if (child.volumeLetter != null) return child // Child isn't relative, but it may have a drive root.

    // Joins with this path's separator if it has one, else the child's, else the platform's.
    val slash = selectSlash(this)
        ?: selectSlash(child)
        ?: separatorFromString(Path.DIRECTORY_SEPARATOR)
    val result = Buffer()
    result.write(bytes)
    // An empty base gets no separator, so "" resolved with "a" gives "a".
    if (result.size > 0) result.write(slash)
    result.write(child.bytes)
    return result.normalizeSegments(normalize)
}

/**
 * Returns the slash byte string if [path] uses it, else the backslash byte string if [path]
 * uses that, else null.
 */
fun selectSlash(path: Path): ByteString? {
    val bytes = path.bytes
    when {
        bytes.indexOf(SLASH) != -1 -> return SLASH
        bytes.indexOf(BACKSLASH) != -1 -> return BACKSLASH
    }

    return null
}

/**
 * Consumes this buffer. Repeated and trailing separators and "." collapse; with normalize,
 * "a/./b/../c" becomes "a/c".
 */
fun Buffer.normalizeSegments(normalize: Boolean): Path {
    val result = Buffer()
    var separator: ByteString? = null

    var rootSegments = 0
    while (rangeEquals(0, SLASH) || rangeEquals(0, BACKSLASH)) {
        val byte = readByte()
        // The first leading separator decides which separator is used.
        if (separator == null) separator = toSeparator(byte)
        rootSegments += 1
    }

    // Two or more leading backslashes keep a double-backslash UNC root; other repeated leading
    // separators collapse to one.
    val windowsUnc = rootSegments >= 2 && separator == BACKSLASH
    if (windowsUnc) {
        // UNC path. Slurp UNC volume name segment
        result.write(separator!!)
        result.write(separator)
    } else if (rootSegments > 0) {
        result.write(separator!!)
    } else if (rootSegments == 0) { // starts without any root
        val sepIndex = indexOfElement(SLASH_OR_BACKSLASH)
        if (separator == null) {
            // With no leading separator, segments are joined with the first separator found, else
            // the platform's.
            separator = if (sepIndex == -1L) {
                separatorFromString(Path.DIRECTORY_SEPARATOR)
            } else {
                toSeparator(this[sepIndex])
            }
        }
        // Keep a Windows drive letter prefix.
        if (separator == BACKSLASH && size >= 2 && this[1L] == ':'.code.toByte()) {
            val char = this[0L].toInt().toChar()
            when (char) {
                in 'a'..'z', in 'A'..'Z' -> {
                    // A separator right after the colon belongs to the root, as in "C:\"; "C:a"
                    // keeps only "C:".
                    if (sepIndex == 2L) {
                        result.write(this, 3L) // drive letter, ':' and separator
                    } else {
                        result.write(this, 2L) // drive letter and ':'
                    }
                }
            }
        }
    }

    // A written root or drive prefix stops ".." from climbing above it.
    val hasLeadingParentSegment = result.size > 0
    val trimmedSegments = mutableListOf<ByteString>()
    while (!exhausted()) {
        val nextSlash = indexOfElement(SLASH_OR_BACKSLASH)
        val segment = when (nextSlash) {
            -1L -> readByteString(size)
            else -> readByteString(nextSlash).also {
                // Ignore following path separator
                readByte()
            }
        }

        if (segment == DOT_DOT) {
            // A ".." right after the root is dropped.
            if (hasLeadingParentSegment && trimmedSegments.isEmpty()) continue
            if (normalize &&
                (hasLeadingParentSegment ||
                    (trimmedSegments.isNotEmpty() && trimmedSegments.last() != DOT_DOT))
            ) {
                // Keep the UNC volume name.
                if (windowsUnc && trimmedSegments.size == 1) continue
                trimmedSegments.removeLast()
                continue
            }
            // Without normalize, or with nothing to cancel, ".." is kept, so "../../a" stays
            // unchanged.
            trimmedSegments.add(segment)
            continue
        }
        if (segment != DOT && segment != ByteString.EMPTY) {
            trimmedSegments.add(segment)
        }
    }
    for (i in trimmedSegments.indices) {
        if (i > 0) result.write(separator!!)
        result.write(trimmedSegments[i])
    }
    // An empty result, such as "a/.." normalized, becomes ".".
    if (result.size == 0L) result.write(DOT)
    return Path(result.readByteString(result.size))
}

/**
 * Throws for any byte other than '/' or '\'.
 */
fun toSeparator(b: Byte): ByteString {
    return when (b.toInt()) {
        '/'.code -> SLASH
        '\\'.code -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $b")
    }
}

fun separatorFromString(separatorString: String): ByteString {
    return when (separatorString) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separatorString")
    }
}
