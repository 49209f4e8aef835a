/*
 * A serializable pairing of a value format with an optional data index, where both fields default,
 * so an empty JSON object decodes to a default format with a null index.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SeriesAxisFormat(val format: ValueFormat = ValueFormat(), val dataIndex: Int? = null) {

  companion object {
  }

  override fun equals(other: Any?): Boolean {

    if (this === other) {
      return true
    }

    if (other !is SeriesAxisFormat) {
      return false
    }

    if (format != other.format) {
      return false
    }

    if (dataIndex != other.dataIndex) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    val _format = format
    val _dataIndex = dataIndex

    // A null index contributes 0. For example, a format hash h and index 2 give h*31+2.
    return (_format.hashCode() * 31) + (_dataIndex?.hashCode() ?: 0)
  }

  override fun toString(): String {

    // The string form is labelled ZDSeriesAxisFormat rather than with this class's name.
    return ("ZDSeriesAxisFormat(format=" + format + ", dataIndex=" + dataIndex + ")")
  }
}
